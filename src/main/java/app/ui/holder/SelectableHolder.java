/*
 * Base holder for list rows that acts as the click, long-click and touch listener. Each handler
 * first gets the row's position from currentPosition() and asks the shared ItemAdapter whether
 * that row is selectable; if it is not, the handler stops there. ClickableHolder overrides onClick
 * to activate the row, then calls this onClick. Neither onLongClick nor onTouch consumes the
 * event, so the view's default handling still runs.
 */
package app.ui.holder;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Objects;

import adapter.ItemAdapter;
import items.DiffItem;

public abstract class SelectableHolder extends ItemHolder
    implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

  /** Whether this item is long-pressed. */
  public boolean longPressed = false;

  public int selectMode = 0;

  /**
   * Base rows report no swipe offset; subclasses can override this.
   */
  public float getSwipeOffset() {
    return 0;
  }

  /** The adapter. */
  public final ItemAdapter adapter;

  public boolean dragging = false;

  @Override
  public void onClick(View v) {
    int index = currentPosition();
    if (!adapter.isSelectable(index)) {
      return;
    }
    Objects.requireNonNull(adapter);
  }

  @Override
  public boolean onLongClick(View v) {
    int index = currentPosition();
    if (!adapter.isSelectable(index)) {
      return false;
    }
    Objects.requireNonNull(adapter);
    // Set only when the row is selectable.
    longPressed = true;
    // do not consume the event
    return false;
  }

  /** Whether the item at the current position is selectable. */
  public final boolean isSelectedItem() {
    DiffItem diffItem = adapter.getItem(currentPosition());
    return diffItem != null && diffItem.isSelectable();
  }

  public void updateItems(List payloads) {
  }

  public SelectableHolder(View itemView, ItemAdapter adapter, boolean withContentRoot) {
    // When withContentRoot is true, the super call already reads adapter.recyclerView, so a null
    // adapter fails there before the check below.
    super(itemView, adapter, withContentRoot);
    this.adapter = adapter;
    Objects.requireNonNull(adapter);
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    int index = currentPosition();
    if (adapter.isSelectable(index) && isSelectedItem()) {
      Objects.requireNonNull(adapter);
      if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
        Objects.requireNonNull(adapter);
      }
    }
    // do not consume the event
    return false;
  }
}
