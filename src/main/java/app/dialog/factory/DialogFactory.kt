package app.dialog.factory

import app.dialog.loading.MessageActionDialog

interface DialogFactory {
    fun createLoadingDialog(): MessageActionDialog.Builder
}
