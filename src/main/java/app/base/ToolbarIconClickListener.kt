package app.base

import android.view.View

/** The toolbar's edit icon: runs the screen's action for it, when the screen gave one. */
class ToolbarIconClickListener(
    private val action: (() -> Unit)?,
    private val viewId: Int,
    private val activity: BaseActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        action?.invoke()
    }
}
