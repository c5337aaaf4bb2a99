package app.call.presenter;

import dagger.internal.Factory;

public final class CallPresenterFactory implements Factory<PlayerPanel> {
    @Override
    public PlayerPanel get(){
        return createCallPresenter();
    }

  public static PlayerPanel createCallPresenter() {
      return new PlayerPanel();
  }

}
