/*
 * Dagger Factory producing the BiometricCipher for a PasscodeActivity: get pulls the activity from
 * its Provider and hands it to providePresenter, which delegates to
 * BiometricFeatureFactory.createFeature.
 */
package app.biometric;

import app.biometric2.BiometricCipher;
import com.taldanex.features.settingsScreen.passcodeLock.PasscodeActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PasscodePresenterProvider implements Factory<BiometricCipher> {
    private final Provider<PasscodeActivity> activityProvider;

    public PasscodePresenterProvider(Provider<PasscodeActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static BiometricCipher providePresenter(PasscodeActivity context) {
        BiometricCipher providedPresenter = BiometricFeatureFactory.createFeature(context);
        // If createFeature returns null, checkNotNull throws a NullPointerException with this
        // message, so callers never receive null.
        return Preconditions.checkNotNull(providedPresenter, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BiometricCipher get() {
        return providePresenter(activityProvider.get());
    }
}
