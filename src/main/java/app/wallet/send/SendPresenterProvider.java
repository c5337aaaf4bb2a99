/*
 * Dagger factory returning a new SendPresenter from get or newInstance; it injects no dependencies
 * itself.
 */
package app.wallet.send;

import dagger.internal.Factory;

public final class SendPresenterProvider implements Factory<SendPresenter> {
  @Override
  public SendPresenter get() {
    return new SendPresenter();
  }

  public static SendPresenter newInstance() {
    return new SendPresenter();
  }
}
