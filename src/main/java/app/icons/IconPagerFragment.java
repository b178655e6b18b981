/*
 * Shows the available icon themes in a list and lets the user apply one. The view model is taken
 * from the host activity's store through the three provider lambdas, so it is shared with other
 * fragments of that activity. onViewCreated builds a fixed list of five themes from names held by
 * the view model and feeds it to the adapter through a LiveData. Tapping a theme that is not
 * already the saved icon opens ThemeFragment, and ThemeSelectedHandler runs when the user
 * confirms.
 */
package app.icons;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.theme.ThemeFragment;
import androidx.lifecycle.MutableLiveData;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.databinding.FragmentIconPagerBinding;
import com.evbebex.weather.model.IconTheme;
import com.evbebex.weather.ui.style.StyleViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;


import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import settings.AppSettings;

import utils.ViewUtils;

public final class IconPagerFragment extends HiltBaseFragment {

    /**
     * Holds the property reference the binding delegate takes as its key in getValue; index 0 is
     * the only entry.
     */
    public static final KProperty<Object>[] bindingProperties = new KProperty[]{new PropertyReference1Impl(IconPagerFragment.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/FragmentIconPagerBinding;", 0)};
    /**
     * Set in the constructor to a delegate that builds the binding with FragmentBindingFactory
     * from the fragment's view; read it only while the view exists.
     */
    public final LifecycleViewBindingProperty binding;

    /**
     * Assigned in onViewCreated and read by ThemeSelectedHandler; it is still null until the view
     * has been created.
     */
    public IconThemeAdapter adapter;
    /**
     * The store, creation extras and factory all come from the host activity, so the
     * StyleViewModel is created on first getValue and kept for as long as the activity lives.
     */
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StyleViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityStateProvider(this), new ActivityViewModelFactoryProvider(this));


    public IconPagerFragment() {
        super();
        this.binding = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, new FragmentBindingFactory());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        b_2.n(view, "view");
        final IconThemeAdapter adapter = new IconThemeAdapter();
        adapter.onThemeClick = new ThemeClickHandler();
        this.adapter = adapter;
        ((FragmentIconPagerBinding) this.binding.getValue(this, bindingProperties[0])).recyclerView.setAdapter(adapter);
        ((FragmentIconPagerBinding) this.binding.getValue(this, bindingProperties[0])).recyclerView.addItemDecoration(new ItemSpacingDecoration());

        StyleViewModel styleViewModel = (StyleViewModel) viewModel.getValue();
        MutableLiveData<ArrayList> liveData = new MutableLiveData<>();
        ArrayList list = new ArrayList<>();
        // Themes are listed in the order 5, 6, 2, 0, 1 by id. The boolean is true only for id 6.
        list.add(new IconTheme(5, styleViewModel.theme5Name, false));
        list.add(new IconTheme(6, styleViewModel.theme6Name, true));
        list.add(new IconTheme(2, styleViewModel.theme2Name, false));
        list.add(new IconTheme(0, styleViewModel.theme0Name, false));
        list.add(new IconTheme(1, styleViewModel.theme1Name, false));
        // The value is set before observe, so the observer receives this list once the view
        // lifecycle is at least started.
        liveData.setValue(list);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so the adapter is not updated after that.
        liveData.observe(getViewLifecycleOwner(), themes -> { adapter.setThemes(themes); adapter.submitList(themes); });
    }

    private class ThemeClickHandler extends Lambda implements Function1 {
        ThemeClickHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            final IconTheme theme = (IconTheme) o;
            b_2.n(theme, "theme");

            StyleViewModel viewModel = (StyleViewModel) IconPagerFragment.this.viewModel.getValue();
            // A tap on the theme whose id matches the saved icon does nothing; only a different
            // theme opens the dialog.
            boolean selected = (AppSettings.getIcon() == theme.getId());
            if (!selected) {
                FragmentManager fragmentManager = IconPagerFragment.this.getChildFragmentManager();
                b_2.m(fragmentManager, "childFragmentManager");
                ThemeSelectedHandler onApply = new ThemeSelectedHandler(IconPagerFragment.this);
                try {
                    ThemeFragment dialog = new ThemeFragment();
                    Bundle bundle = new Bundle();
                    // The theme is passed to the dialog under the "data" key, so IconTheme must be
                    // Parcelable.
                    bundle.putParcelable("data", theme);
                    dialog.setArguments(bundle);
                    // The dialog calls this handler when the user applies the theme; that handler
                    // saves the new id and refreshes the list.
                    dialog.onThemeSelected = onApply;
                    dialog.show(fragmentManager, "");
                } catch (Exception e) {
                } catch (OutOfMemoryError e) {
                    System.gc();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
