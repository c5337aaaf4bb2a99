/*
 * Implements the biometric settings operations. It combines the PIN store in
 * serviceInfoRepository, the biometric setting store, the container password check, the user's own
 * contact profile and device availability. Most calls are wrapped in Single or
 * Completable.fromCallable, so the repository work runs only when subscribed, on whatever
 * scheduler the presenter picks. The biometric flag and the stored biometric key are kept in step:
 * turning biometrics off or blanking the PIN clears the key, and isBiometricAuthSet reports true
 * only when both the flag and the key are present.
 */
package app.biometric

import app.base.BaseInteractor
import app.core.auth.AuthChecker
import app.core.contact.CredentialType2
import app.chat.ContactProfileRepository
import app.container.state.ContainerApi
import e.a.h.s.settings.SettingsContract
import app.biometric2.BiometricAvailability
import app.biometric2.SettingValue
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class BiometricInteractorImpl : BaseInteractor(), BiometricInteractor {

    @Inject
    lateinit var containerRepository: ContainerApi

    @Inject
    lateinit var contactProfileRepository: ContactProfileRepository

    @Inject
    lateinit var biometricFeatureToggle: AuthChecker

    @Inject
    lateinit var biometricRepository: SettingsContract

    @Inject
    lateinit var biometricSystemRepository: BiometricAvailability

    override fun isBiometricAuthoizationFeatureAvailable(): Single<Boolean> {
        // All three must hold: a PIN is installed, the feature check authorizes it, and the device
        // reports biometrics available. The && stops at the first false, so the later checks are
        // skipped.
        return Single.fromCallable {
            serviceInfoRepository.isPinInstalled() &&
                    biometricFeatureToggle.isAuthorized() &&
                    biometricSystemRepository.isAvailable()
        }
    }

    override fun setPinCode(pinCode: String): Single<Boolean> {
        return Single.fromCallable {
            // A blank PIN (empty or whitespace only) means removing the PIN. Biometrics are
            // switched off and the key cleared first, so biometric unlock cannot remain without a
            // PIN. The emitted Boolean is whatever serviceInfoRepository.setPinCode returns.
            if (pinCode.isBlank()) {
                biometricRepository.setEnabled(false)
                serviceInfoRepository.clearBiometricKey()
            }
            serviceInfoRepository.setPinCode(pinCode)
        }
    }

    override fun enableBiometric(biometricAuth: SettingValue) {
        // The key comes from the SettingValue that the cipher produced; this runs directly,
        // without any Rx wrapper.
        serviceInfoRepository.setBiometricKey(biometricAuth.value)
        biometricRepository.saveValue(biometricAuth)
    }

    override fun isBiometricAuthSet(): Single<Boolean> {
        return Single.fromCallable {
            biometricRepository.isEnabled() && serviceInfoRepository.isBiometricKeyInstalled()
        }
    }

    override fun isPinInstalled(): Single<Boolean> = Single.fromCallable { serviceInfoRepository.isPinInstalled() }

    // "auto" is the default container password
    override fun isContainerWithPassword(): Single<Boolean> = Single.fromCallable { !containerRepository.checkPassword("auto") }

    override fun isLoginAuthorization(): Single<Boolean> = Single.fromCallable {
        contactProfileRepository.getMyContact().credential.type == CredentialType2.Login
    }

    override fun setBiometricAuth(enabled: Boolean): Completable {
        // The callable's result is ignored; the Completable only signals completion or error.
        return Completable.fromCallable {
            biometricRepository.setEnabled(enabled)
            // The key is cleared only on disable; enabling leaves whatever key enableBiometric
            // stored.
            if (!enabled) {
                serviceInfoRepository.clearBiometricKey()
            }
        }
    }
}
