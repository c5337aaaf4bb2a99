/*
 * Adapts the gateway's accountsManager and serviceInfoManager to the app's own account types.
 * Format checks run through ValidationUtils and are translated into NameValidationResult. Server
 * requests come back through callbacks, an Rx Single or Observable, or suspend calls, and their
 * results are mapped to app enums before callers see them. Three values live only on this
 * instance: the last emitted login in a StateFlow, the chosen registration method (Phone until
 * set) and a draft text. Results from the gateway reach callers on whatever thread the gateway
 * delivers them, except for the state-change Flow, which is moved to Schedulers.io().
 */
package app.account.repository

import app.account.reconfirm.CredentialType2
import app.account.reconfirm.UserSignInResult
import app.account.reconfirm.VerificationResult
import app.account.reconfirm.VerificationStatus
import app.api.mapNewAccountResult
import app.api.mapSignInResult
import app.api.requestNewAccountWithLogin
import app.api.requestNewEmailCode
import app.api.requestSignIn
import app.api.verifyEmailCodeV2
import app.base.BaseGatewayScope
import app.chat.model.ActionResultBase
import app.chat.model.AvatarUploadCallbacks
import app.chat.model.NameValidationResult
import app.chat.model.SignInStage
import app.chat.model.UsernameStatus
import app.chat.signals.AccountState
import com.taldanex.apigen.enums.AccountStateResult
import com.taldanex.apigen.enums.CheckLoginResult
import com.taldanex.apigen.enums.FormatCheckResult
import com.taldanex.apigen.enums.NewAccountResult
import com.taldanex.apigen.enums.OnlineStatus
import com.taldanex.apigen.enums.SignInResult
import com.taldanex.apigen.utils.ValidationUtils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

class AccountRepository : BaseGatewayScope(), AccountRepositoryApi {
    /**
     * Holds the latest login passed to emitLogin. Because it is a StateFlow, emitting a value
     * equal to the current one does not notify collectors again.
     */
    private val stateChannel: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Read-only view handed out by getStateFlow, so only emitLogin can change the value.
     */
    private val stateFlow: StateFlow<String> = stateChannel

    /**
     * Only setRegistrationMethod changes this; getRegistrationMethod reads it back.
     */
    private var registrationMethod: CredentialType2 = CredentialType2.Phone

    private var draftText = ""

    /**
     * Maps the four known outcomes one-to-one. Any other FormatCheckResult falls into else and
     * throws IllegalArgumentException, which surfaces synchronously from every validate* method
     * that uses this mapper.
     */
    private fun mapFormatCheckResult(
        result: FormatCheckResult
    ): NameValidationResult =
         when (result) {
            FormatCheckResult.Ok ->
                NameValidationResult.Ok
            FormatCheckResult.TooShort ->
                NameValidationResult.TooShort
            FormatCheckResult.TooLong ->
                NameValidationResult.TooLong
            FormatCheckResult.InvalidCharacters ->
                NameValidationResult.InvalidCharacters
            else ->
                throw IllegalArgumentException("Wrong FormatCheckResult!")
        }

    /**
     * A null result is reported as UnknownError, the same as an explicit UnknownError. There is no
     * else branch, so this when must cover every CheckLoginResult constant to compile.
     */
    private fun mapLoginResult(result: CheckLoginResult?): UsernameStatus = when (result) {
        null -> UsernameStatus.UnknownError
        CheckLoginResult.Free -> UsernameStatus.Free
        CheckLoginResult.InvalidFormat -> UsernameStatus.InvalidFormat
        CheckLoginResult.Taken -> UsernameStatus.Taken
        CheckLoginResult.TooOftenError -> UsernameStatus.TooOftenError
        CheckLoginResult.UnknownError -> UsernameStatus.UnknownError
        CheckLoginResult.NetworkError -> UsernameStatus.NetworkError
    }

    /**
     * Null becomes UnknownError, and there is no else branch. Both getAccountState2 and the
     * state-change Flow go through this mapping.
     */
    private fun mapAccountState(result: AccountStateResult?): AccountState = when (result) {
        null -> AccountState.UnknownError
        AccountStateResult.Ready -> AccountState.Ready
        AccountStateResult.NoAccountPresent -> AccountState.NoAccountPresent
        AccountStateResult.AccountRegistrationInProcess -> AccountState.AccountRegistrationInProcess
        AccountStateResult.AccountRegistrationIncomplete -> AccountState.AccountRegistrationIncomplete
        AccountStateResult.AccountRepeatAuthorizationInProcess -> AccountState.AccountRepeatAuthorizationInProcess
        AccountStateResult.NeedSetUserName -> AccountState.NeedSetUserName
        AccountStateResult.NeedRepeatAuthorization -> AccountState.NeedRepeatAuthorization
    }

    /**
     * Calls exactly one of the delegate's lambdas, and only onOk receives the code. Results
     * outside the four listed ones throw instead of calling the delegate.
     */
    private fun dispatchNewAccountResult(
        result: NewAccountResult,
        code: Int,
        delegate: AvatarUploadCallbacks
    ) {
    when (result) {
        NewAccountResult.Ok ->
            delegate.onOk.invoke(code)
        NewAccountResult.InvalidFormatError ->
            delegate.onInvalidFormatError.invoke()
        NewAccountResult.UnknownError ->
            delegate.onUnknownError.invoke()
        NewAccountResult.NetworkError ->
            delegate.onNetworkError.invoke()
        else ->
            throw IllegalArgumentException("Wrong FormatCheckResult!")
        }
    }

    /**
     * Synchronous and local; no gateway call is made. For example, a too-short name yields
     * TooShort through mapFormatCheckResult.
     */
    override fun validateDisplayName(displayName: String): NameValidationResult {
        val result = ValidationUtils.checkDisplayName(displayName)
        return mapFormatCheckResult(result)
    }

    override fun validateUsername(username: String): NameValidationResult {
        val result = ValidationUtils.checkUsername(username)
        return mapFormatCheckResult(result)
    }

    /**
     * Stored as given, with no validation; getDraftText returns it.
     */
    override fun setDraftText(value: String) {
        draftText = value
    }

    override fun validateEmail(email: String): NameValidationResult {
        val result = ValidationUtils.checkEmail(email)
        return mapFormatCheckResult(result)
    }

    /**
     * The email path hands result and code together to mapNewAccountResult and a single callback.
     * The phone path instead splits them across delegate lambdas.
     */
    override fun requestEmailRegistration(
        email: String,
        callback: (ActionResultBase) -> Unit
    ) {
        gateway.accountsManager.requestNewAccountWithEmail(email) { result: NewAccountResult, code: Int ->
             val r = mapNewAccountResult(result, code)
             callback(r)
        }
    }

    override fun getStateFlow(): StateFlow<String> = stateFlow

    override fun setRegistrationMethod(value: CredentialType2) {
        registrationMethod = value
    }

    /**
     * Reads the gateway's current state synchronously at call time, not a cached value.
     */
    override fun getAccountState2(): AccountState =
        mapAccountState(gateway.accountsManager.accountState)

    /**
     * Single.create runs the lambda on every subscription, so each subscriber starts its own
     * sign-in request. The Single succeeds only when the gateway callback fires, and nothing here
     * emits an error.
     */
    override fun requestSignInUser(
        login: String,
        password: String
    ): Single<UserSignInResult> = Single.create { emitter ->
        gateway.accountsManager.requestSignIn(login, password) { signInResult: SignInResult ->
            emitter.onSuccess(mapSignInResult(signInResult))
        }
    }

    /**
     * Emission happens in a coroutine launched with exceptionHandler, so the StateFlow may not
     * hold the new login yet when this returns.
     */
    override fun emitLogin(login: String) {
        launch(exceptionHandler) { stateChannel.emit(login) }
    }

    /**
     * Passes only the login to the verifyEmailCodeV2 extension and returns its pair unchanged.
     */
    override suspend fun loadUserProfile(
        login: String
    ): Pair<out VerificationStatus, out SignInStage> =
        gateway.accountsManager.verifyEmailCodeV2(login)

    override fun checkLogin3(
        login: String,
        callback: (UsernameStatus) -> Unit
    ) {
        // The gateway may pass null, which mapLoginResult turns into UnknownError.
        gateway.accountsManager.checkLogin(login) { result: CheckLoginResult? ->
            callback(mapLoginResult(result))
        }
    }

    override fun requestPhoneRegistration(
        phoneNumber: String,
        newAccountWithPhoneDelegate: AvatarUploadCallbacks
    ) {
        // The delegate is invoked from inside the gateway callback via dispatchNewAccountResult.
        gateway.accountsManager.requestNewAccountWithPhone(phoneNumber) { result: NewAccountResult, code: Int ->
            dispatchNewAccountResult(result, code, newAccountWithPhoneDelegate)
        }
    }

    override fun validatePhoneNumber(phoneNumber: String): NameValidationResult {
        val result = ValidationUtils.checkPhoneNumber(phoneNumber)
        return mapFormatCheckResult(result)
    }

    /**
     * Only OnlineStatus.Online counts; every other status gives false.
     */
    override fun isOnline(): Boolean =
        gateway.serviceInfoManager.accountOnlineStatus == OnlineStatus.Online

    /**
     * Suspend counterpart of requestSignInUser, going through the app.api requestSignIn extension
     * instead of a callback.
     */
    override suspend fun authenticate(
        login: String,
        password: String
    ): UserSignInResult = gateway.accountsManager.requestSignIn(login, password)

    override fun getRegistrationMethod(): CredentialType2 =
        registrationMethod

    override fun getDraftText(): String =
        draftText

    override suspend fun finishRegistration(
        login: String,
        password: String
    ): ActionResultBase =
        gateway.accountsManager.requestNewAccountWithLogin(login, password)


    /**
     * Converts the Rx stream on each collection. observeOn(Schedulers.io()) moves emissions onto
     * io threads before they enter the Flow, and each change's currentAccountState is mapped, with
     * null becoming UnknownError.
     */
    override fun flowCurrentAccountStateChanged(): Flow<AccountState> {
        val changes =
            gateway.accountsManager
                .rx_currentAccountStateChanged()
                .observeOn(Schedulers.io())
                .asFlow()
        return changes.map { changed ->
            mapAccountState(changed.currentAccountState)
        }
    }

    /**
     * Returns whatever requestNewEmailCode on accountsManager yields, without mapping.
     */
    override suspend fun fetchCurrentUser(): VerificationResult {
        return gateway.accountsManager.requestNewEmailCode()
    }
}
