/*
 * Controls audio playback and recording in native code: the abstract class names the operations,
 * and CppProxy forwards each one with its native handle to a private native method. Before
 * forwarding, every proxy method checks ApiManager.areCoreAlive and throws a RuntimeException when
 * it is false, so no audio call reaches native code while the core is not alive. Playback and
 * recording take a file path and separate callbacks for start, stop, progress or cancel, each a
 * single-method interface that the proxy passes on unchanged. The proxy keeps the same handle,
 * destroy and finalize pattern as ApiManager.CppProxy.
 */
package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.AudioDeviceResult;
import com.taldanex.apigen.structs.TrackInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AudioDeviceManager
{
	public abstract void cancelRecord();

	public abstract TrackInfo getCurrentPlayingInfo();

	public abstract void pausePlay(playPaused playCallback);

	public abstract void resumePlay(playResumed playCallback);

	/**
	 * The float is forwarded as given; the proxy does no range check on percent.
	 */
	public abstract void seekPlay(float percent);

	public abstract void setPlayLoudSpeaker(boolean usingLoudSpeaker, speakerSet playCallback);

	public abstract void startPlay(String filePath, playStarted playCallback, playStoped stopCallback, progressChanged progressCallback);

	public abstract void startRecord(String filePath, recordStarted playCallback, recordStoped stopCallback, recordCanceled cancelCallback);

	public abstract void stopPlay();

	public abstract void stopRecord();

	public interface playPaused
	{
		void invoke(AudioDeviceResult result);
	}

	public interface playResumed
	{
		void invoke(AudioDeviceResult result);
	}

	public interface playStarted
	{
		void invoke(AudioDeviceResult result);
	}

	public interface playStoped
	{
		void invoke(AudioDeviceResult result);
	}

	/**
	 * Unlike the other playback callbacks, this one receives a float of seconds instead of an
	 * AudioDeviceResult.
	 */
	public interface progressChanged
	{
		void invoke(float secs);
	}

	public interface recordCanceled
	{
		void invoke(AudioDeviceResult result);
	}

	public interface recordStarted
	{
		void invoke(AudioDeviceResult result);
	}

	public interface recordStoped
	{
		void invoke(AudioDeviceResult result);
	}

	/**
	 * Receives a boolean rather than an AudioDeviceResult.
	 */
	public interface speakerSet
	{
		void invoke(boolean result);
	}

	/**
	 * Same lifecycle as ApiManager.CppProxy: a nonzero handle is required, destroy runs
	 * nativeDestroy once, and finalize calls destroy.
	 */
	public static final class CppProxy
		extends AudioDeviceManager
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

		public void cancelRecord()
		{
			// Uses the liveness check, not the started check that ApiManager's create methods and
			// the container proxy use.
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_cancelRecord(this.nativeRef);
		}
		private native void native_cancelRecord(long _nativeRef);

		public TrackInfo getCurrentPlayingInfo()
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			return native_getCurrentPlayingInfo(this.nativeRef);
		}
		private native TrackInfo native_getCurrentPlayingInfo(long _nativeRef);

		public void pausePlay(playPaused playCallback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_pausePlay(this.nativeRef, playCallback);
		}
		private native void native_pausePlay(long _nativeRef, playPaused playCallback);

		public void resumePlay(playResumed playCallback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_resumePlay(this.nativeRef, playCallback);
		}
		private native void native_resumePlay(long _nativeRef, playResumed playCallback);

		public void seekPlay(float percent)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_seekPlay(this.nativeRef, percent);
		}
		private native void native_seekPlay(long _nativeRef, float percent);

		public void setPlayLoudSpeaker(boolean usingLoudSpeaker, speakerSet playCallback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_setPlayLoudSpeaker(this.nativeRef, usingLoudSpeaker, playCallback);
		}
		private native void native_setPlayLoudSpeaker(long _nativeRef, boolean usingLoudSpeaker, speakerSet playCallback);

		/**
		 * The proxy checks neither filePath nor the three callbacks for null; whatever is given
		 * goes to native code.
		 */
		public void startPlay(String filePath, playStarted playCallback, playStoped stopCallback, progressChanged progressCallback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_startPlay(this.nativeRef, filePath, playCallback, stopCallback, progressCallback);
		}
		private native void native_startPlay(long _nativeRef, String filePath, playStarted playCallback, playStoped stopCallback, progressChanged progressCallback);

		public void startRecord(String filePath, recordStarted playCallback, recordStoped stopCallback, recordCanceled cancelCallback)
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_startRecord(this.nativeRef, filePath, playCallback, stopCallback, cancelCallback);
		}
		private native void native_startRecord(long _nativeRef, String filePath, recordStarted playCallback, recordStoped stopCallback, recordCanceled cancelCallback);

		public void stopPlay()
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_stopPlay(this.nativeRef);
		}
		private native void native_stopPlay(long _nativeRef);

		public void stopRecord()
		{
			if (!ApiManager.areCoreAlive()) {
				throw new RuntimeException("Core is dead or container is closed");
			}
			native_stopRecord(this.nativeRef);
		}
		private native void native_stopRecord(long _nativeRef);

		public void destroy()
		{
			// Only the first call sees false from getAndSet and frees the handle; repeat calls do
			// nothing.
			if (!this.destroyed.getAndSet(true)) {
				nativeDestroy(this.nativeRef);
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		public void finalize()
			throws Throwable
		{
			// Lets a proxy that was never destroyed release its handle when finalized; an earlier
			// explicit destroy makes this call a no-op.
			destroy();
			super.finalize();
		}
	}
}
