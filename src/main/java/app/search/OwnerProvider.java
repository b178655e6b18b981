/*
 * Adapts a fragment supplier into a ViewModelStoreOwner supplier by invoking it and casting the
 * result. A supplied object that is not an owner throws ClassCastException.
 */
package app.search;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
   public final Function0 fragmentProvider;

   public OwnerProvider(Function0 fragmentProvider) {
      super(0);
      this.fragmentProvider = fragmentProvider;
   }

   @Override
   public final Object invoke() {
      return (ViewModelStoreOwner) this.fragmentProvider.invoke();
   }
}
