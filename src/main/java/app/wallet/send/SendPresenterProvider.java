package app.wallet.send;

import f.c.Factory;

public final class SendPresenterProvider implements Factory<SendPresenter> {
  @Override
  public SendPresenter get() {
    return new SendPresenter();
  }

  public static SendPresenter newInstance() {
    return new SendPresenter();
  }
}
