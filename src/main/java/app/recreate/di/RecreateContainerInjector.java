/*
 * Stores the given AlertDialog in a RecreateContainerActivity's dialogRecreateContainer field,
 * overwriting any dialog already held there.
 */
package app.recreate.di;

import androidx.appcompat.app.AlertDialog;

import com.taldanex.features.recreateContainerScreen.RecreateContainerActivity;

public final class RecreateContainerInjector {
  public static void injectDialog(RecreateContainerActivity instance,
      AlertDialog alertDialog) {
    instance.dialogRecreateContainer = alertDialog;
  }
}
