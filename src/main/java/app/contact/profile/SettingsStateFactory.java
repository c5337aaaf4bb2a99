package app.contact.profile;

import app.chat.create.Factory;

public final class SettingsStateFactory implements Factory<EditProfilePresenter> {
  @Override
  public EditProfilePresenter get() {
    return newInstance();
  }

  public static EditProfilePresenter newInstance() {
    return new EditProfilePresenter();
  }
}
