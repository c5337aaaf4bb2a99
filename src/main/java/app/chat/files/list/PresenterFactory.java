package app.chat.files.list;

import app.chat.adapter.ContactRepository;
import app.chat.files.FileRepository;
import app.chat.model.Enablable;
import app.chat.search.ChatSearchGateway;
import app.container.AccountApi;
import app.core.state.CoreStateSource;
import app.di.bundle.first.SecurityGateway;
import app.filemanager.di.adapter.ForwardContract;
import app.base.HolderInjectors;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<FileListPresenter> {

    public final Provider<AccountApi> accountApi;

    public final Provider<Enablable> enablable;

    public final Provider<SecurityGateway> securityGateway;

    public final Provider<CoreStateSource> coreStateSource;

    public final Provider<FileRepository> fileRepository;

    public final Provider<ForwardContract> forwardContract;

    public final Provider<ContactRepository> contactRepository;

    public final Provider<ChatSearchGateway> chatSearchGateway;

    public PresenterFactory(Provider<AccountApi> accountApi,
                            Provider<Enablable> enablable,
                            Provider<SecurityGateway> securityGateway,
                            Provider<CoreStateSource> coreStateSource,
                            Provider<FileRepository> fileRepository,
                            Provider<ForwardContract> forwardContract,
                            Provider<ContactRepository> contactRepository,
                            Provider<ChatSearchGateway> chatSearchGateway) {
        this.accountApi = accountApi;
        this.enablable = enablable;
        this.securityGateway = securityGateway;
        this.coreStateSource = coreStateSource;
        this.fileRepository = fileRepository;
        this.forwardContract = forwardContract;
        this.contactRepository = contactRepository;
        this.chatSearchGateway = chatSearchGateway;
    }

    public static PresenterFactory create(Provider<AccountApi> accountApi,
                                          Provider<Enablable> enablable,
                                          Provider<SecurityGateway> securityGateway,
                                          Provider<CoreStateSource> coreStateSource,
                                          Provider<FileRepository> fileRepository,
                                          Provider<ForwardContract> forwardContract,
                                          Provider<ContactRepository> contactRepository,
                                          Provider<ChatSearchGateway> chatSearchGateway) {

        return new PresenterFactory(
            accountApi,
            enablable,
            securityGateway,
            coreStateSource,
            fileRepository,
            forwardContract,
            contactRepository,
            chatSearchGateway);
    }

    @Override
    public FileListPresenter get() {

        FileListPresenter presenter = new FileListPresenter();

        HolderInjectors.setClient(presenter, accountApi.get());
        HolderInjectors.setHandler(presenter, enablable.get());
        HolderInjectors.setConfig(presenter, securityGateway.get());
        HolderInjectors.setRouter(presenter, coreStateSource.get());
        PresenterMembersInjector.injectCache(presenter, fileRepository.get());
        PresenterMembersInjector.injectAdapter(presenter, forwardContract.get());
        PresenterMembersInjector.injectGateway(presenter, contactRepository.get());
        PresenterMembersInjector.injectHelper(presenter, chatSearchGateway.get());

        return presenter;
    }
}
