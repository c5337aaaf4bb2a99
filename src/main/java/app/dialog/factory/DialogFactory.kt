/*
 * Contract for handing out message-action dialog builders without callers needing a Context.
 */
package app.dialog.factory

import app.dialog.loading.MessageActionDialog

interface DialogFactory {
    fun createMessageActionBuilder(): MessageActionDialog.Builder
}
