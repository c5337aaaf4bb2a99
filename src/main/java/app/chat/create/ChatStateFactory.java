package app.chat.create;

import app.chat.create.Factory;

public final class ChatStateFactory implements Factory<CreateChatPresenterImpl> {
  @Override
  public CreateChatPresenterImpl get() {
    return newInstance();
  }

  public static CreateChatPresenterImpl newInstance() {
    return new CreateChatPresenterImpl();
  }
}
