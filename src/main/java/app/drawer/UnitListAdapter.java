/*
 * RecyclerView adapter whose rows are a fixed list of view type codes built once in the
 * constructor; the row count and each row's view type come straight from that list.
 */
package app.drawer;

import androidx.recyclerview.widget.RecyclerView;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;

import java.util.ArrayList;
import java.util.List;

import ads.AdConfig;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;
import settings.AppSettings;
import ui.common.HolderAdapter;
import ui.common.LifecycleViewHolder;

public final class UnitListAdapter extends HolderAdapter {

    @NotNull
    public final WeatherPagerViewModel listener;
    @NotNull
    public List<Integer> items;

    public UnitListAdapter(@NotNull WeatherPagerViewModel viewModel,boolean premium) {
        super();
        this.listener = viewModel;
        this.items = CollectionsKt.emptyList();
        // Order here is row order. Without premium, with ads shown and K_PH_CLOSE unset, the list
        // is 0,1,2,3,5,9,6,4,11, nine rows; premium adds 7 after 1 and 10 after 3.
        List<Integer> items = new ArrayList<>();
        items.add(0);
        items.add(1);
        if (premium)
            items.add(7);
        items.add(2);
        items.add(3);

        if (premium)
            items.add(10);

        items.add(5);
        items.add(9);
        items.add(6);
        items.add(4);

        // Row 11 appears only when ads are not removed and the K_PH_CLOSE flag is false or absent.
        if (!AdConfig.isRemoveAds())
            if (!(AppSettings.prefs.getBoolean("K_PH_CLOSE", false)))
                items.add(11);
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

}
