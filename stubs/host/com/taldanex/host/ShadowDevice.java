// Stands in for the native core "aegeescore": shadows of the device-side managers' natives (container,
// service info with PIN and biometric key, core states, network listener, account data import, wallet)
// and of ValidationUtils / VersionUtils, served by the in-memory model Core.
package com.taldanex.host;

import com.taldanex.apigen.enums.*;
import com.taldanex.apigen.iface.*;
import com.taldanex.apigen.platform.NetworkListenerInterface;
import com.taldanex.apigen.utils.ValidationUtils;
import com.taldanex.apigen.utils.VersionUtils;
import com.taldanex.host.core.Core;
import com.taldanex.host.core.ValidationRules;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

public class ShadowDevice {
    static Core m() {
        return Core.get();
    }

    @Implements(value = ContainerManager.CppProxy.class, isInAndroidSdk = false)
    public static class Container {
        @Implementation
        protected void native_createContainer(long ref, String password, long size, ContainerManager.ContainerCreationResultDelegate result,
                ContainerManager.ContainerCreationProgressDelegate progress) {
            ContainerCreationResult r = m().createContainer(password, size);
            if (r == ContainerCreationResult.Ok && progress != null) progress.invoke(100);
            result.invoke(r);
        }

        @Implementation protected void native_openContainer(long ref, String password, ContainerManager.OpenContainerResultDelegate d) { d.invoke(m().openByPassword(password)); }
        @Implementation protected void native_openContainerByPinCode(long ref, String pin, ContainerManager.OpenContainerResultDelegate d) { d.invoke(m().openByPin(pin)); }
        @Implementation protected void native_openContainerByBiometricKey(long ref, String key, ContainerManager.OpenContainerResultDelegate d) { d.invoke(m().openByBiometricKey(key)); }
        @Implementation protected boolean native_changePassword(long ref, String oldPassword, String newPassword) { return m().changeContainerPassword(oldPassword, newPassword); }
        @Implementation protected boolean native_isContainerPasswordValid(long ref, String password) { return m().passwordValid(password); }
        @Implementation protected boolean native_isContainerExists(long ref) { return m().containerExists(); }
        @Implementation protected boolean native_isContainerOpened(long ref) { return m().containerOpen(); }
        @Implementation protected boolean native_canBeOpenedByPinCode(long ref) { return m().pinInstalled(); }
        @Implementation protected long native_getContainerSize(long ref) { return m().containerSize(); }

        /** The model's container format never gets outdated. */
        @Implementation protected boolean native_needRecreateContainer(long ref) { return false; }
    }

    @Implements(value = ServiceInfoManager.CppProxy.class, isInAndroidSdk = false)
    public static class ServiceInfo {
        @RealObject Object real;

        @Implementation
        protected void __constructor__(long ref) {
            m().wire(real, ref);
        }

        @Implementation protected OnlineStatus native_getAccountOnlineStatus(long ref) { return m().onlineStatus(); }
        @Implementation protected void native_didEnterBackground(long ref, ServiceInfoManager.DidEnterBackgroundResultDelegate d) { d.invoke(m().background(true)); }
        @Implementation protected void native_didEnterForeground(long ref, ServiceInfoManager.DidEnterForegroundResultDelegate d) { d.invoke(m().background(false)); }
        @Implementation protected void native_setPushToken(long ref, String token, com.taldanex.apigen.enums.PushTokenType type) { m().setPushToken(token, type); }
        @Implementation protected boolean native_setPinCode(long ref, String pin) { return m().setPin(pin); }
        @Implementation protected boolean native_isPinInstalled(long ref) { return m().pinInstalled(); }
        @Implementation protected boolean native_setBiometricKey(long ref, String key) { return m().setBiometricKey(key); }
        @Implementation protected boolean native_isBiometricKeyInstalled(long ref) { return m().biometricKeyInstalled(); }

        /** The mark of the server: this stand-in is a test server. */
        @Implementation protected String native_getServerTextMark(long ref) { return "in-memory stand-in"; }
        @Implementation protected boolean native_getTestMark(long ref) { return true; }
    }

    @Implements(value = StatesManager.CppProxy.class, isInAndroidSdk = false)
    public static class States {
        @RealObject Object real;

        @Implementation
        protected void __constructor__(long ref) {
            m().wire(real, ref);
        }

        @Implementation
        protected CoreStateManager native_getCurrentState(long ref) {
            return m().manager(CoreStateManager.CppProxy.class);
        }
    }

    /** The device states; what the model does at once (connecting, sending, fetching...) is never in progress. */
    @Implements(value = CoreStateManager.CppProxy.class, isInAndroidSdk = false)
    public static class State {
        @Implementation protected boolean native_isOnlineState(long ref) { return m().is("Online"); }
        @Implementation protected boolean native_isRingingState(long ref) { return m().is("Ringing"); }
        @Implementation protected boolean native_isStartingNewCallState(long ref) { return m().is("StartingNewCall"); }
        @Implementation protected boolean native_isToneIsPlayingState(long ref) { return m().is("ToneIsPlaying"); }
        @Implementation protected boolean native_isCallInProcessState(long ref) { return m().is("CallInProcess"); }
        @Implementation protected boolean native_isRecordingAudioMsgState(long ref) { return m().is("RecordingAudioMsg"); }
        @Implementation protected boolean native_isWritingContainerFile(long ref) { return m().is("WritingContainerFile"); }
        @Implementation protected boolean native_isContainerOpenState(long ref) { return m().is("ContainerOpen"); }
        @Implementation protected boolean native_isContainerLockedByPinState(long ref) { return m().is("ContainerLockedByPin"); }
        @Implementation protected boolean native_isCoreStartedState(long ref) { return m().is("CoreStarted"); }
        @Implementation protected boolean native_isCoreStoppedState(long ref) { return m().is("CoreStopped"); }
        @Implementation protected boolean native_isImportingAccountData(long ref) { return m().is("ImportingAccountData"); }
        @Implementation protected boolean native_isApplicationInBackgroundState(long ref) { return m().is("ApplicationInBackground"); }
        @Implementation protected boolean native_isConnectingToFrontendState(long ref) { return false; }
        @Implementation protected boolean native_isCoreIsStartingState(long ref) { return false; }
        @Implementation protected boolean native_isCoreIsStoppingState(long ref) { return false; }
        @Implementation protected boolean native_isFetchingContactDataState(long ref) { return false; }
        @Implementation protected boolean native_isFetchingGroupsDataState(long ref) { return false; }
        @Implementation protected boolean native_isSendingMessagesState(long ref) { return false; }
        @Implementation protected boolean native_isSendingFilesState(long ref) { return false; }
        @Implementation protected boolean native_isReceivingMessagesState(long ref) { return false; }
        @Implementation protected boolean native_isReceivingFilesState(long ref) { return false; }
        /** The app plays voice messages itself (AudioUtils.getPCM); the model has no group calls and sends no pushes. */
        @Implementation protected boolean native_isPlayingAudioMsgState(long ref) { return false; }
        @Implementation protected boolean native_isStartingNewGroupCallState(long ref) { return false; }
        @Implementation protected boolean native_isRingPushReceivedState(long ref) { return false; }
    }

    /** What the core hands to PlatformInterface.addNetworkListener: the app reports the network through it. */
    @Implements(value = NetworkListenerInterface.CppProxy.class, isInAndroidSdk = false)
    public static class Network {
        @Implementation protected void native_networkOnline(long ref) { m().network(true); }
        @Implementation protected void native_networkOffline(long ref) { m().network(false); }
    }

    @Implements(value = ImportAccountDataManagerManager.CppProxy.class, isInAndroidSdk = false)
    public static class Import {
        @RealObject Object real;

        @Implementation
        protected void __constructor__(long ref) {
            m().wire(real, ref);
        }

        @Implementation protected ImportAccountDataState native_getCurrentState(long ref) { return m().importState(); }
        @Implementation protected long native_getCurrentContactsCount(long ref) { return m().imported(0); }
        @Implementation protected long native_getCurrentMessagesCount(long ref) { return m().imported(1); }
        @Implementation protected long native_getTotalContactsCount(long ref) { return m().importTotals()[0]; }
        @Implementation protected long native_getTotalMessagesCount(long ref) { return m().importTotals()[1]; }
        @Implementation protected void native_start(long ref) { m().importData(); }
        @Implementation protected void native_retry(long ref) { m().importData(); }
    }

    @Implements(value = WalletManager.CppProxy.class, isInAndroidSdk = false)
    public static class Wallet {
        @Implementation
        protected byte[] native_getMyAddress(long ref) {
            return m().walletAddress();
        }

        @Implementation
        protected void native_requestGetBalance(long ref, WalletManager.GetBalanceResultDelegate d) {
            long balance = m().balance();
            d.invoke(balance < 0 ? WalletSendResult.UnknownError : WalletSendResult.Ok, m().walletAddress(), Math.max(balance, 0));
        }

        @Implementation
        protected void native_requestSendAmount(long ref, byte[] address, long amount, long totalAmount, WalletManager.SendAmountResultDelegate d) {
            d.invoke(m().send(address, amount, totalAmount), address);
        }
    }

    @Implements(value = ValidationUtils.class, isInAndroidSdk = false)
    public static class Validation {
        @Implementation protected static FormatCheckResult checkDisplayName(String name) { return ValidationRules.checkDisplayName(name); }
        @Implementation protected static FormatCheckResult checkUsername(String login) { return ValidationRules.checkUsername(login); }
        @Implementation protected static FormatCheckResult checkEmail(String email) { return ValidationRules.checkEmail(email); }
        @Implementation protected static FormatCheckResult checkPhoneNumber(String phone) { return ValidationRules.checkPhoneNumber(phone); }
        @Implementation protected static String cleanupDisplayName(String name) { return ValidationRules.cleanupDisplayName(name); }
    }

    @Implements(value = VersionUtils.class, isInAndroidSdk = false)
    public static class Version {
        @Implementation protected static String getVersionString() { return "aegeescore stand-in 1: TEST"; }
    }
}
