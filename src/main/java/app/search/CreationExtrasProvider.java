/*
 * Supplies the CreationExtras for SearchCityFragment's view model. The shared owner is resolved
 * from ownerLazy only when this is invoked, and that owner's default extras are used.
 */
package app.search;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.manager.b_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final Lazy ownerLazy;

   public CreationExtrasProvider(Lazy ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final Object invoke() {
      ViewModelStoreOwner owner = b_2.g(this.ownerLazy);
      boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
      CreationExtras extras = null;
      HasDefaultViewModelProviderFactory factoryOwner;
      if (hasDefaults) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      }

      // If the owner does not implement HasDefaultViewModelProviderFactory, or returns null,
      // CreationExtras.Empty is used, so view model creation never receives null here.
      return extras == null ? CreationExtras.Empty.INSTANCE : extras;
   }
}
