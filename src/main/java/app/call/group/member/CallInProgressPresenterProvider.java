/*
 * Builds a CallMembersAdapter by handing the current data source to
 * CallInProgressModule.provideAdapter, then rejects a null result with Preconditions.checkNotNull.
 * The data source provider is read again on each get, and every call yields a new adapter because
 * the module constructs one each time.
 */
package app.call.group.member;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallInProgressPresenterProvider implements Factory<CallMembersAdapter> {
  public final Provider<CallInProgressDataSource> dataSource;

  public CallInProgressPresenterProvider(Provider<CallInProgressDataSource> dataSource) {
    this.dataSource = dataSource;
  }

  @Override
  public CallMembersAdapter get() {
    return provideAdapter(dataSource.get());
  }

  public static CallInProgressPresenterProvider create(Provider<CallInProgressDataSource> dataSource) {
    return new CallInProgressPresenterProvider(dataSource);
  }

  public static CallMembersAdapter provideAdapter(CallInProgressDataSource dataSource) {
    return Preconditions.checkNotNull(CallInProgressModule.provideAdapter(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
