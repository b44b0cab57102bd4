/*
 * Registers Koin singletons that turn data-layer entities into domain models. Each one is bound
 * under a string qualifier so that several ChatIReactiveMapper types can coexist. The chat mapper
 * is built from the message and participant mappers, and the message mapper from the message-info
 * mapper. Koin resolves these by qualifier when first requested, so the order of declarations does
 * not matter.
 */
package com.midatix.zappchat.app.di

import com.midatix.zappchat.data.entity.chat.ChatEntity
import com.midatix.zappchat.data.entity.ChatParticipantEntity
import com.midatix.zappchat.data.entity.ChatUserEntity
import com.midatix.zappchat.data.entity.MessageEntity
import com.midatix.zappchat.data.entity.MessageInfEntity
import com.midatix.zappchat.data.mapper.ChatIReactiveMapper
import com.midatix.zappchat.data.mapper.ChatMapperChat
import com.midatix.zappchat.data.mapper.ChatMessageInfMapper
import com.midatix.zappchat.data.mapper.ChatParticipantMapper
import com.midatix.zappchat.data.mapper.ChatUserMapper
import com.midatix.zappchat.data.mapper.MessageMapperChat
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatParticipantModel
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.MessageInfModel
import com.midatix.zappchat.domain.model.MessageModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Only the string value is used as the qualifier, and every qualifier here must be distinct or one
 * binding would clash with another.
 */
const val NAME_CHAT_MAPPER = "NAME_MAPPER_CHAT"

const val NAME_MESSAGE_MAPPER = "NAME_MESSAGE_MAPPER"

const val NAME_CHAT_USER_MAPPER = "NAME_CHAT_USER_MAPPER"

const val NAME_MESSAGE_INF_MAPPER = "NAME_MESSAGE_INF_MAPPER"

/**
 * Qualifies the ChatParticipantEntity mapper, not the ChatUserEntity one.
 */
const val NAME_CHAT_USER_INF_MAPPER = "NAME_CHAT_USER_INF_MAPPER"


val chatMapperModule: Module = module {

    //mappers
    single<ChatIReactiveMapper<ChatEntity, ChatModel>>(named(NAME_CHAT_MAPPER)) {
        ChatMapperChat(
            messageMapper = get(named(NAME_MESSAGE_MAPPER)),
            chatUserInfMapper = get(named(NAME_CHAT_USER_INF_MAPPER))
        )
    }

    single<ChatIReactiveMapper<MessageEntity, MessageModel>>(named(NAME_MESSAGE_MAPPER)) {
        // The configuration is looked up by type alone, so exactly one unqualified binding for it
        // must be resolvable.
        MessageMapperChat(
            zappChatConfiguration = get(),
            messageInfMapper = get(named(NAME_MESSAGE_INF_MAPPER))
        )
    }

    single<ChatIReactiveMapper<ChatUserEntity, ChatUserModel>>(named(NAME_CHAT_USER_MAPPER)) {
        ChatUserMapper()
    }

    single<ChatIReactiveMapper<MessageInfEntity, MessageInfModel>>(named(NAME_MESSAGE_INF_MAPPER)) {
        ChatMessageInfMapper()
    }

    single<ChatIReactiveMapper<ChatParticipantEntity, ChatParticipantModel>>(named(NAME_CHAT_USER_INF_MAPPER)) {
        ChatParticipantMapper()
    }

}
