/*
 * Decides where the app goes after a password is entered. It asks the container to open with that
 * password, and when the container opens or is already open it reads the account state and calls
 * one of the navigation callbacks the caller passed in. The callbacks carry every screen change,
 * so this class keeps no UI state. Every other container result goes to showErrorState. The fields
 * are field-injected, so all of them must be set before any method runs.
 */
package app.account

import app.account.repository.AccountRepositoryApi
import app.base.BaseInteractor
import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import e.a.l.t2.toggles.Toggle
import app.chat.model.CoreChatType
import app.chat.signals.AccountState
import app.container.state.ContainerApi
import app.container.state.OpenResultCallbacks
import app.prefs.AppSettings
import io.reactivex.Single
import javax.inject.Inject

class AccountNavigationPresenter: BaseInteractor(), AccountNavigator {

    @Inject
    lateinit var preferences: AppSettings

    @Inject
    lateinit var accountRepository: AccountRepositoryApi

    @Inject
    lateinit var containerRepository: ContainerApi

    @Inject
    lateinit var chatRepository: MessengerGateway

    @Inject
    lateinit var accountSettings: ContactRepository

    @Inject
    lateinit var contactProfileRepository: ContactProfileRepository

    @Inject
    lateinit var logoutFeatureToggle: Toggle

    /**
     * The lookup is deferred: getChatSettings runs only when the Single is subscribed, on whatever
     * scheduler the subscriber chooses, and any exception it throws becomes the Single's error.
     */
    override fun getTypeChat(chatId: Long): Single<CoreChatType> {
        return Single
                .fromCallable { chatRepository.getChatSettings(chatId) }
    }

    override fun checkPasswordAndNavigate(
            currentPassword: String,
            navigateToReqChatBot: () -> Unit,
            navigateToMainScreen: () -> Unit,
            navigateToConfirmAccount: () -> Unit,
            navigateToImportData: () -> Unit,
            navigateToChat: (Long) -> Unit,
            navigateToLogout: () -> Unit,
            showErrorState: () -> Unit
    ) {
        // Ok and AlreadyOpened route the same way, so reopening an open container reaches the same
        // screen as a fresh open. The four failure results, OpeningInProgress included, all show
        // the error state.
        containerRepository.openWithPassword(currentPassword, OpenResultCallbacks(
                Ok = {
                    routeByAccountStateAsync(navigateToReqChatBot, navigateToMainScreen, navigateToConfirmAccount, navigateToImportData, navigateToChat, navigateToLogout)
                },
                OpeningInProgress = showErrorState,
                AlreadyOpened = {
                    routeByAccountStateAsync(navigateToReqChatBot, navigateToMainScreen, navigateToConfirmAccount, navigateToImportData, navigateToChat, navigateToLogout)
                },
                WrongPass = showErrorState,
                UnknownError = showErrorState,
                OpenContainerResultUnknownError = showErrorState
        ))
    }

    private fun routeByAccountStateAsync(
            navigateToReqChatBot: () -> Unit,
            navigateToMainScreen: () -> Unit,
            navigateToConfirmAccount: () -> Unit,
            navigateToImportData: () -> Unit,
            navigateToChat: (Long) -> Unit,
            navigateToLogout: () -> Unit
    ) {
        // Runs on whatever thread invokes the container callback, since nothing here switches
        // threads.
        val accountState = accountRepository.getAccountState2()
        when (accountState) {

            AccountState.Ready -> {
                // Ready is checked in priority order: with the toggle on, an incomplete profile
                // forces logout before import or chat routing is considered.
                if (logoutFeatureToggle.isOn && !contactProfileRepository.isProfileComplete()) {
                    navigateToLogout()
                } else if (coreStateRepository.getCoreState().importingAccountData) {
                    navigateToImportData()
                } else {
                    // A stored chat id of -1 means there is no chat to reopen. For example, -1
                    // goes to the main screen, while 42 opens chat 42.
                    val chatId = preferences.chatId
                    if (chatId == -1L) {
                        navigateToMainScreen()
                    } else {
                        navigateToChat(chatId)
                    }
                }
            }

            // The three pre-registration states send the user to the request chat bot without
            // checking the toggle or the profile.
            AccountState.NoAccountPresent, AccountState.AccountRegistrationIncomplete, AccountState.AccountRegistrationInProcess -> {
                navigateToReqChatBot()
            }

            else -> when {
                // Any other account state goes to logout under the toggle and profile test used
                // for Ready, and otherwise to account confirmation.
                logoutFeatureToggle.isOn && !contactProfileRepository.isProfileComplete() && "alphaapp" != "betaapp" -> {
                    navigateToLogout()
                }
                else -> {
                    navigateToConfirmAccount()
                }
            }
        }
    }
}
