/*
 * Static setters that put eight collaborators into fields of a BaseChannelScreen, among them the
 * call store, the signal call service and several repositories. Each setter writes one field, with
 * no check or copy. Order does not matter, and a repeated call replaces the earlier value.
 */
package app.core.features.single.profile.details;

import app.chat.adapter.ContactRepository;
import app.chat.profile.details.BaseChannelScreen;
import app.chat.adapter.MessengerGateway;
import app.signal.call.SignalCallService;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.chat.search.ChatSearchGateway;
import app.prefs.AppSettings;
import app.core.call.CallStore;

public final class BaseChannelScreenMembersInjector {
  public static void injectCallStore(BaseChannelScreen instance, CallStore callStore) {
    instance.callStore = callStore;
  }

  public static void injectSignalCallService(BaseChannelScreen instance, SignalCallService signalCallService) {
    instance.signalCallService = signalCallService;
  }

  public static void injectChatProfileRepository(BaseChannelScreen instance,
      ChatProfileRepository chatProfileRepository) {
    instance.chatProfileRepository = chatProfileRepository;
  }

  /**
   * The MessengerGateway is stored in the field named chatRepository.
   */
  public static void injectMessengerGateway(BaseChannelScreen instance, MessengerGateway messengerGateway) {
    instance.chatRepository = messengerGateway;
  }

  public static void injectContactProfileRepository(BaseChannelScreen instance,
      ContactProfileRepository contactProfileRepository) {
    instance.contactProfileRepository = contactProfileRepository;
  }

  public static void injectContactRepository(BaseChannelScreen instance, ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  /**
   * AppSettings goes into the field named preferences.
   */
  public static void injectAppSettings(BaseChannelScreen instance, AppSettings appSettings) {
    instance.preferences = appSettings;
  }

  /**
   * The ChatSearchGateway is stored in shareRepository, not in a field named for search.
   */
  public static void injectChatSearchGateway(BaseChannelScreen instance, ChatSearchGateway chatSearchGateway) {
    instance.shareRepository = chatSearchGateway;
  }
}
