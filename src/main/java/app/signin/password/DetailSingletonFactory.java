package app.signin.password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailSingletonFactory implements Factory<LoginWithPasswordFragment> {
  public static final DetailSingletonFactory INSTANCE = new DetailSingletonFactory();

  public static DetailSingletonFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public LoginWithPasswordFragment get() {
    return provideDetail();
  }

  public static LoginWithPasswordFragment provideDetail() {
    return Preconditions.checkNotNull(LoginWithPasswordFragmentFactory.newInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
