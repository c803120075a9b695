/*
 * Robolectric tests of the support chat against a local ChatServer, started on a free port for
 * each test. setUp points the client at the server through the crisp.server.url property,
 * configures it and resets the chat session; tearDown stops the server. One test walks from the
 * home drawer to ContactSupportActivity and checks that its chat option starts ChatActivity. The
 * others open ChatActivity, wait for a session, send text, and check both the message list and the
 * messages the server stored. The looper is paused, so await drives it by hand.
 */
package field.service.schedule.management.software.crisp

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import chat.ChatServer
import field.service.schedule.management.software.settings.ui.ContactSupportActivity
import im.crisp.client.ChatActivity
import im.crisp.client.Crisp
import im.crisp.client.internal.cache.CacheManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import field.service.schedule.management.software.start.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import java.time.Duration
import android.widget.TextView
import android.view.View

/** The support chat: opened from the support screen, talking to the stand-in in stubs/chat. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SupportChatTest {

    /**
     * A new server for each test, since JUnit creates a new instance of the test class for every
     * test method.
     */
    private val server = ChatServer()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which port() then supplies for the URL.
        server.start(0)
        // Set before Crisp.configure and the session reset, so it is already in place when they
        // run.
        System.setProperty("crisp.server.url", "http://127.0.0.1:${server.port()}/")
        Crisp.configure(RuntimeEnvironment.getApplication(), "website-test")
        // each test starts a new chat session on its own stand-in
        Crisp.resetChatSession(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Waits (running the main looper) until [done] holds. */
    private fun await(done: () -> Boolean) {
        // Polls for at most 15 s of wall-clock time.
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            // advances the main looper's clock too, so layout frames run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A real sleep as well, so work on other threads, such as the server answering, can
            // move on between idles.
            Thread.sleep(50)
        }
        // One last idle so the final check sees the latest main-thread state; the test then fails
        // with a message if the condition never held.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue("condition not met in time", done())
    }

    /**
     * Collects the text of every TextView under view, depth-first in child order, so tests can
     * find messages by their text.
     */
    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        if (view is TextView) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }

    @Test
    fun supportScreenOpensTheChat() {
        // from the home screen: the drawer's support item, its contact button, the fifth option
        field.service.schedule.management.software.jobs.JobsDriver.signIn()
        val home = field.service.schedule.management.software.start.AppDriver.start(
            android.content.Intent(RuntimeEnvironment.getApplication(), field.service.schedule.management.software.dashboard.ui.HomeActivity::class.java)
        ) as field.service.schedule.management.software.dashboard.ui.HomeActivity
        // 7 is the drawer position of the support item.
        field.service.schedule.management.software.dashboard.DashboardDriver.tapDrawerItem(home, 7)
        // Waits until a SupportFragment is attached and its view exists before tapping its contact
        // button.
        await { home.supportFragmentManager.fragments.any { it is app.settings.listeners.SupportFragment && it.view != null } }
        assertTrue(AppDriver.tap(home.getString(field.service.schedule.management.software.R.string.title_contact_us)))
        val support = AppDriver.followNext(home) as ContactSupportActivity
        assertTrue(AppDriver.tap(support.getString(field.service.schedule.management.software.R.string.nav_chat_with_support)))
        // The intent the support screen started; the test checks its target class without
        // launching it.
        val next = shadowOf(support).nextStartedActivity
        assertNotNull(next)
        assertEquals(ChatActivity::class.java.name, next.component?.className)
    }

    /** Opens the chat, waits for the session on the stand-in, types [text] and taps send. */
    private fun openChatAndSend(text: String): Pair<org.robolectric.android.controller.ActivityController<ChatActivity>, RecyclerView> {
        // setup() takes the activity through create, start, resume and visible.
        val controller = Robolectric.buildActivity(ChatActivity::class.java).setup()
        val activity = controller.get()
        // Text is only sent once a session exists in the cache.
        await { CacheManager.getInstance().getSession() != null }
        activity.findViewById<EditText>(im.crisp.client.R.id.edittext_compose).setText(text)
        AppDriver.touch(activity.findViewById(im.crisp.client.R.id.button_send_noattachment))
        // The message list, returned with the controller so callers can look for text and then
        // destroy the activity.
        return controller to activity.findViewById(im.crisp.client.R.id.fragment_messages)
    }

    @Test
    fun sentMessageShowsInTheList() {
        val (controller, list) = openChatAndSend("My invoice does not open")
        await { texts(list).contains("My invoice does not open") }
        // the server stored it in the session
        val sessionId = CacheManager.getInstance().getSessionId()
        // Checks the server side too, since the list showing the text alone does not show that it
        // was sent.
        assertTrue(server.messages(sessionId).any { it.get("content").asString == "My invoice does not open" })
        // Takes the activity to destroyed so it does not linger into the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun keyboardSendOnAnEmptyFieldSendsNothing() {
        val controller = Robolectric.buildActivity(ChatActivity::class.java).setup()
        val activity = controller.get()
        await { CacheManager.getInstance().getSession() != null }
        val field = activity.findViewById<EditText>(im.crisp.client.R.id.edittext_compose)
        // the keyboard's send key on the empty field, then a real message
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND)
        field.setText("Is the portal down?")
        AppDriver.touch(activity.findViewById(im.crisp.client.R.id.button_send_noattachment))
        val sessionId = CacheManager.getInstance().getSessionId()
        // Waits until the typed message is stored before checking all stored messages for empty
        // content.
        await { server.messages(sessionId).any { it.get("content").asString == "Is the portal down?" } }
        assertTrue(server.messages(sessionId).none { it.get("content").asString.isEmpty() })
        controller.pause().stop().destroy()
    }

    @Test
    fun operatorReplyIsReceived() {
        val (controller, list) = openChatAndSend("Can I add a second branch?")
        // the stand-in's reply arrives through the poll and is shown under the message
        await { texts(list).contains(System.getProperty("chat.reply", "Thanks for your message. Our support team will answer you here shortly.")) }
        // Compares the first position of the sent text with the last position of the reply, so the
        // reply must come after the message in the list's view order.
        assertTrue(texts(list).indexOf("Can I add a second branch?") < texts(list).lastIndexOf(
            System.getProperty("chat.reply", "Thanks for your message. Our support team will answer you here shortly.")))
        controller.pause().stop().destroy()
    }
}
