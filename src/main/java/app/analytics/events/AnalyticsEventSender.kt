/*
 * Converts the app's own analytics event kinds into the generated API's event type. It then hands
 * each event, with its properties string, to the service info manager reached through the gateway
 * inherited from BaseGatewayScope. Callers reach it through the AnalyticsEventSink interface.
 */
package app.analytics.events

import com.taldanex.apigen.enums.AnalyticsEventType

import app.base.BaseGatewayScope

class AnalyticsEventSender : BaseGatewayScope(), AnalyticsEventSink {

    /**
     * The when is an expression with no else branch, so it must cover every AnalyticsEventKind
     * value; adding a new kind fails compilation until a branch is added here.
     */
    fun toEventType(event: AnalyticsEventKind): AnalyticsEventType {
        return when (event) {
            AnalyticsEventKind.OPEN_APP -> AnalyticsEventType.OpenApp
            AnalyticsEventKind.LAUNCH_FIRST_TIME -> AnalyticsEventType.LaunchFirstTime
            AnalyticsEventKind.INVITE_FRIEND -> AnalyticsEventType.InviteFriend
            AnalyticsEventKind.SEND_MESSAGE -> AnalyticsEventType.SendMessage
            AnalyticsEventKind.RECEIVE_MESSAGE -> AnalyticsEventType.ReceiveMessage
            AnalyticsEventKind.CONTACT_LIST_POPUP_SHOWN -> AnalyticsEventType.ContactListPopupShown
            AnalyticsEventKind.CONTACT_LIST_POPUP_PRESSED -> AnalyticsEventType.ContactListPopupPressed
            AnalyticsEventKind.PUSH_POPUP_SHOWN -> AnalyticsEventType.PushPopupShown
            AnalyticsEventKind.PUSH_POPUP_PRESSED -> AnalyticsEventType.PushPopupPressed
            AnalyticsEventKind.CONTACTS_AFTER_ON_BOARDING -> AnalyticsEventType.ContactsAfterOnboarding
            AnalyticsEventKind.OPEN_EMOJI_KEYBOARD -> AnalyticsEventType.OpenEmojiKeyboard
            AnalyticsEventKind.CREATE_CHAT -> AnalyticsEventType.CreateChat
            AnalyticsEventKind.CALL -> AnalyticsEventType.Call
            AnalyticsEventKind.OPEN_CHANNEL -> AnalyticsEventType.OpenChannel
            AnalyticsEventKind.CLICK_INFOBUBBLE -> AnalyticsEventType.ClickInfobubble
            AnalyticsEventKind.CLICK_INFOBUBBLE_COMMENTS -> AnalyticsEventType.ClickInfobubbleComments
        }
    }

    /**
     * This override keeps the interface's default, so a call that omits properties sends an empty
     * string.
     */
    override fun addAnalyticsEvent(event: AnalyticsEventKind, properties: String) {
        gateway.serviceInfoManager.addAnalyticsEvent(event.let { toEventType(it) }, properties)
    }
}
