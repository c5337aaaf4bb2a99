package com.taldanex.apigen.iface;

import com.dropbox.djinni.SignalConnection;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StatesManager {

    public abstract CoreStateManager getCurrentState();

    public abstract void alsatoConsentCompleted(boolean consented, String consentId, String code);

    public class RX_stateChanged {
        public CoreStateManager currentState;
    }

    public abstract Observable<RX_stateChanged> rx_stateChanged();

    public interface stateChangedSignalDelegate {
        boolean invoke(CoreStateManager currentState);
    }

    public abstract SignalConnection connect_stateChanged(stateChangedSignalDelegate delegate);

    public class RX_alsatoConsent {
        public long chatId;
        public String url;
        public String consentId;
    }

    public abstract Observable<RX_alsatoConsent> rx_alsatoConsent();

    public interface alsatoConsentSignalDelegate {
        boolean invoke(long chatId, String url, String consentId);
    }

    public abstract SignalConnection connect_alsatoConsent(alsatoConsentSignalDelegate delegate);

    public static final class CppProxy extends StatesManager
    {
        private final long nativeRef;
        private final Queue<SignalConnection> connections = new ConcurrentLinkedQueue<>();
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private PublishSubject<RX_stateChanged> rx_stateChanged_subject;
        private PublishSubject<RX_alsatoConsent> rx_alsatoConsent_subject;

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            rx_stateChanged_subject = PublishSubject.create();
            connect_stateChanged((currentState) -> onStateChanged(currentState));
            rx_alsatoConsent_subject = PublishSubject.create();
            connect_alsatoConsent((chatId, url, consentId) -> onAlsatoConsent(chatId, url, consentId));
        }

        private boolean onStateChanged(CoreStateManager currentState)
        {
            RX_stateChanged next = new RX_stateChanged();
            next.currentState = currentState;
            rx_stateChanged_subject.onNext(next);
            return true;
        }

        private boolean onAlsatoConsent(long chatId, String url, String consentId)
        {
            RX_alsatoConsent next = new RX_alsatoConsent();
            next.chatId = chatId;
            next.url = url;
            next.consentId = consentId;
            rx_alsatoConsent_subject.onNext(next);
            return true;
        }

        @Override
        public CoreStateManager getCurrentState()
        {
            return native_getCurrentState(this.nativeRef);
        }
        private native CoreStateManager native_getCurrentState(long _nativeRef);

        @Override
        public void alsatoConsentCompleted(boolean consented, String consentId, String code)
        {
            native_alsatoConsentCompleted(this.nativeRef, consented, consentId, code);
        }
        private native void native_alsatoConsentCompleted(long _nativeRef, boolean consented, String consentId, String code);

        @Override
        public Observable<RX_stateChanged> rx_stateChanged()
        {
            return rx_stateChanged_subject;
        }

        @Override
        public SignalConnection connect_stateChanged(stateChangedSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_stateChanged(nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        private native SignalConnection native_connect_stateChanged(long nativeRef, stateChangedSignalDelegate delegate);

        @Override
        public Observable<RX_alsatoConsent> rx_alsatoConsent()
        {
            return rx_alsatoConsent_subject;
        }

        @Override
        public SignalConnection connect_alsatoConsent(alsatoConsentSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_alsatoConsent(nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        private native SignalConnection native_connect_alsatoConsent(long nativeRef, alsatoConsentSignalDelegate delegate);

        private native void nativeDestroy(long nativeRef);

        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
            for (SignalConnection connection: connections) {
                connection.disconnect();
            }
        }

        @Override
        public void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }
    }
}
