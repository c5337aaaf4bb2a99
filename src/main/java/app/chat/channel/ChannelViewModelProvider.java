/*
 * Supplies a StickerPagerAdapter for the channel chat screen from two inputs, the activity and a
 * StickerRepository. Each get() resolves both providers and passes the results to
 * provideChannelViewModel, which builds the adapter through
 * ChannelChatDialogs.createFileParserAdapter and rejects null.
 */
package app.chat.channel;

import com.taldanex.features.chatScreen.channel.ChannelChatActivity;

import app.di.cache.StickerRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sticker.ui.StickerPagerAdapter;

public final class ChannelViewModelProvider implements Factory<StickerPagerAdapter> {
    public final Provider<ChannelChatActivity> activityProvider;
    public final Provider<StickerRepository> adapterProvider;

    public ChannelViewModelProvider(Provider<ChannelChatActivity> activityProvider, Provider<StickerRepository> adapterProvider) {
        super();
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public StickerPagerAdapter get() {
        // Java evaluates arguments left to right, so the activity provider is queried before the
        // repository provider on every call; no result is kept between calls.
        return ChannelViewModelProvider.provideChannelViewModel(this.activityProvider.get(), this.adapterProvider.get());
    }

    public static StickerPagerAdapter provideChannelViewModel(ChannelChatActivity activity, StickerRepository adapter) {
        StickerPagerAdapter pagerAdapter = ChannelChatDialogs.createFileParserAdapter(activity, adapter);
        // A null adapter ends in NullPointerException with this message rather than being
        // returned.
        Preconditions.checkNotNull(pagerAdapter, "Cannot return null from a non-@Nullable @Provides method");
        return pagerAdapter;
    }

    public static ChannelViewModelProvider create(Provider<ChannelChatActivity> activityProvider, Provider<StickerRepository> adapterProvider) {
        return new ChannelViewModelProvider(activityProvider, adapterProvider);
    }
}
