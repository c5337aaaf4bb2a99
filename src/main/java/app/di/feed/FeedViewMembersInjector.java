/*
 * Static setters that write three dependencies into ForwardInteractorImpl fields, which
 * FeedPresenterFactory.get calls after the base HolderInjectors setters. setTitle fills
 * shareRepository, setLoader fills sessionStore and setToolbar fills contactStore.
 */
package app.di.feed;

import app.chat.adapter.MessengerGateway;
import app.chat.search.ChatSearchGateway;
import app.prefs.AppSettings;

public final class FeedViewMembersInjector {
    public static void setLoader(ForwardInteractorImpl ForwardInteractorImpl, MessengerGateway sessionStore) {
        ForwardInteractorImpl.sessionStore = sessionStore;
    }

    public static void setToolbar(ForwardInteractorImpl ForwardInteractorImpl, AppSettings contactStore) {
        ForwardInteractorImpl.contactStore = contactStore;
    }

    public static void setTitle(ForwardInteractorImpl ForwardInteractorImpl, ChatSearchGateway shareRepository) {
        ForwardInteractorImpl.shareRepository = shareRepository;
    }
}
