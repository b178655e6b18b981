/*
 * Base for the weather screen fragment that wires it into Hilt dependency injection. It wraps the
 * fragment's context and layout inflater in Hilt context wrappers, builds the fragment component
 * lazily, and injects members on first attach. Subclasses inherit the fragment_weather layout. The
 * injected flag limits injection to one run per instance, and the component manager is created
 * under componentLock so concurrent callers share one instance.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.channel.weather.forecast.R;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.common.BaseFragment;

public abstract class BaseWeatherFragment extends BaseFragment implements GeneratedComponentManager<Object> {
   public BaseWeatherFragment() {
      super(R.layout.fragment_weather);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper applicationContext = this.contextWrapper;
      // Fails if the fragment is reattached to a different activity, since the existing context
      // wrapper still points at the old one.
      Preconditions.checkState(applicationContext == null || FragmentComponentManager.findActivity(applicationContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      // Fragment's onAttach(Context) also calls onAttach(Activity), so without this flag injection
      // would run twice for a single attach.
      if (this.injected) {
         return;
      }
      this.injected = true;
      ((FragmentInjector) generatedComponent()).inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      if (this.injected) {
         return;
      }
      this.injected = true;
      ((FragmentInjector) generatedComponent()).inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater defaultLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a Hilt wrapper context lets views inflated by this fragment
      // reach the fragment's component.
      return defaultLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultLayoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field gives a lock-free fast path after creation, and
      // the second check inside the lock stops two threads from each building a manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         // Records whether the getContext fix is disabled; getContext consults this to decide
         // whether a detached fragment returns null.
         this.hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // With no host context and the flag false, returns null like a plain detached fragment
      // instead of the wrapper.
      if (super.getContext() == null && !this.hiltContext) {
         return null;
      }
      initContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so Hilt-annotated view models can be created with injected
      // dependencies.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public boolean hiltContext;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
}
