/*
 * Assembles a SelectMembersInteractorImpl from eight Dagger providers. The constructor and create
 * only store the providers; nothing is resolved until get. get creates an empty interactor, first
 * passes four dependencies through HolderInjectors, then sets four repository fields through
 * SelectMembersInjector. Every get call returns a new interactor and calls get on seven providers.
 * The contactProfileRepository provider is instead wrapped lazily.
 */
package app.members.di;

import app.base.HolderInjectors;
import app.chat.ContactProfileRepository;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.container.AccountApi;
import app.chat.list.ContactListRepository;
import app.chat.model.Enablable;
import app.core.state.CoreStateSource;
import app.di.bundle.first.SecurityGateway;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectMembersFactory implements Factory<SelectMembersInteractorImpl> {
  /**
   * Providers are kept instead of resolved values so that each interactor receives its
   * dependencies at the moment it is built.
   */
  public final Provider<AccountApi> accountApi;

  public final Provider<Enablable> enablable;

  public final Provider<SecurityGateway> securityGateway;

  public final Provider<CoreStateSource> coreStateSource;

  public final Provider<ContactProfileRepository> contactProfileRepository;

  public final Provider<MessengerGateway> messengerGateway;

  public final Provider<ContactRepository> contactRepository;

  public final Provider<ContactListRepository> contactListRepository;

  public SelectMembersFactory(Provider<AccountApi> accountApi, Provider<Enablable> enablable,
      Provider<SecurityGateway> securityGateway, Provider<CoreStateSource> coreStateSource,
      Provider<ContactProfileRepository> contactProfileRepository,
      Provider<MessengerGateway> messengerGateway, Provider<ContactRepository> contactRepository,
      Provider<ContactListRepository> contactListRepository) {
    this.accountApi = accountApi;
    this.enablable = enablable;
    this.securityGateway = securityGateway;
    this.coreStateSource = coreStateSource;
    this.contactProfileRepository = contactProfileRepository;
    this.messengerGateway = messengerGateway;
    this.contactRepository = contactRepository;
    this.contactListRepository = contactListRepository;
  }

  @Override
  public SelectMembersInteractorImpl get() {
    SelectMembersInteractorImpl instance = new SelectMembersInteractorImpl();
    // The HolderInjectors setters receive the account API, the Enablable, the security gateway and
    // the core state source, in that order.
    HolderInjectors.setClient(instance, accountApi.get());
    HolderInjectors.setHandler(instance, enablable.get());
    HolderInjectors.setConfig(instance, securityGateway.get());
    HolderInjectors.setRouter(instance, coreStateSource.get());
    // DoubleCheck.lazy delays contactProfileRepository.get() until the interactor first calls get
    // on the Lazy, then reuses that value for later calls. Each factory get makes a new Lazy, so
    // the cached value is per interactor.
    SelectMembersInjector.setLazyContactProfileRepository(instance, DoubleCheck.lazy(contactProfileRepository));
    SelectMembersInjector.setMessengerGateway(instance, messengerGateway.get());
    SelectMembersInjector.setContactRepository(instance, contactRepository.get());
    SelectMembersInjector.setContactListRepository(instance, contactListRepository.get());
    // The interactor is returned only after all eight setters have run, so callers never see it
    // partly filled.
    return instance;
  }

  /**
   * Equivalent to the constructor. The eight providers are passed through in the constructor's
   * parameter order.
   */
  public static SelectMembersFactory create(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource,
      Provider<ContactProfileRepository> contactProfileRepository,
      Provider<MessengerGateway> messengerGateway, Provider<ContactRepository> contactRepository,
      Provider<ContactListRepository> contactListRepository) {
    return new SelectMembersFactory(accountApi, enablable, securityGateway, coreStateSource, contactProfileRepository, messengerGateway, contactRepository, contactListRepository);
  }
}
