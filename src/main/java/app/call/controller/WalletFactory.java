package app.call.controller;

import f.c.Factory;

public final class WalletFactory implements Factory<CallManager> {
  @Override
  public CallManager get() {
    return new CallManager();
  }

  public static CallManager newInstance() {
    return new CallManager();
  }
}
