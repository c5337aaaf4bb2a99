/*
 * Supplies CreateChatPresenter2 objects for Dagger; each get() returns a newly constructed
 * presenter.
 */
package app.chat.create;

import dagger.internal.Factory;

public final class ChatEventFactory implements Factory<CreateChatPresenter2> {
  @Override
  public CreateChatPresenter2 get() {
    return newInstance();
  }

  public static CreateChatPresenter2 newInstance() {
    return new CreateChatPresenter2();
  }
}
