package app.logout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListSingletonFactory implements Factory<LogoutFragment> {
  public static final ListSingletonFactory INSTANCE = new ListSingletonFactory();

  public static ListSingletonFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public LogoutFragment get() {
    return provideList();
  }

  public static LogoutFragment provideList() {
    return Preconditions.checkNotNull(LogoutFragmentFactory.create(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
