/*
 * Produces a StickerPagerAdapter by passing the group chat activity and a StickerRepository to
 * GroupChatFactories.createFileParserDelegate. get() resolves both providers on every call,
 * activity first, so no adapter is kept between calls. A null from the delegate is turned into a
 * NullPointerException with the fixed message.
 */
package app.chat.groupcall;

import com.taldanex.features.chatScreen.group.GroupChatActivity;

import app.di.cache.StickerRepository;
import sticker.ui.StickerPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatPresenterFactory implements Factory<StickerPagerAdapter> {

  public final Provider<GroupChatActivity> activity;

  public final Provider<StickerRepository> stickerRepository;

  public ChatPresenterFactory(Provider<GroupChatActivity> activity, Provider<StickerRepository> stickerRepository) {
    this.activity = activity;
    this.stickerRepository = stickerRepository;
  }

  public static ChatPresenterFactory create(Provider<GroupChatActivity> activity, Provider<StickerRepository> stickerRepository) {
    return new ChatPresenterFactory(activity, stickerRepository);
  }

  /**
   * Static entry point for callers that already hold both dependencies, bypassing the providers
   * entirely.
   */
  public static StickerPagerAdapter provideChatPresenter(GroupChatActivity target, StickerRepository stickerRepository) {
    return Preconditions.checkNotNull(GroupChatFactories.createFileParserDelegate(target, stickerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StickerPagerAdapter get() {
    return provideChatPresenter(activity.get(), stickerRepository.get());
  }
}
