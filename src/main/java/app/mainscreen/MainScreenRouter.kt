package app.mainscreen

import android.content.Intent
import app.base.Presenter

interface MainScreenRouter : Presenter {

    /** Picks the first tab: the one the intent asks for, else the one shown before */
    fun showDialog(fragmentId: String?, currentTag: String?)

    /** The screen is set up: follows the unread count and the online state, then asks what it needs to */
    fun showLoading()

    /** Back pressed */
    fun hideLoading()

    /** A bottom navigation item was selected */
    fun openScreen(itemId: Int)

    /** Back pressed outside the chats tab */
    fun showError()

    /** The user does not want to be asked about notifications again */
    fun finishScreen()

    /** The fragment with [tag] came to front */
    fun openLink(tag: String?)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
