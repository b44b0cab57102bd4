package com.midatix.zappchat.domain.util;

import com.midatix.zappchat.domain.model.ChatModel;

import java.util.Map;

import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;

/**
 * The chat's event bus: a chat push that arrives while a conversation screen listens is posted here
 * instead of being shown as a notification. A PublishSubject delivers only to current subscribers.
 */
public class RxBus {

  public static final RxBus instance = new RxBus();

  private final PublishSubject<Pair<Map<String, String>, ChatModel>> conversationReceived = PublishSubject.create();

  public static RxBus getInstance() {
    return instance;
  }

  public PublishSubject<Pair<Map<String, String>, ChatModel>> getConversationReceived() {
    return conversationReceived;
  }

  public void postConversationReceived(Pair<Map<String, String>, ChatModel> pair) {
    conversationReceived.onNext(pair);
  }
}
