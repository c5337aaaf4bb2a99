package app.base2;

import app.chat.create.Factory;

public final class EmptyStateFactory implements Factory<BasePresenterImpl> {
  @Override
  public BasePresenterImpl get() {
    return newInstance();
  }

  public static BasePresenterImpl newInstance() {
    return new BasePresenterImpl();
  }
}
