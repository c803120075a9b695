package app.base

import android.view.View

/** The toolbar's back arrow: goes back as the system back key does. */
class BackClickListener(private val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
