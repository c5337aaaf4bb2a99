/*
 * Supplies CreateChatPresenterImpl objects for Dagger; get() forwards to newInstance(), building a
 * new presenter each time.
 */
package app.chat.create;

import dagger.internal.Factory;

public final class ChatStateFactory implements Factory<CreateChatPresenterImpl> {
  @Override
  public CreateChatPresenterImpl get() {
    return newInstance();
  }

  public static CreateChatPresenterImpl newInstance() {
    return new CreateChatPresenterImpl();
  }
}
