package observers;

import androidx.lifecycle.Observer;

import ui.hourly.BriefFragment;

/**
 * Observer of the daily-brief switch on the brief screen (kind 11): the brief closes once the daily brief is off.
 */
public final class DailyBriefSwitchObserver implements Observer<Boolean> {
    public final BriefFragment fragment;
    public final int kind;

    public DailyBriefSwitchObserver(BriefFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Boolean enabled) {
        if (kind == 11 && Boolean.FALSE.equals(enabled)) {
            fragment.closeHost();
        }
    }
}
