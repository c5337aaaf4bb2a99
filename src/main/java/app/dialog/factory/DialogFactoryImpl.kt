/*
 * Creates a fresh message-action dialog builder on each call, bound to the Context given at
 * construction.
 */
package app.dialog.factory

import android.content.Context
import app.dialog.loading.MessageActionDialog

class DialogFactoryImpl(private val context: Context) : DialogFactory {

    override fun createMessageActionBuilder(): MessageActionDialog.Builder =
        MessageActionDialog.Builder(context)
}
