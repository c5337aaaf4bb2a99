/*
 * Static setters that each store one argument into a field of an existing CreateChatPresenterImpl,
 * with no checks. The method names do not follow the fields, so match them by parameter type.
 * setSource sets chatRepository, setRouter sets contactListRepository, and setStore sets
 * contactProfileRepository. setLogger sets contactRepository, and setRepository puts the
 * GroupChatApi into createChatRepository.
 */
package app.chat.create;

import app.chat.ContactProfileRepository;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.chat.group.GroupChatApi;
import app.chat.list.ContactListRepository;

public final class ChatStateInjector {
  public static void setSource(CreateChatPresenterImpl instance, MessengerGateway chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void setRouter(CreateChatPresenterImpl instance,
      ContactListRepository contactListRepository) {
    instance.contactListRepository = contactListRepository;
  }

  public static void setStore(CreateChatPresenterImpl instance,
      ContactProfileRepository contactProfileRepository) {
    instance.contactProfileRepository = contactProfileRepository;
  }

  public static void setLogger(CreateChatPresenterImpl instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void setRepository(CreateChatPresenterImpl instance,
      GroupChatApi createChatRepository) {
    instance.createChatRepository = createChatRepository;
  }
}
