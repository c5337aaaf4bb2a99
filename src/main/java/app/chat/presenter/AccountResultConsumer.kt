/*
 * Shares each received string through the presenter's view, then asks the view to update its
 * selection.
 */
package app.chat.presenter

import io.reactivex.functions.Consumer

class AccountResultConsumer(
    private val presenter: ChatPresenter<*, *>
) : Consumer<String> {

    override fun accept(result: String) {
        presenter.view.shareText(result)
        presenter.view.updateSelection()
    }

}
