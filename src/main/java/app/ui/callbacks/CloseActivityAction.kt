package app.ui.callbacks

import android.app.Activity
import kotlin.jvm.internal.Lambda

/**
 * Closes the customer screen it was made for (details, transactions).
 */
internal class CloseActivityAction(private val activity : Activity) : Lambda<Unit>(0), Function0<Unit>
{
    override fun invoke()
    {
        activity.finish()
    }
}
