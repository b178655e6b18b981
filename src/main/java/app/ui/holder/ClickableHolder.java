package app.ui.holder;

import android.view.View;

import adapter.ItemAdapter;

public abstract class ClickableHolder extends SelectableHolder {
  @Override
  public final void onClick(View v) {
    if (adapter.isSelectable(currentPosition())) {
      int index = currentPosition();
      if (adapter.isClickable(index)) {
        activateItem(index);
      }
    }
    super.onClick(v);
  }

  @Override
  public final boolean onLongClick(View v) {
    int index = currentPosition();
    adapter.isSelectable(index);
    return super.onLongClick(v);
  }

  public ClickableHolder(View itemView, ItemAdapter adapter) {
    super(itemView, adapter, true);
  }

  /** Selects the item and scrolls the list to it when its view lies at a negative offset. */
  public final void activateItem(int index) {
    adapter.select(index, true);
    float x = itemView.getX();
    float y = itemView.getY();
    if (x < 0 || y < 0) {
      // item view starts at a negative offset
      adapter.recyclerView.scrollToPosition(index);
    }
  }
}
