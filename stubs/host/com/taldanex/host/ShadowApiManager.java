// Stands in for the native core "aegeescore": shadows of ApiManager's static natives and of the
// natives of ApiManager.CppProxy, served by the in-memory model com.taldanex.host.core.Core.
package com.taldanex.host;

import com.taldanex.apigen.enums.OpResult;
import com.taldanex.apigen.iface.*;
import com.taldanex.apigen.platform.PlatformAudioInfo;
import com.taldanex.apigen.platform.PlatformInterface;
import com.taldanex.host.core.Core;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ApiManager.class, isInAndroidSdk = false)
public class ShadowApiManager {
    @Implementation
    protected static ApiManager create(PlatformInterface pi, PlatformAudioInfo audioInfo) {
        return Core.get().create(pi);
    }

    @Implementation
    protected static boolean areCoreAlive() {
        return Core.get().alive();
    }

    @Implementation
    protected static boolean areCoreStarted() {
        return Core.get().started();
    }

    /** The model has no thread of its own: the function runs at once, holding the core's lock. */
    @Implementation
    protected static void doOnCoreExecutionThread(ApiManager.VoidFnDelegate fn) {
        synchronized (Core.get()) {
            fn.invoke();
        }
    }

    @Implements(value = ApiManager.CppProxy.class, isInAndroidSdk = false)
    public static class Proxy {
        static <T> T manager(Class<T> type) {
            return Core.get().manager(type);
        }

        @Implementation protected AudioDeviceManager native_audioDevice(long ref) { return manager(AudioDeviceManager.CppProxy.class); }
        @Implementation protected AccountsManager native_createAccountManager(long ref) { return manager(AccountsManager.CppProxy.class); }
        @Implementation protected CallsManager native_createCallsManager(long ref) { return manager(CallsManager.CppProxy.class); }
        @Implementation protected ChatsManager native_createChatsManager(long ref) { return manager(ChatsManager.CppProxy.class); }
        @Implementation protected ContactsManager native_createContactsManager(long ref) { return manager(ContactsManager.CppProxy.class); }
        @Implementation protected FilesManager native_createFilesManager(long ref) { return manager(FilesManager.CppProxy.class); }
        @Implementation protected ContainerManager native_getContainerManager(long ref) { return manager(ContainerManager.CppProxy.class); }
        @Implementation protected ServiceInfoManager native_serviceInfo(long ref) { return manager(ServiceInfoManager.CppProxy.class); }
        @Implementation protected StatesManager native_getStateDispatcherManager(long ref) { return manager(StatesManager.CppProxy.class); }
        @Implementation protected WalletManager native_wallet(long ref) { return manager(WalletManager.CppProxy.class); }
        @Implementation protected ImportAccountDataManagerManager native_getImportAccountDataManager(long ref) {
            return manager(ImportAccountDataManagerManager.CppProxy.class);
        }
        @Implementation protected boolean native_isCoreStarted(long ref) { return Core.get().started(); }
        @Implementation protected void native_startCore(long ref) { Core.get().startCore(); }

        @Implementation
        protected void native_stopCore(long ref, ApiManager.OpResultDelegate d) {
            Core.get().stopCore();
            d.invoke(OpResult.Ok);
        }

        /** Wipes this device's data (container, files, PIN, the signed-in account); the core stays stopped. */
        @Implementation
        protected void native_destroyCore(long ref, ApiManager.OpResultDelegate d) {
            Core.get().destroyCore();
            d.invoke(OpResult.Ok);
        }
    }
}
