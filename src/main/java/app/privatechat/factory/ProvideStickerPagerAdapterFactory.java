/*
 * Provides a StickerPagerAdapter by passing both the PrivateChatActivity and a StickerRepository
 * to PrivateChatDialogs.createFileViewer. get() resolves the activity first and the repository
 * second on every call, then delegates to the static method. That method can also be called
 * directly with ready instances.
 */
package app.privatechat.factory;

import com.taldanex.features.chatScreen.private_chat.PrivateChatActivity;

import app.di.cache.StickerRepository;
import sticker.ui.StickerPagerAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStickerPagerAdapterFactory implements Factory<StickerPagerAdapter> {
    public final Provider<PrivateChatActivity> activityProvider;

    /**
     * Supplies the StickerRepository that createFileViewer receives as its second argument.
     */
    public final Provider<StickerRepository> helperProvider;

    public ProvideStickerPagerAdapterFactory(Provider<PrivateChatActivity> activityProvider, Provider<StickerRepository> helperProvider) {
        this.activityProvider = activityProvider;
        this.helperProvider = helperProvider;
    }

    public static ProvideStickerPagerAdapterFactory create(Provider<PrivateChatActivity> activityProvider, Provider<StickerRepository> helperProvider) {
        return new ProvideStickerPagerAdapterFactory(activityProvider, helperProvider);
    }

    public static StickerPagerAdapter provideStickerPagerAdapter(PrivateChatActivity activity, StickerRepository helper) {
        StickerPagerAdapter instance = PrivateChatDialogs.createFileViewer(activity, helper);
        // A null result from createFileViewer throws NullPointerException with this message, so a
        // missing adapter surfaces at injection time.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public StickerPagerAdapter get() {
        return provideStickerPagerAdapter(activityProvider.get(), helperProvider.get());
    }
}
