/*
 * Once the view exists, the toolbar becomes the host activity's action bar with an up arrow and a
 * title. A three-page adapter is then set on the pager, and the tab strip is linked to it.
 */
package app.style.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.channel.weather.forecast.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/*
 * The styles screen's content: a toolbar and three tabs (icon sets, widget gallery,
 * notification styles) paged by StyleTabAdapter.
 */
public final class StyleMainFragment extends BaseStyleFragment {
    /**
     * Indexed by page position, so the order must follow the pages of StyleTabAdapter.
     */
    private static final int[] TAB_TITLES = {R.string.style_tab_icons, R.string.style_tab_widgets, R.string.style_tab_notification};

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a host activity the toolbar setup is skipped, but the pager and tabs are still
        // wired.
        AppCompatActivity activity = getHostActivity();
        if (activity != null) {
            activity.setSupportActionBar(view.findViewById(R.id.style_toolbar));
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.setTitle(R.string.style_title);
        }
        ViewPager2 pager = view.findViewById(R.id.style_pager);
        pager.setAdapter(new StyleTabAdapter(this));
        TabLayout tabs = view.findViewById(R.id.style_tabs);
        // The mediator builds the tabs and keeps them in step with the pager only after attach is
        // called.
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(TAB_TITLES[position])).attach();
    }
}
