/*
 * Holds ChatDb, helpers that read and write the chat tree in the Realtime Database under one root
 * and open the chat list as the signed-in user, and ChatsTest, which uses them. Tests seed chats
 * and index entries directly, open the list from the social tab, act on rows, and then check the
 * database and the list titles. Pushes go straight to the messaging service, on a worker thread
 * when a chat push must wait for its chat. The class runs on a 2000dp-tall screen, which gives the
 * lists room to lay out more rows as children.
 */
package com.norlebex.app.chat

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.midatix.zappchat.domain.model.ChatModel
import com.norlebex.app.AppHost
import com.norlebex.app.LoginTest
import com.norlebex.app.R
import com.norlebex.app.ext.RxBus
import com.norlebex.app.social.row
import com.norlebex.app.social.tapInDialog
import com.norlebex.app.ui.chat.chats.ChatsActivity
import com.norlebex.app.ui.chat.conversation.ConversationActivity
import com.norlebex.app.ui.fcm.MyFirebaseMessagingService
import com.norlebex.app.ui.main.MainActivity
import com.norlebex.app.ui.main.MainMenuOptions
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

/** The chat's tree in the Realtime Database stand-in, read and written as another client would. */
object ChatDb {
    /**
     * Every path passed to read and write is prefixed with this root.
     */
    const val ROOT = "chat-firebase"

    /**
     * Registers a one-shot listener and polls done until it fires. If the read is cancelled, done
     * stays false and the outcome rests on what waitUntil does with a condition that never holds.
     */
    fun read(path: String): Any? {
        var value: Any? = null
        var done = false
        FirebaseDatabase.getInstance().reference.child("$ROOT/$path").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value; done = true }
            override fun onCancelled(error: DatabaseError) = Unit
        })
        AppHost.waitUntil { done }
        return value
    }

    /**
     * setValue's task is not awaited here: the wait's condition is already true, so the call makes
     * one waitUntil pass and returns.
     */
    fun write(path: String, value: Any?) {
        FirebaseDatabase.getInstance().reference.child("$ROOT/$path").setValue(value)
        AppHost.waitUntil { true }
    }

    /** A private chat of Laura's with [other] (its participants and Laura's index), unread for Laura. */
    fun seedPrivate(other: String, timestamp: Long, unread: Int = 0): String {
        // The id is both participant ids, sorted and joined. For example, other = "u-ana" gives
        // "u-ana + u-laura" and "u-marc" gives "u-laura + u-marc", so the order of the arguments
        // never matters.
        val id = listOf("u-laura", other).sorted().joinToString(" + ")
        // Each member joins one millisecond before the chat's timestamp. Only the signed-in user's
        // entry carries the unread count; the other's is always 0.
        fun member(unread: Int) = mapOf("join_timestamp" to timestamp - 1, "permission" to 1, "push_active" to true, "unread" to unread)
        // Type 0 with an empty name and image makes a private chat; the group test writes type 1
        // with a name.
        write("chat/$id", mapOf("timestamp" to timestamp, "type" to 0, "name" to "", "image" to "",
            "user" to mapOf("u-laura" to member(unread), other to member(0))))
        // Only the signed-in user's index entry, holding the chat's timestamp, is written; the
        // other participant gets none.
        write("user/u-laura/chat/$id", timestamp)
        return id
    }

    /** Signs Laura in and opens the chat list with the social tab's chat icon. */
    fun openChats(): ChatsActivity {
        // The cast fails the test if login does not land on MainActivity.
        val main = AppHost.login(LoginTest.EMAIL, LoginTest.PASSWORD) as MainActivity
        main.changeFragment(MainMenuOptions.SOCIAL)
        // The chat icon is clicked only once it is shown after switching to the social tab.
        AppHost.waitUntil { main.findViewById<View>(R.id.secondaryRightIcon).isShown }
        main.findViewById<View>(R.id.secondaryRightIcon).performClick()
        return AppHost.next(main) as ChatsActivity
    }

    /**
     * Reads only the rows currently laid out as children. A child without tvChatTitle yields the
     * string "null", because toString on null returns "null".
     */
    fun titles(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tvChatTitle)?.text.toString()
    }
}

/** The chat list, its search, mute and leave, chat sign-in and pushes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ChatsTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppHost.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun chatSignInKeepsThePushTokenOfThisDevice() {
        AppHost.login(LoginTest.EMAIL, LoginTest.PASSWORD)
        assertEquals("u-laura", FirebaseAuth.getInstance().currentUser!!.uid)
        // Collects the token field from every device entry under the user; read must return a map,
        // or the cast throws.
        fun tokens() = (ChatDb.read("user/u-laura/device") as Map<*, *>).values.map { (it as Map<*, *>)["token"] }
        // The device's current FCM token must already be registered after sign-in.
        assertTrue(FirebaseMessaging.getInstance().token.result in tokens())

        // A new token delivered to the service must be added to the same device list.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("token-2")
        AppHost.waitUntil { "token-2" in tokens() }
    }

    @Test
    fun listShowsMyChatsNewestFirstAndLeavingRemovesTheRow() {
        val now = System.currentTimeMillis()
        // The private chat seeded two hours ago must sort below the one seeded one hour ago,
        // newest first.
        val marc = ChatDb.seedPrivate("u-marc", now - 7_200_000)
        ChatDb.seedPrivate("u-sofia", now - 3_600_000)
        val list = ChatDb.openChats().findViewById<RecyclerView>(R.id.rvChats)
        AppHost.waitUntil { ChatDb.titles(list).containsAll(listOf("Marc Vidal", "Sofía Navarro")) }
        assertTrue(ChatDb.titles(list).indexOf("Sofía Navarro") < ChatDb.titles(list).indexOf("Marc Vidal"))

        // The list's context is the ChatsActivity that hosts it, so no separate reference is kept.
        val chats = list.context as ChatsActivity
        row(list, "Marc Vidal").findViewById<View>(R.id.ivDeleteChat).performClick()
        // Leaving is confirmed by choosing the delete label in the dialog.
        tapInDialog<DialogFragment>(chats, chats.getString(R.string.delete))
        AppHost.waitUntil { "Marc Vidal" !in ChatDb.titles(list) }
        // Leaving removes the user's index entry, so read returns null.
        assertEquals(null, ChatDb.read("user/u-laura/chat/$marc"))
    }

    @Test
    fun leavingAGroupRemovesItFromMyListOnly() {
        // No index entries are written for this group; only the chat record is seeded.
        val member = mapOf("join_timestamp" to 1L, "permission" to 1, "push_active" to true, "unread" to 0)
        ChatDb.write("chat/g-study", mapOf("timestamp" to System.currentTimeMillis(), "type" to 1, "name" to "Study group",
            "image" to "", "user" to mapOf("u-laura" to member, "u-pablo" to member)))
        val chats = ChatDb.openChats()
        val list = chats.findViewById<RecyclerView>(R.id.rvChats)
        row(list, "Study group").findViewById<View>(R.id.ivDeleteChat).performClick()
        tapInDialog<DialogFragment>(chats, chats.getString(R.string.delete))
        AppHost.waitUntil { "Study group" !in ChatDb.titles(list) }
        // Only the other member must remain in the group's users, and that member's index entry
        // must hold a Long timestamp.
        assertEquals(setOf("u-pablo"), (ChatDb.read("chat/g-study/user") as Map<*, *>).keys)
        assertEquals(true, ChatDb.read("user/u-pablo/chat/g-study") is Long)
    }

    @Test
    fun searchFindsMyChatsAndMyContactsAndOpensAPrivateChatWithAContact() {
        ChatDb.seedPrivate("u-ana", System.currentTimeMillis())
        val chats = ChatDb.openChats()
        val list = chats.findViewById<RecyclerView>(R.id.rvChats)
        AppHost.waitUntil { "Ana Gómez" in ChatDb.titles(list) }
        // Sets the query and fires the search editor action, since typing alone is not used to
        // trigger it.
        fun search(text: String) {
            chats.findViewById<EditText>(R.id.etSearch).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        }
        search("ana")
        // The results must include the chats section header and the matching chat.
        AppHost.waitUntil { AppHost.texts(list).containsAll(listOf(chats.getString(R.string.chats), "Ana Gómez")) }

        // Pablo, Laura's only friend, shares no private chat with her in these tests.
        search("pablo")
        // This contact shares no private chat with the user, so tapping the row must start a
        // conversation with a new chat.
        row(list, "Pablo Ruiz").performClick()
        val started = waitStarted(chats)
        assertEquals(ConversationActivity::class.java.name, started.component!!.className)
        val chat = started.getParcelableExtra<ChatModel>(ConversationActivity.EXTRA_CHAT)!!
        // The new chat's id is built the same way as in seedPrivate: both ids sorted and joined
        // with " + ".
        assertEquals("u-laura + u-pablo", chat.id)
        assertEquals(setOf("u-laura", "u-pablo"), (ChatDb.read("chat/${chat.id}/user") as Map<*, *>).keys)
        assertEquals(true, ChatDb.read("user/u-laura/chat/${chat.id}") is Long)
    }

    @Test
    fun muteAndUnmuteAChat() {
        val id = ChatDb.seedPrivate("u-marc", System.currentTimeMillis())
        val list = ChatDb.openChats().findViewById<RecyclerView>(R.id.rvChats)
        row(list, "Marc Vidal").findViewById<View>(R.id.ivMuteChat).performClick()
        // Muting writes push_active false into the user's member entry, and the row's mute icon
        // must become selected.
        AppHost.waitUntil { ChatDb.read("chat/$id/user/u-laura/push_active") == false }
        AppHost.waitUntil { row(list, "Marc Vidal").findViewById<View>(R.id.ivMuteChat).isSelected }

        row(list, "Marc Vidal").findViewById<View>(R.id.ivMuteChat).performClick()
        // A second tap sets push_active back to true.
        AppHost.waitUntil { ChatDb.read("chat/$id/user/u-laura/push_active") == true }
    }

    @Test
    fun chatPushShowsANotificationThatOpensTheConversationAndOtherPushesReachTheApp() {
        AppHost.login(LoginTest.EMAIL, LoginTest.PASSWORD)
        val id = ChatDb.seedPrivate("u-sofia", System.currentTimeMillis())
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // FCM delivers on a worker thread; the service waits there for the chat.
        val push = RemoteMessage(mapOf("chat" to id, "message" to "m1", "title" to "Sofía Navarro", "body" to "Hi!"))
        // Run on its own thread, and the test waits for that thread to end before checking the
        // notification.
        val worker = thread { service.onMessageReceived(push) }
        AppHost.waitUntil { !worker.isAlive }

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is looked up under the chat id's hashCode; the !! fails the test if
        // none was posted there.
        val notification = shadowOf(manager).getNotification(id.hashCode())!!
        assertEquals("Sofía Navarro", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The last intent saved in the notification's PendingIntent must open the conversation for
        // this chat.
        val opened = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(ConversationActivity::class.java.name, opened.component!!.className)
        assertEquals(id, opened.getParcelableExtra<ChatModel>(ConversationActivity.EXTRA_CHAT)!!.id)

        // The observer subscribes before the push. A push without a chat key is called directly on
        // the test thread, and single() requires exactly one emission.
        val received = RxBus.instance.notificationReceived().test()
        service.onMessageReceived(RemoteMessage(mapOf("type" to "news", "id" to "n1")))
        assertEquals("n1", received.values().single().getString("id"))
    }

    /**
     * Each nextStartedActivity call takes an intent off the shadow's queue, so the first non-null
     * one is kept and returned.
     */
    private fun waitStarted(from: ChatsActivity): android.content.Intent {
        var started: android.content.Intent? = null
        AppHost.waitUntil { started = shadowOf(from).nextStartedActivity; started != null }
        return started!!
    }
}
