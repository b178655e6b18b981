/*
 * Shows the notification themes in a grid and, when the user taps a theme other than the one
 * stored in AppSettings, opens ThemeApplyDialog to confirm it. onViewCreated builds an adapter,
 * wires the tap callback, and pushes a fixed list of five asset-backed themes to it through a
 * LiveData bound to the view lifecycle. The StyleViewModel is scoped to the host activity through
 * the three provider lambdas. NotificationThemeSelectHandler, given to the dialog as onApply,
 * reads this fragment's viewModel and adapter fields back, so both must be set before it runs.
 */
package app.theme;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.FragmentLorroRoBinding;
import com.evbebex.weather.model.NotificationTheme;
import com.evbebex.weather.ui.style.StyleViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import settings.AppSettings;
import ui.common.BaseFragment;
import utils.ViewUtils;

public class LorroRoFragment extends BaseFragment {

    /**
     * All three providers use requireActivity, so the instance is shared with the activity's other
     * fragments and is created on the first getValue, which must happen while attached.
     */
    public final ViewModelLazy<StyleViewModel> viewModel = (ViewModelLazy<StyleViewModel>) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StyleViewModel.class),
            new ActivityViewModelStoreProvider(this), new ActivityStateProvider(this),
            new ActivityViewModelFactoryProvider(this));
    /**
     * Property metadata passed to the binding delegate's getValue; index 0 describes the binding
     * property.
     */
    public final static KProperty<Object>[] DELEGATED_PROPERTIES;

    static {
        KProperty[] delegatedProperties = new KProperty[1];
        delegatedProperties[0] = new PropertyReference1Impl(LorroRoFragment.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/FragmentLorroRoBinding;", 0);
        DELEGATED_PROPERTIES = delegatedProperties;
    }

    /**
     * Creates the binding through FragmentBindingFactory, which needs the fragment's view, so read
     * it only while the view exists.
     */
    public final LifecycleViewBindingProperty bindingProperty = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this,
            new FragmentBindingFactory());
    /**
     * Assigned in onViewCreated; NotificationThemeSelectHandler reads it to refresh the rows after
     * a theme is applied.
     */
    public ThemeAdapter adapter;

    public LorroRoFragment() {
        super(R.layout.fragment_style_pager);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ThemeAdapter themeAdapter = new ThemeAdapter();
        // Tapping the theme whose id equals the stored notification theme does nothing; any other
        // id opens the confirmation dialog.
        themeAdapter.onThemeClick = theme -> {
            // Result discarded; the call only makes sure the activity-scoped ViewModel exists.
            this.viewModel.getValue();
            if (AppSettings.getNotificationTheme() != theme.getId()) {
                FragmentManager manager = getChildFragmentManager();
                // The handler keeps this fragment so it can later reach its viewModel, adapter and
                // resources.
                NotificationThemeSelectHandler handler = new NotificationThemeSelectHandler(this);
                try {
                    ThemeApplyDialog dialog = new ThemeApplyDialog();
                    Bundle bundle = new Bundle();
                    // ThemeApplyDialog.onCreate reads the theme back under the same "data" key.
                    bundle.putParcelable("data", theme);
                    dialog.setArguments(bundle);
                    dialog.onApply = handler;
                    // Shown on the child fragment manager; any Exception from building or showing
                    // is ignored, and an OutOfMemoryError only requests a GC.
                    dialog.show(manager, "");
                } catch (Exception e) {
                } catch (OutOfMemoryError e) {
                    System.gc();
                }
            }
            // The adapter's callback is a Kotlin Function1, which must return Unit.
            return Unit.INSTANCE;
        };
        adapter = themeAdapter;
        RecyclerView recyclerView = ((FragmentLorroRoBinding) bindingProperty.getValue(this,
                DELEGATED_PROPERTIES[0])).recyclerView;
        ThemeAdapter themeAdapter2 = adapter;
        if (themeAdapter2 != null) {
            recyclerView.setAdapter(themeAdapter2);
            ((FragmentLorroRoBinding) bindingProperty.getValue(this, DELEGATED_PROPERTIES[0]))
                    .recyclerView.addItemDecoration(new GridSpacingDecoration());
            // Result unused; only ensures the ViewModel is created.
            this.viewModel.getValue();
            // A local LiveData rather than one held by the ViewModel, so the list is rebuilt each
            // time the view is created.
            MutableLiveData<ArrayList<NotificationTheme>> himLiveData = new MutableLiveData<>();
            ArrayList<NotificationTheme> themeList = new ArrayList<>();
            // Ids 0-4 are what the tap callback compares with the stored notification theme; ids 2
            // and 3 map to notification_4 and notification_3 respectively.
            themeList.add(new NotificationTheme(0, "file:///android_asset/image/notification_1.webp"));
            themeList.add(new NotificationTheme(1, "file:///android_asset/image/notification_2.webp"));
            themeList.add(new NotificationTheme(2, "file:///android_asset/image/notification_4.webp"));
            themeList.add(new NotificationTheme(3, "file:///android_asset/image/notification_3.webp"));
            themeList.add(new NotificationTheme(4, "file:///android_asset/image/notification_5.webp"));
            // Set before observe; LiveData still delivers the current value to the new observer
            // once the view lifecycle is at least STARTED.
            himLiveData.setValue(themeList);
            // Bound to the view lifecycle, so the observer is removed with the view; the same list
            // goes to setThemes and to submitList.
            himLiveData.observe(getViewLifecycleOwner(), themes -> { adapter.setThemes(themes); adapter.submitList(themes); });
            return;
        }
        com.bumptech.glide.manager.b_2.w("adapter");
        throw null;
    }

}
