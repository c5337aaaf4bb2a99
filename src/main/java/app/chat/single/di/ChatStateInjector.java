/*
 * Writes the Availability into SingleChatFeature's singleChatFeatureToggle field;
 * ChatScreenProvider calls this last.
 */
package app.chat.single.di;

import app.chat.stub.Availability;

public final class ChatStateInjector {
  public static void setViewState(SingleChatFeature instance, Availability viewState) {
    instance.singleChatFeatureToggle = viewState;
  }
}
