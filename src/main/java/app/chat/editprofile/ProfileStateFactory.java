/*
 * Supplies EditGroupProfileInteractor objects for Dagger; get() forwards to newInstance(), so
 * every call yields a separately built interactor.
 */
package app.chat.editprofile;

import dagger.internal.Factory;

public final class ProfileStateFactory implements Factory<EditGroupProfileInteractor> {
  @Override
  public EditGroupProfileInteractor get() {
    return newInstance();
  }

  public static EditGroupProfileInteractor newInstance() {
    return new EditGroupProfileInteractor();
  }
}
