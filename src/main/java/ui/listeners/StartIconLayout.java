/*
 * A horizontal strip at the start of a TextInputLayout that holds a start icon followed by a
 * prefix TextView. The constructor reads styled attributes for the tint, drawable, description,
 * checkable flag and prefix text, then adds the icon and then the prefix. Showing or hiding either
 * part goes through updateVisibility. That method hides the whole strip only when both parts are
 * hidden, and then calls textInputLayout.p(). The prefix padding copies padding from
 * textInputLayout.d and is worked out again after every measure.
 */
package ui.listeners;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.y0_2;

import com.channel.weather.forecast.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import resources.ResourceUtils;
import textcompat.TextViewHelper;
import viewcompat.MarginHelper;
import viewcompat.ViewHelper;
import views.ViewUtils;

/**
 * Represents the ViewGroup which contains the prefix TextView, and Start Icon Views.
 */
@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {

  public final TextInputLayout textInputLayout;

  public final AppCompatTextView prefixTextView;

  public final CheckableImageButton startIconView;

  /**
   * Kept so setStartIconOnClickListener can pass the current long-click listener along with the
   * new click listener.
   */
  public View.OnLongClickListener startIconLongClickListener;

  /**
   * Explicit hide flag; the prefix also stays hidden while prefixText is null.
   */
  public boolean prefixHidden;

  /**
   * Null whenever the prefix is empty, which updateVisibility treats as having no prefix.
   */
  public CharSequence prefixText;

  /**
   * Tint list and mode are applied each time a non-null drawable is set.
   */
  public ColorStateList startIconTintList;

  public PorterDuff.Mode startIconTintMode;

  public StartIconLayout(
      TextInputLayout textInputLayout, y0_2 attributes) {
    super(textInputLayout.getContext());
    this.textInputLayout = textInputLayout;

    // Starts GONE; updateVisibility at the end of construction decides the real state.
    this.setVisibility(GONE);
    this.setOrientation(HORIZONTAL);

    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START);
    this.setLayoutParams(lp);

    // Inflated without attaching so the layout's own params are kept; it is added at the end so
    // the icon comes before the prefix.
    startIconView =
        (CheckableImageButton)
            LayoutInflater.from(getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);
    IconHelper.prepareIconView(startIconView);

    prefixTextView = new AppCompatTextView(getContext(), null);

    // At a large font scale the icon's end margin is zeroed.
    if (ResourceUtils.isLargeFontScale(getContext())) {
      MarginHelper.setMarginEnd((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
    }

    // Runs both setters with null so the icon's listener state is set up before any drawable is
    // applied.
    setStartIconOnClickListener(null);
    setStartIconOnLongClickListener(null);
    // Tint list and mode are read before the drawable at 179, because setStartIconDrawable applies
    // them right away.
    if (attributes.o(62)) {
      startIconTintList =
          ResourceUtils.getColorStateList(
              getContext(),
              attributes,
              62);
    }
    if (attributes.o(63)) {
      startIconTintMode =
          ViewUtils.parseTintMode(
              attributes.j(63, -1),
              null);
    }

    // The description and checkable flag are read only when a drawable attribute exists; checkable
    // defaults to true.
    if (attributes.o(61)) {
      setStartIconDrawable(attributes.g(61));
      if (attributes.o(60)) {
        setStartIconContentDescription(attributes.n(60));
      }
      startIconView.setCheckable(attributes.a(59, true));
    }

    prefixTextView.setVisibility(GONE);
    prefixTextView.setId(R.id.textinput_prefix_text);
    prefixTextView.setLayoutParams(
        new LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    ViewHelper.AccessibilityApi.setLiveRegion(prefixTextView, 1);
    TextViewHelper.setTextAppearance(
        prefixTextView,
        attributes.l(55, 0));
    if (attributes.o(56)) {
      prefixTextView.setTextColor(attributes.c(56));
    }
    // The field keeps null for an empty prefix, but the TextView still gets the raw value.
    CharSequence prefixText = attributes.n(54);
    this.prefixText = TextUtils.isEmpty(prefixText) ? null : prefixText;

    prefixTextView.setText(prefixText);
    updateVisibility();
    addView(startIconView);
    addView(prefixTextView);
  }

  /**
   * Set the content description for the start icon.
   *
   * @param startIconContentDescription A String representing the content description of the start
   *     icon.
   */
  public final void setStartIconContentDescription(CharSequence startIconContentDescription) {
    // Compares references, not contents, so an equal but different CharSequence is still set.
    if (startIconView.getContentDescription() != startIconContentDescription) {
      startIconView.setContentDescription(startIconContentDescription);
    }
  }

  /**
   * Sets the drawable for the start icon.
   *
   * @param startIconDrawable The Drawable to use for the start icon.
   */
  public final void setStartIconDrawable(Drawable startIconDrawable) {
    startIconView.setImageDrawable(startIconDrawable);
    // For a non-null drawable, the tint is applied before the icon is shown and the drawable state
    // is refreshed after. Null hides the icon and clears its listeners and description, so a later
    // drawable starts with none.
    if (startIconDrawable != null) {
      IconHelper.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
      setStartIconVisible(true);
      IconHelper.refreshIconDrawableState(textInputLayout, startIconView, startIconTintList);
    } else {
      setStartIconVisible(false);
      // Make sure we clear any icon state.
      setStartIconOnClickListener(null);
      setStartIconOnLongClickListener(null);
      setStartIconContentDescription(null);
    }
  }

  /**
   * Sets the click listener for the start icon.
   *
   * @param startIconOnClickListener The {@code View.OnClickListener} to use for the the start icon.
   */
  public final void setStartIconOnClickListener(
      View.OnClickListener startIconOnClickListener) {
    IconHelper.setIconOnClickListener(startIconView, startIconOnClickListener, startIconLongClickListener);
  }

  /**
   * Sets the long click listener for the start icon.
   *
   * @param startIconOnLongClickListener The {@code View.OnLongClickListener} to use for the the
   *     start icon.
   */
  public final void setStartIconOnLongClickListener(
      View.OnLongClickListener startIconOnLongClickListener) {
    // Stored before being applied, so later click-listener changes pass the same long-click
    // listener.
    this.startIconLongClickListener = startIconOnLongClickListener;
    IconHelper.setIconOnLongClickListener(startIconView, startIconOnLongClickListener);
  }

  /**
   * Shows or hides the start icon.
   *
   * @param visible If true, the icon is visible. If false, the icon is gone.
   */
  public final void setStartIconVisible(boolean visible) {
    // Acts only on a real change, which avoids extra padding updates and calls to p().
    if ((startIconView.getVisibility() == VISIBLE) != visible) {
      startIconView.setVisibility(visible ? View.VISIBLE : View.GONE);
      updatePrefixTextPadding();
      updateVisibility();
    }
  }

  public final void updatePrefixTextPadding() {
    // Nothing to copy from while textInputLayout.d is null.
    if (textInputLayout.d == null) {
      return;
    }
    // A visible icon sets the prefix start padding to 0; otherwise the start padding is copied
    // from d. Top and bottom come from d's compound padding, and the end padding from a fixed
    // dimension.
    int startPadding =
            startIconView.getVisibility() == VISIBLE
            ? 0
            : ViewHelper.PaddingApi.getPaddingStart(textInputLayout.d);
    ViewHelper.PaddingApi.setPaddingRelative(
            prefixTextView,
            startPadding,
            textInputLayout.d.getCompoundPaddingTop(),
            getContext().getResources()
                    .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
            textInputLayout.d.getCompoundPaddingBottom());
  }

  /** Updates the visibility for each view component depending on their current state. */
  public final void updateVisibility() {
    // Only hide the prefix view if we don't have a prefix text set or it is explicitly hidden.
    boolean prefixHidden = prefixText == null || this.prefixHidden;
    boolean startIconHidden = startIconView.getVisibility() != View.VISIBLE;
    // Hide the entire start icon view if BOTH the prefix text is hidden AND the start icon
    // is hidden.
    boolean gone = prefixHidden && startIconHidden;

    // For example, prefix "$" with the icon gone keeps the strip and the prefix visible, while a
    // null prefix with the icon gone hides the strip.
    this.setVisibility(gone ? View.GONE : View.VISIBLE);
    prefixTextView.setVisibility(prefixHidden ? View.GONE : View.VISIBLE);

    // Called after every visibility update, including the first one during construction.
    textInputLayout.p();
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Recomputed after each measure, so changes to d's padding reach the prefix.
    updatePrefixTextPadding();
  }
}
