/*
 * Supplies new SubscriptionFragment instances through a static method that Java can call.
 */
package app.subscription

abstract class SubscriptionFragmentFactory {

    companion object {
        @JvmStatic
        fun create() = SubscriptionFragment()
    }

}
