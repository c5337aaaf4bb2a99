/*
 * Static setters that write the contact profile repository, the edit profile repository and the
 * file repository into an existing EditProfilePresenter. The file repository goes into the field
 * named fileController.
 */
package app.contact.profile;

import app.chat.ContactProfileRepository;
import app.chat.EditProfileRepository;
import app.chat.files.FileRepository;

public final class SettingsStateInjector {
  public static void setContactProfileRepository(EditProfilePresenter instance,
      ContactProfileRepository contactProfileRepository) {
    instance.contactProfileRepository = contactProfileRepository;
  }

  public static void setEditProfileRepository(EditProfilePresenter instance,
      EditProfileRepository editProfileRepository) {
    instance.editProfileRepository = editProfileRepository;
  }

  public static void setFileController(EditProfilePresenter instance,
      FileRepository fileController) {
    instance.fileController = fileController;
  }
}
