/*
 * Supplies ContactInfoPresenter objects through Dagger's Factory interface. Both get and the
 * static newContactInfoPresenter build a new presenter on every call.
 */
package app.contact;

import dagger.internal.Factory;

public final class ProfileFactory implements Factory<ContactInfoPresenter> {
  @Override
  public ContactInfoPresenter get() {
    return new ContactInfoPresenter();
  }

  public static ContactInfoPresenter newContactInfoPresenter() {
    return new ContactInfoPresenter();
  }
}
