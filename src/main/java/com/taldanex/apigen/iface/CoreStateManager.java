package com.taldanex.apigen.iface;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CoreStateManager {

    public abstract boolean isOnlineState();

    public abstract boolean isConnectingToFrontendState();

    public abstract boolean isRingingState();

    public abstract boolean isStartingNewCallState();

    public abstract boolean isStartingNewGroupCallState();

    public abstract boolean isCallInProcessState();

    public abstract boolean isSendingMessagesState();

    public abstract boolean isSendingFilesState();

    public abstract boolean isReceivingMessagesState();

    public abstract boolean isReceivingFilesState();

    public abstract boolean isPlayingAudioMsgState();

    public abstract boolean isRecordingAudioMsgState();

    public abstract boolean isContainerOpenState();

    public abstract boolean isContainerLockedByPinState();

    public abstract boolean isCoreIsStartingState();

    public abstract boolean isCoreStartedState();

    public abstract boolean isCoreIsStoppingState();

    public abstract boolean isCoreStoppedState();

    public abstract boolean isFetchingContactDataState();

    public abstract boolean isFetchingGroupsDataState();

    public abstract boolean isWritingContainerFile();

    public abstract boolean isToneIsPlayingState();

    public abstract boolean isRingPushReceivedState();

    public abstract boolean isImportingAccountData();

    public abstract boolean isApplicationInBackgroundState();

    public static final class CppProxy extends CoreStateManager
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        @Override
        public boolean isOnlineState()
        {
            return native_isOnlineState(this.nativeRef);
        }
        private native boolean native_isOnlineState(long _nativeRef);

        @Override
        public boolean isConnectingToFrontendState()
        {
            return native_isConnectingToFrontendState(this.nativeRef);
        }
        private native boolean native_isConnectingToFrontendState(long _nativeRef);

        @Override
        public boolean isRingingState()
        {
            return native_isRingingState(this.nativeRef);
        }
        private native boolean native_isRingingState(long _nativeRef);

        @Override
        public boolean isStartingNewCallState()
        {
            return native_isStartingNewCallState(this.nativeRef);
        }
        private native boolean native_isStartingNewCallState(long _nativeRef);

        @Override
        public boolean isStartingNewGroupCallState()
        {
            return native_isStartingNewGroupCallState(this.nativeRef);
        }
        private native boolean native_isStartingNewGroupCallState(long _nativeRef);

        @Override
        public boolean isCallInProcessState()
        {
            return native_isCallInProcessState(this.nativeRef);
        }
        private native boolean native_isCallInProcessState(long _nativeRef);

        @Override
        public boolean isSendingMessagesState()
        {
            return native_isSendingMessagesState(this.nativeRef);
        }
        private native boolean native_isSendingMessagesState(long _nativeRef);

        @Override
        public boolean isSendingFilesState()
        {
            return native_isSendingFilesState(this.nativeRef);
        }
        private native boolean native_isSendingFilesState(long _nativeRef);

        @Override
        public boolean isReceivingMessagesState()
        {
            return native_isReceivingMessagesState(this.nativeRef);
        }
        private native boolean native_isReceivingMessagesState(long _nativeRef);

        @Override
        public boolean isReceivingFilesState()
        {
            return native_isReceivingFilesState(this.nativeRef);
        }
        private native boolean native_isReceivingFilesState(long _nativeRef);

        @Override
        public boolean isPlayingAudioMsgState()
        {
            return native_isPlayingAudioMsgState(this.nativeRef);
        }
        private native boolean native_isPlayingAudioMsgState(long _nativeRef);

        @Override
        public boolean isRecordingAudioMsgState()
        {
            return native_isRecordingAudioMsgState(this.nativeRef);
        }
        private native boolean native_isRecordingAudioMsgState(long _nativeRef);

        @Override
        public boolean isContainerOpenState()
        {
            return native_isContainerOpenState(this.nativeRef);
        }
        private native boolean native_isContainerOpenState(long _nativeRef);

        @Override
        public boolean isContainerLockedByPinState()
        {
            return native_isContainerLockedByPinState(this.nativeRef);
        }
        private native boolean native_isContainerLockedByPinState(long _nativeRef);

        @Override
        public boolean isCoreIsStartingState()
        {
            return native_isCoreIsStartingState(this.nativeRef);
        }
        private native boolean native_isCoreIsStartingState(long _nativeRef);

        @Override
        public boolean isCoreStartedState()
        {
            return native_isCoreStartedState(this.nativeRef);
        }
        private native boolean native_isCoreStartedState(long _nativeRef);

        @Override
        public boolean isCoreIsStoppingState()
        {
            return native_isCoreIsStoppingState(this.nativeRef);
        }
        private native boolean native_isCoreIsStoppingState(long _nativeRef);

        @Override
        public boolean isCoreStoppedState()
        {
            return native_isCoreStoppedState(this.nativeRef);
        }
        private native boolean native_isCoreStoppedState(long _nativeRef);

        @Override
        public boolean isFetchingContactDataState()
        {
            return native_isFetchingContactDataState(this.nativeRef);
        }
        private native boolean native_isFetchingContactDataState(long _nativeRef);

        @Override
        public boolean isFetchingGroupsDataState()
        {
            return native_isFetchingGroupsDataState(this.nativeRef);
        }
        private native boolean native_isFetchingGroupsDataState(long _nativeRef);

        @Override
        public boolean isWritingContainerFile()
        {
            return native_isWritingContainerFile(this.nativeRef);
        }
        private native boolean native_isWritingContainerFile(long _nativeRef);

        @Override
        public boolean isToneIsPlayingState()
        {
            return native_isToneIsPlayingState(this.nativeRef);
        }
        private native boolean native_isToneIsPlayingState(long _nativeRef);

        @Override
        public boolean isRingPushReceivedState()
        {
            return native_isRingPushReceivedState(this.nativeRef);
        }
        private native boolean native_isRingPushReceivedState(long _nativeRef);

        @Override
        public boolean isImportingAccountData()
        {
            return native_isImportingAccountData(this.nativeRef);
        }
        private native boolean native_isImportingAccountData(long _nativeRef);

        @Override
        public boolean isApplicationInBackgroundState()
        {
            return native_isApplicationInBackgroundState(this.nativeRef);
        }
        private native boolean native_isApplicationInBackgroundState(long _nativeRef);

        private native void nativeDestroy(long nativeRef);

        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }
    }
}
