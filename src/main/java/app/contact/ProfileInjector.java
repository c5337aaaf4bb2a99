/*
 * Stores the given SettingsSource in a ProfileActivity's clipboard field, replacing whatever value
 * that field held before.
 */
package app.contact;

import app.call.settings.SettingsSource;

import com.taldanex.features.profileScreen.ProfileActivity;

public final class ProfileInjector {
  public static void injectComponent(ProfileActivity instance,
      SettingsSource appComponent) {
    instance.clipboard = appComponent;
  }
}
