/*
 * Supplies a StickerPagerAdapter made by PaymentsChatDialogs.createFileParserView from the
 * activity and a StickerRepository. get() asks both providers once per call, activity first, and
 * passes the two values straight to provideChatModel. provideChatModel can also be called directly
 * with instances already in hand.
 */
package app.chat.payments.factory;

import com.taldanex.features.chatScreen.payments.PaymentsChatActivity;

import app.di.cache.StickerRepository;
import sticker.ui.StickerPagerAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatModelProvider implements Factory<StickerPagerAdapter> {
  public final Provider<PaymentsChatActivity> activityProvider;

  public final Provider<StickerRepository> stickerRepositoryProvider;

  public ChatModelProvider(Provider<PaymentsChatActivity> activityProvider,
      Provider<StickerRepository> stickerRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.stickerRepositoryProvider = stickerRepositoryProvider;
  }

  public static ChatModelProvider create(Provider<PaymentsChatActivity> activityProvider,
      Provider<StickerRepository> stickerRepositoryProvider) {
    return new ChatModelProvider(activityProvider, stickerRepositoryProvider);
  }

  /**
   * Argument order matches the factory call: activity, then repository. A null adapter from
   * createFileParserView is turned into a NullPointerException rather than returned.
   */
  public static StickerPagerAdapter provideChatModel(PaymentsChatActivity activity,
      StickerRepository stickerRepository) {
    return Preconditions.checkNotNull(PaymentsChatDialogs.createFileParserView(activity, stickerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StickerPagerAdapter get() {
    return provideChatModel(activityProvider.get(), stickerRepositoryProvider.get());
  }
}
