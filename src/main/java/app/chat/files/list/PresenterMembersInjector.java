package app.chat.files.list;

import app.chat.adapter.ContactRepository;
import app.chat.files.FileRepository;
import app.chat.search.ChatSearchGateway;
import app.filemanager.di.adapter.ForwardContract;

public final class PresenterMembersInjector {

    public static void injectGateway(FileListPresenter presenter,
                                     ContactRepository gateway) {

        presenter.contactRepository = gateway;
    }

    public static void injectCache(FileListPresenter presenter,
                                   FileRepository cache) {

        presenter.fileController = cache;
    }

    public static void injectAdapter(FileListPresenter presenter,
                                     ForwardContract adapter) {

        presenter.fileListEntity = adapter;
    }

    public static void injectHelper(FileListPresenter presenter,
                                    ChatSearchGateway Gateway) {

        presenter.shareRepository = Gateway;
    }
}
