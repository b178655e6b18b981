package app.drawer;

import callbacks.ContextReadyListener;

public final class MainActivityInjector implements ContextReadyListener {
    public final HiltBaseActivity owner;

    public MainActivityInjector(HiltBaseActivity baseActivity) {
        this.owner = baseActivity;
    }

    @Override
    public final void onContextReady() {
        HiltBaseActivity baseActivity = this.owner;
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            ((MainActivity_GeneratedInjector) baseActivity.generatedComponent()).onMainReady();
        }
    }
}
