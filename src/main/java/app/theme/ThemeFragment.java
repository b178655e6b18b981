package app.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.DialogIconApplyBinding;
import com.evbebex.weather.model.IconTheme;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ads.AdConfig;
import app.aqi.MultiTypeAdapter;
import app.drawer.ItemClickListener;
import app.location.ConnectivityCallback;
import billing.BillingStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.listeners.MultiClickListener;

/*
 * Bottom sheet previewing an icon set (argument "data"): its icons in a grid, a premium mark, and
 * an apply button handing the set to onThemeSelected. A premium set the user has not bought opens
 * the premium screen instead, and is applied once the purchase comes through.
 */
public final class ThemeFragment extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion();
    public IconTheme theme;
    public Function1<? super IconTheme, Unit> onThemeSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        theme = arguments != null ? (IconTheme) arguments.getParcelable("data") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_icon_apply, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogIconApplyBinding binding = DialogIconApplyBinding.bind(view);
        binding.btnClose.setOnClickListener(new MultiClickListener(this, 6));
        if (theme == null) {
            return;
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter(2);
        adapter.setItems(theme.getIcons());
        binding.recyclerViewIcon.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.recyclerViewIcon.setAdapter(adapter);
        boolean purchased = AdConfig.isPurchased();
        binding.imgVip.setVisibility(theme.isVip() && !purchased ? View.VISIBLE : View.GONE);
        binding.btnApply.setOnClickListener(new ItemClickListener(theme, this, 2));
        BillingStatus.liveData().observe(getViewLifecycleOwner(), new ConnectivityCallback(purchased, this, theme));
    }

    /** Closes the sheet once the set is applied. */
    public void closeHost() {
        dismiss();
    }

    public static final class Companion {
    }
}
