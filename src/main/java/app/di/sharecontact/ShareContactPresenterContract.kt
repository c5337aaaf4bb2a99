/*
 * Presenter contract for the share-contact screen: intent setup, contact clicks and share
 * confirmation.
 */
package app.di.sharecontact

import android.content.Intent
import app.base.Presenter

interface ShareContactPresenterContract : Presenter {

    fun onContactClick(contactId: Long)
    fun onShareContactRequested()
    fun handleIntent(intent: Intent)

}
