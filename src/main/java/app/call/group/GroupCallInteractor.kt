package app.call.group

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import app.call.group.member.CallMember
import app.call.group.member.Ticker
import app.call.group2.ChatInfo
import app.chat.ChatProfileRepository
import app.chat.ContactProfileRepository
import app.chat.message.status.MessageStatus
import app.container.AccountApi
import app.container.ContainerState
import app.container.state.ContainerApi
import app.core.call.CallController
import app.core.control.CoreGateway
import app.notification.AppNotifier
import app.sound.SoundRouter
import com.taldanex.apigen.enums.CallDirection
import com.taldanex.apigen.enums.CallState
import com.taldanex.apigen.enums.CallState2
import com.taldanex.apigen.enums.OpenContainerResult
import com.taldanex.apigen.enums.StartNewCallResult
import com.taldanex.apigen.iface.CallsManager
import com.taldanex.features.call_screen.group.CallGroupActivity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * The app's call controller (bound as CallView and CallController): the core's voice call of one chat, 1:1 or group,
 * with its type and state, the microphone, the speaker and a Bluetooth headset, and the call's duration; the call
 * screens and the call service listen to it.
 */
class GroupCallInteractor : CallController {

    lateinit var context: Context
    lateinit var gateway: AccountApi
    lateinit var audioManager: AudioManager
    lateinit var soundRouter: SoundRouter
    lateinit var notificationProvider: AppNotifier
    lateinit var wakeLock: PowerManager.WakeLock
    lateinit var chatProfileRepository: ChatProfileRepository
    lateinit var contactProfileRepository: ContactProfileRepository
    lateinit var containerRepository: ContainerApi
    lateinit var coreApiRepository: CoreGateway

    var chatId: Long = 0
    var callId: String = ""
    var callType: MessageStatus = MessageStatus.NOTHING

    private var callState = CallState.NoConnection
    private var muted = false
    private var speakerOn = false
    private var bluetoothOn = false

    private val callListeners = ParticipantListHolder()
    private val tickListeners = CallMemberListHolder()
    private val ticker by lazy(CallStateHolder)
    private val subscriptions = ContactListHolder()

    init {
        // the core's call signals are followed once the fields are set (right after this object is made)
        Handler(Looper.getMainLooper()).post { connectSignals() }
    }

    private fun connectSignals() {
        val calls = gateway.callsManager
        subscriptions.add(calls.rx_stateVoiceChanged().observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onStateChanged, Timber::e))
        subscriptions.add(calls.rx_stateVoiceChanged2().observeOn(AndroidSchedulers.mainThread())
            .filter { it.newState == CallState2.Connecting && it.direction == CallDirection.Outgoing }
            .subscribe({ chatId = it.chatId; callType = MessageStatus.OUTGOING; callState = CallState.NoConnection }, Timber::e))
        subscriptions.add(calls.rx_incomingCall().observeOn(AndroidSchedulers.mainThread())
            .subscribe({ chatId = it.chatId; callType = MessageStatus.INCOMING }, Timber::e))
        subscriptions.add(calls.rx_groupCallMemberConnected().observeOn(AndroidSchedulers.mainThread())
            .filter { it.chatId == chatId }.subscribe({ callListeners.toList().forEach(CallEventListener::onCallReady) }, Timber::e))
        subscriptions.add(calls.rx_groupCallMemberDisconnected().observeOn(AndroidSchedulers.mainThread())
            .filter { it.chatId == chatId }.subscribe({ callListeners.toList().forEach(CallEventListener::onCallEnded) }, Timber::e))
    }

    private fun onStateChanged(changed: CallsManager.RX_stateVoiceChanged) {
        chatId = changed.chatId
        callState = changed.newState
        when (changed.newState) {
            CallState.Outgoing -> if (callType != MessageStatus.OUTGOING) callType = MessageStatus.OUTGOING
            CallState.Incoming -> callType = MessageStatus.INCOMING
            CallState.Established -> {
                callType = MessageStatus.IN_PROGRESS
                soundRouter.setMode(SoundRouter.Mode.VOIP)
                if (changed.prevState != CallState.Reconnecting) ticker.restart(0L, 1000L) else ticker.start()
            }
            CallState.Reconnecting -> ticker.stop()
            CallState.NoConnection -> {
                callType = MessageStatus.ENDED
                ticker.finish()
                muted = false
                speakerOn = false
                soundRouter.isSpeakerphoneOn = false
                soundRouter.setMode(SoundRouter.Mode.AUDIO)
            }
            else -> Unit
        }
        callListeners.toList().forEach { it.onCallStateChanged(changed.newState, changed.code) }
    }

    // the call

    override fun getCallerId(): String = chatProfileRepository.getChatName(chatId)

    override fun getCallDirection(): MessageStatus = callType

    override fun getCallState(): CallState = callState

    /** An incoming call the push told of: completes once the core has it. */
    override fun getCallRepository(): Completable = Completable.create(IncomingCallSource(this))

    override fun isRinging(): Boolean = callState == CallState.Incoming || callState == CallState.IncomingAfterReconnect

    /**
     * The group call screen for the chat of [id]: [direction] outgoing starts a call there (a group call from the history),
     * incoming shows the one that rings, in progress the one that runs.
     */
    override fun setCallDirection(id: Long, direction: MessageStatus) {
        chatId = id
        callType = direction
        if (direction == MessageStatus.OUTGOING) gateway.callsManager.startNewVoiceCall(id) { _, result -> Timber.d("group call: %s", result) }
        context.startActivity(Intent(context, CallGroupActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun startNewCall(useOpponentUUID: Boolean): Single<StartNewCallResult> =
        Single.create { gateway.callsManager.startNewVoiceCall(chatId, StartCallHandler(it)) }

    override fun observeStartCallResult(): Single<StartNewCallResult?> = startNewCall(false).map<StartNewCallResult?> { it }

    override fun joinGroupCall(chatId: Long, callId: String, callerName: String, phoneNumber: String, deviceId: String, callerAvatar: String) {
        this.chatId = chatId
        this.callId = callId
        callType = MessageStatus.INCOMING_PUSH
    }

    /** Accepts the incoming call. */
    override fun dismissCall() = gateway.callsManager.acceptVoiceCall(chatId)

    /** Declines the incoming call. */
    override fun hideCall() = gateway.callsManager.rejectVoiceCall(chatId)

    /** Ends (or cancels) this side's call. */
    override fun showCall() = gateway.callsManager.hangup(chatId)

    /** Leaves the group call. */
    override fun hangUpCall() = gateway.callsManager.hangup(chatId)

    // microphone, speaker, Bluetooth, volume

    /** Whether the microphone is muted. */
    override fun isMuted(): Boolean = muted

    /** Whether the loudspeaker is on. */
    override fun isSpeakerOn(): Boolean = speakerOn

    /** Whether a Bluetooth headset is connected. */
    override fun isOnHold(): Boolean =
        BluetoothAdapter.getDefaultAdapter()?.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED

    /** Whether the call's sound goes to the Bluetooth headset. */
    override fun isVideoEnabled(): Boolean = bluetoothOn

    /** Mutes or unmutes the microphone; answers whether it is muted now. */
    override fun observeMuteState(): Single<Boolean> = Single.fromCallable {
        muted = !muted
        gateway.callsManager.setMicrophoneMuteForCall(chatId, muted)
        muted
    }

    /** Turns the loudspeaker on or off; answers whether it is on now. */
    override fun observeVideoState(): Single<Boolean> = Single.fromCallable {
        speakerOn = !speakerOn
        gateway.callsManager.setLoudspeakerForCall(chatId, speakerOn)
        soundRouter.isSpeakerphoneOn = speakerOn
        speakerOn
    }

    /** Sends the call's sound to the Bluetooth headset or back; answers whether it goes there now. */
    override fun observeHoldState(): Single<Boolean> = Single.fromCallable {
        bluetoothOn = !bluetoothOn && isOnHold()
        if (bluetoothOn) audioManager.startBluetoothSco() else audioManager.stopBluetoothSco()
        audioManager.isBluetoothScoOn = bluetoothOn
        bluetoothOn
    }

    /** The volume keys: the ringing's volume until the call is established, then the call's. */
    override fun setSpeakerState(on: Boolean): Boolean {
        val stream = if (callState == CallState.Established) AudioManager.STREAM_VOICE_CALL else AudioManager.STREAM_RING
        audioManager.adjustStreamVolume(stream, if (on) AudioManager.ADJUST_RAISE else AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI)
        return true
    }

    // who is called

    override fun observeCallerName(): Single<String> = Single.fromCallable { chatProfileRepository.getChatName(chatId) }

    override fun observeCallAvatar(): Single<Bitmap?> =
        Single.fromCallable { chatProfileRepository.getChatSmallAvatar(chatId) }.map<Bitmap?>(ProfilePhotoMapper)

    override fun observeCallerPhoto(): Single<Pair<Bitmap, String>> =
        Single.zip(Single.fromCallable { chatProfileRepository.getChatSmallAvatar(chatId) }.map(ProfilePhotoMapper), observeCallerName(), PhotoNameCombiner)

    override fun observeContact(): Single<ChatInfo> =
        Single.zip(observeCallerName(), Single.fromCallable { chatProfileRepository.getChatSmallAvatar(chatId) }.map(AvatarMapper), ContactCreator)

    override fun observeParticipant(selfUuid: Long): Single<CallMember> =
        Single.zip(Single.fromCallable { contactProfileRepository.getContactInfo(selfUuid).displayName },
            Single.fromCallable { contactProfileRepository.getContactSmallAvatar(selfUuid) }.map(AvatarMapper), ParticipantFactory(selfUuid))

    override fun observeGroupMembers(): Single<ArrayList<Long>> =
        Single.create { gateway.callsManager.getGroupCallMembers(chatId, GroupMembersHandler(it)) }

    // the container, when the call comes while it is closed

    override fun observeCallerInfo(): Single<ContainerState> = Single.fromCallable { containerRepository.getContainerState() }

    override fun openContainer2(containerId: String): Single<OpenContainerResult> =
        Single.create { gateway.containerController.openContainer(containerId, ContainerOpenHandler(it)) }

    override fun openChatContainer(uuid: String): Single<OpenContainerResult> =
        Single.create { gateway.containerController.openContainerByPinCode(uuid, ContainerOpenListener(it)) }

    override fun openDefaultContainer(): Single<OpenContainerResult> =
        Single.create { gateway.containerController.openContainer("auto", OpenContainerCallback(it)) }

    // listeners

    override fun addParticipantOption(o: Ticker.TickListener) {
        tickListeners.add(o)
        ticker.addTickListener(o)
    }

    override fun removeParticipantOption(o: Ticker.TickListener) {
        tickListeners.remove(o)
        ticker.removeTickListener(o)
    }

    override fun addCallListener(o: CallEventListener) {
        if (!callListeners.contains(o)) callListeners.add(o)
    }

    override fun removeCallListener(o: CallEventListener) {
        callListeners.remove(o)
    }
}
