package app.main.features.account.login;

import app.account.login.AccountPresenterFactory;
import app.account.login.RegistrationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationFragmentProvider implements Factory<RegistrationFragment> {
  public static final RegistrationFragmentProvider INSTANCE = new RegistrationFragmentProvider();

  public RegistrationFragmentProvider(
      ) {
    super();
  }

  @Override
  public RegistrationFragment get() {
    return provideInstance();
  }

  public static RegistrationFragment provideInstance() {
    RegistrationFragment provided = AccountPresenterFactory.create();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegistrationFragmentProvider getInstance() {
    return RegistrationFragmentProvider.INSTANCE;
  }
}
