package e.a.m.y.wiring;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonProvider implements Factory<NewAccountLoginFragment> {
  public static final SingletonProvider INSTANCE = new SingletonProvider();

  public SingletonProvider(
      ) {
    super();
  }

  @Override
  public NewAccountLoginFragment get() {
    return provideInstance();
  }

  public static NewAccountLoginFragment provideInstance() {
    NewAccountLoginFragment provided = NewAccountLoginFragmentFactory.createFragment();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SingletonProvider getInstance() {
    return SingletonProvider.INSTANCE;
  }
}
