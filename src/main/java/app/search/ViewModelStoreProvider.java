/*
 * Supplies the ViewModelStore of the owner resolved from ownerLazy, which decides where
 * SearchCityFragment's view model is kept and how long it lives.
 */
package app.search;

import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.manager.b_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final Lazy ownerLazy;

   public ViewModelStoreProvider(Lazy ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = b_2.g(this.ownerLazy).getViewModelStore();
      b_2.m(store, "owner.viewModelStore");
      return store;
   }
}
