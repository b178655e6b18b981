package app.ui.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;
import androidx.core.view.ViewCompat;

public abstract class ItemHolder extends RecyclerView.ViewHolder {
  /** Position returned by {@link #currentPosition()} while {@link #i()} reports {@link RecyclerView#NO_POSITION}. */
  public int fallbackPosition = RecyclerView.NO_POSITION;

  /** The wrapped view when a {@link FrameLayout} root was created for it. */
  public View contentView;

  /**
   * The position from {@link #i()}, or {@link #fallbackPosition} if that is {@link
   * RecyclerView#NO_POSITION}.
   */
  public final int currentPosition() {
    int index = getBindingAdapterPosition();
    return index == RecyclerView.NO_POSITION ? fallbackPosition : index;
  }

  public ItemHolder(View itemView, ItemAdapter adapter, boolean withContentRoot) {
    super(withContentRoot ? new FrameLayout(itemView.getContext()) : itemView);
    if (withContentRoot) {
      // the FrameLayout root takes over the wrapped view's layout params, background and elevation
      this.itemView
          .setLayoutParams(adapter.recyclerView.getLayoutManager().generateLayoutParams(itemView.getLayoutParams()));
      FrameLayout parent = (FrameLayout) this.itemView;
      parent.addView(itemView);
      float elevation = ViewCompat.getElevation(itemView);
      if (elevation > 0) {
        ViewCompat.setBackground(this.itemView, itemView.getBackground());
        ViewCompat.setElevation(this.itemView, elevation);
      }
      this.contentView = itemView;
    }
  }

  public final View getContentView() {
    return contentView == null ? this.itemView : contentView;
  }
}
