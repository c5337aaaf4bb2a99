/*
 * Supplies the settings screen with its data: message text size, whether the language can be
 * changed, the blocked-contacts count and a summary of active passcode protections. Methods
 * returning Single do their work only when subscribed. blockContact just issues a request, and its
 * result reaches callers through the flow from flowBlockedContactsListResult.
 */
package app.extra.di

import com.taldanex.R
import app.base.BaseInteractor
import app.core.contact.CredentialType2
import app.chat.toggle.Toggle
import app.prefs.AppSettings
import app.chat.adapter.ContactRepository
import app.container.state.ContainerApi
import app.chat.ContactProfileRepository
import app.chat.messages.TextSize
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsInteractor : BaseInteractor(), SettingsInteractorApi {

    @Inject
    lateinit var preferences: AppSettings

    @Inject
    lateinit var settingsEntity: Toggle

    @Inject
    lateinit var containerRepository: ContainerApi

    @Inject
    lateinit var contactProfileRepository: ContactProfileRepository

    @Inject
    lateinit var contactRepository: ContactRepository

    override fun getTextSize(): TextSize {
        return TextSize.fromValue(preferences.messageTextSize)
    }

    override fun canChangeLanguage(): Single<Boolean> {
        // fromCallable defers the toggle check until subscription, so the caller's scheduler
        // decides which thread reads it.
        return Single.fromCallable { settingsEntity.isEnabled() }
    }

    override fun blockContact() {
        contactRepository.requestBlockedContactsList2()
    }

    override fun flowBlockedContactsListResult(): Flow<Int> {
        // Reduces each emitted list to its size, so a list of three blocked contacts emits 3.
        return contactRepository.flowBlockedContactsListResult()
            .map { list-> list.size }
    }

    override fun getPasscodeInfo(): Single<String> {
        return Single.create<String> {

            // "auto" is the default container password; if it no longer matches, the user has set one
            val isPasswordSet = containerRepository.checkPassword("auto").not()
            val profile = contactProfileRepository.getMyContact()
            val contact = contactProfileRepository.getContactCredential(profile.id)
            val isPasswordAuth = contact.type == CredentialType2.Login
            val isPinSet = serviceInfoRepository.isPinInstalled()
            // A container password together with a Login credential gives the plural passwords
            // label. Exactly one of the two gives the single password label, and neither gives
            // disabled.
            val result = when {
                isPasswordSet && isPasswordAuth -> gateway.resourceProvider.getString(R.string.security_options_passwords)
                isPasswordSet != isPasswordAuth -> gateway.resourceProvider.getString(R.string.password)
                else -> gateway.resourceProvider.getString(R.string.disabled)
            }

            // With a PIN set, the chosen label is followed by a comma and the pin label. Otherwise
            // the label is emitted alone.
            if (isPinSet) {
                it.onSuccess("$result, ${gateway.resourceProvider.getString(R.string.pin)}")

            }
            else {
                it.onSuccess(result)
            }
        }
    }
}
