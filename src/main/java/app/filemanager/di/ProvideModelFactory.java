package app.filemanager.di;

import f.c.Factory;

public final class ProvideModelFactory implements Factory<ChatInfoPresenterImpl> {

    public static ChatInfoPresenterImpl create() {
        return new ChatInfoPresenterImpl();
    }

    @Override
    public ChatInfoPresenterImpl get() {
        return create();
    }
}
