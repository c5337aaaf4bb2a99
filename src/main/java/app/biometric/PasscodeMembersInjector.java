/*
 * Static setters that fill the five dependency fields of a BiometricInteractorImpl after it is
 * built, one field per method. PasscodeFactory builds the interactor with no arguments, so these
 * setters must run before its fields are read. Each setter overwrites its field without any check,
 * so a null argument leaves that field null.
 */
package app.biometric;

import app.biometric2.BiometricAvailability;
import app.chat.ContactProfileRepository;
import app.container.state.ContainerApi;
import app.core.auth.AuthChecker;
import e.a.h.s.settings.SettingsContract;

public final class PasscodeMembersInjector {
    public static void setBiometricFeatureToggle(BiometricInteractorImpl instance, AuthChecker biometricFeatureToggle) {
        instance.biometricFeatureToggle = biometricFeatureToggle;
    }

    /**
     * Stores the SettingsContract as the interactor's biometric repository; the setter name
     * follows the field, not the type.
     */
    public static void setBiometricRepository(BiometricInteractorImpl instance, SettingsContract biometricRepository) {
        instance.biometricRepository = biometricRepository;
    }

    public static void setBiometricSystemRepository(BiometricInteractorImpl instance, BiometricAvailability biometricSystemRepository) {
        instance.biometricSystemRepository = biometricSystemRepository;
    }

    public static void setContactProfileRepository(BiometricInteractorImpl instance, ContactProfileRepository contactProfileRepository) {
        instance.contactProfileRepository = contactProfileRepository;
    }

    public static void setContainerRepository(BiometricInteractorImpl instance, ContainerApi containerRepository) {
        instance.containerRepository = containerRepository;
    }
}
