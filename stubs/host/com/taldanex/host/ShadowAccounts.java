// Stands in for the native core "aegeescore": shadow of AccountsManager.CppProxy's natives (registration
// by login, phone or e-mail, sign-in, codes, captcha), served by the in-memory model Core.
package com.taldanex.host;

import com.taldanex.apigen.enums.*;
import com.taldanex.apigen.iface.AccountsManager;
import com.taldanex.apigen.structs.AccountSubscription;
import com.taldanex.apigen.structs.ConfirmationParams;
import com.taldanex.host.core.Core;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = AccountsManager.CppProxy.class, isInAndroidSdk = false)
public class ShadowAccounts {
    @RealObject Object real;

    static Core m() {
        return Core.get();
    }

    /** The core answers after the call has returned, as the native one does: on the main thread when asked from it. */
    static void answer(Runnable delegateCall) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) new android.os.Handler(android.os.Looper.getMainLooper()).post(delegateCall);
        else delegateCall.run();
    }

    @Implementation
    protected void __constructor__(long ref) {
        m().wire(real, ref);
    }

    @Implementation
    protected AccountStateResult native_getAccountState(long ref) {
        return m().accountState();
    }

    @Implementation
    protected ConfirmationParams native_getConfirmationParams(long ref) {
        return m().confirmationParams();
    }

    /** Unpaid unless a test set the account's subscription: the model sells none. */
    @Implementation
    protected AccountSubscription native_getAccountSubscription(long ref) {
        return m().subscription();
    }

    /** No store server validates receipts here: every receipt fails, and the account stays unpaid. */
    @Implementation
    protected void native_subscriptionReceiptWithDelegate(long ref, String receipt, SubscriptionType type, AccountsManager.SubscriptionReceiptDelegate d) {
        d.invoke(receipt == null || receipt.isEmpty() ? SubscriptionResult.ReceiptNotFound : SubscriptionResult.ReceiptValidationError, null);
    }

    @Implementation
    protected void native_checkLogin(long ref, String login, AccountsManager.CheckLoginResultDelegate d) {
        d.invoke(m().checkLogin(login));
    }

    @Implementation
    protected void native_changeLoginPassword(long ref, String oldPassword, String newPassword, AccountsManager.ChangeLoginPasswordResultDelegate d) {
        d.invoke(m().changeLoginPassword(oldPassword, newPassword));
    }

    @Implementation
    protected void native_requestSignIn(long ref, String login, String password, AccountsManager.SignInResultDelegate d) {
        SignInResult r = m().signIn(login, password);
        answer(() -> d.invoke(r));
    }

    @Implementation
    protected void native_requestNewAccountWithLoginWithoutCaptcha(long ref, String login, String password,
            AccountsManager.NewAccountWithLoginWithoutCaptchaResultDelegate d) {
        d.invoke(m().newLoginAccount(login, password));
    }

    @Implementation
    protected void native_requestNewAccountWithLogin(long ref, String login, String password, AccountsManager.NewAccountWithLoginResultDelegate d) {
        NewAccountResult[] result = new NewAccountResult[1];
        byte[] captcha = m().newLoginAccountWithCaptcha(login, password, result);
        answer(() -> d.invoke(result[0], captcha, captcha == null ? 0 : captcha.length));
    }

    @Implementation
    protected void native_requestNewCaptcha(long ref, AccountsManager.ResendCaptchaDelegate d) {
        byte[] captcha = m().captcha();
        d.invoke(captcha == null ? OpResult.Fail : OpResult.Ok, captcha, captcha == null ? 0 : captcha.length);
    }

    @Implementation
    protected void native_verifyCaptchaCode(long ref, String code, AccountsManager.CaptchaVerificationResultDelegate d) {
        CodeVerificationResult r = m().verifyCaptcha(code);
        byte[] next = r == CodeVerificationResult.WrongCode ? m().captcha() : null;
        answer(() -> d.invoke(r, next, next == null ? 0 : next.length));
    }

    @Implementation
    protected void native_requestNewAccountWithPhone(long ref, String phone, AccountsManager.NewAccountWithPhoneResultDelegate d) {
        NewAccountResult r = m().requestCode(CredentialType.Phone, phone);
        answer(() -> d.invoke(r, r == NewAccountResult.Ok ? Core.RESEND_SECONDS : 0));
    }

    @Implementation
    protected void native_requestNewAccountWithEmail(long ref, String email, AccountsManager.NewAccountWithEmailResultDelegate d) {
        NewAccountResult r = m().requestCode(CredentialType.Email, email);
        answer(() -> d.invoke(r, r == NewAccountResult.Ok ? Core.RESEND_SECONDS : 0));
    }

    @Implementation
    protected void native_requestNewPhoneCode(long ref, AccountsManager.ResendCodeDelegate d) {
        Object[] r = m().resendCode(CredentialType.Phone);
        d.invoke((OpResult) r[0], (Integer) r[1]);
    }

    @Implementation
    protected void native_requestNewEmailCode(long ref, AccountsManager.ResendCodeDelegate d) {
        Object[] r = m().resendCode(CredentialType.Email);
        d.invoke((OpResult) r[0], (Integer) r[1]);
    }

    @Implementation
    protected void native_verifyConfirmationPhoneCode(long ref, String code, AccountsManager.PhoneCodeVerificationResultDelegate d) {
        CodeVerificationResult r = (CodeVerificationResult) m().verifyCode(CredentialType.Phone, code)[0];
        answer(() -> d.invoke(r));
    }

    @Implementation
    protected void native_verifyConfirmationPhoneCodeV2(long ref, String code, AccountsManager.PhoneCodeVerificationResultDelegateV2 d) {
        Object[] r = m().verifyCode(CredentialType.Phone, code);
        d.invoke((CodeVerificationResult) r[0], (AccountSignInType) r[1]);
    }

    @Implementation
    protected void native_verifyConfirmationEmailCode(long ref, String code, AccountsManager.EmailCodeVerificationResultDelegate d) {
        CodeVerificationResult r = (CodeVerificationResult) m().verifyCode(CredentialType.Email, code)[0];
        answer(() -> d.invoke(r));
    }

    @Implementation
    protected void native_verifyConfirmationEmailCodeV2(long ref, String code, AccountsManager.EmailCodeVerificationResultDelegateV2 d) {
        Object[] r = m().verifyCode(CredentialType.Email, code);
        d.invoke((CodeVerificationResult) r[0], (AccountSignInType) r[1]);
    }
}
