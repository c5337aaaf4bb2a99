/*
 * Dagger factory handing out a new CallManager for every get or newInstance call.
 */
package app.call.controller;

import dagger.internal.Factory;

public final class WalletFactory implements Factory<CallManager> {
  @Override
  public CallManager get() {
    return new CallManager();
  }

  public static CallManager newInstance() {
    return new CallManager();
  }
}
