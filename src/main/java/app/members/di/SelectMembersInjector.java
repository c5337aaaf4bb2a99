/*
 * Writes four dependencies into a SelectMembersInteractorImpl. Each goes into its own field, so
 * the setters may run in any order. setMessengerGateway stores the gateway in chatRepository.
 * setLazyContactProfileRepository stores the Lazy wrapper itself, not a resolved repository.
 */
package app.members.di;

import app.chat.ContactProfileRepository;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.chat.list.ContactListRepository;

import dagger.Lazy;

public final class SelectMembersInjector {
  public static void setMessengerGateway(SelectMembersInteractorImpl instance,
      MessengerGateway messengerGateway) {
    instance.chatRepository = messengerGateway;
  }

  public static void setContactListRepository(SelectMembersInteractorImpl instance,
      ContactListRepository contactListRepository) {
    instance.contactListRepository = contactListRepository;
  }

  public static void setContactRepository(SelectMembersInteractorImpl instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  /**
   * Because a Lazy is stored, the repository is obtained only when the interactor first calls get
   * on lazyContactProfileRepository.
   */
  public static void setLazyContactProfileRepository(SelectMembersInteractorImpl instance,
      Lazy<ContactProfileRepository> lazyCallRepository) {
    instance.lazyContactProfileRepository = lazyCallRepository;
  }
}
