/*
 * Chat data source that adds two message sends, each returned as a Completable for the caller to
 * schedule.
 */
package app.chat.payments.factory

import app.chat.presenter.ChatDataSource
import io.reactivex.Completable

interface AlsaToInteractor: ChatDataSource {

    fun sendPayMessage(message: String): Completable

    fun sendHelpMessage(message: String): Completable
}
