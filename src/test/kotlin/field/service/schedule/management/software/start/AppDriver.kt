package field.service.schedule.management.software.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import field.service.schedule.management.software.BuildConfig
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * Test-side driver for the start part: runs the backend stand-in (stubs/server) in this JVM at the
 * address the app reads (BuildConfig.BASE_URL, system property api.base.url), starts activities the
 * way the device would, lets the main looper and the network run, and reads what a screen shows.
 */
object AppDriver {
    /** Sign-up verification code the server hands out in tests. */
    const val OTP = "123456"

    /** The in-process server; null when another test class of this JVM already serves the address. */
    val server: BackendServer? by lazy {
        System.setProperty("backend.otp", OTP)
        if (System.getProperty("api.base.url") == null) {
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty("api.base.url", "http://127.0.0.1:$port/api/v1/")
        }
        try {
            BackendServer.start(URI(BuildConfig.BASE_URL).port)
        } catch (e: IllegalStateException) {
            null
        }
    }

    val context: Context get() = RuntimeEnvironment.getApplication()

    /** The intent the launcher sends: the manifest's MAIN/LAUNCHER activity of this package. */
    fun launcherIntent(): Intent {
        server
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun start(intent: Intent): Activity {
        server
        freshProcess()
        // The app's CrashReporter hands a background thread's crash to the handler it replaced, or
        // ends the process when there was none: print it instead, so the test reports it.
        (Thread.getDefaultUncaughtExceptionHandler() as? analytics.core.CrashReporter)?.takeIf { it.defaultHandler == null }?.let {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}"); e.printStackTrace() }
        }
        // A device always has an ANDROID_ID; Robolectric's settings start without one.
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * A device runs each test's app in a fresh process, but Robolectric keeps a class's statics
     * between its tests: the lifecycle library's shared AndroidViewModelFactory would hand view
     * models the previous test's Application (and so its preferences). Call before each test.
     */
    fun freshProcess() {
        val f = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        f.isAccessible = true
        f.set(null, null)
        // Material's snackbar queue is one per process as well: a previous test's snackbar would stay
        // "current" (its timeout ran on that test's looper) and hold every new one back.
        org.robolectric.util.ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null)
    }

    /** Runs the main looper (advancing its clock) and waits for the network until [done] or the timeout. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Runs the main looper for exactly [looperMs] of its time, in 100 ms steps, and gives the network
     * the same wall-clock time: what the screen shows after it does not depend on the machine's speed.
     */
    fun settle(looperMs: Long) {
        var left = looperMs
        while (left > 0) {
            val step = minOf(100L, left)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(step)
            left -= step
        }
    }

    /** Runs until [from] starts another activity, then starts that one as the system would. */
    fun followNext(from: Activity, timeoutMs: Long = 10_000): Activity? {
        var next: Intent? = null
        runUntil(timeoutMs) { next = shadowOf(from).nextStartedActivity; next != null }
        return next?.let { start(it) }
    }

    fun nextStartedClass(from: Activity, timeoutMs: Long = 10_000): String? {
        var next: Intent? = null
        runUntil(timeoutMs) { next = shadowOf(from).nextStartedActivity; next != null }
        return next?.component?.className
    }

    /** The texts a user sees on the activity's window: every shown text view (hints of empty fields). */
    fun screenTexts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) {
                val t = v.text?.toString().orEmpty()
                val shown = if (t.isBlank() && v is EditText) v.hint?.toString().orEmpty() else t
                if (shown.isNotBlank()) out.add(shown.trim())
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** The texts of the dialog shown last (alert, message or progress dialog), or none. */
    fun dialogTexts(): List<String> {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: return emptyList()
        if (!dialog.isShowing) return emptyList()
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && !v.text.isNullOrBlank() && v.isShown) out.add(v.text.toString().trim())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        dialog.window?.decorView?.let { walk(it) }
        return out
    }

    /**
     * Taps [text] as a finger does: finds the shown view that shows it (an empty one by the hint it shows),
     * newest window first, and touches the centre of its words (see [touch]). False when no shown
     * view shows [text]; the touch may still reach no listener.
     */
    fun tap(text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        windowRoots().forEach { drawFrames(it) }
        return shownWithText(text)?.let { touch(it); true } ?: false
    }

    /**
     * A finger's tap on [view] (at the centre of its words when it shows text, else its centre): a
     * finger first drags the scrolling view that holds it until it shows (see [scrollIntoView]), then
     * a touch (down, then up) there is dispatched to its window's root view, so that whatever lies
     * under that point takes it. With [words], at the centre of those words within its text (a link);
     * held down for [holdMs] (a long press: past ViewConfiguration's long-press timeout, 500 ms).
     */
    fun touch(view: View, words: String? = null, holdMs: Long = 50) {
        val looper = shadowOf(Looper.getMainLooper())
        drawFrames(view.rootView)
        scrollIntoView(view)
        val layout = (view as? TextView)?.layout
        // the point of the view's own coordinates a finger touches, then where the view draws it
        var x = view.width / 2f
        var y = view.height / 2f
        if (view is TextView && layout != null && view.text.isNotEmpty()) {
            val left = (0 until layout.lineCount).minOf { layout.getLineLeft(it) }
            val right = (0 until layout.lineCount).maxOf { layout.getLineRight(it) }
            x = view.totalPaddingLeft - view.scrollX + (left + right) / 2
            y = view.totalPaddingTop - view.scrollY + layout.height / 2f
            val from = words?.let { view.text.indexOf(it) } ?: -1
            if (from >= 0) {
                val line = layout.getLineForOffset(from)
                val to = minOf(from + words!!.length, layout.getLineVisibleEnd(line))
                x = view.totalPaddingLeft - view.scrollX + (layout.getPrimaryHorizontal(from) + layout.getPrimaryHorizontal(to)) / 2
                y = view.totalPaddingTop - view.scrollY + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
            }
        }
        inWindow(view, x, y).let { x = it[0]; y = it[1] }
        val root = view.rootView
        val time = android.os.SystemClock.uptimeMillis()
        val down = android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0)
        root.dispatchTouchEvent(down)
        looper.idleFor(Duration.ofMillis(holdMs))
        val up = android.view.MotionEvent.obtain(time, time + holdMs, android.view.MotionEvent.ACTION_UP, x, y, 0)
        root.dispatchTouchEvent(up)
        down.recycle()
        up.recycle()
        settle(300)
    }

    /**
     * Where the point ([x], [y]) of [view]'s own coordinates is drawn in its window: through each
     * view's transform (a view turned by android:rotation draws its corner (0, 0) elsewhere, where
     * getLocationInWindow reports it), position and its parent's scroll.
     */
    private fun inWindow(view: View, x: Float, y: Float): FloatArray {
        val point = floatArrayOf(x, y)
        var v = view
        while (true) {
            v.matrix.mapPoints(point)
            point[0] += v.left
            point[1] += v.top
            val parent = v.parent as? View ?: return point
            point[0] -= parent.scrollX
            point[1] -= parent.scrollY
            v = parent
        }
    }

    /**
     * Drags, as a finger does, the nearest view holding [view] that scrolls its way, until the centre
     * of [view] lies within that scroller's shown part (at most 30 drags; a view no scroller holds
     * stays where it is, and a touch outside the window reaches nothing).
     */
    fun scrollIntoView(view: View) {
        repeat(30) {
            val shown = android.graphics.Rect()
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val cx = at[0] + view.width / 2
            val cy = at[1] + view.height / 2
            var p = view.parent as? View
            while (p != null) {
                if (!p.getGlobalVisibleRect(shown)) { p = p.parent as? View; continue }
                val dy = when {
                    cy > shown.bottom - shown.height() / 8 && p.canScrollVertically(1) -> 1
                    cy < shown.top + shown.height() / 8 && p.canScrollVertically(-1) -> -1
                    else -> 0
                }
                val dx = when {
                    cx > shown.right - shown.width() / 8 && p.canScrollHorizontally(1) -> 1
                    cx < shown.left + shown.width() / 8 && p.canScrollHorizontally(-1) -> -1
                    else -> 0
                }
                if (dy != 0 || dx != 0) {
                    val x = shown.exactCenterX()
                    val y = shown.exactCenterY()
                    // from the middle of its shown part, past the touch slop, on outside it if need be
                    val slop = android.view.ViewConfiguration.get(p.context).scaledTouchSlop
                    val ry = dy * (minOf(view.rootView.height / 3f, kotlin.math.abs(cy - y)) + slop)
                    val rx = dx * (minOf(view.rootView.width / 3f, kotlin.math.abs(cx - x)) + slop)
                    drag(view.rootView, x, y, x - rx, y - ry)
                    return@repeat
                }
                p = p.parent as? View
            }
            return
        }
    }

    /** A finger's drag that stops before it lifts (no fling): the content moves by the distance dragged. */
    fun drag(root: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val looper = shadowOf(Looper.getMainLooper())
        val downTime = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float) {
            val event = android.view.MotionEvent.obtain(downTime, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            looper.idleFor(Duration.ofMillis(16))
        }
        send(android.view.MotionEvent.ACTION_DOWN, x0, y0)
        for (step in 1..10) send(android.view.MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10)
        repeat(10) { send(android.view.MotionEvent.ACTION_MOVE, x1, y1) }
        send(android.view.MotionEvent.ACTION_UP, x1, y1)
        drawFrames(root)
    }

    /**
     * A finger's swipe across [root]'s window from (x0, y0) to (x1, y1): down, ten moves 16 ms
     * apart, up, dispatched to the window's root view; then the frames that settle what it moved.
     */
    fun swipe(root: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val looper = shadowOf(Looper.getMainLooper())
        val downTime = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            val event = android.view.MotionEvent.obtain(downTime, android.os.SystemClock.uptimeMillis(), action,
                x0 + (x1 - x0) * step / 10, y0 + (y1 - y0) * step / 10, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            looper.idleFor(Duration.ofMillis(16))
        }
        send(android.view.MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) send(android.view.MotionEvent.ACTION_MOVE, step)
        send(android.view.MotionEvent.ACTION_UP, 10)
        drawFrames(root)
        settle(300)
    }

    /**
     * Draws [root] frame by frame for a second of looper time. A device draws every frame; Robolectric draws none, and what moves only while drawn (a pager's or a
     * drawer's smooth scroll, run from computeScroll; a motion layout's transition, run from its
     * draw) would never reach its place: call it where a user would watch the screen settle.
     */
    fun drawFrames(root: View) {
        if (root.width == 0 || root.height == 0) return
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888))
        repeat(60) {
            root.draw(canvas)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** The shown view that shows [text] (an empty one: the hint it shows), newest window first, skipping finished activities. */
    fun shownWithText(text: String): View? {
        fun find(v: View): View? {
            if (!v.isShown || v.width == 0 || v.height == 0) return null
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
            if (v is TextView) {
                val shown = v.text?.toString().orEmpty().ifEmpty { v.hint?.toString().orEmpty() }
                if (shown.trim() == text) return v
            }
            return null
        }
        fun activityOf(c: Context?): Activity? = c as? Activity ?: (c as? android.content.ContextWrapper)?.baseContext?.let { activityOf(it) }
        return windowRoots().asReversed()
            .filter { root ->
                // an activity's window calls back the activity; a dialog's, the dialog (of its activity's context)
                val callback = runCatching { root.javaClass.getDeclaredField("mWindow").apply { isAccessible = true }.get(root) }
                    .getOrNull().let { (it as? android.view.Window)?.callback }
                    // an AppCompat activity's window calls back through its delegate's wrapper (and, with a
                    // toolbar as its action bar, through the toolbar's wrapper of that)
                    .let { var cb = it; while (cb is androidx.appcompat.view.WindowCallbackWrapper) cb = cb.wrapped; cb }
                val activity = callback as? Activity ?: activityOf((callback as? android.app.Dialog)?.context ?: root.context)
                activity == null || !activity.isFinishing && !activity.isDestroyed
            }
            .firstNotNullOfOrNull { find(it) }
    }

    /** The root views of the windows shown (activities, dialogs, popups), oldest first. */
    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>).filterIsInstance<View>()
    }

    /** Form POST/PUT/DELETE to the server, as another client would; returns the body. */
    fun call(method: String, path: String, form: Map<String, String> = emptyMap(), token: String? = null): String {
        server
        val conn = URL(BuildConfig.BASE_URL + path).openConnection() as HttpURLConnection
        conn.requestMethod = method
        if (token != null) conn.setRequestProperty("Authorization", token)
        if (form.isNotEmpty()) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            val body = form.entries.joinToString("&") { URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8") }
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (conn.responseCode < 400) conn.inputStream else conn.errorStream
        return stream?.bufferedReader()?.readText().orEmpty()
    }
}
