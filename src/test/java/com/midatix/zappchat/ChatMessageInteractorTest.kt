package com.midatix.zappchat

import android.app.Application
import android.os.Looper
import com.midatix.zappchat.app.di.ChatInjector
import com.midatix.zappchat.domain.interactor.ChatInteractor
import com.midatix.zappchat.domain.interactor.ChatMessageInteractor
import com.midatix.zappchat.domain.interactor.ChatUserInteractor
import com.midatix.zappchat.domain.model.ReactiveEvent
import com.midatix.zappchat.domain.model.messages.TextMessage
import io.reactivex.observers.BaseTestConsumer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chat module on its own: its Koin modules with a configuration of the test's, on the Realtime
 * Database and Auth stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMessageInteractorTest {

    private val conf = object : ZappChatConfiguration {
        override val firebasePath = "chat-test"
        override val imageDesireHeigth = 100
        override val imageDesireWidth = 100
        override val imageMaxSize = 100
        override val chatPageConf = 2
        override val messagePageConf = 30
    }

    @Before
    fun setUp() {
        // An earlier test class's application may have left its Koin running in this JVM.
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(ChatInjector.getKoinModules() + module { single<ZappChatConfiguration> { conf } })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Runs the main looper, where the stand-ins deliver, until [done] holds. */
    private fun <T, C : BaseTestConsumer<T, C>> C.awaitMain(done: C.() -> Boolean = { isTerminated }): C {
        // Robolectric's clock stands still here, so the deadline counts loops.
        repeat(2000) {
            if (done()) return assertNoErrors()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun sentTextMessageArrivesOnTheConversationsMessageStream() {
        val koin = GlobalContext.get()
        val users = koin.get<ChatUserInteractor>()
        val chats = koin.get<ChatInteractor>()
        val messages = koin.get<ChatMessageInteractor>()

        val other = users.createUser("bea@campus.example", "bea", "", "Bea", "token-b").test().awaitMain().values()[0]
        // Creating an account signs it in, so Ana is the current chat user from here on.
        val me = users.createUser("ana@campus.example", "ana", "", "Ana", "token-a").test().awaitMain().values()[0]
        val chat = chats.getConversation(other.id).test().awaitMain().values()[0]

        val received = messages.observeMessages(chat, 0).test()
        messages.sendTextMessage(chat, "hello").test().awaitMain()
        received.awaitMain { valueCount() == 1 }

        val message = received.values()[0]
        assertEquals(ReactiveEvent.TYPE.ADDED, message.eventType)
        assertEquals("hello", (message.content as TextMessage).textMessage)
        assertEquals(me.id, message.senderId)
        assertEquals("Ana", message.sender!!.name)
        received.dispose()
    }
}
