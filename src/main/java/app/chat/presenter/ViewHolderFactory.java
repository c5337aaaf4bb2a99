/*
 * Supplies the BubbleTypeMapper returned by ChatListFactory.createSwitcher and throws
 * NullPointerException if that value is null.
 */
package app.chat.presenter;

import app.chat.messages.BubbleTypeMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewHolderFactory implements Factory<BubbleTypeMapper> {
    /**
     * The factory holds no state, so create() returns this single shared instance, and each get()
     * still calls createSwitcher again.
     */
    public static final ViewHolderFactory INSTANCE = new ViewHolderFactory();

    public static ViewHolderFactory create() {
        return INSTANCE;
    }

    public static BubbleTypeMapper provideViewHolder() {
        final BubbleTypeMapper result = ChatListFactory.createSwitcher();
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BubbleTypeMapper get() {
        return provideViewHolder();
    }
}
