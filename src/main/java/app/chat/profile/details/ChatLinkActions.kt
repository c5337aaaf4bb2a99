/*
 * Callbacks set as ShareLinkBottomSheet's listener by showShareSheet; each receives the link.
 */
package app.chat.profile.details

interface ChatLinkActions {

    fun onCopy(link:String)

    fun onShare(link:String)

    fun onOpen(link:String)

}
