/*
 * Supplies EditProfilePresenter objects for Dagger; get() forwards to newInstance(), which returns
 * a fresh presenter each call.
 */
package app.contact.profile;

import dagger.internal.Factory;

public final class SettingsStateFactory implements Factory<EditProfilePresenter> {
  @Override
  public EditProfilePresenter get() {
    return newInstance();
  }

  public static EditProfilePresenter newInstance() {
    return new EditProfilePresenter();
  }
}
