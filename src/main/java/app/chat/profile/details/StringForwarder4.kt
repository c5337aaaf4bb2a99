/*
 * Rx consumer that hands each emitted string to the view's rename dialog.
 */
package app.chat.profile.details

import io.reactivex.functions.Consumer

class StringForwarder4(val view: BaseView) : Consumer<String> {
    override fun accept(t: String) {
        view.showRenameDialog(t)
    }
}
