/*
 * Presenter contract for loading a chat's info by its id.
 */
package app.filemanager.di

import app.base.Presenter

interface ChatInfoPresenter : Presenter {
    fun loadChatInfo(chatId: Long)
}
