/*
 * RecyclerView adapter base that gives each view holder its own lifecycle and drives it from
 * adapter and window callbacks. Holders receive ON_CREATE when built, are started and resumed when
 * attached, and are stopped when detached. They are destroyed when the adapter leaves the
 * RecyclerView or the RecyclerView leaves the window. pauseHolders and resumeHolders act on every
 * laid-out holder at once, and resumeEnabled can block resumes.
 */
package ui.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.manager.b_2;
import com.channel.weather.forecast.R;

import app.drawer.UnitListAdapter;
import app.weather.holders.AdOneHolder;
import app.weather.holders.AdTwoHolder;
import app.weather.holders.AqiHolder;
import app.weather.holders.CurrentWeatherHolder;
import app.weather.holders.DailyForecastHolder;
import app.weather.holders.HourlyViewHolder;
import app.weather.holders.PremiumViewHolder;
import app.weather.holders.RadarViewHolder;
import app.weather.holders.SunAndMoonHolder;
import app.weather.holders.WeatherDetailHolder;
import app.weather.holders.WindHolder;

import utils.ViewUtils;

public abstract class HolderAdapter<VH extends LifecycleViewHolder> extends RecyclerView.Adapter {
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; while it is null,
     * pauseHolders and resumeHolders do nothing.
     */
    public RecyclerView recyclerView;
    /**
     * When false, resumeHolders returns early, and newly attached holders are started but not
     * resumed.
     */
    public boolean resumeEnabled = true;

    public final void pauseHolders() {
        if (recyclerView != null) {
            int count = getItemCount();
            // findViewHolderForAdapterPosition returns null for positions that are not laid out,
            // so those are skipped. Holders below RESUMED are skipped too, so only resumed holders
            // receive ON_PAUSE.
            for (int i = 0; i < count; i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                LifecycleViewHolder holder = (viewHolder instanceof LifecycleViewHolder) ? (LifecycleViewHolder) viewHolder : null;
                if (holder == null) continue;
                if (!holder.currentState().isAtLeast(Lifecycle.State.RESUMED)) continue;
                holder.pause();
            }
        }

    }

    public final void resumeHolders() {
        if (!resumeEnabled) return;

        if (recyclerView != null) {
            int count  = getItemCount();
            for (int i = 0; i < count; i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                LifecycleViewHolder holder = (viewHolder instanceof LifecycleViewHolder) ? (LifecycleViewHolder) viewHolder : null;
                if (holder == null) continue;
                // Holders already resumed are skipped, so ON_RESUME goes only to holders in a
                // lower state.
                if (holder.currentState() == Lifecycle.State.RESUMED) continue;
                holder.resume();
            }
        }

    }

    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        b_2.n(recyclerView, "recyclerView");

        this.recyclerView = recyclerView;
        recyclerView.clearOnChildAttachStateChangeListeners();
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

            @Override
            public void onViewDetachedFromWindow(View view) {
                b_2.n(view, "view");
                int count = getItemCount();
                for (int i = 0; i < count; i++) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                    LifecycleViewHolder holder = (viewHolder instanceof LifecycleViewHolder) ? (LifecycleViewHolder) viewHolder : null;
                    if (holder == null) continue;
                    holder.stop();
                    holder.destroy();
                }
            }

            @Override
            public void onViewAttachedToWindow(View view) {
               b_2.n(view, "view");
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        b_2.n(parent, "parent");
        // The concrete adapter must be a UnitListAdapter, or this cast throws. Its listener is
        // passed to every holder.
        UnitListAdapter adapter = (UnitListAdapter) this;
        LifecycleViewHolder holder;
        // For example, viewType 4 builds a SunAndMoonHolder and 5 builds a WindHolder. Values 7, 8
        // and any other unlisted value fall through to AdOneHolder.
        if (viewType == 0) {
            holder = new CurrentWeatherHolder(ViewUtils.inflate(parent, R.layout.item_holder_current), adapter.listener);
        } else if (viewType == 1) {
            holder = new HourlyViewHolder(ViewUtils.inflate(parent, R.layout.item_holder_hourly), adapter.listener);
        } else if (viewType == 2) {
            holder = new DailyForecastHolder(ViewUtils.inflate(parent, R.layout.item_holder_daily), adapter.listener);
        } else if (viewType == 3) {
            holder = new WeatherDetailHolder(ViewUtils.inflate(parent, R.layout.item_holder_detail), adapter.listener);
        } else if (viewType == 5) {
            holder = new WindHolder(ViewUtils.inflate(parent, R.layout.item_holder_wind), adapter.listener);
        } else if (viewType == 4) {
            holder = new SunAndMoonHolder(ViewUtils.inflate(parent, R.layout.item_holder_sun_and_moon), adapter.listener);
        } else if (viewType == 6) {
            holder = new RadarViewHolder(ViewUtils.inflate(parent, R.layout.item_holder_radar), adapter.listener);
        } else if (viewType == 9) {
            holder = new AqiHolder(ViewUtils.inflate(parent, R.layout.item_holder_aqi), adapter.listener);
        } else if (viewType == 10) {
            holder = new AdTwoHolder(ViewUtils.inflate(parent, R.layout.item_holder_ad2), adapter.listener);
        } else if (viewType == 11) {
            holder = new PremiumViewHolder(ViewUtils.inflate(parent, R.layout.hold_vip_premium), adapter.listener);
        } else {
            holder = new AdOneHolder(ViewUtils.inflate(parent, R.layout.item_holder_ad1), adapter.listener);
        }
        // ON_CREATE is only queued here. The later ON_START dispatch from onViewAttachedToWindow
        // runs it first, so the holder passes through CREATED before it starts.
        holder.dispatcher.dispatch(Lifecycle.Event.ON_CREATE);
        return holder;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        b_2.n(recyclerView, "recyclerView");
        // Destroys holders that are still laid out before the reference is dropped. The direct
        // cast expects every holder found here to be a LifecycleViewHolder.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            LifecycleViewHolder viewHolder = (LifecycleViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder == null) continue;
            viewHolder.destroy();
        }
        recyclerView.clearOnChildAttachStateChangeListeners();
        this.recyclerView = null;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        LifecycleViewHolder viewHolder = (LifecycleViewHolder) holder;
        // A holder that is already resumed is left alone. Otherwise it receives ON_START, and
        // ON_RESUME only when resumeEnabled is true.
        if (viewHolder.currentState() != Lifecycle.State.RESUMED) {
            viewHolder.start();
            if (resumeEnabled) viewHolder.resume();
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        LifecycleViewHolder viewHolder = (LifecycleViewHolder) holder;
        // stop pauses first, so a detached holder steps down through paused to stopped and can be
        // started again when it is reattached.
        viewHolder.stop();
    }
}
