package field.service.schedule.management.software.customers

import android.os.Handler
import android.os.Looper
import android.widget.Filter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Runs a Filter's work on a worker thread and hands the results to the main looper, as Android's
 * Filter does (Robolectric's own shadow filters on the calling thread, which deadlocks filters
 * that wait for the main thread, such as the address autocomplete).
 */
@Implements(Filter::class)
class BackgroundFilterShadow {
    @RealObject
    lateinit var real: Filter

    @Implementation
    fun filter(constraint: CharSequence?, listener: Filter.FilterListener?) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val results = ReflectionHelpers.callInstanceMethod<Any>(Filter::class.java, real, "performFiltering",
                ClassParameter.from(CharSequence::class.java, constraint))
            main.post {
                ReflectionHelpers.callInstanceMethod<Any>(Filter::class.java, real, "publishResults",
                    ClassParameter.from(CharSequence::class.java, constraint),
                    ClassParameter(Class.forName("android.widget.Filter\$FilterResults"), results))
                listener?.onFilterComplete(ReflectionHelpers.getField<Int>(results, "count"))
            }
        }.start()
    }
}
