/*
 * Exposes newInstance, which builds an IncomingCallFragment with no arguments bundle.
 */
package app.call.incoming

abstract class IncomingCallFactory {

    companion object {

        @JvmStatic
        fun newInstance() = IncomingCallFragment()
    }
}
