package app.filemanager.di;

import dagger.internal.Factory;

public final class ProvideHolderFactory implements Factory<ChatInfoInteractorImpl> {

    public static ChatInfoInteractorImpl create() {
        return new ChatInfoInteractorImpl();
    }

    @Override
    public ChatInfoInteractorImpl get() {
        return create();
    }
}
