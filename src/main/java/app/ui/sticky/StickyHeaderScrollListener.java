/*
 * Pins a copy of the section header that owns the first visible row in headerContainer while a
 * RecyclerView scrolls. On each scroll, updateHeader finds that header's position and builds or
 * reuses a view holder for it. It then moves the holder's content view into the container and
 * pushes the container off-screen as the next section arrives. stickyHolder and stickyPosition are
 * shared state, and -1 means nothing is pinned. removeStickyHeader and fadeOutHeader return to
 * that state and hand the content view back through unbindHolder. The recyclerView field must be
 * assigned before scrolling, because every method reads it instead of the callback argument.
 */
package app.ui.sticky;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import adapter.ItemAdapter;
import app.ui.holder.SelectableHolder;
import app.ui.item.HeaderItem;
import items.DiffItem;
import androidx.core.view.ViewCompat;

public final class StickyHeaderScrollListener extends RecyclerView.OnScrollListener {

    public ViewGroup headerContainer;
    public ItemAdapter adapter;
    public ItemAdapter.StickyHeaderChangeListener adapterListener;

    public RecyclerView recyclerView;

    public float headerTranslation;

    public SelectableHolder stickyHolder;
    /**
     * Adapter position of the pinned header, or -1 when none is pinned; any found position then
     * counts as a change.
     */
    public int stickyPosition = -1;

    /**
     * Set when a scroll happens while the list is idle; updateHeader then fades the next header in
     * instead of showing it at once.
     */
    public boolean headerHidden = false;

    public StickyHeaderScrollListener(final ItemAdapter itemAdapter,
                                      final ItemAdapter.StickyHeaderChangeListener listener, final ViewGroup container) {
        adapter = itemAdapter;
        adapterListener = listener;
        headerContainer = container;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Scroll callbacks can arrive in the idle state, for example from a layout pass, so this
        // marks that the header appeared without a user drag.
        headerHidden = (this.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        updateHeader(false);
    }

    public void removeStickyHeader() {
        if (stickyHolder != null) {
            unbindHolder(stickyHolder);
            // Cancelling the animation and clearing its listener stops a pending fade-out from
            // calling removeStickyHeader again after the holder is dropped.
            headerContainer.setAlpha(0f);
            headerContainer.animate().cancel();
            headerContainer.animate().setListener(null);
            stickyHolder = null;

            showAllChildren();

            // Reset after the holder is cleared so the next updateHeader rebuilds the header for
            // any position it finds.
            stickyPosition = -1;
            if (adapterListener != null) {
                adapterListener.onStickyHeaderChange();
            }
        }
    }

    /**
     * Does nothing unless a header is pinned. The container fades to transparent and is removed
     * only when the animation ends.
     */
    public void fadeOutHeader() {
        if (stickyHolder != null && stickyPosition != -1) {
            headerContainer.animate().setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Cleared when the fade starts, so a scroll during the fade sees a position
                    // change and can build a new header.
                    stickyPosition = -1;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    headerHidden = true;
                    headerContainer.setAlpha(0f);
                    removeStickyHeader();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            headerContainer.animate().alpha(0f).start();
        }
    }

    /**
     * Requires stickyHolder to be set and its content view measured. The holder's own item view
     * keeps the content's measured size but goes INVISIBLE, so the list row keeps its slot while
     * the content is shown in the container.
     */
    public void updateHeaderLayout() {
        View content = stickyHolder.getContentView();
        stickyHolder.itemView.getLayoutParams().width = content.getMeasuredWidth();
        stickyHolder.itemView.getLayoutParams().height = content.getMeasuredHeight();
        stickyHolder.itemView.setVisibility(View.INVISIBLE);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) headerContainer.getLayoutParams();
        lp.width = content.getLayoutParams().width;
        lp.height = content.getLayoutParams().height;

        // Each margin is filled from the item's decoration inset only while it is still 0, so a
        // margin already set on the container is kept.
        if (lp.leftMargin == 0) {
            lp.leftMargin = recyclerView.getLayoutManager().getLeftDecorationWidth(stickyHolder.itemView);
        }
        if (lp.topMargin == 0) {
            lp.topMargin = recyclerView.getLayoutManager().getTopDecorationHeight(stickyHolder.itemView);
        }
        if (lp.rightMargin == 0) {
            lp.rightMargin = recyclerView.getLayoutManager().getRightDecorationWidth(stickyHolder.itemView);
        }
        if (lp.bottomMargin == 0) {
            lp.bottomMargin = recyclerView.getLayoutManager().getBottomDecorationHeight(stickyHolder.itemView);
        }


        // A view can have only one parent, so the content is detached from the holder's item view
        // before it is added to the container.
        final ViewParent parent = content.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(content);
        }


        try {
            headerContainer.addView(content);
        } catch (IllegalStateException e) {
            // the view is still attached to another parent
        }

        // The content's elevation becomes the header's shadow. When the content has none, the
        // value stays 0 and no background is copied.
        headerTranslation = ViewCompat.getElevation(stickyHolder.getContentView());
        if (headerTranslation == 0) {
            float density = recyclerView.getContext().getResources().getDisplayMetrics().density;
            Objects.requireNonNull(adapter);
            headerTranslation = density * 0;
        }

        // The content's background is copied only for a positive elevation, so the raised
        // container is not drawn without a background.
        if (headerTranslation > 0) {
            ViewCompat.setBackground(headerContainer, stickyHolder.getContentView().getBackground());
        }
    }

    /**
     * Reuses the holder already on screen for this position. Otherwise it creates and binds a
     * detached holder and measures it to the list's size, since it will never be laid out by the
     * list itself.
     */
    public SelectableHolder createHeaderHolder(final int position) {
        SelectableHolder holder = (SelectableHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {

            holder = (SelectableHolder) adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
            holder.setIsRecyclable(false);

            adapter.bindViewHolder(holder, position);

            holder.setIsRecyclable(true);

            int widthSpec;
            int heightSpec;

            // Along the scroll axis the spec is UNSPECIFIED so the header takes its natural
            // length. Across the axis it is EXACTLY the list's size.
            if (adapter.getLayoutInfo().getOrientation() == RecyclerView.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(),
                        View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(),
                        View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(),
                        View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(),
                        View.MeasureSpec.EXACTLY);
            }

            final View v = holder.getContentView();

            // getChildMeasureSpec subtracts the list's padding and applies the content's own width
            // and height params, such as MATCH_PARENT or WRAP_CONTENT.
            final int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                    recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(),
                    v.getLayoutParams().width);
            final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(),
                    v.getLayoutParams().height);
            v.measure(childWidthSpec, childHeightSpec);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }

        // Records the position on the holder, because a freshly created holder is not attached to
        // the list.
        holder.fallbackPosition = position;
        return holder;
    }

    /**
     * With p == -1 the first visible item is used. Otherwise p is a child's adapter position, and
     * the method returns the position of the header that owns it.
     */
    public int findStickyPosition(int p) {
        if (p == -1) {
            p = adapter.getLayoutInfo().findFirstVisibleItemPosition();
            // At position 0 no header is pinned while the first row rests at its origin. Only a
            // first row shifted past the top or left edge counts as scrolled.
            if (p == 0) {
                boolean wasScrolled = false;
                final RecyclerView.ViewHolder firstChild = recyclerView.findViewHolderForAdapterPosition(0);
                if (firstChild != null) {
                    if (firstChild.itemView.getX() < 0 || firstChild.itemView.getY() < 0) {
                        wasScrolled = true;
                    }
                }
                if (!wasScrolled) {
                    return -1;
                }
            }
        }

        DiffItem item = adapter.getStickyHeaderOf(p);
        if (item == null) {
            return -1;
        }
        Objects.requireNonNull(adapter);
        // Sticky items that are not HeaderItem always count. A HeaderItem counts only while the
        // adapter reports it shown. For example, if first visible row 7 belongs to a shown header
        // at 3, the method returns 3.
        if (!(item instanceof HeaderItem) || adapter.isHeaderShown(item)) {
            p = adapter.getPositionOf(item);
        } else {
            p = -1;
        }

        return p;
    }

    /**
     * Reverses updateHeaderLayout. It moves the content back into the holder's item view, clears
     * the offsets applied while pinned, makes the holder recyclable again and restores the item
     * view's size params from the content.
     */
    public void unbindHolder(SelectableHolder oldHolder) {
        showAllChildren();

        final View view = oldHolder.getContentView();
        final ViewParent parent = view.getParent();

        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }

        view.setTranslationX(0f);
        view.setTranslationY(0f);

        // When the content view is the item view itself, there is no separate parent to put it
        // back into.
        if (!oldHolder.itemView.equals(view)) {
            try {
                ((ViewGroup) oldHolder.itemView).addView(view);
            } catch (IllegalStateException e) {
                // the view is still attached to another parent
            }
        }

        oldHolder.setIsRecyclable(true);

        oldHolder.itemView.getLayoutParams().width = view.getLayoutParams().width;
        oldHolder.itemView.getLayoutParams().height = view.getLayoutParams().height;
    }

    /**
     * Makes every header row visible again, including the one updateHeaderLayout hid. It returns
     * early while no list is attached.
     */
    public void showAllChildren() {
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            final View child = recyclerView.getChildAt(i);
            final int position = recyclerView.getChildAdapterPosition(child);
            final DiffItem item = adapter.getItem(position);

            if (adapter.isHeader(item)) {
                child.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * With forceLayout, an unchanged header is rebound or rebuilt and laid out again instead of
     * being left as is.
     */
    public void updateHeader(boolean forceLayout) {
        // Disabled sticky headers or an empty adapter fade out any pinned header.
        if (!adapter.stickyHeadersEnabled || adapter.getItemCount() == 0) {
            fadeOutHeader();
            return;
        }

        final int sticky = findStickyPosition(-1);
        if (sticky >= 0) {
            if (stickyPosition != sticky && headerContainer != null) {
                final int topSticky = adapter.getLayoutInfo().findFirstVisibleItemPosition();
                // Fades in only after an idle-state scroll, when nothing is pinned and the header
                // is not itself the first visible row; otherwise the header appears at full
                // opacity.
                if (headerHidden && stickyPosition == -1 && sticky != topSticky) {
                    headerHidden = false;
                    headerContainer.setAlpha(0f);
                    headerContainer.animate().alpha(1f).start();
                } else {
                    headerContainer.setAlpha(1f);
                }

                int lastPosition = stickyPosition;
                stickyPosition = sticky;
                SelectableHolder newHolder = createHeaderHolder(sticky);
                if (stickyHolder != null) {
                    unbindHolder(stickyHolder);

                    // The replaced holder goes to onViewRecycled only when moving to a later
                    // header, not when scrolling back to an earlier one.
                    if (stickyPosition > lastPosition) {
                        adapter.onViewRecycled(stickyHolder);
                    }
                }
                stickyHolder = newHolder;

                stickyHolder.setIsRecyclable(false);
                updateHeaderLayout();

                if (adapterListener != null) {
                    adapterListener.onStickyHeaderChange();
                }
            } else if (forceLayout) {
                // A holder of the same view type is rebound in place with empty payloads.
                // Otherwise a new holder replaces it.
                if (stickyHolder.getItemViewType() == adapter.getItemViewType(sticky)) {
                    adapter.onBindViewHolder(stickyHolder, sticky, Collections.unmodifiableList(new ArrayList<>()));
                } else {
                    SelectableHolder newHolder = createHeaderHolder(sticky);
                    unbindHolder(stickyHolder);
                    stickyHolder = newHolder;
                    stickyHolder.setIsRecyclable(false);
                }
                updateHeaderLayout();
            }

            float headerOffset = headerTranslation;

            int offsetX = 0;
            int offsetY = 0;

            // Looks for the first row from a different section. It measures how far that row's
            // leading edge is past the header's trailing edge and shifts the header back by the
            // overlap.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                final View child = recyclerView.getChildAt(i);
                if (child != null) {
                    final int childPosition = findStickyPosition(recyclerView.getChildAdapterPosition(child));

                    if (stickyPosition != childPosition) {
                        if (adapter.getLayoutInfo().getOrientation() == RecyclerView.VERTICAL) {
                            if (child.getTop() > 0) {
                                int height = headerContainer.getMeasuredHeight();
                                // For example, with a header height of 50, a child top of 40 and
                                // no decorations, t is -10. So offsetY becomes -10, the shadow is
                                // dropped and the header slides up 10 px. A child top of 80 gives
                                // t = 30, which causes no shift.
                                int t = (child.getTop() - height
                                        - recyclerView.getLayoutManager().getTopDecorationHeight(child)
                                        - recyclerView.getLayoutManager().getBottomDecorationHeight(child));
                                offsetY = Math.min(t, 0);
                                // Within 5 px of contact the elevation goes to 0, so the pinned
                                // header's shadow does not fall on the incoming header.
                                if (t < 5) {
                                    headerOffset = 0;
                                }
                                if (offsetY < 0) {
                                    break;
                                }
                            }
                        } else {
                            // Horizontal version of the same push-out, using the container's width
                            // and the left and right decorations.
                            if (child.getLeft() > 0) {
                                int width = headerContainer.getMeasuredWidth();
                                int l = (child.getLeft() - width
                                        - recyclerView.getLayoutManager().getLeftDecorationWidth(child)
                                        - recyclerView.getLayoutManager().getRightDecorationWidth(child));
                                offsetX = Math.min(l, 0);
                                if (l < 5) {
                                    headerOffset = 0;
                                }
                                if (offsetX < 0) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            ViewCompat.setElevation(headerContainer, headerOffset);
            headerContainer.setTranslationX(offsetX);
            headerContainer.setTranslationY(offsetY);
        } else {
            // With no header to pin, the current one is removed immediately, without a fade.
            removeStickyHeader();
        }
    }
}
