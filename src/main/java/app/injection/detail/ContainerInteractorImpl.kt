/*
 * Implements the container screen's steps as RxJava sources: starting the core when needed,
 * reading container state, opening the container with a fixed password string, storing shared
 * content and picking a navigation target. Every repository is lateinit and must be assigned
 * before first use. getNavigations is the common decision point: the open callbacks and
 * getCurrentCoreStateAndGetChatId both end in it. It reads account state, core state, the stored
 * chat id and the share state that saveSharedState writes.
 */
package app.injection.detail

import app.account.repository.AccountRepositoryApi
import app.analytics.events.AnalyticsEventSink
import app.analytics.events.AnalyticsEventKind
import app.audio.share.ReadyShareState
import app.audio.share.ShareFile
import app.audio.share.ShareMultiFile
import app.audio.share.SharedData
import app.base.BaseInteractor
import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.chat.files.FileRepository
import app.chat.messages.NavigationCamera
import app.chat.messages.NavigationChannel
import app.chat.messages.NavigationGroup
import app.chat.messages.NavigationHome
import app.chat.messages.NavigationPrivate
import app.chat.messages.NavigationProfile
import app.chat.messages.NavigationSearch
import app.chat.messages.NavigationSettings
import app.chat.messages.NavigationSingle
import app.chat.messages.NavigationUser
import app.chat.messages.NavigationVerifyContainer
import app.chat.messages.Navigations
import app.chat.model.ChatType2
import app.chat.search.ChatSearchGateway
import app.chat.signals.AccountState
import app.component.injection.CoreStateListener
import app.container.ContainerState
import app.container.state.ContainerApi
import app.container.state.OpenResultCallbacks
import app.core.control.CoreGateway
import app.di.factory.dialog.RegistrationTypeProvider
import e.a.l.t2.toggles.Toggle
import app.prefs.AppSettings
import app.registration.EnterScreenType
import io.reactivex.Completable
import io.reactivex.Single

class ContainerInteractorImpl : BaseInteractor(), ContainerInteractor {
    lateinit var containerRepository: ContainerApi
    lateinit var accountRepository: AccountRepositoryApi

    lateinit var shareRepository: ChatSearchGateway

    lateinit var fileController: FileRepository

    lateinit var preferences: AppSettings

    lateinit var coreApiRepository: CoreGateway

    lateinit var chatRepository: MessengerGateway

    lateinit var contactProfileRepository: ContactProfileRepository

    lateinit var groupRepository: ContactRepository

    lateinit var analyticsRepository: AnalyticsEventSink

    lateinit var appEventGateway: CoreStateListener

    lateinit var registrationWizardFeatureToggle: RegistrationTypeProvider

    lateinit var logoutFeatureToggle: Toggle

    /**
     * Single.create emits once: the first and third callbacks compute the target from current
     * state, and the other four send NavigationVerifyContainer. If no callback fires, the Single
     * never emits. The emitter ignores any onSuccess after the first.
     */
    override fun openAndNavigateToScreen(): Single<Navigations> = Single.create { emitter ->
        containerRepository.openWithPassword("auto", OpenResultCallbacks(
            { emitter.onSuccess(getNavigations()) },
            { emitter.onSuccess(NavigationVerifyContainer) },
            { emitter.onSuccess(getNavigations()) },
            { emitter.onSuccess(NavigationVerifyContainer) },
            { emitter.onSuccess(NavigationVerifyContainer) },
            { emitter.onSuccess(NavigationVerifyContainer) },
        ))
    }

    override fun defineScreenState(): Single<ContainerState> = Single.create { emitter ->
        val coreState = coreStateRepository.getCoreState()
        // A stopped or stopping core is asked to start, and the container state is read after that
        // call returns.
        if (coreState.coreStopped || coreState.coreIsStopping) {
            coreApiRepository.startCoreIfStopped()
        }

        emitter.onSuccess(containerRepository.getContainerState())
    }

    override fun handleCoreState(): Completable = Completable.fromCallable {
        val state = coreStateRepository.getCoreState()
        appEventGateway.onGatewayInit(state.applicationInBackground)
    }

    override fun saveSharedState(sharedData: SharedData): Completable = Completable.fromCallable {
        // File URIs are replaced with the file repository's resolved form; any other SharedData
        // kind passes through unchanged.
        when (sharedData) {
            is ShareFile -> sharedData.uri = fileController.resolveUri(sharedData.uri)
            is ShareMultiFile -> sharedData.uris = sharedData.uris.map { fileController.resolveUri(it) }
        }

        // Resets the stored chat id to -1 before the share state is stored; getNavigations reads
        // this id when choosing a chat screen.
        preferences.chatId = -1L

        shareRepository.setState(sharedData)
    }

    override fun sendAnalyticsOpenApp(): Completable = Completable.fromCallable {
        analyticsRepository.addAnalyticsEvent(AnalyticsEventKind.OPEN_APP)
    }

    override fun getCurrentCoreStateAndGetChatId(): Single<Navigations> = Single.fromCallable { getNavigations() }

    override val registrationMode: EnterScreenType
        get() = registrationWizardFeatureToggle.getRegistrationType()

    //
    // private
    //

    private fun getNavigations(): Navigations {
        // Every input is read up front, including the chat type lookup, even when an earlier
        // branch decides the result.
        val accountStateData = accountRepository.getAccountState2()
        val importAccountData = coreStateRepository.getCoreState().importingAccountData
        val accountNeedsSetUsernameState = accountStateData == AccountState.NeedSetUserName
        // hasAccount is false only for these three states; every other account state counts as
        // having an account.
        val hasAccount = accountStateData != AccountState.NoAccountPresent && accountStateData != AccountState.AccountRegistrationInProcess && accountStateData != AccountState.AccountRegistrationIncomplete
        val accountAuthorizationState = accountStateData == AccountState.AccountRepeatAuthorizationInProcess
        // With the logout toggle off, the profile counts as complete and the profile repository is
        // not consulted.
        val isProfileComplete = !logoutFeatureToggle.isOn || contactProfileRepository.isProfileComplete()

        val chatId = preferences.chatId
        val chatType = getChatType(chatId)

        // Branches are checked in order, so the earliest match wins.
        // AccountRepeatAuthorizationInProcess gives NavigationHome even with an incomplete
        // profile. NeedSetUserName with the toggle off gives NavigationUser with the user's own
        // contact id.
        return when {
            accountAuthorizationState -> NavigationHome
            !hasAccount -> NavigationSearch
            !isProfileComplete -> NavigationProfile
            accountNeedsSetUsernameState -> NavigationUser(contactProfileRepository.getMyContactId())
            importAccountData && !accountNeedsSetUsernameState -> NavigationSettings
            // A chat screen is chosen only when the share state is ReadyShareState. The stored
            // chat id's type then picks the screen, and InvalidId falls back to NavigationCamera.
            isNotSharing -> NavigationCamera
            else -> when (chatType) {
                ChatType2.Single -> NavigationSingle(chatId)
                ChatType2.Group -> NavigationGroup(chatId)
                ChatType2.Private -> NavigationPrivate(chatId)
                ChatType2.Channel -> NavigationChannel(chatId)
                ChatType2.InvalidId -> NavigationCamera
            }
        }
    }

    private val isNotSharing: Boolean get() = shareRepository.getState() !is ReadyShareState

    private fun getChatType(chatId: Long): ChatType2 = chatRepository.getChatSettings(chatId)
}
