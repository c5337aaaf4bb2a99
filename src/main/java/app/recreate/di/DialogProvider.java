/*
 * Supplies the AlertDialog for a RecreateContainerActivity. The activity and
 * RecreateContainerPresenter are fixed at construction. The presenter is held directly, not
 * through a Provider, so every dialog from one provider instance uses the same presenter.
 */
package app.recreate.di;

import androidx.appcompat.app.AlertDialog;

import com.taldanex.features.recreateContainerScreen.RecreateContainerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DialogProvider implements Factory<AlertDialog> {
  @Override
  public AlertDialog get() {
    return provideDialog(activity, recreateContainerPresenter);
  }

  private final RecreateContainerActivity activity;

  private final RecreateContainerPresenter recreateContainerPresenter;

  public DialogProvider(RecreateContainerActivity activity,
      RecreateContainerPresenter recreateContainerPresenter) {
    this.activity = activity;
    this.recreateContainerPresenter = recreateContainerPresenter;
  }

  public static AlertDialog provideDialog(RecreateContainerActivity activity,
      RecreateContainerPresenter recreateContainerPresenter) {
    // RecreateContainerDialogs.create builds the dialog from both objects. A null result makes
    // checkNotNull throw NullPointerException.
    AlertDialog result = RecreateContainerDialogs.create(activity, recreateContainerPresenter);
    return Preconditions.checkNotNull((AlertDialog) result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
