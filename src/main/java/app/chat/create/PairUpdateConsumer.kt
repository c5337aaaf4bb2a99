/*
 * Takes a pair of sizes. Only when showErrors is true, it shows the max-size error with both
 * values on the presenter's view and hides the keyboard.
 */
package app.chat.create

import io.reactivex.functions.Consumer

class PairUpdateConsumer(private val showErrors: Boolean,
                         private val presenter: CreateChatPresenter2
) : Consumer<Pair<Int, Int>> {

    override fun accept(sizes: Pair<Int, Int>) {
        val first = sizes.first
        val second = sizes.second
        if (showErrors) {
            (presenter.view as ContactListView).showMaxSizeError(first, second)
            (presenter.view as ContactListView).hideKeyboard()
        }
    }
}
