package app.main.features.account.phone;

import app.registration.phone.RegistrationWizardFactory;

import app.registration.phone.PhoneInputFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneInputFragmentProvider implements Factory<PhoneInputFragment> {
  public static final PhoneInputFragmentProvider INSTANCE = new PhoneInputFragmentProvider();

  public PhoneInputFragmentProvider(
      ) {
    super();
  }

  @Override
  public PhoneInputFragment get() {
    return provideInstance();
  }

  public static PhoneInputFragment provideInstance() {
    PhoneInputFragment provided = RegistrationWizardFactory.createRouter();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PhoneInputFragmentProvider getInstance() {
    return PhoneInputFragmentProvider.INSTANCE;
  }
}
