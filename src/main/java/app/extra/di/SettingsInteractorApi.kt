/*
 * Declares the settings operations the presenter calls. One-shot results come back as Single and
 * the blocked-contacts count as a Flow.
 */
package app.extra.di

import app.base.Interactor
import app.chat.messages.TextSize
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface SettingsInteractorApi : Interactor {

    fun getTextSize(): TextSize
    fun canChangeLanguage(): Single<Boolean>
    fun blockContact()

    fun flowBlockedContactsListResult(): Flow<Int>
    fun getPasscodeInfo(): Single<String>
}
