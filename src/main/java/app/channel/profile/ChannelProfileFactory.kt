/*
 * Supplies a new ChannelProfileFragment through a Java-callable static method.
 */
package app.channel.profile

abstract class ChannelProfileFactory {

    companion object {

        @JvmStatic
        fun createProfile(): ChannelProfileFragment {
            return ChannelProfileFragment()
        }
    }

}
