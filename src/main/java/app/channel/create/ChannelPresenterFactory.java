/*
 * Provides the ContactListAdapter for a CreateChannelActivity. On each get(), the activity is read
 * from the stored provider and passed to CreateChannelPresenterFactory.createPresenter. The static
 * provideChannelPresenter lets callers make the same call when they already hold an activity.
 */
package app.channel.create;

import com.taldanex.features.createChannelScreen.CreateChannelActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChannelPresenterFactory implements Factory<ContactListAdapter> {
  public final Provider<CreateChannelActivity> activityProvider;

  public ChannelPresenterFactory(Provider<CreateChannelActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ContactListAdapter get() {
    return provideChannelPresenter(activityProvider.get());
  }

  public static ChannelPresenterFactory create(Provider<CreateChannelActivity> activityProvider) {
    return new ChannelPresenterFactory(activityProvider);
  }

  public static ContactListAdapter provideChannelPresenter(CreateChannelActivity activity) {
    // If createPresenter returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message, so a null adapter is never returned.
    return Preconditions.checkNotNull(CreateChannelPresenterFactory.createPresenter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
