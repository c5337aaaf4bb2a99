/*
 * Actions the screen hands to its presenter: showing URLs, loading comments and page data,
 * handling URL changes, storing ids.
 */
package app.chat.cyrimex2

import app.base.Presenter

interface CyriMexPresenter : Presenter {

    fun showCyriMexUrl(urlOriginal: String)

    fun showOriginalUrl(urlOriginal: String)

    fun loadCommentsInfo(url: String)

    fun loadCyriMexInfo(processUrl: String, urlOriginal: String)

    fun onUrlChanged(urlOriginal: String)

    fun setMessageId(messageId: Long)

    fun setChatId(chatId: Long)
}
