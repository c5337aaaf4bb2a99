/*
 * Assigns dependencies into fields of an existing ProfileInteractorImpl, one plain assignment per
 * static method. SettingsFactory.get() calls all six right after construction. Because the method
 * names do not follow the field names, each target has to be read from the method body.
 */
package app.profile;

import app.account.repository.AccountRepositoryApi;
import app.chat.ContactProfileRepository;
import app.chat.EditProfileRepository;
import app.chat.files.FileRepository;
import app.container.state.ContainerApi;
import app.context.injection.ResourceProvider;

public final class SettingsInjector {
  public static void injectRenderer(ProfileInteractorImpl instance,
      AccountRepositoryApi accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * The ContactProfileRepository goes into contactProfileRepository, which is a separate field
   * from the contactRepository that injectSettings fills.
   */
  public static void injectTheme(ProfileInteractorImpl instance,
      ContactProfileRepository contactProfileRepository) {
    instance.contactProfileRepository = contactProfileRepository;
  }

  public static void injectSession(ProfileInteractorImpl instance,
      ContainerApi coreStateRepository4) {
    instance.coreStateRepository4 = coreStateRepository4;
  }

  public static void injectNavigation(ProfileInteractorImpl instance,
      EditProfileRepository editProfileRepository) {
    instance.editProfileRepository = editProfileRepository;
  }

  /**
   * The FileRepository is stored in fileController; no other method here writes that field.
   */
  public static void injectEventBus(ProfileInteractorImpl instance,
      FileRepository fileController) {
    instance.fileController = fileController;
  }

  /**
   * The ResourceProvider lands in the field contactRepository, not in contactProfileRepository.
   */
  public static void injectSettings(ProfileInteractorImpl instance,
      ResourceProvider contactRepository) {
    instance.contactRepository = contactRepository;
  }
}
