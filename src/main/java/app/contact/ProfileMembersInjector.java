/*
 * Sets the dependency fields of an existing ContactInfoPresenter, one static setter per field.
 * Each setter writes only its argument into one field and does no null check, so passing null
 * leaves that field null. No two setters write the same field, so they can run in any order. Go by
 * the type and the body, not the setter name, when wiring: several setters write fields whose
 * names differ from the method name.
 */
package app.contact;

import app.billing.repository.BillingRepositoryApi;
import app.call.group.CallView;
import app.chat.ContactProfileRepository;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.chat.search.ChatSearchGateway;
import app.data.contacts.LocalContactRepository;
import app.context.injection.ResourceProvider;
import app.di.factory.call.state.Gate;
import app.alsato.AlsatoGateway;
import app.signal.call.SignalCallService;

public final class ProfileMembersInjector {
  /**
   * Despite the name, this stores the billing repository API in billingRepository.
   */
  public static void setOrderState(ContactInfoPresenter instance,
      BillingRepositoryApi billingRepositoryApi) {
    instance.billingRepository = billingRepositoryApi;
  }

  /**
   * Stores the CallView in appSettings, not in a field named after events.
   */
  public static void setEventState(ContactInfoPresenter instance, CallView callView) {
    instance.appSettings = callView;
  }

  public static void setSignalCallService(ContactInfoPresenter instance,
      SignalCallService signalCallService) {
    instance.callRepository = signalCallService;
  }

  public static void setMessengerGateway(ContactInfoPresenter instance,
      MessengerGateway messengerGateway) {
    instance.chatRepository = messengerGateway;
  }

  public static void setContactProfileRepository(ContactInfoPresenter instance,
      ContactProfileRepository contactProfileRepository) {
    instance.contactProfileRepository = contactProfileRepository;
  }

  public static void setContactRepository(ContactInfoPresenter instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void setLocalContactRepository(ContactInfoPresenter instance,
      LocalContactRepository localContactRepository) {
    instance.localContactRepository = localContactRepository;
  }

  /**
   * Stores the Gate in contactSettingsRepository.
   */
  public static void setGate(ContactInfoPresenter instance, Gate gate) {
    instance.contactSettingsRepository = gate;
  }

  /**
   * Stores the AlsatoGateway in callEventRepository.
   */
  public static void setAlsatoGateway(ContactInfoPresenter instance,
      AlsatoGateway alsatoGateway) {
    instance.callEventRepository = alsatoGateway;
  }

  public static void setResourceProvider(ContactInfoPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  /**
   * Stores the ChatSearchGateway in shareRepository.
   */
  public static void setJob(ContactInfoPresenter instance, ChatSearchGateway chatSearchGateway) {
    instance.shareRepository = chatSearchGateway;
  }
}
