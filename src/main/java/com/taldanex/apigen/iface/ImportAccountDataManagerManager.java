package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.ImportAccountDataState;

import com.dropbox.djinni.SignalConnection;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ImportAccountDataManagerManager {

    public abstract ImportAccountDataState getCurrentState();

    public abstract long getCurrentContactsCount();

    public abstract long getCurrentMessagesCount();

    public abstract long getTotalContactsCount();

    public abstract long getTotalMessagesCount();

    public abstract void start();

    public abstract void retry();

    public class RX_stateChanged {
        public ImportAccountDataState currentState;
    }

    public abstract Observable<RX_stateChanged> rx_stateChanged();

    public interface stateChangedSignalDelegate {
        boolean invoke(ImportAccountDataState currentState);
    }

    public abstract SignalConnection connect_stateChanged(stateChangedSignalDelegate delegate);

    public class RX_currentContactsCountChanged {
        public long count;
    }

    public abstract Observable<RX_currentContactsCountChanged> rx_currentContactsCountChanged();

    public interface currentContactsCountChangedSignalDelegate {
        boolean invoke(long count);
    }

    public abstract SignalConnection connect_currentContactsCountChanged(currentContactsCountChangedSignalDelegate delegate);

    public class RX_currentMessagesCountChanged {
        public long count;
    }

    public abstract Observable<RX_currentMessagesCountChanged> rx_currentMessagesCountChanged();

    public interface currentMessagesCountChangedSignalDelegate {
        boolean invoke(long count);
    }

    public abstract SignalConnection connect_currentMessagesCountChanged(currentMessagesCountChangedSignalDelegate delegate);

    public static final class CppProxy extends ImportAccountDataManagerManager
    {
        private final long nativeRef;
        private final Queue<SignalConnection> connections = new ConcurrentLinkedQueue<>();
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private PublishSubject<RX_stateChanged> rx_stateChanged_subject;
        private PublishSubject<RX_currentContactsCountChanged> rx_currentContactsCountChanged_subject;
        private PublishSubject<RX_currentMessagesCountChanged> rx_currentMessagesCountChanged_subject;

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            rx_stateChanged_subject = PublishSubject.create();
            connect_stateChanged((currentState) -> onStateChanged(currentState));
            rx_currentContactsCountChanged_subject = PublishSubject.create();
            connect_currentContactsCountChanged((count) -> onCurrentContactsCountChanged(count));
            rx_currentMessagesCountChanged_subject = PublishSubject.create();
            connect_currentMessagesCountChanged((count) -> onCurrentMessagesCountChanged(count));
        }

        private boolean onStateChanged(ImportAccountDataState currentState)
        {
            RX_stateChanged next = new RX_stateChanged();
            next.currentState = currentState;
            rx_stateChanged_subject.onNext(next);
            return true;
        }

        private boolean onCurrentContactsCountChanged(long count)
        {
            RX_currentContactsCountChanged next = new RX_currentContactsCountChanged();
            next.count = count;
            rx_currentContactsCountChanged_subject.onNext(next);
            return true;
        }

        private boolean onCurrentMessagesCountChanged(long count)
        {
            RX_currentMessagesCountChanged next = new RX_currentMessagesCountChanged();
            next.count = count;
            rx_currentMessagesCountChanged_subject.onNext(next);
            return true;
        }

        @Override
        public ImportAccountDataState getCurrentState()
        {
            return native_getCurrentState(this.nativeRef);
        }
        private native ImportAccountDataState native_getCurrentState(long _nativeRef);

        @Override
        public long getCurrentContactsCount()
        {
            return native_getCurrentContactsCount(this.nativeRef);
        }
        private native long native_getCurrentContactsCount(long _nativeRef);

        @Override
        public long getCurrentMessagesCount()
        {
            return native_getCurrentMessagesCount(this.nativeRef);
        }
        private native long native_getCurrentMessagesCount(long _nativeRef);

        @Override
        public long getTotalContactsCount()
        {
            return native_getTotalContactsCount(this.nativeRef);
        }
        private native long native_getTotalContactsCount(long _nativeRef);

        @Override
        public long getTotalMessagesCount()
        {
            return native_getTotalMessagesCount(this.nativeRef);
        }
        private native long native_getTotalMessagesCount(long _nativeRef);

        @Override
        public void start()
        {
            native_start(this.nativeRef);
        }
        private native void native_start(long _nativeRef);

        @Override
        public void retry()
        {
            native_retry(this.nativeRef);
        }
        private native void native_retry(long _nativeRef);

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
        public Observable<RX_currentContactsCountChanged> rx_currentContactsCountChanged()
        {
            return rx_currentContactsCountChanged_subject;
        }

        @Override
        public SignalConnection connect_currentContactsCountChanged(currentContactsCountChangedSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_currentContactsCountChanged(nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        private native SignalConnection native_connect_currentContactsCountChanged(long nativeRef, currentContactsCountChangedSignalDelegate delegate);

        @Override
        public Observable<RX_currentMessagesCountChanged> rx_currentMessagesCountChanged()
        {
            return rx_currentMessagesCountChanged_subject;
        }

        @Override
        public SignalConnection connect_currentMessagesCountChanged(currentMessagesCountChangedSignalDelegate delegate)
        {
            SignalConnection connection = native_connect_currentMessagesCountChanged(nativeRef, delegate);
            connections.add(connection);
            return connection;
        }
        private native SignalConnection native_connect_currentMessagesCountChanged(long nativeRef, currentMessagesCountChangedSignalDelegate delegate);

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
