/*
 * Shows an end icon that switches the attached EditText between masked and plain password text.
 * The masking state is never stored here; isPasswordVisible reads it back from the field's
 * transformation method, so it always reflects the last transformation set on the field. The field
 * is attached with setEditText. That call and onEndIconRefresh both run the inherited
 * refreshIconState, so the icon tracks the field. Clicks go to a NativeViewClickListener built
 * with this delegate and 0.
 */
package ui.listeners;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.channel.weather.forecast.R;

/**
 * A {@link EndIconDelegate} that shows an end icon that controls the visibility of the
 * {@link EditText}'s password text.
 */
public final class PasswordToggleDelegate extends EndIconDelegate {

  /**
   * Default icon resource, replaced in the constructor when a nonzero resource id is passed.
   */
  public int endIconResId = R.drawable.design_password_eye;

  public EditText editText;

  public final NativeViewClickListener clickListener =
      new NativeViewClickListener(this, 0);

  public PasswordToggleDelegate(
    com.google.android.material.textfield.a_2 textInputLayout, int endIconDrawableResId) {
    super(textInputLayout);

    // A zero id keeps the default eye icon, so callers can pass 0 for no override.
    if (endIconDrawableResId != 0) {
      endIconResId = endIconDrawableResId;
    }
  }

  @Override
  public final int getIconResId() {
    return endIconResId;
  }

  @Override
  public final int getContentDescriptionRes() {
    return R.string.password_toggle_content_description;
  }

  @Override
  public final boolean isToggleable() {
    return true;
  }

  @Override
  public final boolean isPasswordVisible() {
    // Counts as visible unless a field is attached and masked; with no EditText attached yet, this
    // returns true.
    return !(editText != null
        && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
  }

  @Override
  public final View.OnClickListener getOnIconClickListener() {
    return clickListener;
  }

  @Override
  public final void setEditText(EditText input) {
    editText = input;
    // Refreshes right after attaching, so the icon state matches the new field's current
    // transformation.
    refreshIconState();
  }

  @Override
  public final void maybeHidePassword() {
    // Compares the whole input type for equality with each password variation constant, and masks
    // again only when one of them matches.
    if (editText != null && (
        editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
            || editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
            || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
            || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    )) {
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  @Override
  public final void hidePassword() {
    // Unlike maybeHidePassword, this masks any attached field whatever its input type; it does
    // nothing when no field is attached.
    if (editText != null) {
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  @Override
  public final void onEndIconRefresh() {
    refreshIconState();
  }
}
