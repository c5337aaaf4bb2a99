/*
 * A singleton Dagger Factory for ProfileEditFragment. getInstance() returns the shared INSTANCE,
 * and every get() asks ProfileFragmentFactory.create() for a fragment without caching it.
 */
package app.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModuleProvider implements Factory<ProfileEditFragment> {
  public static final SettingsModuleProvider INSTANCE = new SettingsModuleProvider();

  public static SettingsModuleProvider getInstance() {
    return INSTANCE;
  }

  public static ProfileEditFragment provideModule() {
    ProfileEditFragment provided = ProfileFragmentFactory.create();
    // Throws NullPointerException with this message if create() returns null, so callers never
    // receive a null fragment.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public ProfileEditFragment get() {
    return provideModule();
  }
}
