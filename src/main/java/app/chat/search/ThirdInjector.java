/*
 * Stores the given AppComponents in the store's chatRepository field, with no null check.
 */
package app.chat.search;

import app.component.injection.AppComponents;

public final class ThirdInjector {
    public static void setChatRepository(ChatSearchStore instance, AppComponents chatRepository) {
        instance.chatRepository = chatRepository;
    }
}
