/*
 * Returns the fragment given at construction, unchanged, on every call.
 */
package app.dashboard.listeners

import androidx.fragment.app.Fragment

internal class ParentFragmentProvider(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
