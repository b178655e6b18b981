/*
 * Handles a choice in the dark-sky radar menu by switching the fragment's layer, saving the choice
 * and reloading the radar.
 */
package radar;

import android.widget.RadioGroup;

import app.display.PreferenceHelper;
import com.evbebex.weather.databinding.FragmentRadarDarkskyBinding;
import settings.AppSettings;

public final class DarkskyRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final FragmentRadarDarkskyBinding binding;
    public final RadarFragment fragment;

    public DarkskyRadioListener(FragmentRadarDarkskyBinding fragmentRadarDarkskyBinding, RadarFragment radarFragment) {
        this.binding = fragmentRadarDarkskyBinding;
        this.fragment = radarFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FragmentRadarDarkskyBinding binding = this.binding;
        RadarFragment fragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any exception is swallowed and leaves the previous layer active, for example an
        // out-of-range index. An OutOfMemoryError only triggers a garbage-collection request.
        try {
            // The button's position in the group, not its view id, indexes fragment.layers and is
            // what gets saved, so the button order must match the array. For example, the third
            // button selects layers[2] and stores 2.
            int indexOfChild = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
            fragment.currentLayer = fragment.layers[indexOfChild];
            AppSettings appSettings = AppSettings.INSTANCE;
            PreferenceHelper.putInt(AppSettings.prefs, "darkstky", indexOfChild);
            fragment.animateLeftMenu(false);
            fragment.loadRadarUrl();
        } catch (Exception unused) {
        } catch (OutOfMemoryError unused2) {
            System.gc();
        }
    }
}
