/*
 * Static setters that fill the five dependency fields of an existing EditGroupProfileInteractor.
 * Each writes its argument directly into the same-named field, with no null check, and none
 * depends on another. The interactor must already exist, for example from
 * ProfileStateFactory.newInstance(), before these are called.
 */
package app.chat.editprofile;

import app.chat.ChatProfileRepository;
import app.chat.EditProfileRepository;
import app.chat.adapter.MessengerGateway;
import app.chat.files.FileRepository;
import app.prefs.AppSettings;

public final class ProfileStateInjector {
  public static void setChatProfileRepository(EditGroupProfileInteractor instance,
      ChatProfileRepository chatProfileRepository) {
    instance.chatProfileRepository = chatProfileRepository;
  }

  public static void setChatRepository(EditGroupProfileInteractor instance,
      MessengerGateway chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void setEditProfileRepository(EditGroupProfileInteractor instance,
      EditProfileRepository editProfileRepository) {
    instance.editProfileRepository = editProfileRepository;
  }

  /**
   * The FileRepository is kept in the field named fileController.
   */
  public static void setFileController(EditGroupProfileInteractor instance,
      FileRepository fileController) {
    instance.fileController = fileController;
  }

  public static void setPreferences(EditGroupProfileInteractor instance, AppSettings preferences) {
    instance.preferences = preferences;
  }
}
