/*
 * Contract for storing a chat's id and display name, run as a Completable.
 */
package app.filemanager.di

import app.base.Interactor
import io.reactivex.Completable

interface ChatInfoInteractor : Interactor {
    fun setChatInfo(chatId: Long): Completable
}
