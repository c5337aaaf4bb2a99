/*
 * Supplies a new CallPresenter on every get() call, built by its no-argument constructor with no
 * fields set here.
 */
package app.call.presenter;

import dagger.internal.Factory;

public final class CallPresenterFactory implements Factory<CallPresenter> {
    @Override
    public CallPresenter get(){
        return createCallPresenter();
    }

  public static CallPresenter createCallPresenter() {
      return new CallPresenter();
  }

}
