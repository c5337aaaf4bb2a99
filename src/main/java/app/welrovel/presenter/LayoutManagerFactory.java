/*
 * Supplies the LinearLayoutManager for a MainScreenActivity by delegating to
 * MainScreenFactory.provideLayoutManager and rejecting a null result with a NullPointerException.
 */
package app.welrovel.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldanex.features.main_screen.MainScreenActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LayoutManagerFactory implements Factory<LinearLayoutManager> {
  public static LinearLayoutManager provideLayoutManager(MainScreenActivity activity) {
    return Preconditions.checkNotNull(MainScreenFactory.provideLayoutManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
