/*
 * Shows a dialog explaining how to grant background location access, with the system's wording for
 * the 'all the time' option highlighted inside the description text. onViewCreated builds that
 * wording, substitutes it into a string resource and styles it, then wires the allow and cancel
 * buttons. The view binding is resolved lazily through bindingProperty together with the static
 * bindingProperties reference. onGrantedCallback and onRetryCallback are set from outside and
 * cleared when the view is destroyed.
 */
package app.location;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty;

import com.channel.weather.forecast.R;
import com.evbebex.weather.databinding.DialogSetBackgroundLocationBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import utils.ViewUtils;

import ui.common.BaseDialogFragment;
import ui.listeners.MultiClickListener;
import ui.listeners.NativeViewClickListener;

import java.util.Objects;

public final class BackgroundLocationDialog extends BaseDialogFragment {
   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      String backgroundToAllowAllTime;
      super.onViewCreated(view, savedInstanceState);
      // From API 30 the package manager supplies the label that the system settings screen shows
      // for background location, so the text matches what the user will see there; older versions
      // fall back to a bundled string.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         backgroundToAllowAllTime = requireContext().getPackageManager().getBackgroundPermissionOptionLabel().toString();
      } else {
         backgroundToAllowAllTime = getString(R.string.allow_all_the_time);
      }
      // An empty label skips all styling and leaves the description as the layout defines it.
      if (backgroundToAllowAllTime.length() > 0) {
         String desc = getString(R.string.allow_location_dialog_desc_2);
         // Every %s placeholder is replaced case-sensitively; if the resource has none, the text
         // stays unchanged and the search below may find nothing.
         String descAllowAllTime = StringsKt.replace(desc, "%s", backgroundToAllowAllTime, false);
         // Example: text 'Pick %s' with label 'Allow all the time' becomes 'Pick Allow all the
         // time', the label starts at 5, and both spans below cover 5 to 23.
         int indexLocationPermission = StringsKt.indexOf(descAllowAllTime, backgroundToAllowAllTime, 0, false);
         if (indexLocationPermission >= 0) {
            SpannableString spannableText = new SpannableString(descAllowAllTime);
            spannableText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), indexLocationPermission, backgroundToAllowAllTime.length() + indexLocationPermission, 33);
            spannableText.setSpan(new StyleSpan(Typeface.BOLD), indexLocationPermission, backgroundToAllowAllTime.length() + indexLocationPermission, 33);
            getBinding().descriptionText.setText(spannableText);
         } else {
            try {
               // the analytics instance is never initialized, so this always throws and the dialog closes
               Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            } catch (Exception e) {
               // The retry callback is nulled right after it runs so this dialog does not invoke
               // it a second time.
               Function0<Unit> retryCallback = this.onRetryCallback;
               if (retryCallback != null) {
                  retryCallback.invoke();
               }
               this.onRetryCallback = null;
               dismiss();
            }
         }
      }
      getBinding().btnAllow.setOnClickListener(new MultiClickListener(this, 2));
      getBinding().btnCancel.setOnClickListener(new NativeViewClickListener(this, 7));
   }

   /**
    * The binder reads requireView(), so the first access must happen while the fragment's view
    * exists.
    */
   public final DialogSetBackgroundLocationBinding getBinding() {
      return (DialogSetBackgroundLocationBinding) bindingProperty.getValue(this, bindingProperties[0]);
   }

   @Override
   public final void onDestroyView() {
      // Dropping both callbacks here stops the dialog from holding on to whatever they capture
      // once its view is gone.
      super.onDestroyView();
      this.onGrantedCallback = null;
      this.onRetryCallback = null;
   }

   /**
    * Holds the single property reference passed as the KProperty argument when the binding
    * delegate is read in getBinding.
    */
   public static final KProperty<Object>[] bindingProperties;

   static {
      KProperty[] kPropertyArr = new KProperty[1];
      kotlin.jvm.internal.PropertyReference1Impl bindingReference = new kotlin.jvm.internal.PropertyReference1Impl(BackgroundLocationDialog.class, "binding", "getBinding()Lcom/evbebex/weather/databinding/DialogSetBackgroundLocationBinding;", 0);
      kPropertyArr[0] = bindingReference;
      bindingProperties = kPropertyArr;
   }
   public Function0<Unit> onGrantedCallback;
   public Function0<Unit> onRetryCallback;
   public final LifecycleViewBindingProperty bindingProperty;

   public BackgroundLocationDialog() {
      super(R.layout.dialog_set_background_location);
      bindingProperty = (LifecycleViewBindingProperty) ViewUtils.viewBinding(this, new FragmentBinder());
   }

   /**
    * Builds the binding from the fragment's already inflated root view, which exists because the
    * layout id is passed to the superclass constructor.
    */
   public static final class FragmentBinder extends Lambda<DialogSetBackgroundLocationBinding> implements Function1<Fragment, DialogSetBackgroundLocationBinding> {
      @Override
      public final DialogSetBackgroundLocationBinding invoke(Fragment fragment) {
         return DialogSetBackgroundLocationBinding.bind(fragment.requireView());
      }

      public FragmentBinder() {
         super(1);
      }
   }
}
