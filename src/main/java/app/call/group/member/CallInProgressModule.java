/*
 * Builds the in-progress call screen pieces: a new fragment, its grid layout manager, and a
 * members adapter bound to the given data source.
 */
package app.call.group.member;

import androidx.recyclerview.widget.GridLayoutManager;

import com.taldanex.features.call_screen.group.in_progress_call.CallInProgressFragment;

public abstract class CallInProgressModule {
  public static CallInProgressFragment provideFragment() {
    return new CallInProgressFragment();
  }

  public static GridLayoutManager provideLayoutManager(CallInProgressFragment fragment) {
    // Span count 1 with HORIZONTAL puts members in one sideways-scrolling row, not reversed;
    // getContext is null until the fragment is attached.
    return new GridLayoutManager(fragment.getContext(), 1, GridLayoutManager.HORIZONTAL, false);
  }

  public static CallMembersAdapter provideAdapter(CallInProgressDataSource dataSource) {
    return new CallMembersAdapter(dataSource);
  }
}
