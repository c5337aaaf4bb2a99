/*
 * Implements the confirmation operations. Most calls are delegated to an injected
 * VerificationGateway, while the saved chat id comes from AppSettings and its type is resolved
 * through MessengerGateway. The injected fields are lateinit, so they must be set before any
 * method runs or the access throws. Only the navigation lookup and the countdown have logic of
 * their own; the other methods pass their argument straight through and return the gateway's
 * result unchanged.
 */
package app.account.confirm

import app.account.reconfirm.ReconfirmAccountResult
import app.account.reconfirm.ResendCodeResult
import app.account.reconfirm.UserCredential
import app.account.reconfirm.UserSignInResult
import app.account.reconfirm.VerificationGateway
import app.account.reconfirm.VerificationStatus
import app.base.BaseInteractor
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.chat.messages.NavigationChannel
import app.chat.messages.NavigationGroup
import app.chat.messages.NavigationImportData
import app.chat.messages.NavigationMainScreen
import app.chat.messages.NavigationPrivate
import app.chat.messages.NavigationSingle
import app.chat.messages.Navigations
import app.chat.model.CoreChatType
import app.prefs.AppSettings
import app.util.DurationFormatter
import io.reactivex.Single
import java.util.concurrent.Callable
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfirmAccountInteractor : BaseInteractor(), ConfirmAccountApi {

    @Inject
    lateinit var userCredentialsRepository: VerificationGateway

    @Inject
    lateinit var preferences: AppSettings

    @Inject
    lateinit var coreStateRepository2: ContactRepository

    @Inject
    lateinit var chatRepository: MessengerGateway

    override fun getCurrentCoreStateAndGetChatId(): Single<Navigations> {
        // fromCallable defers the preference read and the lookups until subscription, and any
        // exception they throw is delivered as onError.
        return Single.fromCallable(Callable<Navigations> {
            val chatId = preferences.chatId
            // The chat type is looked up even when an import is pending, but a pending import
            // overrides it and routes to the import screen whatever the chat is.
            val chatType = chatRepository.getChatSettings(chatId)
            if (coreStateRepository.getCoreState().importingAccountData) {
                NavigationImportData
            } else {
                when (chatType) {
                    CoreChatType.Single -> NavigationSingle(chatId)
                    CoreChatType.Group -> NavigationGroup(chatId)
                    CoreChatType.Channel -> NavigationChannel(chatId)
                    CoreChatType.Private -> NavigationPrivate(chatId)
                    CoreChatType.InvalidId -> NavigationMainScreen
                }
            }
        })
    }

    override suspend fun importAccountData(eraseAll: Boolean): UserCredential =
        userCredentialsRepository.reconfirmAccount(eraseAll)

    // Emits the remaining time once per second; the last tick emits an empty string.
    override fun countDownTimer(startValue: Int): Flow<String> = flow {
        // Counting i from 1 to startValue gives startValue ticks; with 3, it emits the formatted 2
        // and 1 seconds, then an empty string. Zero or negative input leaves the range empty, so
        // the flow completes without emitting.
        val counter = 1..startValue
        for (i in counter) {
            val timeLeft = if (i == startValue) "" else
                DurationFormatter.formatDuration(startValue.minus(i).toLong())
            // The delay comes before emit, so the first value arrives one second after collection
            // starts, not at once.
            delay(1000L)
            emit(timeLeft)
        }
    }

    override fun resendCode(code: String): Single<VerificationStatus> =
        userCredentialsRepository.submitLoginCode(code)

    override fun confirmCode(code: String): Single<VerificationStatus> =
        userCredentialsRepository.submitVerificationCode(code)

    /**
     * Password confirmation goes to the gateway's requestVerificationCode.
     */
    override fun confirmPassword(password: String): Single<UserSignInResult> =
        userCredentialsRepository.requestVerificationCode(password)

    override fun getAccountData(): Single<ReconfirmAccountResult> =
        userCredentialsRepository.observeReconfirmResults()

    override fun getCredentials(): Single<ReconfirmAccountResult> =
        userCredentialsRepository.observeReconfirmAccounts()

    override fun observeAccounts(): Single<ResendCodeResult> =
        userCredentialsRepository.observeResendCodes()

    override fun fetchAccounts(): Single<ResendCodeResult> =
        userCredentialsRepository.observeResendCodeResults()

}
