/*
 * Provides a factory, callable statically from Java, that builds a new MyProfilePresenter on each
 * call.
 */
package app.chat.payment

abstract class ChatFeaturePresenterFactory {
    companion object {
        @JvmStatic
        fun createPresenter(): MyProfilePresenter {
            return MyProfilePresenter()
        }
    }
}
