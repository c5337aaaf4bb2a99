/*
 * Supplies TechnicalInfoInteractor to Dagger through its no-argument constructor; each get()
 * returns a new instance and caches nothing.
 */
package app.about;

import dagger.internal.Factory;

public final class SupportFactory implements Factory<TechnicalInfoInteractor> {
  public static TechnicalInfoInteractor newInstance() {
    return new TechnicalInfoInteractor();
  }

  @Override
  public TechnicalInfoInteractor get() {
    return newInstance();
  }
}
