/*
 * Describes what a call screen can read, drive and observe for one call. Plain getters and
 * is-checks return current state directly. Actions such as showCall or hangUpCall change it. Each
 * observe and open method wraps one asynchronous answer in an RxJava Single that yields a single
 * value or an error. Listener registration comes in add/remove pairs, and removal takes the same
 * instance that was added.
 */
package app.call.group

import android.graphics.Bitmap
import app.call.group.member.CallMember
import app.call.group.member.Ticker
import app.call.group2.ChatInfo
import app.chat.message.status.MessageStatus
import app.container.ContainerState
import com.taldanex.apigen.enums.CallState
import com.taldanex.apigen.enums.OpenContainerResult
import com.taldanex.apigen.enums.StartNewCallResult
import io.reactivex.Completable
import io.reactivex.Single

interface CallView {
    fun getCallerId(): String
    fun getCallDirection(): MessageStatus
    fun getCallState(): CallState
    fun getCallRepository(): Completable

    fun isOnHold(): Boolean
    fun isVideoEnabled(): Boolean
    fun isSpeakerOn(): Boolean
    fun isRinging(): Boolean
    fun isMuted(): Boolean

    fun showCall()
    fun hideCall()
    fun dismissCall()
    fun hangUpCall()

    /**
     * Takes the requested speaker state and returns a Boolean result that the caller must check.
     */
    fun setSpeakerState(on: Boolean): Boolean
    fun setCallDirection(id: Long, direction: MessageStatus)
    /**
     * useOpponentUUID selects which identifier the new call is placed with. The Single carries the
     * outcome rather than throwing on refusal.
     */
    fun startNewCall(useOpponentUUID: Boolean): Single<StartNewCallResult>
    fun joinGroupCall(
        chatId: Long,
        callId: String,
        callerName: String,
        phoneNumber: String,
        deviceId: String,
        callerAvatar: String
    )

    fun observeParticipant(selfUuid: Long): Single<CallMember>
    /**
     * Both the Single and its bitmap are nullable, so callers must handle a missing stream as well
     * as a stream that emits no image.
     */
    fun observeCallAvatar(): Single<Bitmap?>?
    fun observeCallerInfo(): Single<ContainerState>
    fun observeCallerName(): Single<String>
    fun observeStartCallResult(): Single<StartNewCallResult?>
    /**
     * Emits the photo and the name together, in the order photo first, then name.
     */
    fun observeCallerPhoto(): Single<Pair<Bitmap, String>>
    fun observeContact(): Single<ChatInfo>
    /**
     * Emits the ids of the group call's members as one list.
     */
    fun observeGroupMembers(): Single<ArrayList<Long>>
    fun observeMuteState(): Single<Boolean>
    fun observeVideoState(): Single<Boolean>
    fun observeHoldState(): Single<Boolean>

    fun openChatContainer(uuid: String): Single<OpenContainerResult>
    fun openContainer2(containerId: String): Single<OpenContainerResult>
    fun openDefaultContainer(): Single<OpenContainerResult>

    /**
     * Tick listeners registered here are kept apart from the call event listeners below.
     */
    fun addParticipantOption(o: Ticker.TickListener)
    fun removeParticipantOption(o: Ticker.TickListener)

    fun addCallListener(o: CallEventListener)
    fun removeCallListener(o: CallEventListener)
}
