/*
 * Builds a MemberAdapter from a provider of OnMemberClickListener. Every get call asks the
 * provider for a listener at that moment and passes it to provideAdapter. provideAdapter delegates
 * to SelectMembersFactory2.createAdapter and throws NullPointerException if the result is null.
 */
package app.members.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectMembersAdapterProvider implements Factory<MemberAdapter> {
  private final Provider<OnMemberClickListener> onMemberClickListener;

  public SelectMembersAdapterProvider(Provider<OnMemberClickListener> onMemberClickListener) {
    this.onMemberClickListener = onMemberClickListener;
  }

  @Override
  public MemberAdapter get() {
    // The provider is resolved here, not in the constructor, so the listener is looked up only
    // when an adapter is requested.
    return provideAdapter((OnMemberClickListener) onMemberClickListener.get());
  }

  public static MemberAdapter provideAdapter(OnMemberClickListener onMemberClickListener) {
    MemberAdapter result = SelectMembersFactory2.createAdapter(onMemberClickListener);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
