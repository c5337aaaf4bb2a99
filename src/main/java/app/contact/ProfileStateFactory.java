/*
 * Supplies ProfilePresenter objects for Dagger. Both get and newProfilePresenter return a new,
 * unshared presenter on each call.
 */
package app.contact;

import dagger.internal.Factory;

public final class ProfileStateFactory implements Factory<ProfilePresenter> {
  @Override
  public ProfilePresenter get() {
    return new ProfilePresenter();
  }

  public static ProfilePresenter newProfilePresenter() {
    return new ProfilePresenter();
  }
}
