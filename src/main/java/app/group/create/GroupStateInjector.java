/*
 * Static setters for an existing CreateGroupPresenter, each storing one argument as given.
 * setStore fills contactProfileRepository, setRepository fills createGroupRepository with the
 * GroupChatApi, and setNavigator puts the FileRepository into fileController.
 */
package app.group.create;

import app.chat.ContactProfileRepository;
import app.chat.files.FileRepository;
import app.chat.group.GroupChatApi;

public final class GroupStateInjector {
  public static void setStore(CreateGroupPresenter instance,
      ContactProfileRepository contactProfileRepository) {
    instance.contactProfileRepository = contactProfileRepository;
  }

  public static void setRepository(CreateGroupPresenter instance,
      GroupChatApi createGroupRepository) {
    instance.createGroupRepository = createGroupRepository;
  }

  public static void setNavigator(CreateGroupPresenter instance, FileRepository fileController) {
    instance.fileController = fileController;
  }
}
