package app.util2

import java.util.concurrent.atomic.AtomicInteger

/** Fresh ids for screens that match an activity result to the request that launched it. */
object RequestIds {
    private val counter = AtomicInteger()

    @JvmStatic
    fun next(): Int = counter.incrementAndGet()
}
