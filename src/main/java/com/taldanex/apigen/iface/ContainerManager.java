/*
 * Manages a container through native code: creating it with a password and size, opening it with a
 * password, PIN code or biometric key, changing its password, and querying its path, size,
 * existence and state. ContainerManager names the operations, and CppProxy forwards each one with
 * its native handle to a private native method after checking ApiManager.areCoreStarted. Every
 * proxy method throws a RuntimeException, without entering native code, while the core is not
 * started. Creation and opening take delegates for the result, plus an int progress delegate for
 * creation, while the queries return their value directly. ApiManager.getContainerManager hands
 * out this object under the same started check.
 */
package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.ContainerCreationResult;
import com.taldanex.apigen.enums.OpenContainerResult;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ContainerManager
{
	public abstract boolean canBeOpenedByBiometricKey();

	public abstract boolean canBeOpenedByPinCode();

	/**
	 * Returns its outcome as a boolean directly, unlike createContainer and the open methods,
	 * which take delegates.
	 */
	public abstract boolean changePassword(String oldPassword, String newPassword);

	/**
	 * size is a long passed through unchanged; resultDelegate receives a ContainerCreationResult
	 * and progressDelegate an int progress value.
	 */
	public abstract void createContainer(String password, long size, ContainerCreationResultDelegate resultDelegate, ContainerCreationProgressDelegate progressDelegate);

	public abstract String getContainerPath();

	public abstract long getContainerSize();

	public abstract boolean isContainerExists();

	public abstract boolean isContainerOpened();

	public abstract boolean isContainerPasswordValid(String password);

	public abstract boolean needRecreateContainer();

	public abstract void openContainer(String password, OpenContainerResultDelegate resultDelegate);

	/**
	 * Takes an encryption key string where openContainer takes a password and
	 * openContainerByPinCode a PIN code; all three share OpenContainerResultDelegate.
	 */
	public abstract void openContainerByBiometricKey(String encryptionKey, OpenContainerResultDelegate resultDelegate);

	public abstract void openContainerByPinCode(String pinCode, OpenContainerResultDelegate resultDelegate);

	/**
	 * Has no delegate and no return value; because the proxy guards it like the rest, the path can
	 * only be set once the core is started.
	 */
	public abstract void setContainerPath(String path);

	/**
	 * Callback for changing the created container progress
	 */
	public interface ContainerCreationProgressDelegate
	{
		void invoke(int progress);
	}

	/**
	 * Callback for creating container operation
	 */
	public interface ContainerCreationResultDelegate
	{
		void invoke(ContainerCreationResult result);
	}

	/**
	 * Callback for operations with container, that will open the container after completion
	 */
	public interface OpenContainerResultDelegate
	{
		void invoke(OpenContainerResult result);
	}

	/**
	 * Same lifecycle as the other proxies: a nonzero handle is required, destroy frees the native
	 * object once, and finalize calls destroy.
	 */
	public static final class CppProxy
		extends ContainerManager
	{
		private final AtomicBoolean destroyed = new AtomicBoolean(false);

		private final long nativeRef;

		private CppProxy(long nativeRef)
		{
			if (nativeRef == 0) {
				throw new RuntimeException("nativeRef is zero");
			}
			this.nativeRef = nativeRef;
		}

		private native void nativeDestroy(long nativeRef);

		public boolean canBeOpenedByBiometricKey()
		{
			// The guard shared by every method in this proxy is the started check, not the
			// liveness check used by the audio proxy.
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_canBeOpenedByBiometricKey(this.nativeRef);
		}
		private native boolean native_canBeOpenedByBiometricKey(long _nativeRef);

		public boolean canBeOpenedByPinCode()
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_canBeOpenedByPinCode(this.nativeRef);
		}
		private native boolean native_canBeOpenedByPinCode(long _nativeRef);

		public boolean changePassword(String oldPassword, String newPassword)
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_changePassword(this.nativeRef, oldPassword, newPassword);
		}
		private native boolean native_changePassword(long _nativeRef, String oldPassword, String newPassword);

		public void createContainer(String password, long size, ContainerCreationResultDelegate resultDelegate, ContainerCreationProgressDelegate progressDelegate)
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			native_createContainer(this.nativeRef, password, size, resultDelegate, progressDelegate);
		}
		private native void native_createContainer(long _nativeRef, String password, long size, ContainerCreationResultDelegate resultDelegate, ContainerCreationProgressDelegate progressDelegate);

		public String getContainerPath()
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_getContainerPath(this.nativeRef);
		}
		private native String native_getContainerPath(long _nativeRef);

		public long getContainerSize()
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_getContainerSize(this.nativeRef);
		}
		private native long native_getContainerSize(long _nativeRef);

		public boolean isContainerExists()
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_isContainerExists(this.nativeRef);
		}
		private native boolean native_isContainerExists(long _nativeRef);

		public boolean isContainerOpened()
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_isContainerOpened(this.nativeRef);
		}
		private native boolean native_isContainerOpened(long _nativeRef);

		public boolean isContainerPasswordValid(String password)
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_isContainerPasswordValid(this.nativeRef, password);
		}
		private native boolean native_isContainerPasswordValid(long _nativeRef, String password);

		public boolean needRecreateContainer()
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			return native_needRecreateContainer(this.nativeRef);
		}
		private native boolean native_needRecreateContainer(long _nativeRef);

		/**
		 * The password goes to native code unchanged, with no null or empty check on the Java
		 * side; the result arrives only through resultDelegate.
		 */
		public void openContainer(String password, OpenContainerResultDelegate resultDelegate)
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			native_openContainer(this.nativeRef, password, resultDelegate);
		}
		private native void native_openContainer(long _nativeRef, String password, OpenContainerResultDelegate resultDelegate);

		public void openContainerByBiometricKey(String encryptionKey, OpenContainerResultDelegate resultDelegate)
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			native_openContainerByBiometricKey(this.nativeRef, encryptionKey, resultDelegate);
		}
		private native void native_openContainerByBiometricKey(long _nativeRef, String encryptionKey, OpenContainerResultDelegate resultDelegate);

		public void openContainerByPinCode(String pinCode, OpenContainerResultDelegate resultDelegate)
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			native_openContainerByPinCode(this.nativeRef, pinCode, resultDelegate);
		}
		private native void native_openContainerByPinCode(long _nativeRef, String pinCode, OpenContainerResultDelegate resultDelegate);

		public void setContainerPath(String path)
		{
			if (!ApiManager.areCoreStarted()) {
				throw new RuntimeException("Core is dead or not started");
			}
			native_setContainerPath(this.nativeRef, path);
		}
		private native void native_setContainerPath(long _nativeRef, String path);

		public void destroy()
		{
			// The first call frees the handle; later calls, including the one from finalize, see
			// true and skip it.
			if (!this.destroyed.getAndSet(true)) {
				nativeDestroy(this.nativeRef);
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		public void finalize()
			throws Throwable
		{
			// Releases a proxy that was never destroyed explicitly, then chains to
			// Object.finalize.
			destroy();
			super.finalize();
		}
	}
}
