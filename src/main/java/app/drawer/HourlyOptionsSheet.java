/*
 * Full-screen bottom sheet that lists eight hourly-forecast options and reports the one tapped.
 * onViewCreated reads the preselected index from the "data" argument, fills a HourlyOptionAdapter
 * with index, icon and label triples, adds a divider and wires the close button. A tap goes
 * through OptionClickListener, which passes the index to onItemSelected and dismisses the sheet.
 * getBinding needs the view to exist, because BindingFactory calls requireView.
 */
package app.drawer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import utils.ViewUtils;
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.channel.weather.forecast.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evbebex.weather.databinding.DialogSelectHourlyOptBinding;

import java.util.ArrayList;
import java.util.List;

import decoration.DividerDecoration;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import ui.listeners.NativeViewClickListener;

public final class HourlyOptionsSheet extends BottomSheetDialogFragment {
    // Property reference handed to the view binding delegate.
    public static final KProperty<Object>[] delegates = new KProperty[]{
            new PropertyReference1Impl(HourlyOptionsSheet.class, "binding",
                    "getBinding()Lcom/evbebex/weather/databinding/DialogSelectHourlyOptBinding;", 0)};

    public static final Companion Companion = new Companion();

    /**
     * Builds the binding with BindingFactory on first access; getBinding reads it through
     * delegates[0].
     */
    public final LifecycleViewBindingProperty bindingDelegate =
            (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, new BindingFactory());

    /**
     * Set by the caller to receive the chosen option index. It is cleared in onDestroy, so the
     * sheet stops holding the caller's lambda.
     */
    public Function1<? super Integer, Unit> onItemSelected;

    public static final class Companion {
    }

    /**
     * Binds DialogSelectHourlyOptBinding to the fragment's existing view. requireView throws
     * IllegalStateException if this runs before the view is created.
     */
    public static final class BindingFactory extends Lambda implements Function1 {
        public BindingFactory() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Fragment fragment = (Fragment) obj;
            return DialogSelectHourlyOptBinding.bind(fragment.requireView());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, a late tap only dismisses, because OptionClickListener skips a null
        // callback.
        this.onItemSelected = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Bundle arguments = getArguments();
        // A missing bundle or key falls back to 0, the first option. For example, data=3 passes 3
        // to setSelectedIndex, which is the WindGusts entry below.
        int selectedIndex = arguments != null ? arguments.getInt("data", 0) : 0;
        RecyclerView recyclerView = getBinding().recyclerView;
        HourlyOptionAdapter hourlyOptionAdapter = new HourlyOptionAdapter();
        hourlyOptionAdapter.setSelectedIndex(selectedIndex);
        // Each triple holds an option index, an icon drawable and a label. The indices 0 to 7
        // follow list order, so index and list position match.
        List<Triple<Integer, Integer, String>> arrayList = new ArrayList<>();
        arrayList.add(new Triple<>(0, Integer.valueOf(R.drawable.ic_new_temp), getString(R.string.radar_item_temp)));
        arrayList.add(new Triple<>(1, Integer.valueOf(R.drawable.ic_new_temp), getString(R.string.RealFeel)));
        arrayList.add(new Triple<>(2, Integer.valueOf(R.drawable.ic_new_wind), getString(R.string.Wind)));
        arrayList.add(new Triple<>(3, Integer.valueOf(R.drawable.ic_new_wind_gust), getString(R.string.WindGusts)));
        arrayList.add(new Triple<>(4, Integer.valueOf(R.drawable.ic_new_jiangyu), getString(R.string.Precipitation)));
        arrayList.add(new Triple<>(5, Integer.valueOf(R.drawable.ic_new_rain), getString(R.string.Rain)));
        arrayList.add(new Triple<>(6, Integer.valueOf(R.drawable.ic_new_snow), getString(R.string.Snow)));
        arrayList.add(new Triple<>(7, Integer.valueOf(R.drawable.ic_new_ice), getString(R.string.Ice)));
        hourlyOptionAdapter.setItems(arrayList);
        hourlyOptionAdapter.setOnItemClick(new OptionClickListener());
        recyclerView.setAdapter(hourlyOptionAdapter);
        RecyclerView recyclerView2 = getBinding().recyclerView;
        DividerDecoration.Builder builder = new DividerDecoration.Builder(requireContext());
        builder.setColorRes(R.color.transparent_black_10);
        builder.setSize(1);
        // Adds a divider between rows, built from the builder's colour resource and size 1.
        recyclerView2.addItemDecoration(new DividerDecoration(builder));
        getBinding().btnClose.setOnClickListener(new NativeViewClickListener(this, 6));
    }

    @Override
    public void setupDialog(Dialog dialog, int i) {
        Window window = dialog.getWindow();
        // FLAG_FULLSCREEN is passed as both value and mask, so only that flag changes and it is
        // turned on.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Valid only while the view exists, because the delegate's factory calls requireView.
     */
    public final DialogSelectHourlyOptBinding getBinding() {
        return (DialogSelectHourlyOptBinding) this.bindingDelegate.getValue(this, delegates[0]);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // false leaves attaching the view to the fragment framework rather than adding it to
        // viewGroup here.
        return layoutInflater.inflate(R.layout.dialog_select_hourly_opt, viewGroup, false);
    }

    /**
     * Inner class, so it reaches the sheet's callback and dismiss. It unboxes the Number argument,
     * forwards it when a callback is set, and then dismisses.
     */
    public final class OptionClickListener extends Lambda implements Function1 {
        public OptionClickListener() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            int intValue = ((Number) obj).intValue();
            Function1<? super Integer, Unit> callback = HourlyOptionsSheet.this.onItemSelected;
            if (callback != null) {
                callback.invoke(Integer.valueOf(intValue));
            }
            // Runs whether or not a callback is set, so every tap closes the sheet.
            HourlyOptionsSheet.this.dismiss();
            return Unit.INSTANCE;
        }
    }
}
