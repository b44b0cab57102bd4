/*
 * Tests conversations opened from the chat list, plus group creation and editing, against a
 * backend started once for the class. Data is seeded and checked through ChatDb's paths. open
 * clicks a row, waits for the title to bind and records each conversation, so pauseConversations
 * can pause all of them after the test. message writes a message as its sender would, and messages
 * reads every message of a chat for assertions.
 */
package com.norlebex.app.chat

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendServer
import com.norlebex.app.AppHost
import com.norlebex.app.R
import com.norlebex.app.social.row
import com.norlebex.app.social.tapInDialog
import com.norlebex.app.ui.chat.chats.ChatsActivity
import com.norlebex.app.ui.chat.conversation.ConversationActivity
import com.norlebex.app.ui.chat.create.CreateChatGroupActivity
import com.norlebex.app.ui.fcm.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import kotlin.concurrent.thread

/** A conversation opened from the chat list: live messages, receipts, sending; groups made and edited. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ConversationTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppHost.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * JUnit creates a new instance for each test, so this list only ever holds the conversations
     * opened by the current test.
     */
    private val opened = mutableListOf<ConversationActivity>()

    /** Leaves the conversations opened (their push subscription ends), as going back would. */
    @After
    fun pauseConversations() = opened.forEach { InstrumentationRegistry.getInstrumentation().callActivityOnPause(it) }

    /**
     * Clicks the row's content area, not the whole row, and casts the next activity to
     * ConversationActivity.
     */
    private fun open(chats: ChatsActivity, title: String): ConversationActivity {
        row(chats.findViewById(R.id.rvChats), title).findViewById<View>(R.id.llChatContent).performClick()
        val conversation = AppHost.waitNext(chats) as ConversationActivity
        // The send button and the title are bound once my chat user is known.
        AppHost.waitUntil { conversation.findViewById<TextView>(R.id.tvChatTitle).text.toString() == title }
        // Recorded so pauseConversations can pause it after the test.
        return conversation.also { opened += it }
    }

    /**
     * Only the sender's receipt is written, with read_timestamp equal to the send time. A
     * read_timestamp for the reader therefore appears only when the conversation writes one.
     */
    private fun message(chatId: String, id: String, sender: String, text: String, timestamp: Long) =
        ChatDb.write("message/$chatId/$id", mapOf("timestamp" to timestamp, "type" to 0, "sender" to sender,
            "content" to mapOf("text" to text), "user" to mapOf(sender to mapOf("deleted" to false, "read_timestamp" to timestamp))))

    /**
     * Fails with a cast error if the chat has no messages node.
     */
    private fun messages(chatId: String) = (ChatDb.read("message/$chatId") as Map<*, *>).values.map { it as Map<*, *> }

    @Test
    fun conversationShowsMessagesLiveWritesReadReceiptsAndResetsMyUnread() {
        // Seeded with two unread, so the wait below proves that opening the chat resets the count.
        val id = ChatDb.seedPrivate("u-sofia", System.currentTimeMillis() - 60_000, unread = 2)
        val conversation = open(ChatDb.openChats(), "Sofía Navarro")
        // Read as Number, because the database may return the count as a Long.
        AppHost.waitUntil { (ChatDb.read("chat/$id/user/u-laura/unread") as Number).toInt() == 0 }

        message(id, "m1", "u-sofia", "Hola Laura", System.currentTimeMillis())
        AppHost.waitUntil { "Hola Laura" in AppHost.texts(conversation) }
        // Viewing m1 must write a read_timestamp for the viewer under the message.
        AppHost.waitUntil { ChatDb.read("message/$id/m1/user/u-laura/read_timestamp") is Long }
        // The receipt changed m1; the stream goes on.
        message(id, "m2", "u-sofia", "Are you there?", System.currentTimeMillis())
        AppHost.waitUntil { "Are you there?" in AppHost.texts(conversation) }
    }

    @Test
    fun sendingATextWritesItToTheConversation() {
        val id = ChatDb.seedPrivate("u-marc", System.currentTimeMillis() - 60_000)
        val conversation = open(ChatDb.openChats(), "Marc Vidal")
        // The text is padded with spaces; the shown and stored message must be trimmed and the
        // field left empty.
        conversation.findViewById<EditText>(R.id.etMessage).setText(" See you at five ")
        conversation.findViewById<View>(R.id.ivSendBtn).performClick()

        AppHost.waitUntil { "See you at five" in AppHost.texts(conversation) }
        val sent = messages(id).single { (it["content"] as Map<*, *>)["text"] == "See you at five" }
        assertEquals("u-laura", sent["sender"])
        assertEquals("", conversation.findViewById<EditText>(R.id.etMessage).text.toString())
    }

    @Test
    fun createAGroupWithAMemberAndEditItAsItsAdmin() {
        val chats = ChatDb.openChats()
        // The chat list's right icon opens group creation.
        chats.findViewById<View>(R.id.rightIcon).performClick()
        val create = AppHost.waitNext(chats) as CreateChatGroupActivity
        AppHost.waitUntil { create.findViewById<View>(R.id.rightIcon).isShown }
        create.findViewById<EditText>(R.id.etTitle).setText("Robotics club")
        // The group's image, picked from the gallery, is uploaded with the group.
        val app = RuntimeEnvironment.getApplication()
        // Granted before the gallery option is used.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Writes a 40x40 RGB PNG into the cache dir to serve as the picked image.
        val picked = File(app.cacheDir, "group.png").also { ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", it) }
        create.findViewById<View>(R.id.ivChatImage).performClick()
        // Waits for a dialog fragment whose dialog contains the gallery option, then clicks that
        // option.
        AppHost.waitUntil { create.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.findViewById<View>(R.id.ivGallery) != null } }
        create.supportFragmentManager.fragments.firstNotNullOf { (it as? DialogFragment)?.dialog?.findViewById<View>(R.id.ivGallery) }.performClick()
        var pick: Intent? = null
        // Captures the pick intent and answers it with RESULT_OK and the PNG's file URI.
        AppHost.waitUntil { pick = shadowOf(create).nextStartedActivityForResult?.intent; pick != null }
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The image chooser must close once the result is delivered.
        AppHost.waitUntil { create.supportFragmentManager.fragments.none { it is DialogFragment } }
        create.findViewById<View>(R.id.tvAddParticipants).performClick()
        tapInDialog<DialogFragment>(create, "Pablo Ruiz")
        create.findViewById<View>(R.id.rightIcon).performClick()
        // Saving must close the creation screen.
        AppHost.waitUntil { create.isFinishing }

        // The chat node must hold exactly one entry named after the group; the entry splits into
        // its id and its data.
        val (id, group) = (ChatDb.read("chat") as Map<*, *>).entries.single { (it.value as Map<*, *>)["name"] == "Robotics club" }
        val users = (group as Map<*, *>)["user"] as Map<*, *>
        // The creator must have permission 0 and the added member permission 1; Number is
        // converted to Long to compare.
        assertEquals(mapOf("u-laura" to 0L, "u-pablo" to 1L), users.mapValues { ((it.value as Map<*, *>)["permission"] as Number).toLong() })
        assertEquals(1L, (group["type"] as Number).toLong())
        // The uploaded image's path must start under the root, then the chat's id and chat_image.
        assertTrue((group["image"] as String).startsWith("chat-firebase/chat/$id/chat_image"))
        // The member's index, which the backend writes, puts the group in Pablo's list too.
        assertEquals(true, ChatDb.read("user/u-pablo/chat/$id") is Long)

        val conversation = open(chats, "Robotics club")
        // Tapping the title of a group opens it for editing in the same creation screen.
        conversation.findViewById<View>(R.id.tvChatTitle).performClick()
        val edit = AppHost.waitNext(conversation) as CreateChatGroupActivity
        AppHost.waitUntil { edit.findViewById<View>(R.id.rightIcon).isShown }
        edit.findViewById<EditText>(R.id.etTitle).setText("Robotics team")
        edit.findViewById<View>(R.id.rightIcon).performClick()
        // Renaming must update the name and leave both members in place.
        AppHost.waitUntil { ChatDb.read("chat/$id/name") == "Robotics team" }
        assertEquals(setOf("u-laura", "u-pablo"), (ChatDb.read("chat/$id/user") as Map<*, *>).keys)
    }

    @Test
    fun olderMessagesLoadPageByPage() {
        val start = System.currentTimeMillis() - 100_000
        val id = ChatDb.seedPrivate("u-ana", start)
        (0 until 40).forEach { message(id, "m%02d".format(it), "u-ana", "Message $it", start + 1_000 + it * 1_000L) }
        val list = open(ChatDb.openChats(), "Ana Gómez").findViewById<RecyclerView>(R.id.rvCo)
        // At least 30 must load first; scrolling to the top then has to bring the count to exactly
        // 40.
        AppHost.waitUntil { list.adapter!!.itemCount >= 30 }
        list.scrollToPosition(0)
        AppHost.waitUntil { list.adapter!!.itemCount == 40 }
        list.scrollToPosition(0)
        // After scrolling up again, the oldest message must be laid out in the list.
        AppHost.waitUntil { "Message 0" in AppHost.texts(list) }
    }

    @Test
    fun aPushForTheOpenConversationShowsNoNotification() {
        val id = ChatDb.seedPrivate("u-marc", System.currentTimeMillis())
        val conversation = open(ChatDb.openChats(), "Marc Vidal")
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // A push for the conversation currently open, handled on a worker thread like the one in
        // ChatsTest.
        val push = RemoteMessage(mapOf("chat" to id, "message" to "m1", "title" to "Marc Vidal", "body" to "Hi!"))
        val worker = thread { service.onMessageReceived(push) }
        AppHost.waitUntil { !worker.isAlive }
        val manager = conversation.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // No notification may be posted under this chat id's hashCode.
        assertEquals(null, shadowOf(manager).getNotification(id.hashCode()))
    }
}
