/*
 * Backs the PIN screen by reporting whether biometric unlock is enabled, opening the container
 * with a PIN or with decrypted biometric data, and deciding where to go after an unlock. Container
 * opening reports back through callbacks, while the state queries are Singles evaluated lazily on
 * subscription. Every container outcome other than Ok goes to the same error callback, so callers
 * see only success or failure.
 */
package app.feature.pincode

import app.base.BaseInteractor
import app.prefs.AppSettings
import app.chat.adapter.MessengerGateway
import app.chat.ContactProfileRepository
import app.container.state.ContainerApi
import app.container.state.OpenResultCallbacks
import app.importdata.ImportDataSource
import e.a.h.s.settings.SettingsContract
import e.a.l.t2.toggles.Toggle
import app.chat.signals.ImportState
import app.biometric2.DecryptedValue
import io.reactivex.Single
import javax.inject.Inject

class PinCodeInteractor : BaseInteractor(), PinCodeUseCase {

    @Inject lateinit var containerRepository: ContainerApi
    @Inject lateinit var biometricRepository: SettingsContract
    @Inject lateinit var chatRepository: MessengerGateway
    @Inject lateinit var preferences: AppSettings
    @Inject lateinit var contactProfileRepository: ContactProfileRepository
    @Inject lateinit var importDataRepository: ImportDataSource

    @Inject
    lateinit var logoutFeatureToggle: Toggle

    override fun isBiometricAuthSet(): Single<Boolean> {
        return Single.fromCallable {
            biometricRepository.isEnabled()
        }
    }

    /**
     * The checks run in a fixed priority. A pending logout wins over a ready-to-start import, and
     * the stored chat id is resolved only when neither applies.
     */
    override fun getVerifyState(): Single<PinCodeVerifyState> {
        return Single.fromCallable {
            when {
                checkLogoutState() -> PinCodeVerifyLogout
                importDataRepository.getCurrentState() == ImportState.ReadyToStart -> PinCodeVerifyImportDataState
                else -> {
                    val chatId = preferences.chatId
                    // getChatSettings supplies the chat type for the stored id, and the presenter
                    // uses that type to pick a chat screen or to show the invalid-id message.
                    val chatType = chatRepository.getChatSettings(chatId)
                    PinCodeVerifyNavigateToChat(chatType, chatId)
                }
            }
        }
    }

    override fun verifyAuthData(authData: DecryptedValue, okEvent: () -> Unit, errorEvent: () -> Unit) {
        containerRepository.openWithAuthData(
            authData.value,
            OpenResultCallbacks(
                Ok = okEvent,
                OpeningInProgress = errorEvent,
                AlreadyOpened = errorEvent,
                WrongPass = errorEvent,
                UnknownError = errorEvent,
                OpenContainerResultUnknownError = errorEvent
            )
        )
    }

    /**
     * Returns the stored biometric value, which the presenter passes to decrypt as the user id.
     */
    override fun getBiometricUserId(): String {
        return biometricRepository.getValue()
    }

    override fun verifyPin(pin: String, okEvent: () -> Unit, errorEvent: () -> Unit) {
        containerRepository.openWithPin(
            pin,
            OpenResultCallbacks(
                Ok = okEvent,
                OpeningInProgress = errorEvent,
                AlreadyOpened = errorEvent,
                WrongPass = errorEvent,
                UnknownError = errorEvent,
                OpenContainerResultUnknownError = errorEvent
            )
        )
    }

    // Logout is required when the two constants differ, the toggle is on and no contact profile exists
    private fun checkLogoutState(): Boolean {
        // Because && stops at the first false term, the profile repository is queried only when
        // the toggle is on.
        return "northwind" != "contoso" && logoutFeatureToggle.isOn && !contactProfileRepository.isProfileComplete()
    }
}
