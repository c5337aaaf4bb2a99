package app.chat;

import dagger.internal.Factory;

public final class EmptyStateFactory implements Factory<EmptyState> {
    public static final EmptyStateFactory instance;

    static {
        instance = new EmptyStateFactory();
    }

    public static EmptyStateFactory getInstance() {
        return instance;
    }

    @Override
    public EmptyState get() {
        return new EmptyState();
    }
}
