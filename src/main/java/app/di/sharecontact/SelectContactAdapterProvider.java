/*
 * Dagger Factory that assembles a ShareContactInteractor by field injection. The constructor and
 * the static create only store eight Providers, and nothing is resolved until get. get builds an
 * empty interactor, pulls one value from each Provider, and passes the first four to
 * HolderInjectors setters and the last four to SelectContactAdapterInjector. Each get therefore
 * returns a new interactor, while whether the injected values are shared depends on the Providers
 * supplied.
 */
package app.di.sharecontact;

import app.base.HolderInjectors;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.chat.model.Enablable;
import app.chat.search.ChatSearchGateway;
import app.container.AccountApi;
import app.chat.list.ContactListRepository;
import app.core.state.CoreStateSource;
import app.di.bundle.first.SecurityGateway;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectContactAdapterProvider implements Factory<ShareContactInteractor> {
    /**
     * Providers are kept instead of values so that each dependency is looked up on every get call;
     * these public final fields are set once, in the constructor.
     */
    public final Provider<AccountApi> accountApi;

    public final Provider<Enablable> enablable;

    public final Provider<SecurityGateway> securityGateway;

    public final Provider<CoreStateSource> coreStateSource;

    public final Provider<ContactProfileRepository> contactProfileRepository;

    public final Provider<ChatSearchGateway> chatSearchGateway;

    public final Provider<ContactListRepository> contactListRepository;

    public final Provider<ChatProfileRepository> chatProfileRepository;

    public SelectContactAdapterProvider(Provider<AccountApi> accountApi, Provider<Enablable> enablable,
                                         Provider<SecurityGateway> securityGateway,
                                         Provider<CoreStateSource> coreStateSource,
                                         Provider<ContactProfileRepository> contactProfileRepository,
                                         Provider<ChatSearchGateway> chatSearchGateway,
                                         Provider<ContactListRepository> contactListRepository,
                                         Provider<ChatProfileRepository> chatProfileRepository) {
        this.accountApi = accountApi;
        this.enablable = enablable;
        this.securityGateway = securityGateway;
        this.coreStateSource = coreStateSource;
        this.contactProfileRepository = contactProfileRepository;
        this.chatSearchGateway = chatSearchGateway;
        this.contactListRepository = contactListRepository;
        this.chatProfileRepository = chatProfileRepository;
    }

    /**
     * Static entry point equivalent to the constructor. Every parameter has a different Provider
     * type, so passing the arguments in the wrong order fails to compile instead of silently
     * swapping dependencies.
     */
    public static SelectContactAdapterProvider create(Provider<AccountApi> accountApi,
                                                       Provider<Enablable> enablable,
                                                       Provider<SecurityGateway> securityGateway,
                                                       Provider<CoreStateSource> coreStateSource,
                                                       Provider<ContactProfileRepository> contactProfileRepository,
                                                       Provider<ChatSearchGateway> chatSearchGateway,
                                                       Provider<ContactListRepository> contactListRepository,
                                                       Provider<ChatProfileRepository> chatProfileRepository) {
        return new SelectContactAdapterProvider(accountApi, enablable, securityGateway, coreStateSource, contactProfileRepository, chatSearchGateway, contactListRepository, chatProfileRepository);
    }

    @Override
    public ShareContactInteractor get() {
        // The interactor is constructed with no arguments, so every dependency arrives through the
        // setters below, and the object is not ready for use until they have all run.
        ShareContactInteractor instance = new ShareContactInteractor();
        // The first four dependencies go through HolderInjectors setters with generic names
        // (client, handler, config, router); which dependency each receives is fixed only by these
        // calls, so keep each Provider paired with its setter when editing.
        HolderInjectors.setClient(instance, accountApi.get());
        HolderInjectors.setHandler(instance, enablable.get());
        HolderInjectors.setConfig(instance, securityGateway.get());
        HolderInjectors.setRouter(instance, coreStateSource.get());
        // Share-specific repositories follow; their relative order has no effect because each
        // SelectContactAdapterInjector setter writes a different field.
        SelectContactAdapterInjector.setContactProfileRepository(instance, contactProfileRepository.get());
        SelectContactAdapterInjector.setShareRepository(instance, chatSearchGateway.get());
        SelectContactAdapterInjector.setContactListRepository(instance, contactListRepository.get());
        SelectContactAdapterInjector.setChatProfileRepository(instance, chatProfileRepository.get());
        return instance;
    }
}
