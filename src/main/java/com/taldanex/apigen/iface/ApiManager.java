/*
 * Exposes a native core to Java: ApiManager names the operations, and the nested CppProxy
 * implements each one by passing its native handle, nativeRef, to a matching private native
 * method. Static native methods report whether the core is alive or started, build an instance
 * through create, and take a callback through doOnCoreExecutionThread. The getters and create
 * methods return further native-backed manager objects. CppProxy refuses the eight create methods
 * and getContainerManager, by checking areCoreStarted, until the core is started, so startCore
 * comes before them. Cleanup, stop and destroy return nothing and take an OpResultDelegate, whose
 * invoke receives an OpResult.
 */
package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.ContainerWipeMode;
import com.taldanex.apigen.enums.OpResult;
import com.taldanex.apigen.platform.PlatformAudioInfo;
import com.taldanex.apigen.platform.PlatformInterface;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ApiManager
{
	/**
	 * Static, with no handle argument; the AudioDeviceManager proxy checks it before each call it
	 * forwards and throws when it is false.
	 */
	public static native boolean areCoreAlive();

	/**
	 * Static, with no handle argument; the guarded methods here and every ContainerManager proxy
	 * method check it and throw when it returns false.
	 */
	public static native boolean areCoreStarted();

	public static native ApiManager create(PlatformInterface pi, PlatformAudioInfo audioInfo);

	public static native void doOnCoreExecutionThread(VoidFnDelegate fn);

	public abstract AudioDeviceManager audioDevice();

	public abstract void cleanupLocalFiles(ContainerWipeMode wipeMode, OpResultDelegate resultDelegate);

	public abstract AccountsManager createAccountManager();

	public abstract CallsManager createCallsManager();

	public abstract ChatsManager createChatsManager();

	public abstract ContactsManager createContactsManager();

	public abstract DevicesManager createDeviceManager();

	public abstract FilesManager createFilesManager();

	public abstract SettingsEncryptedManager createSettingsEncryptedManager();

	public abstract SettingsUnencryptedManager createSettingsUnencryptedManager();

	public abstract void destroyCore(OpResultDelegate resultDelegate);

	public abstract ContainerManager getContainerManager();

	public abstract ImportAccountDataManagerManager getImportAccountDataManager();

	public abstract StatesManager getStateDispatcherManager();

	/**
	 * Instance form of the start query, answered through the proxy's own handle; the proxy does
	 * not guard it, so it can be called before the core starts.
	 */
	public abstract boolean isCoreStarted();

	public abstract ServiceInfoManager serviceInfo();

	public abstract void startCore();

	public abstract void stopCore(OpResultDelegate resultDelegate);

	public abstract UnencryptedContactsStorageManager unencryptedContactsStorage();

	public abstract WalletManager wallet();

	/**
	 * Callback for operations, that have no return values
	 */
	public interface OpResultDelegate
	{
		void invoke(OpResult result);
	}

	public interface VoidFnDelegate
	{
		void invoke();
	}

	/**
	 * Every public method forwards nativeRef to its private native twin, and destroy releases the
	 * native object behind that handle.
	 */
	public static final class CppProxy
		extends ApiManager
	{
		/**
		 * Set by the first destroy; getAndSet keeps nativeDestroy to one call even when destroy is
		 * called again or from finalize.
		 */
		private final AtomicBoolean destroyed = new AtomicBoolean(false);

		/**
		 * Nonzero and fixed after construction, and passed as the first argument of every native
		 * call.
		 */
		private final long nativeRef;

		private CppProxy(long nativeRef)
		{
			// A zero handle is rejected here, so no proxy ever forwards calls with it.
			if (nativeRef == 0) {
				throw new RuntimeException("nativeRef is zero");
			}
			this.nativeRef = nativeRef;
		}

		private native void nativeDestroy(long nativeRef);

		public AudioDeviceManager audioDevice()
		{
			return native_audioDevice(this.nativeRef);
		}
		private native AudioDeviceManager native_audioDevice(long _nativeRef);

		public void cleanupLocalFiles(ContainerWipeMode wipeMode, OpResultDelegate resultDelegate)
		{
			native_cleanupLocalFiles(this.nativeRef, wipeMode, resultDelegate);
		}
		private native void native_cleanupLocalFiles(long _nativeRef, ContainerWipeMode wipeMode, OpResultDelegate resultDelegate);

		public AccountsManager createAccountManager()
		{
			// If the core is not started, a RuntimeException is thrown before native code is
			// entered; the other create methods and getContainerManager repeat this guard.
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_createAccountManager(this.nativeRef);
		}
		private native AccountsManager native_createAccountManager(long _nativeRef);

		public CallsManager createCallsManager()
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_createCallsManager(this.nativeRef);
		}
		private native CallsManager native_createCallsManager(long _nativeRef);

		public ChatsManager createChatsManager()
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_createChatsManager(this.nativeRef);
		}
		private native ChatsManager native_createChatsManager(long _nativeRef);

		public ContactsManager createContactsManager()
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_createContactsManager(this.nativeRef);
		}
		private native ContactsManager native_createContactsManager(long _nativeRef);

		public DevicesManager createDeviceManager()
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_createDeviceManager(this.nativeRef);
		}
		private native DevicesManager native_createDeviceManager(long _nativeRef);

		public FilesManager createFilesManager()
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_createFilesManager(this.nativeRef);
		}
		private native FilesManager native_createFilesManager(long _nativeRef);

		public SettingsEncryptedManager createSettingsEncryptedManager()
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_createSettingsEncryptedManager(this.nativeRef);
		}
		private native SettingsEncryptedManager native_createSettingsEncryptedManager(long _nativeRef);

		public SettingsUnencryptedManager createSettingsUnencryptedManager()
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_createSettingsUnencryptedManager(this.nativeRef);
		}
		private native SettingsUnencryptedManager native_createSettingsUnencryptedManager(long _nativeRef);

		/**
		 * Unlike destroy below, this forwards a delegate and leaves the destroyed flag unchanged,
		 * so releasing this proxy's handle is still the job of destroy.
		 */
		public void destroyCore(OpResultDelegate resultDelegate)
		{
			native_destroyCore(this.nativeRef, resultDelegate);
		}
		private native void native_destroyCore(long _nativeRef, OpResultDelegate resultDelegate);

		public ContainerManager getContainerManager()
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_getContainerManager(this.nativeRef);
		}
		private native ContainerManager native_getContainerManager(long _nativeRef);

		/**
		 * No started check here or on the remaining getters below, unlike the create methods;
		 * these pass straight to native code in any core state.
		 */
		public ImportAccountDataManagerManager getImportAccountDataManager()
		{
			return native_getImportAccountDataManager(this.nativeRef);
		}
		private native ImportAccountDataManagerManager native_getImportAccountDataManager(long _nativeRef);

		public StatesManager getStateDispatcherManager()
		{
			return native_getStateDispatcherManager(this.nativeRef);
		}
		private native StatesManager native_getStateDispatcherManager(long _nativeRef);

		public boolean isCoreStarted()
		{
			return native_isCoreStarted(this.nativeRef);
		}
		private native boolean native_isCoreStarted(long _nativeRef);

		public ServiceInfoManager serviceInfo()
		{
			return native_serviceInfo(this.nativeRef);
		}
		private native ServiceInfoManager native_serviceInfo(long _nativeRef);

		public void startCore()
		{
			native_startCore(this.nativeRef);
		}
		private native void native_startCore(long _nativeRef);

		public void stopCore(OpResultDelegate resultDelegate)
		{
			native_stopCore(this.nativeRef, resultDelegate);
		}
		private native void native_stopCore(long _nativeRef, OpResultDelegate resultDelegate);

		public UnencryptedContactsStorageManager unencryptedContactsStorage()
		{
			return native_unencryptedContactsStorage(this.nativeRef);
		}
		private native UnencryptedContactsStorageManager native_unencryptedContactsStorage(long _nativeRef);

		public WalletManager wallet()
		{
			return native_wallet(this.nativeRef);
		}
		private native WalletManager native_wallet(long _nativeRef);

		public void destroy()
		{
			// getAndSet returns the previous value: the first caller sees false and frees the
			// handle, and later callers see true and skip it.
			if (!this.destroyed.getAndSet(true)) {
				nativeDestroy(this.nativeRef);
			}
		}

		/**
		 * Calls destroy when the garbage collector finalizes the proxy, so a proxy dropped without
		 * destroy can still release its native object; the annotation silences the warning for
		 * overriding the deprecated Object.finalize.
		 */
		@SuppressWarnings("deprecation")
		@Override
		public void finalize()
			throws Throwable
		{
			destroy();
			super.finalize();
		}
	}
}
