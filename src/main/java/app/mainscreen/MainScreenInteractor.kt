package app.mainscreen

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.audio.share.ReadyShareState
import app.base.BaseInteractor
import app.billing.repository.BillingRepositoryApi
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.chat.files.FileRepository
import app.chat.group.GroupChatApi
import app.chat.search.ChatSearchGateway
import app.chats.ChatsInteractor
import app.core.control.CoreGateway
import app.di.factory.camera.Ready
import app.notification.AppNotifier
import app.prefs.AppSettings
import io.reactivex.Observable
import io.reactivex.Single

class MainScreenInteractor : BaseInteractor(), MainScreenActions {

    lateinit var context: Context
    lateinit var contactRepository: ContactRepository
    lateinit var messagesRepository: ChatsInteractor
    lateinit var groupChatApi: GroupChatApi
    lateinit var coreGateway: CoreGateway
    lateinit var fileController: FileRepository
    lateinit var chatRepository: MessengerGateway
    lateinit var mainScreenFeatureToggle: Ready
    lateinit var preferences: AppSettings
    lateinit var notificationProvider: AppNotifier
    lateinit var shareRepository: ChatSearchGateway
    lateinit var billingRepository: BillingRepositoryApi

    override fun getUnreadCount(): Single<Int> =
        Single.fromCallable { gateway.chatsManager.totalUnreadMessagesCount }

    override fun observeUnreadCount(): Observable<Int> =
        messagesRepository.observeUnreadCount().map { it.count }

    override fun isSharing(): Boolean = shareRepository.getState() !is ReadyShareState

    override fun isNotificationsPromptNeeded(): Boolean =
        !NotificationManagerCompat.from(context).areNotificationsEnabled() &&
                !preferences.isNotificationDisabledCheckbox

    override fun disableNotificationsPrompt() {
        preferences.isNotificationDisabledCheckbox = true
    }

    override fun isOverlayPromptNeeded(): Boolean =
        mainScreenFeatureToggle.isReady &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !Settings.canDrawOverlays(context) &&
                !preferences.isDontShowOverOtherApp

    override fun disableOverlayPrompt() {
        preferences.isDontShowOverOtherApp = true
    }
}
