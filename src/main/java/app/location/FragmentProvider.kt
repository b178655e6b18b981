/*
 * Wraps one fragment as a function that always returns it.
 */
package app.location

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
