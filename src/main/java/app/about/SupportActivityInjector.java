/*
 * Writes an AppSettings into the presenter2 field of an existing SupportActivity; the activity
 * must already be constructed.
 */
package app.about;

import com.taldanex.features.support_screen.SupportActivity;

import app.prefs.AppSettings;

public final class SupportActivityInjector {
  public static void injectDialogHelper(SupportActivity instance,
      AppSettings presenter) {
    instance.presenter2 = presenter;
  }
}
