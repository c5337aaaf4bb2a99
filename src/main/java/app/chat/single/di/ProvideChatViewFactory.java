/*
 * Supplies a StickerPagerAdapter for the single-chat activity by passing the activity and a
 * StickerRepository to SingleChatDialogs.createFileViewer.
 */
package app.chat.single.di;

import com.taldanex.features.chatScreen.single.SingleChatActivity;

import app.di.cache.StickerRepository;
import sticker.ui.StickerPagerAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideChatViewFactory implements Factory<StickerPagerAdapter> {
  public final Provider<SingleChatActivity> activityProvider;

  public final Provider<StickerRepository> presenterProvider;

  public ProvideChatViewFactory(Provider<SingleChatActivity> activityProvider,
      Provider<StickerRepository> presenterProvider) {
    this.activityProvider = activityProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public StickerPagerAdapter get() {
    // Both providers are called on every get(), and their results are handed to provideChatView.
    return provideChatView(activityProvider.get(), presenterProvider.get());
  }

  /**
   * Wraps the two providers in a new factory without resolving either one.
   */
  public static ProvideChatViewFactory create(Provider<SingleChatActivity> activityProvider,
      Provider<StickerRepository> presenterProvider) {
    return new ProvideChatViewFactory(activityProvider, presenterProvider);
  }

  /**
   * Usable without a factory instance. If createFileViewer returns null, this throws a
   * NullPointerException carrying the message below instead of returning null.
   */
  public static StickerPagerAdapter provideChatView(SingleChatActivity activity,
      StickerRepository presenter) {
    return Preconditions.checkNotNull(SingleChatDialogs.createFileViewer(activity, presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
