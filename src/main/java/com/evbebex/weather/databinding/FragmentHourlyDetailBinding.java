/*
 * Holds references to tvTime, imgIcon, tvTemp, tvRealFeel, tvPhrase and recyclerView, all found by
 * id below a LinearLayout root, so callers need no lookups of their own. The static bind method
 * checks the six ids in a fixed order and fails on the first absent one. The private constructor
 * runs only after every check has passed, which is why all fields can be final and marked
 * non-null.
 */
package com.evbebex.weather.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.channel.weather.forecast.R;

/* View binding for R.layout.fragment_hourly_detail: holds its root and the views looked up by id. */
public final class FragmentHourlyDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvRealFeel;

  @NonNull
  public final TextView tvPhrase;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHourlyDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime,
      @NonNull ImageView imgIcon, @NonNull TextView tvTemp, @NonNull TextView tvRealFeel,
      @NonNull TextView tvPhrase, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.imgIcon = imgIcon;
    this.tvTemp = tvTemp;
    this.tvRealFeel = tvRealFeel;
    this.tvPhrase = tvPhrase;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type, so callers get the LinearLayout without a cast of their
    // own.
    return rootView;
  }

  @NonNull
  public static FragmentHourlyDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // Every failed check breaks out to the shared error path after this block. A successful pass
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.tv_time;
      // The looked-up view is cast to the declared type at this assignment. So a view of another
      // class that carries tv_time throws ClassCastException rather than breaking out with the
      // missing-id message.
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_real_feel;
      TextView tvRealFeel = ViewBindings.findChildViewById(rootView, id);
      if (tvRealFeel == null) {
        break missingId;
      }

      id = R.id.tv_phrase;
      TextView tvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhrase == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast comes after all six lookups. So a missing child is reported before a
      // non-LinearLayout root would fail the cast.
      return new FragmentHourlyDetailBinding((LinearLayout) rootView, tvTime, imgIcon, tvTemp,
          tvRealFeel, tvPhrase, recyclerView);
    }
    // Example: if tv_time through tv_real_feel are found but tv_phrase is not, id was last set to
    // R.id.tv_phrase. That is the name reported, and recycler_view is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
