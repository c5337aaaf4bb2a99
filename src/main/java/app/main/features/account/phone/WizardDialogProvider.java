package app.main.features.account.phone;

import app.registration.phone.RegistrationWizardFactory;

import e.i.a.WizardDialog;
import com.taldanex.features.single.SingleActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WizardDialogProvider implements Factory<WizardDialog> {
  public WizardDialogProvider(
      ) {
    super();
  }

  // Holds no activity of its own; the dialog is provided through provideInstance(SingleActivity).
  @Override
  public WizardDialog get() {
    throw new UnsupportedOperationException();
  }

  public static WizardDialog provideInstance(SingleActivity activity) {
    WizardDialog provided = RegistrationWizardFactory.createDialog(activity);
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
