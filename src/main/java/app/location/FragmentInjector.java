/*
 * Injection entry point that the Hilt base fragment casts its generated component to and calls
 * once per instance.
 */
package app.location;

public interface FragmentInjector {
   void inject();
}
