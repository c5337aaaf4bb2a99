/*
 * Supplies the CallGroupRouter for the group call screen. get reads the current CallGroupActivity
 * from its provider and hands it to CallGroupRouterFactory.createRouter.
 * Preconditions.checkNotNull turns a null router into an immediate failure, and create is a static
 * equivalent of the constructor.
 */
package app.call.group2;

import com.taldanex.features.call_screen.group.CallGroupActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallGroupViewProvider implements Factory<CallGroupRouter> {
  public final Provider<CallGroupActivity> activity;

  public CallGroupViewProvider(Provider<CallGroupActivity> activity) {
    this.activity = activity;
  }

  @Override
  public CallGroupRouter get() {
    return provideCallGroupRouter(activity.get());
  }

  public static CallGroupViewProvider create(Provider<CallGroupActivity> activity) {
    return new CallGroupViewProvider(activity);
  }

  public static CallGroupRouter provideCallGroupRouter(CallGroupActivity activity) {
    return Preconditions.checkNotNull(CallGroupRouterFactory.createRouter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
