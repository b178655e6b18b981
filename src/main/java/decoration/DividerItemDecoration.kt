/*
 * Decorates a RecyclerView list or grid with dividers under every row but the last. getItemOffsets
 * reserves the divider size below each such item, or above it in a reversed LinearLayoutManager,
 * and onDraw paints into that space. The constructor picks the mode once: a color set on the
 * Builder gives a line drawn with a Paint, and otherwise the theme's list divider drawable is
 * used. Sizes and side margins come from DividerDecoration, which the code casts itself
 * to, so the class only works as that subclass.
 */
package decoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView item decoration which draws a divider below each row except the last one.
 * In a grid only the first column of a row gets the divider.
 *
 * The divider is either the drawable of the "android:listDivider" theme attribute or a line
 * in the color set on the builder, with a width given by `SizeProvider`.
 */
abstract class DividerItemDecoration(builder: Builder<*>) : RecyclerView.ItemDecoration() {

  val defaults: Builder.Defaults?
  val colorProvider: ColorProvider?
  private val drawableDivider: DrawableDivider?
  val sizeProvider: SizeProvider?

  protected var dividerType: Int = TYPE_DRAWABLE

  private var paint: Paint? = null

  /**
   * A color on the builder decides the mode. In color mode a missing size provider falls back to
   * DefaultSizeProvider, while drawable mode keeps the builder's size provider as given, which may
   * be null.
   */
  init {
    if (builder.colorProvider != null) {
      dividerType = TYPE_COLOR
      colorProvider = builder.colorProvider
      drawableDivider = null
      paint = Paint()
      sizeProvider = builder.sizeProvider ?: DefaultSizeProvider()

    } else {
      dividerType = TYPE_DRAWABLE
      colorProvider = null
      // Reads the drawable from the theme's listDivider attribute and recycles the typed array
      // right after reading it, as TypedArray requires.
      drawableDivider = DrawableDivider(
        builder.context.obtainStyledAttributes(ATTRS)
          .let { it.getDrawable(0).also { _ -> it.recycle() } })
      sizeProvider = builder.sizeProvider
    }

    defaults = builder.defaults
  }

  override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val itemCount = parent.adapter!!.itemCount
    val adapterPosition = parent.getChildAdapterPosition(view)

    // This holds the number of items in the last row, not the span count; the last that many
    // positions get no space.
    val spanCount = getLastRowItemCount(parent)
    if (adapterPosition >= itemCount - spanCount) {
      return
    }

    val gridAdapterPosition = getGridIndex(adapterPosition, parent)

    // divider sizes come from the horizontal subclass
    val decoration = this as DividerDecoration
    val layoutManager = parent.layoutManager
    // In a reversed linear layout items stack upward, so the space goes above the item instead of
    // below it.
    if (layoutManager is LinearLayoutManager && layoutManager.reverseLayout) {
      rect.set(0, decoration.getDividerSize(gridAdapterPosition, parent), 0, 0)
    } else {
      rect.set(0, 0, 0, decoration.getDividerSize(gridAdapterPosition, parent))
    }
  }

  override fun onDraw(canvas: Canvas, view: RecyclerView) {
    val adapter = view.adapter ?: return

    val itemCount = adapter.itemCount
    val spanCount = getLastRowItemCount(view)
    val childCount = view.childCount

    // Tracks the highest adapter position seen so far; children whose position is below one
    // already seen are skipped.
    var previousAdapterPosition = -1
    for (i in 0 until childCount) {

      val child = view.getChildAt(i)
      val adapterPosition = view.getChildAdapterPosition(child)

      // skips positions lower than one already handled
      if (adapterPosition < previousAdapterPosition) {
        continue
      }
      previousAdapterPosition = adapterPosition

      // no divider after the items of the last row
      if (adapterPosition >= itemCount - spanCount) {
        continue
      }

      // in a grid only the first column draws the divider of its row
      var skipDecoration = false
      if (view.layoutManager is GridLayoutManager) {
        // Only items at the start of a row draw. With a span count of 3, positions 0, 3 and 6 draw
        // and the rest are skipped.
        skipDecoration = adapterPosition % (view.layoutManager as GridLayoutManager).spanCount > 0
      }

      if (skipDecoration) {
        continue
      }

      val gridAdapterPosition = getGridIndex(adapterPosition, view)

      val decoration = this as DividerDecoration
      val rect = Rect()
      view.run {
        // The horizontal extent spans the parent minus its padding and the subclass's margins,
        // shifted by the child's translationX so the divider follows a moving item.
        rect.left = paddingLeft + decoration.marginProvider.getLeftMargin(this) +
          child.translationX.toInt()
        rect.right = width -
          paddingRight -
          decoration.marginProvider.getRightMargin(this) +
          child.translationX.toInt()
      }

      val dividerSize = decoration.getDividerSize(gridAdapterPosition, view)
      val reverseLayout = ((view.layoutManager is LinearLayoutManager) &&
        (view.layoutManager as LinearLayoutManager).reverseLayout)

      if (dividerType == TYPE_DRAWABLE) {
        if (reverseLayout) {
          rect.bottom = child.top -
            (child.layoutParams as RecyclerView.LayoutParams).topMargin +
            child.translationY.toInt()
          rect.top = rect.bottom - dividerSize
        } else {
          // The drawable fills a band starting just past the child's bottom margin, moved by
          // translationY.
          rect.top = child.bottom +
            (child.layoutParams as RecyclerView.LayoutParams).bottomMargin +
            child.translationY.toInt()
          rect.bottom = rect.top + dividerSize
        }
      } else {
        // a line is drawn through the middle of the divider space
        val shift = dividerSize / 2

        if (reverseLayout) {
          rect.top = child.top -
            (child.layoutParams as RecyclerView.LayoutParams).topMargin - shift +
            child.translationY.toInt()
        } else {
          rect.top = child.bottom +
            (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + shift +
            child.translationY.toInt()
        }

        rect.bottom = rect.top
      }

      when (dividerType) {

        TYPE_DRAWABLE -> {
          val drawable = drawableDivider!!.drawable!!
          drawable.setBounds(rect)
          drawable.draw(canvas)
        }

        TYPE_PAINT -> throw NullPointerException()

        TYPE_COLOR -> {
          // The color comes from the builder's ColorDivider and the stroke width from the size
          // provider.
          paint!!.color = (colorProvider as Builder.ColorDivider).color
          paint!!.strokeWidth = sizeProvider!!.getSize().toFloat()
          canvas.drawLine(rect.left.toFloat(), rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat(), paint!!)
        }

        else -> {
        }
      }
    }
  }

  /**
   * In a grid the index is the row (span group) of the position, so per-row sizes are looked up by
   * row; in a linear list it is the position itself.
   */
  private fun getGridIndex(adapterPosition: Int, view: RecyclerView): Int {
    return if (view.layoutManager is GridLayoutManager) {
      (view.layoutManager as GridLayoutManager).spanSizeLookup
      .getSpanGroupIndex(
        adapterPosition, (view.layoutManager as GridLayoutManager).spanCount)
    } else adapterPosition
  }

  private fun getLastRowItemCount(view: RecyclerView): Int {
    // Walks down from the last position to the nearest multiple of the span count, the first slot
    // of the last row. With 11 items and 3 spans that is 9, giving 2; with 9 items it is 6, giving
    // 3. Non-grid layouts and an empty adapter give 1.
    var count = 1
    if (view.layoutManager is GridLayoutManager) {
      val spanCount = (view.layoutManager as GridLayoutManager).spanCount
      val adapterItemCount = view.adapter!!.itemCount
      val posOffset = adapterItemCount - 1

      for (i in posOffset downTo 0) {
        if (i % spanCount == 0) {
          count = adapterItemCount - i
          break
        }
      }
    }

    return count
  }

  /**
   * Self-typed builder: T lets the setters return the subclass builder, so chained calls keep that
   * builder's own methods. A later setColor or setColorRes replaces the earlier color.
   */
  open class Builder<T : Builder<T>>(internal val context: Context) {

    internal var colorProvider: ColorProvider? = null
    internal var sizeProvider: SizeProvider? = null

    internal var defaults = Defaults()
    internal var resources: Resources = context.resources

    /**
     * Sets color of the divider.
     *
     * @param color Resolved color of the divider line.
     * @return Current builder instance.
     */
    fun setColor(color: Int): T {
      colorProvider = ColorDivider(color)
      return this as T
    }

    /**
     * Defines uniform size of the item divider.
     *
     * @param size Size (width or height depending on divider type) in Pixels.
     * @return Current builder instance.
     */
    fun setSize(size: Int): T {
      sizeProvider = SizeDivider(size)
      return this as T
    }

    /**
     * Sets color resource of the divider.
     *
     * @param colorId Color resource ID.
     * @return Current builder instance.
     */
    fun setColorRes(colorId: Int): T {
      // Resolves the resource against the builder's context, then stores it just as setColor does.
      setColor(ContextCompat.getColor(context, colorId))
      return this as T
    }

    class Defaults

    internal class ColorDivider(val color: Int) : ColorProvider
    internal class SizeDivider(private val size: Int) : SizeProvider {

      override fun getSize(): Int {
        return size
      }
    }
  }

  interface ColorProvider

  internal class DrawableDivider(val drawable: Drawable?)

  /**
   * An interface to provide divider's side.
   */
  interface SizeProvider {

    /**
     * Defines divider's side for particular item (size depends on divider type).
     *
     * @return Divider side in Pixels.
     */
    fun getSize(): Int
  }

  companion object {

    private val ATTRS = intArrayOf(android.R.attr.listDivider)

    /**
     * Divider modes compared against dividerType in onDraw.
     */
    private const val TYPE_DRAWABLE = 1
    private const val TYPE_PAINT = 2
    private const val TYPE_COLOR = 3
  }
}
