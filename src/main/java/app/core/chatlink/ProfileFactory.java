/*
 * Supplies ChatLinkStub objects through one shared factory INSTANCE from create(); each get()
 * returns a new ChatLinkStub.
 */
package app.core.chatlink;

import dagger.internal.Factory;

public final class ProfileFactory implements Factory<ChatLinkStub> {
    public static final ProfileFactory INSTANCE = new ProfileFactory();

    @Override
    public ChatLinkStub get() {
        return new ChatLinkStub();
    }

    public static ProfileFactory create() {
        return INSTANCE;
    }
}
