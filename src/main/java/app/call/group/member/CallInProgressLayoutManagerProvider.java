/*
 * Static hook that fetches a CallInProgressFragment's grid layout manager from
 * CallInProgressModule and fails through Preconditions.checkNotNull on null. The class is abstract
 * and has no get, so only the static method can be called.
 */
package app.call.group.member;

import androidx.recyclerview.widget.GridLayoutManager;

import com.taldanex.features.call_screen.group.in_progress_call.CallInProgressFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CallInProgressLayoutManagerProvider implements Factory<GridLayoutManager> {
  public static GridLayoutManager provideLayoutManager(CallInProgressFragment fragment) {
    return Preconditions.checkNotNull(CallInProgressModule.provideLayoutManager(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
