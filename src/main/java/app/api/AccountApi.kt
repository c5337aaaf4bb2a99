/*
 * Turns the callback-based account operations of AccountsManager into suspend functions and
 * converts the library's enums and structs into the app's own model types. Each suspend wrapper
 * passes a delegate whose callback resumes the coroutine with a value built by one of the mapping
 * functions here. The caller stays suspended until that delegate fires, and it waits forever if
 * the delegate never fires. A second call of the same delegate makes resume throw
 * IllegalStateException. Every mapping is an exhaustive `when` expression, so a new library enum
 * constant stops compilation until a branch is added for it.
 */
package app.api

import com.taldanex.apigen.enums.AccountSignInType
import com.taldanex.apigen.enums.CodeVerificationResult
import com.taldanex.apigen.enums.NewAccountResult
import com.taldanex.apigen.enums.OpResult
import com.taldanex.apigen.enums.SignInResult
import com.taldanex.apigen.enums.SubscriptionResult
import com.taldanex.apigen.enums.SubscriptionType
import com.taldanex.apigen.iface.AccountsManager
import com.taldanex.apigen.structs.AccountSubscription

import app.account.reconfirm.ResendCodeResult
import app.account.reconfirm.ResendCodeStatus
import app.account.reconfirm.VerificationFailed
import app.account.reconfirm.VerificationPending
import app.account.reconfirm.VerificationResult
import app.account.reconfirm.VerificationStatus
import app.account.reconfirm.VerificationSucceeded
import app.account.reconfirm.VerificationWithDelay
import app.account.reconfirm.UserSignInResult
import app.chat.model.AccountSubscription2
import app.chat.model.ActionResultBase
import app.chat.model.ChatBadgeCount
import app.chat.model.NoChatSelected
import app.chat.model.ReceiptValidationResult
import app.chat.model.SignedInState
import app.chat.model.SignedOutState
import app.chat.model.SubscriptionType2
import app.chat.model.SignInStage

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Maps each sign-in stage one to one by name; verifyEmailCodeV2 and verifyPhoneCodeV2 use it for
 * the second half of their result pair.
 */
fun mapSignInType(type: AccountSignInType): SignInStage = when(type) {
    AccountSignInType.FirstSignIn -> SignInStage.FirstSignIn
    AccountSignInType.SecondSignIn -> SignInStage.SecondSignIn
    AccountSignInType.Unknown -> SignInStage.Unknown
}

/**
 * A null subscription takes the null branch, and the trailing elvis then supplies the fallback
 * object with InvalidType and UnknownError, so callers always receive a non-null
 * AccountSubscription2.
 */
fun mapSubscription(subscription: AccountSubscription?): AccountSubscription2 = when (subscription) {
    null -> {
        null
    }

    else -> {
        val active = subscription.active
        val trial = subscription.trial
        val until = subscription.until
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads; the output has a two-digit day and month and the full year, in the device's
        // default locale.
        val date = SimpleDateFormat("dd.MM.y", Locale.getDefault()).format(subscription.until)
        val type = when (subscription.type) {
            SubscriptionType.Corporate -> {
                SubscriptionType2.Corporate
            }

            SubscriptionType.Google -> {
                SubscriptionType2.Google
            }

            SubscriptionType.Apple -> {
                SubscriptionType2.Apple
            }

            // A subscription without a type is still mapped, but it is marked InvalidType.
            null -> {
                SubscriptionType2.InvalidType
            }
        }

        // A subscription that is present always gets Ok here; the real validation outcome travels
        // in the first element of the pair from requestSubscriptionReceipt.
        val receiptValidationResult = ReceiptValidationResult.Ok

        AccountSubscription2(active, trial, until, date, type, receiptValidationResult)
    }
} ?: AccountSubscription2(
    type = SubscriptionType2.InvalidType,
    subscriptionResult = ReceiptValidationResult.UnknownError
)

fun mapNewAccountResult(result: NewAccountResult?, count: Int): ActionResultBase =
    when (result) {
        NewAccountResult.Ok -> ChatBadgeCount(count)
        NewAccountResult.InvalidFormatError -> SignedOutState
        NewAccountResult.UnknownError -> SignedInState
        NewAccountResult.NetworkError -> NoChatSelected
        null -> SignedInState
    }

fun mapReconfirmResult(reconfirmAccountResult: OpResult, delay: Int): VerificationResult = when (reconfirmAccountResult) {
    OpResult.Ok -> VerificationWithDelay(delay)
    OpResult.Fail -> VerificationSucceeded(delay)
    OpResult.TooOften -> VerificationFailed(delay)
    OpResult.Expired -> VerificationPending(delay)
}

fun mapSignInResult(signInResult: SignInResult) = when (signInResult) {
    SignInResult.Ok -> UserSignInResult.Ok
    SignInResult.CertNotFound -> UserSignInResult.CertNotFound
    SignInResult.NetworkError -> UserSignInResult.NetworkError
    SignInResult.WrongLogin -> UserSignInResult.WrongLogin
    SignInResult.WrongPassword -> UserSignInResult.WrongPassword
    SignInResult.UnknownError -> UserSignInResult.UnknownError
}

fun mapSubscriptionResult(subscriptionResult: SubscriptionResult) = when (subscriptionResult) {
    SubscriptionResult.Ok -> ReceiptValidationResult.Ok
    SubscriptionResult.PendingRequest -> ReceiptValidationResult.PendingRequest
    SubscriptionResult.ReceiptNotFound -> ReceiptValidationResult.ReceiptNotFound
    SubscriptionResult.ReceiptValidationError -> ReceiptValidationResult.ReceiptValidationError
    SubscriptionResult.InternalServerError -> ReceiptValidationResult.InternalServerError
}

/**
 * InvalidType has no library counterpart and becomes null, and that null is what
 * requestSubscriptionReceipt passes on to the manager.
 */
fun mapSubscriptionType(subscriptionType: SubscriptionType2): SubscriptionType? = when (subscriptionType) {
    SubscriptionType2.Google -> SubscriptionType.Google
    SubscriptionType2.Apple -> SubscriptionType.Apple
    SubscriptionType2.Corporate -> SubscriptionType.Corporate
    SubscriptionType2.InvalidType -> null
}

/**
 * Maps each library verification code to the VerificationStatus of the same name.
 */
fun mapCodeVerificationResult(codeVerificationResult: CodeVerificationResult) = when (codeVerificationResult) {
    CodeVerificationResult.Ok -> VerificationStatus.Ok
    CodeVerificationResult.WrongCode -> VerificationStatus.WrongCode
    CodeVerificationResult.TimeoutExpired -> VerificationStatus.TimeoutExpired
    CodeVerificationResult.TimeoutSessionExpired -> VerificationStatus.TimeoutSessionExpired
    CodeVerificationResult.NetworkError -> VerificationStatus.NetworkError
    CodeVerificationResult.UnknownError -> VerificationStatus.UnknownError
}

/**
 * The count is fixed at 0, so a successful creation resumes with ChatBadgeCount(0).
 */
suspend fun AccountsManager.requestNewAccountWithLogin(
    login: String, password: String
): ActionResultBase = suspendCoroutine { cont ->
    requestNewAccountWithLoginWithoutCaptcha(
        login, password, AccountsManager.NewAccountWithLoginWithoutCaptchaResultDelegate { newAccountResult ->
        cont.resume(mapNewAccountResult(newAccountResult, 0))
    })
}

/**
 * The delay to the next attempt is passed through unchanged inside whichever VerificationResult is
 * chosen.
 */
suspend fun AccountsManager.requestNewEmailCode(): VerificationResult = suspendCoroutine { cont ->
    requestNewEmailCode(AccountsManager.ResendCodeDelegate { reconfirmAccountResult, delayToNextAttempt ->
        cont.resume(mapReconfirmResult(reconfirmAccountResult, delayToNextAttempt))
    })
}

suspend fun AccountsManager.requestSignIn(
    login: String, password: String
): UserSignInResult = suspendCoroutine { cont ->
    requestSignIn(login, password, AccountsManager.SignInResultDelegate { signinResult ->
        cont.resume(mapSignInResult(signinResult))
    })
}

/**
 * The result pairs the mapped receipt status with the mapped subscription; when the delegate
 * reports no subscription, the second element is the InvalidType/UnknownError fallback from
 * mapSubscription.
 */
suspend fun AccountsManager.requestSubscriptionReceipt(
    receipt: String, type: SubscriptionType2
): Pair<ReceiptValidationResult, AccountSubscription2> = suspendCoroutine { cont ->
    subscriptionReceiptWithDelegate(
        receipt,
        mapSubscriptionType(type),
        AccountsManager.SubscriptionReceiptDelegate { subscriptionResult, subscription ->
            cont.resume(mapSubscriptionResult(subscriptionResult) to mapSubscription(subscription))
        })
}

/**
 * Resumes with the verification status and the sign-in stage that the manager reports together.
 */
suspend fun AccountsManager.verifyEmailCodeV2(code: String): Pair<VerificationStatus, SignInStage> =
    suspendCoroutine { cont ->
        verifyConfirmationEmailCodeV2(code, AccountsManager.EmailCodeVerificationResultDelegateV2 { codeVerificationResult, type ->
            cont.resume(mapCodeVerificationResult(codeVerificationResult) to mapSignInType(type))
        })
    }

/**
 * Built the same way as verifyEmailCodeV2, but it calls the phone-code verification method.
 */
suspend fun AccountsManager.verifyPhoneCodeV2(code: String): Pair<VerificationStatus, SignInStage> =
    suspendCoroutine { cont ->
        verifyConfirmationPhoneCodeV2(code, AccountsManager.PhoneCodeVerificationResultDelegateV2 { codeVerificationResult, type ->
            cont.resume(mapCodeVerificationResult(codeVerificationResult) to mapSignInType(type))
        })
    }

/**
 * Each OpResult becomes the ResendCodeStatus of the same name, and resendCodeInterval is copied
 * unchanged, so Expired with 30 gives ResendCodeResult(Expired, 30).
 */
fun mapOpResultToResendCode(opResult: OpResult, resendCodeInterval: Int): ResendCodeResult = when (opResult) {
    OpResult.Ok -> ResendCodeResult(ResendCodeStatus.Ok, resendCodeInterval)
    OpResult.Fail -> ResendCodeResult(ResendCodeStatus.Fail, resendCodeInterval)
    OpResult.TooOften -> ResendCodeResult(ResendCodeStatus.TooOften, resendCodeInterval)
    OpResult.Expired -> ResendCodeResult(ResendCodeStatus.Expired, resendCodeInterval)
}
