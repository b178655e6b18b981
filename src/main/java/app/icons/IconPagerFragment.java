package app.icons;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.a0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.r_2;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.bumptech.glide.manager.b_2;
import com.evbebex.weather.databinding.FragmentIconPagerBinding;
import com.evbebex.weather.model.IconTheme;
import com.evbebex.weather.ui.style.StyleViewModel;

import core.UnitValue;

import functions.Func1;

import java.util.ArrayList;

import observers.ListObserver;

import reflect.DelegatedProperty;

import runtime.LambdaBase;
import runtime.PropertyReference;
import runtime.Reflect;

import settings.AppSettings;

import viewbinding.ViewUtils;

public final class IconPagerFragment extends HiltBaseFragment {

    public static final DelegatedProperty<Object>[] bindingProperties = new DelegatedProperty[]{new PropertyReference(IconPagerFragment.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/FragmentIconPagerBinding;")};
    public final LifecycleViewBindingProperty binding;

    public IconAdapter adapter;
    public final e0_2 viewModel = (e0_2) b_2.r(this, Reflect.kotlinClass(StyleViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityStateProvider(this), new ActivityViewModelFactoryProvider(this));


    public IconPagerFragment() {
        super();
        this.binding = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, new FragmentBindingFactory());
    }

    @Override
    public final void g0(View view, Bundle savedInstanceState) {
        b_2.n(view, "view");
        final IconAdapter adapter = new IconAdapter();
        adapter.onThemeClick = new ThemeClickHandler();
        this.adapter = adapter;
        ((FragmentIconPagerBinding) this.binding.a(this, bindingProperties[0])).recyclerView.setAdapter(adapter);
        ((FragmentIconPagerBinding) this.binding.a(this, bindingProperties[0])).recyclerView.g(new ItemSpacingDecoration());

        StyleViewModel styleViewModel = (StyleViewModel) viewModel.getValue();
        r_2 liveData = new r_2<>();
        ArrayList list = new ArrayList<>();
        list.add(new IconTheme(5, styleViewModel.theme5Name, false, 4, null));
        list.add(new IconTheme(6, styleViewModel.theme6Name, true));
        list.add(new IconTheme(2, styleViewModel.theme2Name, false, 4, null));
        list.add(new IconTheme(0, styleViewModel.theme0Name, false, 4, null));
        list.add(new IconTheme(1, styleViewModel.theme1Name, false, 4, null));
        liveData.j(list);
        liveData.e(G(), new ListObserver(this, 22));
    }

    private class ThemeClickHandler extends LambdaBase implements Func1 {
        ThemeClickHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            final IconTheme theme = (IconTheme) o;
            b_2.n(theme, "theme");

            StyleViewModel viewModel = (StyleViewModel) IconPagerFragment.this.viewModel.getValue();
            boolean selected = (AppSettings.getIcon() == theme.getId());
            if (!selected) {
                a0_2 fragmentManager = IconPagerFragment.this.t();
                b_2.m(fragmentManager, "childFragmentManager");
                ThemeSelectedHandler onApply = new ThemeSelectedHandler(IconPagerFragment.this);
                try {
                    ThemeFragment dialog = new ThemeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", theme);
                    dialog.r0(bundle);
                    dialog.onApply = onApply;
                    dialog.D0(fragmentManager, "");
                } catch (Exception e) {
                } catch (OutOfMemoryError e) {
                    System.gc();
                }
            }
            return UnitValue.instance;
        }
    }
}
