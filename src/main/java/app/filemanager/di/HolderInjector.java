package app.filemanager.di;

import app.chat.ChatProfileRepository;
import app.chat.adapter.MessengerGateway;
import app.context.injection.ResourceProvider;
import app.filemanager.di.adapter.ForwardContract;

public final class HolderInjector {

    public static void injectStorage(ChatInfoInteractorImpl holder,
                                     ChatProfileRepository repo) {

        holder.chatProfileRepository = repo;
    }

    public static void injectPreferences(ChatInfoInteractorImpl holder,
                                         MessengerGateway gateway) {

        holder.chatRepository = gateway;
    }



    public static void injectAdapter(ChatInfoInteractorImpl holder,
                                     ForwardContract contract) {

        holder.fileListEntity = contract;
    }

    public static void injectNavigator(ChatInfoInteractorImpl interactor,
                                       ResourceProvider provider) {

        interactor.resourceProvider = provider;
    }
}
