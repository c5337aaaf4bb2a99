/*
 * Supplies NoOpFlags; create() returns the one shared factory, while each get() still builds a new
 * NoOpFlags.
 */
package app.chat.model;

import dagger.internal.Factory;

public final class ChatListFactory implements Factory<NoOpFlags> {
    public static final ChatListFactory INSTANCE = new ChatListFactory();

    @Override
    public NoOpFlags get() {
        return new NoOpFlags();
    }

    public static ChatListFactory create() {
        return INSTANCE;
    }
}
