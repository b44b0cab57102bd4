/*
 * Gives each chat kind an integer code and lambdas for its title, subtitle, image and send rule,
 * plus whether sender names are shown. GROUP uses every default.
 */
package com.midatix.zappchat.domain.model

import com.midatix.zappchat.ZappChatConfiguration

enum class ChatType(val child: Int, val getChatTitle: (ChatModel, String, ZappChatConfiguration) -> String = { chat, _, _ -> chat.name },
                    val getChatSubtitle: ((ChatModel) -> String)? = { chat -> chat.participants.joinTo(StringBuilder(), ", ") { it.user!!.name }.toString() },
                    val getChatImage: (ChatModel, myUserId: String) -> String = { chat, _ -> chat.image },
                    val showUserNameSender: Boolean = true,
                    val canSendMessage: (ChatModel, myUserId: String) -> Boolean = { _, _ -> true }
) {
    // Title and image come from the first participant whose id is not myUserId. !! throws if there
    // is none or its user is unset. A null subtitle means no subtitle.
    PRIVATE(0,
            { chat, myUserId, conf ->
                // the other participant of the private chat
                val participant = chat.participants.find { it.id != myUserId }!!
                conf.getPrivateChatTitle(participant.user!!)
            },
            null,
            { chat, myUserId ->
                val participant = chat.participants.find { it.id != myUserId }!!
                participant.user!!.image
            },
            false
    ),
    GROUP(1),
    BOARD(2,
            canSendMessage = { chat, myUserId ->
                chat.getMyParticipant(myUserId).permission == PermissionType.ADMIN
            });

    companion object {
        /**
         * Finds a type by child code, so 2 gives BOARD. Any unknown code throws.
         */
        fun getType(type: Int): ChatType = values().find { it.child == type }!!
    }
}
