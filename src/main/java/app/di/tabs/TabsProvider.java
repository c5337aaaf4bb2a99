package app.di.tabs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabsProvider implements Factory<GroupProfileFragment> {
  @Override
  public GroupProfileFragment get() {
    return provideInstance();
  }

  public static GroupProfileFragment provideInstance() {
    return Preconditions.checkNotNull(GroupProfileFactory.createFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TabsProvider create() {
    return INSTANCE;
  }

  public static final TabsProvider INSTANCE = new TabsProvider();
}
