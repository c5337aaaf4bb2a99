/*
 * Builds a MessageAdapter from a chat listener, a BubbleTypeMapper, app settings and a resource
 * provider by delegating to ChatListFactory.createPresenter. The factory keeps four Providers. On
 * each get() it takes one value from each Provider in parameter order and passes them to the
 * static providePresenter. Nothing is cached here, so whether repeated get() calls share objects
 * depends on the Providers and on createPresenter.
 */
package app.chat.presenter;

import app.context.injection.ResourceProvider;
import app.prefs.AppSettings;
import app.chat.messages.BubbleTypeMapper;
import app.chat.messages.MessageAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewPresenterFactory implements Factory<MessageAdapter> {
    public final Provider<ChatListener> chatListenerProvider;
    public final Provider<BubbleTypeMapper> bubbleTypeMapperProvider;
    public final Provider<AppSettings> settingsProvider;
    public final Provider<ResourceProvider> resourceProvider;

    public ViewPresenterFactory(Provider<ChatListener> chatListenerProvider, Provider<BubbleTypeMapper> bubbleTypeMapperProvider, Provider<AppSettings> settingsProvider, Provider<ResourceProvider> resourceProvider) {
        this.chatListenerProvider = chatListenerProvider;
        this.bubbleTypeMapperProvider = bubbleTypeMapperProvider;
        this.settingsProvider = settingsProvider;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Can be called directly when the four values are already at hand, and throws
     * NullPointerException with the given message if createPresenter returns null.
     */
    public static MessageAdapter providePresenter(ChatListener chatListener, BubbleTypeMapper bubbleTypeMapper, AppSettings settings, ResourceProvider resourceProvider) {
        final MessageAdapter result = ChatListFactory.createPresenter(chatListener, bubbleTypeMapper, settings, resourceProvider);
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ViewPresenterFactory create(Provider<ChatListener> chatListenerProvider, Provider<BubbleTypeMapper> bubbleTypeMapperProvider, Provider<AppSettings> settingsProvider, Provider<ResourceProvider> resourceProvider) {
        return new ViewPresenterFactory(chatListenerProvider, bubbleTypeMapperProvider, settingsProvider, resourceProvider);
    }

    @Override
    public MessageAdapter get() {
        // The Providers are asked in parameter order: listener, mapper, settings, then resources.
        return providePresenter(chatListenerProvider.get(), bubbleTypeMapperProvider.get(), settingsProvider.get(), resourceProvider.get());
    }
}
