/*
 * One-argument callback from WeatherPagerFragment that opens the style screen, ignoring the
 * boolean it receives.
 */
package app.location;

import android.content.Context;
import android.content.Intent;

import com.evbebex.weather.ui.style.StyleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StyleScreenLauncher extends Lambda<Unit> implements Function1<Boolean, Unit> {
   @Override
   public final Unit invoke(Boolean boolResult) {
      // Unboxing throws on a null argument; the value itself is not used.
      boolResult.booleanValue();
      // requireContext sits outside the try, so a detached fragment throws here, while a failed
      // activity start is swallowed.
      Context context = this.owner.requireContext();
      try {
         context.startActivity(new Intent(context, StyleActivity.class));
      } catch (Exception e) {
      }
      return Unit.INSTANCE;
   }
   public StyleScreenLauncher(WeatherPagerFragment weatherPagerFragment) {
      super(1);
      this.owner = weatherPagerFragment;
   }
   public final WeatherPagerFragment owner;
}
