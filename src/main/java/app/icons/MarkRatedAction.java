package app.icons;

import core.UnitValue;

import functions.Func1;

import app.display.PreferenceHelper;

import runtime.LambdaBase;

import settings.AppSettings;

public final class MarkRatedAction extends LambdaBase implements Func1 {

    public static final MarkRatedAction instance = new MarkRatedAction();

    public MarkRatedAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        PreferenceHelper.putBoolean(AppSettings.prefs, "KEY_RATE_ME", true);
        return UnitValue.instance;
    }

}
