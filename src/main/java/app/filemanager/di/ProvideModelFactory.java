package app.filemanager.di;

import dagger.internal.Factory;

public final class ProvideModelFactory implements Factory<ChatInfoPresenterImpl> {

    public static ChatInfoPresenterImpl create() {
        return new ChatInfoPresenterImpl();
    }

    @Override
    public ChatInfoPresenterImpl get() {
        return create();
    }
}
