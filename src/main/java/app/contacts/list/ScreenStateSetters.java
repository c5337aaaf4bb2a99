package app.contacts.list;

import app.account.repository.AccountRepositoryApi;
import app.chat.ContactProfileRepository;
import app.chat.adapter.ContactRepository;
import app.chat.files.FileRepository;
import app.chat.list.ContactListRepository;
import app.data.contacts.LocalContactRepository;
import app.prefs.AppSettings;

public final class ScreenStateSetters {
    public static void setTheme(ScreenState screenState, AccountRepositoryApi accountRepositoryApi) {
        screenState.accountRepository = accountRepositoryApi;
    }

    public static void setRouter(ScreenState screenState, ContactListRepository contactListRepository) {
        screenState.contactListRepository = contactListRepository;
    }

    public static void setSessionStore(ScreenState screenState, ContactProfileRepository contactProfileRepository) {
        screenState.contactProfileRepository = contactProfileRepository;
    }

    public static void setPlayer(ScreenState screenState, ContactRepository contactRepository) {
        screenState.contactRepository = contactRepository;
    }

    public static void setPlaylist(ScreenState screenState, FileRepository fileRepository) {
        screenState.settingsRepository = fileRepository;
    }

    public static void setSettings(ScreenState screenState, LocalContactRepository localContactRepository) {
        screenState.localContactRepository = localContactRepository;
    }

    public static void setHistory(ScreenState screenState, AppSettings appSettings) {
        screenState.contactsStorage = appSettings;
    }
}
