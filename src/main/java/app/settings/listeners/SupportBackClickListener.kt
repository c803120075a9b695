package app.settings.listeners

import android.view.View

/** The support screen's back arrow: goes back as the system back key does. */
class SupportBackClickListener(private val fragment: SupportFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressed()
    }
}
