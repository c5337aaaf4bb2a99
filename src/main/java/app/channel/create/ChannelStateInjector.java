/*
 * Static setters that each write one argument into a field of an existing CreateChannelPresenter.
 * Choose a setter by its parameter type, not its name. setEventSource fills
 * contactProfileRepository, setRepository fills createGroupRepository, setNavigator fills
 * fileController, and setLogger fills resourceProvider.
 */
package app.channel.create;

import app.chat.ContactProfileRepository;
import app.chat.files.FileRepository;
import app.chat.group.GroupChatApi;
import app.context.injection.ResourceProvider;

public final class ChannelStateInjector {
  public static void setEventSource(CreateChannelPresenter instance,
      ContactProfileRepository contactProfileRepository) {
    instance.contactProfileRepository = contactProfileRepository;
  }

  public static void setRepository(CreateChannelPresenter instance,
      GroupChatApi createGroupRepository) {
    instance.createGroupRepository = createGroupRepository;
  }

  public static void setNavigator(CreateChannelPresenter instance, FileRepository fileController) {
    instance.fileController = fileController;
  }

  public static void setLogger(CreateChannelPresenter instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
