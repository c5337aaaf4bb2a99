/*
 * Declares an account API (sign-in, account creation with captcha or email/phone codes,
 * certificate and subscription handling) whose concrete form, the nested CppProxy, forwards every
 * call to a native object identified by a long handle. Asynchronous operations take a
 * single-method delegate that receives the outcome through invoke instead of returning it. Three
 * native signals (certificates updated, account state changed, subscription changed) are exposed
 * both as connect_ methods returning a SignalConnection and as RxJava Observables. The proxy
 * bridges each signal into a PublishSubject from its constructor, keeps every connection it
 * creates, and on destroy releases the native object once and disconnects those connections.
 */
package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.AccountSignInType;
import com.taldanex.apigen.enums.AccountStateResult;
import com.taldanex.apigen.enums.ChangeLoginPasswordResult;
import com.taldanex.apigen.enums.CheckLoginResult;
import com.taldanex.apigen.enums.CodeVerificationResult;
import com.taldanex.apigen.enums.NewAccountResult;
import com.taldanex.apigen.enums.OpResult;
import com.taldanex.apigen.enums.RenewKeyPairsResult;
import com.taldanex.apigen.enums.SignInResult;
import com.taldanex.apigen.enums.SubscriptionResult;
import com.taldanex.apigen.enums.SubscriptionType;
import com.taldanex.apigen.structs.AccountSubscription;
import com.taldanex.apigen.structs.ConfirmationParams;
import com.dropbox.djinni.SignalConnection;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AccountsManager {

    /**
     * Returns nothing; the SignInResult reaches the caller only through delegate.invoke, so any
     * code that needs the outcome must live in the delegate.
     */
    public abstract void requestSignIn(String login, String password, SignInResultDelegate delegate);

    /**
     * Synchronous, unlike most operations here: the current state comes back as the return value
     * rather than through a delegate.
     */
    public abstract AccountStateResult getAccountState();

    /**
     * Takes no credentials, only a delegate of the same SignInResultDelegate type that
     * requestSignIn uses, which is handed to the native side on its own.
     */
    public abstract void setOnLoginedDelegate(SignInResultDelegate delegate);

    public abstract void checkLogin(String loginId, CheckLoginResultDelegate delegate);

    public abstract void changeLoginPassword(String oldPassword, String newPassword, ChangeLoginPasswordResultDelegate delegate);

    public abstract void requestRenewKeyPairs(RenewKeyPairsDelegate delegate);

    public abstract void disconnectFromServer(DisconnectFromServerResultDelegate delegate);

    /**
     * The proxy names the second parameter password rather than phoneOrEmail; either way the
     * string is passed through to native code unchanged.
     */
    public abstract void requestNewAccountWithLogin(String loginId, String phoneOrEmail, NewAccountWithLoginResultDelegate delegate);

    public abstract void requestNewAccountWithLoginWithoutCaptcha(String loginId, String phoneOrEmail, NewAccountWithLoginWithoutCaptchaResultDelegate delegate);

    public abstract void requestNewAccountWithEmail(String email, NewAccountWithEmailResultDelegate delegate);

    public abstract void requestNewAccountWithPhone(String phoneNumber, NewAccountWithPhoneResultDelegate delegate);

    public abstract void verifyCaptchaCode(String captchaCode, CaptchaVerificationResultDelegate delegate);

    /**
     * Synchronous getter; the ConfirmationParams value is returned directly, not delivered to a
     * delegate.
     */
    public abstract ConfirmationParams getConfirmationParams();

    public abstract void requestNewCaptcha(ResendCaptchaDelegate delegate);

    public abstract void requestNewEmailCode(ResendCodeDelegate delegate);

    public abstract void requestNewPhoneCode(ResendCodeDelegate delegate);

    public abstract void verifyConfirmationEmailCodeV2(String emailCode, EmailCodeVerificationResultDelegateV2 delegate);

    public abstract void verifyConfirmationEmailCode(String emailCode, EmailCodeVerificationResultDelegate delegate);

    public abstract void verifyConfirmationPhoneCodeV2(String phoneCode, PhoneCodeVerificationResultDelegateV2 delegate);

    public abstract void verifyConfirmationPhoneCode(String phoneCode, PhoneCodeVerificationResultDelegate delegate);

    public abstract void simulateDisconnectAndCertificateExpired();

    public abstract void simulateAutoRenewCertificates();

    public abstract AccountSubscription getAccountSubscription();

    /**
     * Same inputs as subscriptionReceiptWithDelegate but with no callback, so the caller gets no
     * SubscriptionResult from this call.
     */
    public abstract void subscriptionReceipt(String base64Receipt, SubscriptionType subscriptionType);

    public abstract void subscriptionReceiptWithDelegate(String base64Receipt, SubscriptionType subscriptionType, SubscriptionReceiptDelegate delegate);

    /**
     * Each delegate type has exactly one method, invoke, so callers can pass a lambda wherever one
     * is expected.
     */
    public interface SignInResultDelegate {
        void invoke(SignInResult status);
    }

    public interface CheckLoginResultDelegate {
        void invoke(CheckLoginResult loginResult);
    }

    public interface ChangeLoginPasswordResultDelegate {
        void invoke(ChangeLoginPasswordResult loginResult);
    }

    public interface RenewKeyPairsDelegate {
        void invoke(RenewKeyPairsResult renewKeyPairsResult);
    }

    public interface DisconnectFromServerResultDelegate {
        void invoke(OpResult opResult);
    }

    public interface NewAccountWithLoginResultDelegate {
        /**
         * The captcha image arrives as a byte array with its length passed as a separate int
         * beside it.
         */
        void invoke(NewAccountResult newAccountResult, byte[] captchaImage, int captchaImageLength);
    }

    public interface NewAccountWithLoginWithoutCaptchaResultDelegate {
        void invoke(NewAccountResult newAccountResult);
    }

    public interface NewAccountWithPhoneResultDelegate {
        /**
         * Reports an int errorCode alongside the NewAccountResult; the email variant below has the
         * same shape.
         */
        void invoke(NewAccountResult newAccountResult, int errorCode);
    }

    public interface NewAccountWithEmailResultDelegate {
        void invoke(NewAccountResult newAccountResult, int errorCode);
    }

    public interface CaptchaVerificationResultDelegate {
        void invoke(CodeVerificationResult verificationResult, byte[] captchaImage, int captchaImageLength);
    }

    public interface EmailCodeVerificationResultDelegate {
        void invoke(CodeVerificationResult verificationResult);
    }

    /**
     * The V2 variants also report an AccountSignInType next to the verification result; the plain
     * email and phone delegates carry only the result.
     */
    public interface EmailCodeVerificationResultDelegateV2 {
        void invoke(CodeVerificationResult verificationResult, AccountSignInType signInType);
    }

    public interface PhoneCodeVerificationResultDelegate {
        void invoke(CodeVerificationResult verificationResult);
    }

    public interface PhoneCodeVerificationResultDelegateV2 {
        void invoke(CodeVerificationResult verificationResult, AccountSignInType signInType);
    }

    public interface ResendCaptchaDelegate {
        void invoke(OpResult opResult, byte[] captchaImage, int captchaImageLength);
    }

    public interface ResendCodeDelegate {
        /**
         * Besides the OpResult, the resend callback reports attemptsAvailable as an int.
         */
        void invoke(OpResult opResult, int attemptsAvailable);
    }

    public interface SubscriptionReceiptDelegate {
        /**
         * Receives both the SubscriptionResult and an AccountSubscription, so the caller gets the
         * resulting subscription without a separate getAccountSubscription call.
         */
        void invoke(SubscriptionResult subscriptionResult, AccountSubscription accountSubscription);
    }

    /**
     * Carries no data; each instance emitted marks one firing of the certificates-updated signal.
     * As a non-static inner class it needs an enclosing AccountsManager instance, which the proxy
     * supplies by creating events inside its own instance methods.
     */
    public class RX_certificatesUpdated {
    }

    public abstract Observable<RX_certificatesUpdated> rx_certificatesUpdated();

    /**
     * Signal delegates return a boolean; the proxy's own handlers return true in every case.
     */
    public interface certificatesUpdatedSignalDelegate {
        boolean invoke();
    }

    public abstract SignalConnection connect_certificatesUpdated(certificatesUpdatedSignalDelegate delegate);

    public class RX_currentAccountStateChanged {
        /**
         * Filled in by the proxy's handler with the state value the native signal passed.
         */
        public AccountStateResult currentAccountState;
    }

    public abstract Observable<RX_currentAccountStateChanged> rx_currentAccountStateChanged();

    public interface currentAccountStateChangedSignalDelegate {
        boolean invoke(AccountStateResult currentAccountState);
    }

    public abstract SignalConnection connect_currentAccountStateChanged(currentAccountStateChangedSignalDelegate delegate);

    public class RX_accountSubscriptionChanged {
        /**
         * Set from the AccountSubscription argument of the native signal before the event is
         * emitted.
         */
        public AccountSubscription accountSubscription;
    }

    public abstract Observable<RX_accountSubscriptionChanged> rx_accountSubscriptionChanged();

    public interface accountSubscriptionChangedSignalDelegate {
        boolean invoke(AccountSubscription accountSubscription);
    }

    public abstract SignalConnection connect_accountSubscriptionChanged(accountSubscriptionChangedSignalDelegate delegate);

    /**
     * Concrete implementation backed by native code; its constructor is private, so instances can
     * only be created from inside this class or from native code.
     */
    public static final class CppProxy extends AccountsManager
    {
        /**
         * Handle passed as the first argument to every native method; the constructor rejects
         * zero, so each call on a constructed proxy carries a nonzero handle.
         */
        private final long nativeRef;
        /**
         * Collects every SignalConnection returned by the connect_ methods, including the three
         * made in the constructor, so destroy can disconnect them; a concurrent queue allows
         * additions and iteration from different threads.
         */
        private final Queue<SignalConnection> connections = new ConcurrentLinkedQueue<>();
        /**
         * Guards nativeDestroy so it runs at most once even if destroy is called repeatedly or
         * from several threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * PublishSubject forwards an event only to observers subscribed at the time it is emitted,
         * so a subscriber that attaches late misses earlier signals.
         */
        private PublishSubject<RX_certificatesUpdated> rx_certificatesUpdated_subject;
        private PublishSubject<RX_currentAccountStateChanged> rx_currentAccountStateChanged_subject;
        private PublishSubject<RX_accountSubscriptionChanged> rx_accountSubscriptionChanged_subject;

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused before any field is assigned or any signal is connected.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Each subject is created before its signal is connected, so a handler firing right
            // after connection never finds a null subject.
            rx_certificatesUpdated_subject = PublishSubject.create();
            connect_certificatesUpdated(() -> onCertificatesUpdated());
            rx_currentAccountStateChanged_subject = PublishSubject.create();
            connect_currentAccountStateChanged((currentAccountState) -> onCurrentAccountStateChanged(currentAccountState));
            rx_accountSubscriptionChanged_subject = PublishSubject.create();
            connect_accountSubscriptionChanged((accountSubscription) -> onAccountSubscriptionChanged(accountSubscription));
        }

        /**
         * Bridges the native signal to Rx by wrapping it in a fresh event object, pushing it to
         * the subject's subscribers, and returning true.
         */
        private boolean onCertificatesUpdated()
        {
            RX_certificatesUpdated next = new RX_certificatesUpdated();
            rx_certificatesUpdated_subject.onNext(next);
            return true;
        }

        /**
         * Copies the reported state into a new event and emits it; with no subscribers the event
         * is dropped.
         */
        private boolean onCurrentAccountStateChanged(AccountStateResult currentAccountState)
        {
            RX_currentAccountStateChanged next = new RX_currentAccountStateChanged();
            next.currentAccountState = currentAccountState;
            rx_currentAccountStateChanged_subject.onNext(next);
            return true;
        }

        /**
         * Same bridge for subscription changes: the AccountSubscription is stored on the event,
         * then emitted.
         */
        private boolean onAccountSubscriptionChanged(AccountSubscription accountSubscription)
        {
            RX_accountSubscriptionChanged next = new RX_accountSubscriptionChanged();
            next.accountSubscription = accountSubscription;
            rx_accountSubscriptionChanged_subject.onNext(next);
            return true;
        }

        @Override
        public void requestSignIn(String login, String password, SignInResultDelegate delegate)
        {
            // Fails fast with a RuntimeException when ApiManager reports the core is not alive, so
            // the native method is never reached in that state; the other guarded methods use the
            // same check.
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestSignIn(this.nativeRef, login, password, delegate);
        }
        private native void native_requestSignIn(long _nativeRef, String login, String password, SignInResultDelegate delegate);

        @Override
        public AccountStateResult getAccountState()
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            // The native call's result is returned as-is once the liveness check passes.
            return native_getAccountState(this.nativeRef);
        }
        private native AccountStateResult native_getAccountState(long _nativeRef);

        @Override
        public void setOnLoginedDelegate(SignInResultDelegate delegate)
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_setOnLoginedDelegate(this.nativeRef, delegate);
        }
        private native void native_setOnLoginedDelegate(long _nativeRef, SignInResultDelegate delegate);

        @Override
        public void checkLogin(String loginId, CheckLoginResultDelegate delegate)
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_checkLogin(this.nativeRef, loginId, delegate);
        }
        private native void native_checkLogin(long _nativeRef, String loginId, CheckLoginResultDelegate delegate);

        /**
         * This method has no liveness check; it calls the native method directly whatever
         * ApiManager would report.
         */
        @Override
        public void changeLoginPassword(String oldPassword, String newPassword, ChangeLoginPasswordResultDelegate delegate)
        {
            native_changeLoginPassword(this.nativeRef, oldPassword, newPassword, delegate);
        }
        private native void native_changeLoginPassword(long _nativeRef, String oldPassword, String newPassword, ChangeLoginPasswordResultDelegate delegate);

        @Override
        public void requestRenewKeyPairs(RenewKeyPairsDelegate delegate)
        {
            // Also unguarded: the renewal request goes straight to native code.
            native_requestRenewKeyPairs(this.nativeRef, delegate);
        }
        private native void native_requestRenewKeyPairs(long _nativeRef, RenewKeyPairsDelegate delegate);

        @Override
        public void disconnectFromServer(DisconnectFromServerResultDelegate delegate)
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_disconnectFromServer(this.nativeRef, delegate);
        }
        private native void native_disconnectFromServer(long _nativeRef, DisconnectFromServerResultDelegate delegate);

        @Override
        public void requestNewAccountWithLogin(String loginId, String password, NewAccountWithLoginResultDelegate delegate)
        {
            // The second argument, named password here, is forwarded in the same position to the
            // native method.
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestNewAccountWithLogin(this.nativeRef, loginId, password, delegate);
        }
        private native void native_requestNewAccountWithLogin(long _nativeRef, String loginId, String password, NewAccountWithLoginResultDelegate delegate);

        @Override
        public void requestNewAccountWithLoginWithoutCaptcha(String loginId, String password, NewAccountWithLoginWithoutCaptchaResultDelegate delegate)
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestNewAccountWithLoginWithoutCaptcha(this.nativeRef, loginId, password, delegate);
        }
        private native void native_requestNewAccountWithLoginWithoutCaptcha(long _nativeRef, String loginId, String password, NewAccountWithLoginWithoutCaptchaResultDelegate delegate);

        @Override
        public void requestNewAccountWithEmail(String email, NewAccountWithEmailResultDelegate delegate)
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestNewAccountWithEmail(this.nativeRef, email, delegate);
        }
        private native void native_requestNewAccountWithEmail(long _nativeRef, String email, NewAccountWithEmailResultDelegate delegate);

        @Override
        public void requestNewAccountWithPhone(String phoneNumber, NewAccountWithPhoneResultDelegate delegate)
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestNewAccountWithPhone(this.nativeRef, phoneNumber, delegate);
        }
        private native void native_requestNewAccountWithPhone(long _nativeRef, String phoneNumber, NewAccountWithPhoneResultDelegate delegate);

        @Override
        public void verifyCaptchaCode(String captchaCode, CaptchaVerificationResultDelegate delegate)
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_verifyCaptchaCode(this.nativeRef, captchaCode, delegate);
        }
        private native void native_verifyCaptchaCode(long _nativeRef, String captchaCode, CaptchaVerificationResultDelegate delegate);

        @Override
        public ConfirmationParams getConfirmationParams()
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            // Only reached when the core is alive; otherwise the RuntimeException above is thrown
            // and nothing is returned.
            return native_getConfirmationParams(this.nativeRef);
        }
        private native ConfirmationParams native_getConfirmationParams(long _nativeRef);

        @Override
        public void requestNewCaptcha(ResendCaptchaDelegate delegate)
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestNewCaptcha(this.nativeRef, delegate);
        }
        private native void native_requestNewCaptcha(long _nativeRef, ResendCaptchaDelegate delegate);

        @Override
        public void requestNewEmailCode(ResendCodeDelegate delegate)
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestNewEmailCode(this.nativeRef, delegate);
        }
        private native void native_requestNewEmailCode(long _nativeRef, ResendCodeDelegate delegate);

        @Override
        public void requestNewPhoneCode(ResendCodeDelegate delegate)
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_requestNewPhoneCode(this.nativeRef, delegate);
        }
        private native void native_requestNewPhoneCode(long _nativeRef, ResendCodeDelegate delegate);

        @Override
        public void verifyConfirmationEmailCodeV2(String emailCode, EmailCodeVerificationResultDelegateV2 delegate)
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_verifyConfirmationEmailCodeV2(this.nativeRef, emailCode, delegate);
        }
        private native void native_verifyConfirmationEmailCodeV2(long _nativeRef, String emailCode, EmailCodeVerificationResultDelegateV2 delegate);

        @Override
        public void verifyConfirmationEmailCode(String emailCode, EmailCodeVerificationResultDelegate delegate)
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_verifyConfirmationEmailCode(this.nativeRef, emailCode, delegate);
        }
        private native void native_verifyConfirmationEmailCode(long _nativeRef, String emailCode, EmailCodeVerificationResultDelegate delegate);

        @Override
        public void verifyConfirmationPhoneCodeV2(String phoneCode, PhoneCodeVerificationResultDelegateV2 delegate)
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_verifyConfirmationPhoneCodeV2(this.nativeRef, phoneCode, delegate);
        }
        private native void native_verifyConfirmationPhoneCodeV2(long _nativeRef, String phoneCode, PhoneCodeVerificationResultDelegateV2 delegate);

        @Override
        public void verifyConfirmationPhoneCode(String phoneCode, PhoneCodeVerificationResultDelegate delegate)
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            native_verifyConfirmationPhoneCode(this.nativeRef, phoneCode, delegate);
        }
        private native void native_verifyConfirmationPhoneCode(long _nativeRef, String phoneCode, PhoneCodeVerificationResultDelegate delegate);

        /**
         * The two simulate methods skip the liveness check and pass only the handle to native
         * code.
         */
        @Override
        public void simulateDisconnectAndCertificateExpired()
        {
            native_simulateDisconnectAndCertificateExpired(this.nativeRef);
        }
        private native void native_simulateDisconnectAndCertificateExpired(long _nativeRef);

        @Override
        public void simulateAutoRenewCertificates()
        {
            native_simulateAutoRenewCertificates(this.nativeRef);
        }
        private native void native_simulateAutoRenewCertificates(long _nativeRef);

        @Override
        public AccountSubscription getAccountSubscription()
        {
            if (!ApiManager.areCoreAlive()) throw new RuntimeException("Core is dead or container is closed");
            return native_getAccountSubscription(this.nativeRef);
        }
        private native AccountSubscription native_getAccountSubscription(long _nativeRef);

        @Override
        public void subscriptionReceipt(String base64Receipt, SubscriptionType subscriptionType)
        {
            // No liveness check and no delegate: the receipt string and type are handed to native
            // code and nothing comes back.
            native_subscriptionReceipt(this.nativeRef, base64Receipt, subscriptionType);
        }
        private native void native_subscriptionReceipt(long _nativeRef, String base64Receipt, SubscriptionType subscriptionType);

        @Override
        public void subscriptionReceiptWithDelegate(String base64Receipt, SubscriptionType subscriptionType, SubscriptionReceiptDelegate delegate)
        {
            // Unguarded like subscriptionReceipt, but the delegate is passed along so the native
            // side can report a result.
            native_subscriptionReceiptWithDelegate(this.nativeRef, base64Receipt, subscriptionType, delegate);
        }
        private native void native_subscriptionReceiptWithDelegate(long _nativeRef, String base64Receipt, SubscriptionType subscriptionType, SubscriptionReceiptDelegate delegate);

        @Override
        public Observable<RX_certificatesUpdated> rx_certificatesUpdated()
        {
            // Returns the subject itself typed as Observable, so callers can subscribe but,
            // through this type, cannot emit.
            return rx_certificatesUpdated_subject;
        }

        @Override
        public SignalConnection connect_certificatesUpdated(certificatesUpdatedSignalDelegate delegate)
        {
            // The native call registers the delegate and returns the connection; storing it before
            // returning means destroy will disconnect it even if the caller also keeps and
            // disconnects its own reference.
            SignalConnection connection = native_connect_certificatesUpdated(nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        private native SignalConnection native_connect_certificatesUpdated(long nativeRef, certificatesUpdatedSignalDelegate delegate);

        @Override
        public Observable<RX_currentAccountStateChanged> rx_currentAccountStateChanged()
        {
            return rx_currentAccountStateChanged_subject;
        }

        @Override
        public SignalConnection connect_currentAccountStateChanged(currentAccountStateChangedSignalDelegate delegate)
        {
            // Same pattern as the other connect_ methods: register natively, record in
            // connections, hand back the same object.
            SignalConnection connection = native_connect_currentAccountStateChanged(nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        private native SignalConnection native_connect_currentAccountStateChanged(long nativeRef, currentAccountStateChangedSignalDelegate delegate);

        @Override
        public Observable<RX_accountSubscriptionChanged> rx_accountSubscriptionChanged()
        {
            return rx_accountSubscriptionChanged_subject;
        }

        @Override
        public SignalConnection connect_accountSubscriptionChanged(accountSubscriptionChangedSignalDelegate delegate)
        {
            // Recorded in connections like the others, so every subscription signal registered
            // through this proxy is disconnected by destroy.
            SignalConnection connection = native_connect_accountSubscriptionChanged(nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        private native SignalConnection native_connect_accountSubscriptionChanged(long nativeRef, accountSubscriptionChangedSignalDelegate delegate);

        private native void nativeDestroy(long nativeRef);

        /**
         * Releases the native object and disconnects every recorded signal connection.
         */
        public void destroy()
        {
            // getAndSet returns the old value: the first caller sees false and destroys the native
            // object; later callers see true and skip it. For example, calling destroy twice gives
            // one nativeDestroy call.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
            // This loop is outside the once-only guard, so it runs on every destroy call; two
            // destroy calls mean disconnect is called twice on each connection.
            for (SignalConnection connection: connections) {
                connection.disconnect();
            }
        }

        /**
         * When the garbage collector runs finalize, destroy is invoked, so a proxy never destroyed
         * explicitly still has its native object released at that point; if destroy already ran,
         * only the disconnect loop repeats.
         */
        @Override
        public void finalize() throws java.lang.Throwable
        {
            destroy();
            // The superclass finalize runs only after destroy returns normally; an exception from
            // destroy propagates out and skips it.
            super.finalize();
        }
    }
}
