/*
 * Dagger factory that returns a new WalletDelegate from both get and newInstance.
 */
package app.wallet.send;

import dagger.internal.Factory;

public final class SendPresenterFactory implements Factory<WalletDelegate> {
  @Override
  public WalletDelegate get() {
    return new WalletDelegate();
  }

  public static WalletDelegate newInstance() {
    return new WalletDelegate();
  }
}
