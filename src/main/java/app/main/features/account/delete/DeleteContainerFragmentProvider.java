package app.main.features.account.delete;

import app.container.delete.DeleteContainerFragment;
import app.container.delete.DeleteContainerFragmentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteContainerFragmentProvider implements Factory<DeleteContainerFragment> {
  public static final DeleteContainerFragmentProvider INSTANCE = new DeleteContainerFragmentProvider();

  public DeleteContainerFragmentProvider(
      ) {
    super();
  }

  @Override
  public DeleteContainerFragment get() {
    return provideInstance();
  }

  public static DeleteContainerFragment provideInstance() {
    DeleteContainerFragment provided = DeleteContainerFragmentFactory.createFragment();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeleteContainerFragmentProvider getInstance() {
    return DeleteContainerFragmentProvider.INSTANCE;
  }
}
