/*
 * Provides the ContactListAdapter for a CreateGroupActivity. Each get() takes the activity from
 * the stored provider and passes it to CreateGroupPresenters.createPresenter. The static
 * provideGroupPresenter performs the same step for a caller that already has the activity.
 */
package app.group.create;

import com.taldanex.features.createGroupScreen.CreateGroupActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupPresenterFactory implements Factory<ContactListAdapter> {
  public final Provider<CreateGroupActivity> activityProvider;

  public GroupPresenterFactory(Provider<CreateGroupActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ContactListAdapter get() {
    return provideGroupPresenter(activityProvider.get());
  }

  public static GroupPresenterFactory create(Provider<CreateGroupActivity> activityProvider) {
    return new GroupPresenterFactory(activityProvider);
  }

  public static ContactListAdapter provideGroupPresenter(CreateGroupActivity activity) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if
    // createPresenter yields null.
    return Preconditions.checkNotNull(CreateGroupPresenters.createPresenter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
