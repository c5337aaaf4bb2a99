/*
 * Writes the Sized dependency directly into the presenter's groupChatFeatureToggle field and
 * overwrites any earlier value.
 */
package app.chat.groupcall;

import app.di.factory.sync.Sized;

public final class ChatMessageSinkInjector {

  public static void injectMessageSink(GroupChatPresenter instance, Sized messageSink) {
    instance.groupChatFeatureToggle = messageSink;
  }
}
