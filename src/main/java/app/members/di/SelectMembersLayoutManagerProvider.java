/*
 * Provides the LinearLayoutManager for the SelectMembersActivity given at construction. Each get
 * call passes that activity to provideLayoutManager, which asks
 * SelectMembersFactory2.createLayoutManager for the manager. If that returns null, checkNotNull
 * throws NullPointerException rather than returning null.
 */
package app.members.di;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldanex.features.select_members_screen.SelectMembersActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectMembersLayoutManagerProvider implements Factory<LinearLayoutManager> {
  @Override
  public LinearLayoutManager get() {
    return provideLayoutManager(activity);
  }

  private final SelectMembersActivity activity;

  public SelectMembersLayoutManagerProvider(SelectMembersActivity activity) {
    this.activity = activity;
  }

  public static LinearLayoutManager provideLayoutManager(SelectMembersActivity activity) {
    LinearLayoutManager result = SelectMembersFactory2.createLayoutManager(activity);
    return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
