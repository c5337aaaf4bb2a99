/*
 * Drives the container entry screen. On start it reports core state and app-open analytics, then
 * shows the not-found view. When shared data arrives it saves the data, reads the container state
 * and routes the view. Work runs on RxJava background schedulers, and results return on the
 * Android main thread before any view call. Container state leads either to a direct view action
 * or to a navigation target, which navigateToScreen turns into at most one view method.
 */
package app.injection.detail

import app.analytics.AnalyticsTracker
import app.audio.share.SharedData
import app.base.BasePresenter
import app.chat.messages.NavigationBack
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
import app.container.ContainerState
import app.registration.EnterScreenType
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ContainerPresenter : BasePresenter<ContainerView, ContainerInteractor>(), ContainerPresenterContract {
    lateinit var analytics: AnalyticsTracker

    override fun onStart() {
        // Core state handling runs on the single-thread scheduler. onStart waits for neither it
        // nor analytics before showing the not-found view.
        val disposable = interactor.handleCoreState()
            .subscribeOn(Schedulers.single())
        subscribeCompletable(disposable)

        trackOpenApp()

        view.showNotFound()
    }

    override fun onSharedDataReceived(sharedData: SharedData) {
        trackPushOpened(sharedData)

        // The chain starts 500 ms after subscription. Saving completes before the state lookup
        // begins, both run on the single scheduler, and the result is delivered on the main
        // thread.
        val disposable = interactor.saveSharedState(sharedData)
            .andThen(interactor.defineScreenState())
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .delaySubscription(500, TimeUnit.MILLISECONDS)
            .subscribe({ navigateByState(it) }, SharedDataErrorHandler)

        trackDisposable(disposable)
    }

    //
    // private
    //

    private fun navigateByState(containerState: ContainerState) {
        when (containerState) {
            // The opened state loads a navigation target on the io scheduler, then routes it on
            // the main thread.
            ContainerState.OPENED -> interactor.getCurrentCoreStateAndGetChatId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ navigateToScreen(it) }, OpenedStateErrorHandler)
            ContainerState.CLOSED_BY_PASS -> view.closeContainer()
            ContainerState.CLOSED_BY_PIN -> view.showClosedByPin()
            // Only CLOSED_BY_AUTO tries to open the container; CLOSED_BY_PASS and CLOSED_BY_PIN go
            // straight to a view.
            ContainerState.CLOSED_BY_AUTO -> openAndNavigateToContainer()
            ContainerState.NOT_CREATED -> view.showContainerNotCreated()
            // Reuses navigateToScreen with NavigationBack, which ends in showUnsupportedContainer.
            ContainerState.UNSUPPORTED_CONTAINER -> navigateToScreen(NavigationBack)
        }
    }

    private fun navigateToScreen(navigationDestination: Navigations) {
        when (navigationDestination) {
            is NavigationProfile -> view.showContainerVerification()
            is NavigationSettings -> view.showNeedSetUserName()
            is NavigationSearch -> {
                // Without an account, the interactor's registration mode picks which entry flow
                // opens.
                when (interactor.registrationMode) {
                    EnterScreenType.LOGIN -> view.openLogin()
                    EnterScreenType.REG_BOT -> view.openRegistrationBot()
                    EnterScreenType.REGISTRATION_WIZARD_ALL_TYPE -> view.openRegistrationWizard()
                    EnterScreenType.REGISTRATION_WIZARD_BY_PHONE -> view.openRegistrationByPhone()

                }
            }
            is NavigationCamera -> view.showUnavailable()
            is NavigationUser -> view.openProfile(navigationDestination.userId)
            is NavigationSingle -> view.openSingleChat(navigationDestination.chatId)
            is NavigationGroup -> view.openGroupChat(navigationDestination.chatId)
            is NavigationChannel -> view.openChannel(navigationDestination.chatId)
            is NavigationPrivate -> view.openPrivateChat(navigationDestination.chatId)
            is NavigationHome -> view.showAuthorizing()
            is NavigationVerifyContainer -> view.closeContainer()
            is NavigationBack -> view.showUnsupportedContainer()
            else -> Unit
        }
    }

    private fun openAndNavigateToContainer() {
        val disposable = interactor.openAndNavigateToScreen()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ navigateToScreen(it) }, OpenAndNavigateErrorHandler)

        trackDisposable(disposable)
    }

    private fun trackPushOpened(sharedData: SharedData) {
        // Push analytics is logged with no parameters, and only when the shared data is marked as
        // push-opened.
        if (sharedData.isPushOpened) {
            analytics.logEvent(EXTERNAL_PUSH_OPENED, null)
        }
    }

    private fun trackOpenApp() {
        val disposable = interactor.sendAnalyticsOpenApp()
            .subscribeOn(Schedulers.io())
        subscribeCompletable(disposable)
    }

    private companion object {
        private const val EXTERNAL_PUSH_OPENED = "push_opened"
    }
}
