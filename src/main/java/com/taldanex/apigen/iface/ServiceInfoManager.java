package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.AnalyticsEventType;
import com.taldanex.apigen.enums.OnlineStatus;
import com.taldanex.apigen.enums.PushTokenType;
import com.taldanex.apigen.enums.ReauthorizeReason;

import com.dropbox.djinni.SignalConnection;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ServiceInfoManager {

    public abstract OnlineStatus getAccountOnlineStatus();

    public abstract void didEnterBackground(DidEnterBackgroundResultDelegate delegate);

    public abstract void didEnterForeground(DidEnterForegroundResultDelegate delegate);

    public abstract boolean isBiometricKeyInstalled();

    public abstract boolean isPinInstalled();

    public abstract boolean setBiometricKey(String biometricKey);

    public abstract boolean setPinCode(String pinCode);

    public abstract void setPushToken(String token, PushTokenType type);

    public abstract String getServerTextMark();

    public abstract boolean getTestMark();

    public abstract void addAnalyticsEvent(AnalyticsEventType event, String properties);

    public interface DidEnterBackgroundResultDelegate {
        void invoke(boolean didEnterBackgroundResult);
    }

    public interface DidEnterForegroundResultDelegate {
        void invoke(boolean didEnterForegroundResult);
    }

    public class RX_clientVersionNotSupported {
    }

    public abstract Observable<RX_clientVersionNotSupported> rx_clientVersionNotSupported();

    public interface clientVersionNotSupportedSignalDelegate {
        boolean invoke();
    }

    public abstract SignalConnection connect_clientVersionNotSupported(clientVersionNotSupportedSignalDelegate delegate);

    public class RX_needRepeatAuthorization {
        public ReauthorizeReason reason;
    }

    public abstract Observable<RX_needRepeatAuthorization> rx_needRepeatAuthorization();

    public interface needRepeatAuthorizationSignalDelegate {
        boolean invoke(ReauthorizeReason reason);
    }

    public abstract SignalConnection connect_needRepeatAuthorization(needRepeatAuthorizationSignalDelegate delegate);

    public class RX_onlineStatusChanged {
        public OnlineStatus status;
    }

    public abstract Observable<RX_onlineStatusChanged> rx_onlineStatusChanged();

    public interface onlineStatusChangedSignalDelegate {
        boolean invoke(OnlineStatus status);
    }

    public abstract SignalConnection connect_onlineStatusChanged(onlineStatusChangedSignalDelegate delegate);

    public static final class CppProxy extends ServiceInfoManager
    {
        private final long nativeRef;
        private final Queue<SignalConnection> connections = new ConcurrentLinkedQueue<>();
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private PublishSubject<RX_clientVersionNotSupported> rx_clientVersionNotSupported_subject;
        private PublishSubject<RX_needRepeatAuthorization> rx_needRepeatAuthorization_subject;
        private PublishSubject<RX_onlineStatusChanged> rx_onlineStatusChanged_subject;

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            rx_clientVersionNotSupported_subject = PublishSubject.create();
            connect_clientVersionNotSupported(() -> onClientVersionNotSupported());
            rx_needRepeatAuthorization_subject = PublishSubject.create();
            connect_needRepeatAuthorization((reason) -> onNeedRepeatAuthorization(reason));
            rx_onlineStatusChanged_subject = PublishSubject.create();
            connect_onlineStatusChanged((status) -> onOnlineStatusChanged(status));
        }

        private boolean onClientVersionNotSupported()
        {
            RX_clientVersionNotSupported next = new RX_clientVersionNotSupported();
            rx_clientVersionNotSupported_subject.onNext(next);
            return true;
        }

        private boolean onNeedRepeatAuthorization(ReauthorizeReason reason)
        {
            RX_needRepeatAuthorization next = new RX_needRepeatAuthorization();
            next.reason = reason;
            rx_needRepeatAuthorization_subject.onNext(next);
            return true;
        }

        private boolean onOnlineStatusChanged(OnlineStatus status)
        {
            RX_onlineStatusChanged next = new RX_onlineStatusChanged();
            next.status = status;
            rx_onlineStatusChanged_subject.onNext(next);
            return true;
        }

        @Override
        public OnlineStatus getAccountOnlineStatus()
        {
            return native_getAccountOnlineStatus(this.nativeRef);
        }
        private native OnlineStatus native_getAccountOnlineStatus(long _nativeRef);

        @Override
        public void didEnterBackground(DidEnterBackgroundResultDelegate delegate)
        {
            native_didEnterBackground(this.nativeRef, delegate);
        }
        private native void native_didEnterBackground(long _nativeRef, DidEnterBackgroundResultDelegate delegate);

        @Override
        public void didEnterForeground(DidEnterForegroundResultDelegate delegate)
        {
            native_didEnterForeground(this.nativeRef, delegate);
        }
        private native void native_didEnterForeground(long _nativeRef, DidEnterForegroundResultDelegate delegate);

        @Override
        public boolean isBiometricKeyInstalled()
        {
            return native_isBiometricKeyInstalled(this.nativeRef);
        }
        private native boolean native_isBiometricKeyInstalled(long _nativeRef);

        @Override
        public boolean isPinInstalled()
        {
            return native_isPinInstalled(this.nativeRef);
        }
        private native boolean native_isPinInstalled(long _nativeRef);

        @Override
        public boolean setBiometricKey(String biometricKey)
        {
            return native_setBiometricKey(this.nativeRef, biometricKey);
        }
        private native boolean native_setBiometricKey(long _nativeRef, String biometricKey);

        @Override
        public boolean setPinCode(String pinCode)
        {
            return native_setPinCode(this.nativeRef, pinCode);
        }
        private native boolean native_setPinCode(long _nativeRef, String pinCode);

        @Override
        public void setPushToken(String token, PushTokenType type)
        {
            native_setPushToken(this.nativeRef, token, type);
        }
        private native void native_setPushToken(long _nativeRef, String token, PushTokenType type);

        @Override
        public String getServerTextMark()
        {
            return native_getServerTextMark(this.nativeRef);
        }
        private native String native_getServerTextMark(long _nativeRef);

        @Override
        public boolean getTestMark()
        {
            return native_getTestMark(this.nativeRef);
        }
        private native boolean native_getTestMark(long _nativeRef);

        @Override
        public void addAnalyticsEvent(AnalyticsEventType event, String properties)
        {
            native_addAnalyticsEvent(this.nativeRef, event, properties);
        }
        private native void native_addAnalyticsEvent(long _nativeRef, AnalyticsEventType event, String properties);

        @Override
        public Observable<RX_clientVersionNotSupported> rx_clientVersionNotSupported()
        {
            return rx_clientVersionNotSupported_subject;
        }

        @Override
        public SignalConnection connect_clientVersionNotSupported(clientVersionNotSupportedSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_clientVersionNotSupported(nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        private native SignalConnection native_connect_clientVersionNotSupported(long nativeRef, clientVersionNotSupportedSignalDelegate delegate);

        @Override
        public Observable<RX_needRepeatAuthorization> rx_needRepeatAuthorization()
        {
            return rx_needRepeatAuthorization_subject;
        }

        @Override
        public SignalConnection connect_needRepeatAuthorization(needRepeatAuthorizationSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_needRepeatAuthorization(nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        private native SignalConnection native_connect_needRepeatAuthorization(long nativeRef, needRepeatAuthorizationSignalDelegate delegate);

        @Override
        public Observable<RX_onlineStatusChanged> rx_onlineStatusChanged()
        {
            return rx_onlineStatusChanged_subject;
        }

        @Override
        public SignalConnection connect_onlineStatusChanged(onlineStatusChangedSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_onlineStatusChanged(nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        private native SignalConnection native_connect_onlineStatusChanged(long nativeRef, onlineStatusChangedSignalDelegate delegate);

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
