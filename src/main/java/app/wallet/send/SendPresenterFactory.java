package app.wallet.send;

import f.c.Factory;

public final class SendPresenterFactory implements Factory<WalletDelegate> {
  @Override
  public WalletDelegate get() {
    return new WalletDelegate();
  }

  public static WalletDelegate newInstance() {
    return new WalletDelegate();
  }
}
