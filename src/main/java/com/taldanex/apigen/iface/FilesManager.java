/*
 * Exposes a native-backed file store to Java through abstract operations over paths and numeric
 * file ids (existence checks, listing, sizes, types, thumbnails, moves, hard links, removal,
 * forwarding to chats) and four change notifications. Each notification is offered both as a
 * delegate registration and as an RxJava Observable. The nested CppProxy is the concrete
 * implementation: it holds a native handle and turns each file operation into a matching private
 * native call after checking ApiManager.areCoreAlive(). On construction it connects itself to all
 * four native signals and re-publishes them through PublishSubjects, queuing every connection so
 * destroy(), also run from finalize(), can disconnect them after releasing the handle once.
 */
package com.taldanex.apigen.iface;

import com.taldanex.apigen.enums.FileListSelectType;
import com.taldanex.apigen.enums.FileListSortType;
import com.taldanex.apigen.enums.MessageForwardResult;
import com.taldanex.apigen.structs.FileInfo;
import com.taldanex.apigen.structs.FileInt64Result;
import com.taldanex.apigen.structs.FileStringResult;
import com.taldanex.apigen.structs.Int64ListResult;
import com.dropbox.djinni.SignalConnection;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/** Desc: Represents managing files in store. Also contains some useful media-resources related methods. */
public abstract class FilesManager
{
	/**
	 * Event object emitted by rx_fileListChanged(); as a non-static inner class it can only be
	 * created with an enclosing FilesManager, which CppProxy's handlers supply implicitly.
	 */
	public class RX_fileListChanged
	{
		/**
		 * Path received from the native fileListChanged signal, stored unchanged.
		 */
		public String path;
	}
	/**
	 * Event object for rx_fileWithIdRemoved(); like the other RX_ holders it is mutable and filled
	 * in by CppProxy just before emission.
	 */
	public class RX_fileWithIdRemoved
	{
		/**
		 * Numeric file id passed by the native fileWithIdRemoved signal.
		 */
		public long id;
	}
	/**
	 * Event object for rx_fileWithIdInserted(), filled by onFileWithIdInserted.
	 */
	public class RX_fileWithIdInserted
	{
		/**
		 * Numeric file id passed by the native fileWithIdInserted signal.
		 */
		public long id;
	}
	/**
	 * Event object for rx_fileWithIdChanged(); of the four RX_ holders it is the only one with two
	 * values.
	 */
	public class RX_fileWithIdChanged
	{
		/**
		 * Numeric file id from the first argument of the native fileWithIdChanged signal.
		 */
		public long id;
		/**
		 * Copied from the second argument of the native signal; it has the same name as the
		 * parameter of getFilesList.
		 */
		public boolean dataThatUsedInSortHasChanged;
	}

	/**
	 * Callback shape accepted by connect_fileListChanged; CppProxy's own implementation returns
	 * true for every event.
	 */
	public interface fileListChangedSignalDelegate
	{
		/** Desc: Generated on inserting and removing file from filelist in storage */
		boolean invoke(String path);
	}

	/**
	 * Registers a delegate with the native signal and returns its SignalConnection; in CppProxy
	 * that connection is also queued so destroy() can disconnect it.
	 */
	public abstract SignalConnection connect_fileListChanged(fileListChangedSignalDelegate delegate);

	/**
	 * Callback shape for removals, receiving just the numeric id.
	 */
	public interface fileWithIdRemovedSignalDelegate
	{
		/** Desc: Generated on removing file from filelist */
		boolean invoke(long id);
	}

	/**
	 * Same contract as connect_fileListChanged, for the removal signal.
	 */
	public abstract SignalConnection connect_fileWithIdRemoved(fileWithIdRemovedSignalDelegate delegate);

	/**
	 * Callback shape for insertions, receiving just the numeric id.
	 */
	public interface fileWithIdInsertedSignalDelegate
	{
		/** Desc: Generated on inserting file into filelist */
		boolean invoke(long id);
	}

	/**
	 * Same contract as connect_fileListChanged, for the insertion signal.
	 */
	public abstract SignalConnection connect_fileWithIdInserted(fileWithIdInsertedSignalDelegate delegate);

	/**
	 * Callback shape for changes; both arguments reach RX_fileWithIdChanged unchanged in CppProxy.
	 */
	public interface fileWithIdChangedSignalDelegate
	{
		/** Desc: Generated on changing file in filelist */
		boolean invoke(long id, boolean dataThatUsedInSortHasChanged);
	}

	/**
	 * Same contract as connect_fileListChanged, for the change signal.
	 */
	public abstract SignalConnection connect_fileWithIdChanged(fileWithIdChangedSignalDelegate delegate);

	/**
	 * In CppProxy this returns a PublishSubject, so a subscriber receives only events emitted
	 * after it subscribes; earlier ones are not replayed.
	 */
	public abstract Observable<RX_fileListChanged> rx_fileListChanged();
	/**
	 * Backed by CppProxy's removal subject, with the same no-replay behaviour.
	 */
	public abstract Observable<RX_fileWithIdRemoved> rx_fileWithIdRemoved();
	/**
	 * Backed by CppProxy's insertion subject, with the same no-replay behaviour.
	 */
	public abstract Observable<RX_fileWithIdInserted> rx_fileWithIdInserted();
	/**
	 * Backed by CppProxy's change subject; each event carries both the id and the flag.
	 */
	public abstract Observable<RX_fileWithIdChanged> rx_fileWithIdChanged();


	/**
	 * Returns the ids selected by path, filter, select type and sort type, wrapped in
	 * Int64ListResult; in CppProxy this and the other abstract operations are single native calls
	 * behind the core-alive check.
	 */
	public abstract Int64ListResult getFilesIdsListSync(String path, String filter, FileListSelectType selectType, FileListSortType sortType);
	/** @deprecated
	 Use getFilesIdsListSync() instead  */
	@Deprecated
	public abstract Int64ListResult getFilesIdsList(String path, String filter, FileListSelectType selectType, FileListSortType sortType);

	/** Desc: Get files attributes from storage
	 Return: FileInfo array
	 */
	public abstract ArrayList<FileInfo> getFilesList(boolean dataThatUsedInSortHasChanged);

	/** Desc: Reprisents data for attributes of one file
	 Params: id: - unique file id
	 Return: FileInfo if file exists, null otherwise
	 */
	public abstract FileInfo getFileInfoByIdSync(long id);
	/** @deprecated
	 Use getFileInfoByIdSync() instead  */
	@Deprecated
	public abstract FileInfo getFileInfoById(long id);

	/** Desc: Set file's thumbnail
	 Params: - path: a full path to file
	 - thumb: a data of thumbnail
	 Return: false if path or fileName is invalid */
	public abstract boolean setThumbnailSync(String path, byte[] thumb);
	/** @deprecated
	 Use setThumbnailSync() instead  */
	@Deprecated
	public abstract boolean setThumbnail(String path, byte[] thumb);

	/** Desc: Get file's thumbnail for a particular video file by path
	 Params: - path: A full path to file
	 Return: a data of thumbnail in byte array. */
	public abstract byte[] getThumbnailSync(String path);
	/** @deprecated
	 Use getThumbnailSync() instead  */
	@Deprecated
	public abstract byte[] getThumbnail(String path);

	/** Desc: Get file's thumbnail for a particular video file by id
	 Params: - MediaStore Asset ID.
	 Return: a data of thumbnail in byte array. */
	public abstract byte[] getThumbnailByIdSync(long fileId);
	/** @deprecated
	 Use getThumbnailByIdSync() instead  */
	@Deprecated
	public abstract byte[] getThumbnailById(long fileId);

	/** Desc: Get list size by path, filter and select type.
	 Params: - path - Path
	 - filter - filter. Also may be generalised: "*.txt" or "*mypic*"
	 - selectType - type of objects in list. Waiting values are: FileListSelectType. FileListSelectType.FLST_All for example
	 Return:	returns list size by params
	 */
	public abstract long getFileListSizeSync(String path, String filter, FileListSelectType selectType);
	/** @deprecated
	 Use getFileListSizeSync() instead  */
	@Deprecated
	public abstract long getFileListSize(String path, String filter, FileListSelectType selectType);

	/** Desc: Checks the path to exists
	 Params: - path - A full path to object
	 Return: 	true if exists, false otherwise
	 */
	public abstract boolean pathExistSync(String path);
	/** @deprecated
	 Use pathExistSync() instead  */
	@Deprecated
	public abstract boolean pathExist(String path);

	/** Desc: Checks the file to exists
	 Params: - fileName - A full path to file
	 Return: 	true if exists, false otherwise
	 */
	public abstract boolean fileExistSync(String fileName);
	/** @deprecated
	 Use fileExistSync() instead  */
	@Deprecated
	public abstract boolean fileExist(String fileName);

	/** Remove file by fileName
	 Params: - fileName - A full path to file
	 Return: 	True if file is removed
	 */
	public abstract boolean removeFileSync(String fileName);
	/** @deprecated
	 Use removeFileSync() instead  */
	@Deprecated
	public abstract boolean removeFile(String fileName);

	/** Desc: Checks the file size by name
	 Params: - fileName - A full path to file
	 Return: returns fileSize.
	 */
	public abstract FileInt64Result getFileSizeSync(String fileName);
	/** @deprecated
	 Use getFileSizeSync() instead  */
	@Deprecated
	public abstract FileInt64Result getFileSize(String fileName);

	/** Desc: Checks the file type by name
	 Params: - fileName - A full path to file
	 Return: returns fileType.
	 */
	public abstract FileStringResult getFileTypeSync(String fileName);
	/** @deprecated
	 Use getFileTypeSync() instead  */
	@Deprecated
	public abstract FileStringResult getFileType(String fileName);

	/** Desc: Set current path */
	public abstract boolean setCurrentPath(String path);

	/** Desc: Returns current path */
	public abstract String getCurrentPath();

	/** Desc: Remove directory */
	public abstract boolean removeDirectorySync(String path, boolean removeWithAll);
	/** @deprecated
	 Use removeDirectorySync() instead  */
	@Deprecated
	public abstract boolean removeDirectory(String path, boolean removeWithAll);

	/** Desc: Create directory */
	public abstract boolean createDirectorySync(String path);
	/** @deprecated
	 Use createDirectorySync() instead  */
	@Deprecated
	public abstract boolean createDirectory(String path);


	/** Desc: Moving directory. */
	public abstract boolean moveDirectorySync(String fromPath, String toPath);
	/** @deprecated
	 Use moveDirectorySync() instead  */
	@Deprecated
	public abstract boolean moveDirectory(String fromPath, String toPath);

	/** Desc: Moving file. */
	public abstract boolean moveFileSync(String fromFile, String toFile);
	/** @deprecated
	 Use moveFileSync() instead  */
	@Deprecated
	public abstract boolean moveFile(String fromFile, String toFile);

	/** Desc: Make hardlink. */
	public abstract boolean makeHardLinkSync(String fromFile, String toFile);
	/** @deprecated
	 Use makeHardLinkSync() instead  */
	@Deprecated
	public abstract boolean makeHardLink(String fromFile, String toFile);

	/** Desc: Returns file manager
	 Params: - fileName - A full path to file*/
	public abstract FileManager getFile(String fileName);

	/** Desc: Method for forward file.
	 Params: - fileId - id of file generated from core
	 - chatId - chat id in which file will be forwarded
	 Return: MessageForwardResult
	 */
	public abstract MessageForwardResult forwardFileSync(long fileId, long chatId);
	/** @deprecated
	 Use forwardFileSync() instead  */
	@Deprecated
	public abstract MessageForwardResult forwardFile(long fileId, long chatId);

	/** Desc: Method for forward files.
	 Params: - fileIds - vector of file id generated from core
	 - chatIds - vector of chats id in which files will be forwarded
	 Return: vector of MessageForwardResult objects
	 */
	public abstract ArrayList<MessageForwardResult> forwardFilesSync(ArrayList<Long> fileIds, ArrayList<Long> chatIds);
	/** @deprecated
	 Use forwardFilesSync() instead  */
	@Deprecated
	public abstract ArrayList<MessageForwardResult> forwardFiles(ArrayList<Long> fileIds, ArrayList<Long> chatIds);

	/** Desc: Converts source url to file name*/
	public static native String convertUrlToFileName(String sourceUrl);

	/**
	 * Concrete FilesManager over one native object: owns nativeRef, relays the four native signals
	 * into Rx subjects, and forwards every file operation to a private native method with the
	 * handle as first argument.
	 */
	public static final class CppProxy extends FilesManager
	{
		/**
		 * Native handle; non-zero after construction and passed to each native call, including
		 * nativeDestroy.
		 */
		private final long nativeRef;
		/**
		 * Holds every SignalConnection returned by the connect_* methods, including the four the
		 * constructor opens; as a concurrent queue it can be appended to while destroy() iterates
		 * without a ConcurrentModificationException.
		 */
		private final Queue<SignalConnection> connections = new ConcurrentLinkedQueue<>();
		/**
		 * Flips to true on the first destroy(), so nativeDestroy runs at most once even when
		 * destroy() is called explicitly and again from finalize().
		 */
		private final AtomicBoolean destroyed = new AtomicBoolean(false);

		/**
		 * The null initialisers are replaced in the constructor before the matching signal is
		 * connected, so the handlers never read a null subject.
		 */
		private PublishSubject<RX_fileListChanged> rx_fileListChanged_subject = null;
		private PublishSubject<RX_fileWithIdRemoved> rx_fileWithIdRemoved_subject = null;
		private PublishSubject<RX_fileWithIdInserted> rx_fileWithIdInserted_subject = null;
		private PublishSubject<RX_fileWithIdChanged> rx_fileWithIdChanged_subject = null;

		/**
		 * Takes a native handle that destroy() later releases; the proxy therefore owns it.
		 */
		private CppProxy(long nativeRef)
		{
			// A zero handle is rejected before any field is set, since every native call below
			// would receive it.
			if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
			// Must be assigned before the connect calls below, which read this.nativeRef.
			this.nativeRef = nativeRef;

			// Subject first, connection second: a signal delivered as soon as the connection
			// exists already finds a subject to publish to.
			this.rx_fileListChanged_subject = PublishSubject.create();
			// The lambda forwards into onFileListChanged; connect_fileListChanged queues the
			// returned connection.
			this.connect_fileListChanged((path) -> { return onFileListChanged(path); });
			this.rx_fileWithIdRemoved_subject = PublishSubject.create();
			// Same pattern for removals, delegating to onFileWithIdRemoved.
			this.connect_fileWithIdRemoved((id) -> { return onFileWithIdRemoved(id); });
			this.rx_fileWithIdInserted_subject = PublishSubject.create();
			// Same pattern for insertions, delegating to onFileWithIdInserted.
			this.connect_fileWithIdInserted((id) -> { return onFileWithIdInserted(id); });
			this.rx_fileWithIdChanged_subject = PublishSubject.create();
			// The two-argument delegate passes both values through, so they end up in one
			// RX_fileWithIdChanged event.
			this.connect_fileWithIdChanged((id, dataThatUsedInSortHasChanged) -> { return onFileWithIdChanged(id, dataThatUsedInSortHasChanged); });
		}

		/**
		 * Wraps the path in a fresh event object and emits it on the signalling thread, because
		 * PublishSubject.onNext calls subscribers synchronously; returns true unconditionally.
		 */
		private boolean onFileListChanged(String path)
		{
			RX_fileListChanged ok = new RX_fileListChanged();
			ok.path = path;

			// With no subscribers the event is simply dropped, since PublishSubject keeps no
			// history.
			this.rx_fileListChanged_subject.onNext(ok);

			return true;
		}

		/**
		 * Same relay as onFileListChanged, carrying only the removed id.
		 */
		private boolean onFileWithIdRemoved(long id)
		{
			RX_fileWithIdRemoved ok = new RX_fileWithIdRemoved();
			ok.id = id;

			this.rx_fileWithIdRemoved_subject.onNext(ok);

			return true;
		}

		/**
		 * Same relay as onFileListChanged, carrying only the inserted id.
		 */
		private boolean onFileWithIdInserted(long id)
		{
			RX_fileWithIdInserted ok = new RX_fileWithIdInserted();
			ok.id = id;

			this.rx_fileWithIdInserted_subject.onNext(ok);

			return true;
		}

		/**
		 * Sets both fields before onNext, so subscribers receive a fully populated event.
		 */
		private boolean onFileWithIdChanged(long id, boolean dataThatUsedInSortHasChanged)
		{
			RX_fileWithIdChanged ok = new RX_fileWithIdChanged();
			ok.id = id;
			ok.dataThatUsedInSortHasChanged = dataThatUsedInSortHasChanged;

			this.rx_fileWithIdChanged_subject.onNext(ok);

			return true;
		}

		/**
		 * Asks native code to attach the delegate to this handle, then queues the connection;
		 * entries are never removed from the queue, so destroy() calls disconnect on it even if
		 * the caller already did.
		 */
		public SignalConnection connect_fileListChanged(fileListChangedSignalDelegate delegate)
		{
			SignalConnection ret = native_connect_fileListChanged(this.nativeRef, delegate);
			this.connections.add(ret);
			return ret;
		}

		/**
		 * Same registration and queuing as connect_fileListChanged.
		 */
		public SignalConnection connect_fileWithIdRemoved(fileWithIdRemovedSignalDelegate delegate)
		{
			SignalConnection ret = native_connect_fileWithIdRemoved(this.nativeRef, delegate);
			this.connections.add(ret);
			return ret;
		}

		/**
		 * Same registration and queuing as connect_fileListChanged.
		 */
		public SignalConnection connect_fileWithIdInserted(fileWithIdInsertedSignalDelegate delegate)
		{
			SignalConnection ret = native_connect_fileWithIdInserted(this.nativeRef, delegate);
			this.connections.add(ret);
			return ret;
		}

		/**
		 * Same registration and queuing as connect_fileListChanged.
		 */
		public SignalConnection connect_fileWithIdChanged(fileWithIdChangedSignalDelegate delegate)
		{
			SignalConnection ret = native_connect_fileWithIdChanged(this.nativeRef, delegate);
			this.connections.add(ret);
			return ret;
		}

		/**
		 * Deprecated form; like every file operation below, it throws RuntimeException when
		 * ApiManager.areCoreAlive() is false, before nativeRef reaches native code.
		 */
		public boolean createDirectory(String path)
		{
			// Checked on each call, so a proxy still held after the core stops fails here with a
			// Java exception instead of calling into native code.
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_createDirectory(this.nativeRef, path);
		}

		public boolean createDirectorySync(String path)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_createDirectorySync(this.nativeRef, path);
		}

		/**
		 * Releases the native object on the first call only, then disconnects every queued
		 * connection; the disconnect loop itself runs on each call.
		 */
		public void destroy()
		{
			// getAndSet returns the previous value: the first caller sees false and destroys,
			// later callers see true and skip.
			if (!this.destroyed.getAndSet(true))
				nativeDestroy(this.nativeRef);

			// Runs after nativeDestroy; the queue is not cleared, so a second destroy()
			// disconnects the same connections again.
			for (SignalConnection c : this.connections)
				c.disconnect();
		}

		public boolean fileExist(String path)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_fileExist(this.nativeRef, path);
		}

		public boolean fileExistSync(String path)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_fileExistSync(this.nativeRef, path);
		}

		/**
		 * Lets a proxy dropped without an explicit destroy() still release its native object when
		 * collected; the atomic flag prevents a second nativeDestroy if destroy() already ran.
		 */
		@Override
		public void finalize() throws Throwable
		{
			this.destroy();
			super.finalize();
		}

		/**
		 * Deprecated single-file forward; the MessageForwardResult comes straight from native
		 * code.
		 */
		public MessageForwardResult forwardFile(long fileId, long chatId)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_forwardFile(this.nativeRef, fileId, chatId);
		}

		public MessageForwardResult forwardFileSync(long fileId, long chatId)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_forwardFileSync(this.nativeRef, fileId, chatId);
		}

		/**
		 * Both id lists are handed to native code as they are; no size, pairing or null check
		 * happens on the Java side.
		 */
		public ArrayList<MessageForwardResult> forwardFiles(ArrayList<Long> fileIds, ArrayList<Long> chatIds)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_forwardFiles(this.nativeRef, fileIds, chatIds);
		}

		public ArrayList<MessageForwardResult> forwardFilesSync(ArrayList<Long> fileIds, ArrayList<Long> chatIds)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_forwardFilesSync(this.nativeRef, fileIds, chatIds);
		}

		/**
		 * No Java field holds the current path; this and setCurrentPath both go through native
		 * calls.
		 */
		public String getCurrentPath()
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getCurrentPath(this.nativeRef);
		}

		/**
		 * Returns the FileManager object produced by native_getFile for the path; nothing beyond
		 * the liveness check happens here.
		 */
		public FileManager getFile(String path)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getFile(this.nativeRef, path);
		}

		/**
		 * Deprecated lookup; per the abstract contract a missing file yields null, which is
		 * returned unchanged.
		 */
		public FileInfo getFileInfoById(long id)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getFileInfoById(this.nativeRef, id);
		}

		public FileInfo getFileInfoByIdSync(long id)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getFileInfoByIdSync(this.nativeRef, id);
		}

		/**
		 * Deprecated count; the filter string goes to native code unparsed, so wildcard handling
		 * is entirely native.
		 */
		public long getFileListSize(String path, String filter, FileListSelectType selectType)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getFileListSize(this.nativeRef, path, filter, selectType);
		}

		public long getFileListSizeSync(String path, String filter, FileListSelectType selectType)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getFileListSizeSync(this.nativeRef, path, filter, selectType);
		}

		/**
		 * The size arrives wrapped in FileInt64Result as built by native code.
		 */
		public FileInt64Result getFileSize(String fileName)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getFileSize(this.nativeRef, fileName);
		}

		public FileInt64Result getFileSizeSync(String fileName)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getFileSizeSync(this.nativeRef, fileName);
		}

		public FileStringResult getFileType(String fileName)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getFileType(this.nativeRef, fileName);
		}

		public FileStringResult getFileTypeSync(String fileName)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getFileTypeSync(this.nativeRef, fileName);
		}

		/**
		 * Deprecated list query; the select and sort enums are passed through without conversion.
		 */
		public Int64ListResult getFilesIdsList(String path, String filter, FileListSelectType selectType, FileListSortType sortType)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getFilesIdsList(this.nativeRef, path, filter, selectType, sortType);
		}

		public Int64ListResult getFilesIdsListSync(String path, String filter, FileListSelectType selectType, FileListSortType sortType)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getFilesIdsListSync(this.nativeRef, path, filter, selectType, sortType);
		}

		/**
		 * The boolean is forwarded as is; no list is cached on the Java side, so each call asks
		 * native code again.
		 */
		public ArrayList<FileInfo> getFilesList(boolean dataThatUsedInSortHasChanged)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getFilesList(this.nativeRef, dataThatUsedInSortHasChanged);
		}

		/**
		 * Deprecated path-based thumbnail read; the byte array comes straight from native code.
		 */
		public byte[] getThumbnail(String path)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getThumbnail(this.nativeRef, path);
		}

		public byte[] getThumbnailById(long fileId)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getThumbnailById(this.nativeRef, fileId);
		}

		public byte[] getThumbnailByIdSync(long fileId)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getThumbnailByIdSync(this.nativeRef, fileId);
		}

		public byte[] getThumbnailSync(String path)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_getThumbnailSync(this.nativeRef, path);
		}

		/**
		 * Deprecated hard-link form; the result is whatever native_makeHardLink reports.
		 */
		public boolean makeHardLink(String pathFrom, String pathTo)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_makeHardLink(this.nativeRef, pathFrom, pathTo);
		}

		public boolean makeHardLinkSync(String pathFrom, String pathTo)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_makeHardLinkSync(this.nativeRef, pathFrom, pathTo);
		}

		public boolean moveDirectory(String fromPath, String toPath)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_moveDirectory(this.nativeRef, fromPath, toPath);
		}

		public boolean moveDirectorySync(String fromPath, String toPath)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_moveDirectorySync(this.nativeRef, fromPath, toPath);
		}

		public boolean moveFile(String fromFile, String toFile)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_moveFile(this.nativeRef, fromFile, toFile);
		}

		public boolean moveFileSync(String fromFile, String toFile)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_moveFileSync(this.nativeRef, fromFile, toFile);
		}

		/**
		 * Deprecated path check; fileExist and pathExist reach separate native methods.
		 */
		public boolean pathExist(String path)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_pathExist(this.nativeRef, path);
		}

		public boolean pathExistSync(String path)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_pathExistSync(this.nativeRef, path);
		}

		/**
		 * removeWithAll is forwarded untouched; any recursive behaviour lives in native code.
		 */
		public boolean removeDirectory(String path, boolean removeWithAll)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_removeDirectory(this.nativeRef, path, removeWithAll);
		}

		public boolean removeDirectorySync(String path, boolean removeWithAll)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_removeDirectorySync(this.nativeRef, path, removeWithAll);
		}

		public boolean removeFile(String fileName)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_removeFile(this.nativeRef, fileName);
		}

		public boolean removeFileSync(String fileName)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_removeFileSync(this.nativeRef, fileName);
		}

		/**
		 * Returns the same subject instance on every call, typed as Observable so callers cannot
		 * push events into it.
		 */
		public Observable<RX_fileListChanged> rx_fileListChanged()
		{
			return rx_fileListChanged_subject;
		}

		public Observable<RX_fileWithIdRemoved> rx_fileWithIdRemoved()
		{
			return rx_fileWithIdRemoved_subject;
		}

		public Observable<RX_fileWithIdInserted> rx_fileWithIdInserted()
		{
			return rx_fileWithIdInserted_subject;
		}

		public Observable<RX_fileWithIdChanged> rx_fileWithIdChanged()
		{
			return rx_fileWithIdChanged_subject;
		}

		/**
		 * Stores the path natively; getCurrentPath() reads it back through native_getCurrentPath.
		 */
		public boolean setCurrentPath(String path)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_setCurrentPath(this.nativeRef, path);
		}

		/**
		 * The thumbnail array is passed to native code without a null or length check here.
		 */
		public boolean setThumbnail(String path, byte[] thumb)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_setThumbnail(this.nativeRef, path, thumb);
		}

		public boolean setThumbnailSync(String path, byte[] thumb)
		{
			if (!ApiManager.areCoreAlive())
				throw new RuntimeException("Core is dead or container is closed");

			return native_setThumbnailSync(this.nativeRef, path, thumb);
		}

		/**
		 * Frees the native object behind nativeRef; reached at most once, through destroy().
		 */
		private native void nativeDestroy(long nativeRef);

		/**
		 * Native connectors receive the delegate object itself and return the SignalConnection
		 * that connect_* queues.
		 */
		private native SignalConnection native_connect_fileListChanged(long _nativeRef, fileListChangedSignalDelegate delegate);

		private native SignalConnection native_connect_fileWithIdRemoved(long _nativeRef, fileWithIdRemovedSignalDelegate delegate);

		private native SignalConnection native_connect_fileWithIdInserted(long _nativeRef, fileWithIdInsertedSignalDelegate delegate);

		private native SignalConnection native_connect_fileWithIdChanged(long _nativeRef, fileWithIdChangedSignalDelegate delegate);

		/**
		 * Each native_ method backs the public method of the same name, taking the handle first
		 * and the public arguments in order.
		 */
		private native boolean native_createDirectory(long nativeRef, String path);

		private native boolean native_createDirectorySync(long nativeRef, String path);

		private native boolean native_fileExist(long nativeRef, String path);

		private native boolean native_fileExistSync(long nativeRef, String path);

		private native MessageForwardResult native_forwardFile(long nativeRef, long fileId, long chatId);

		private native MessageForwardResult native_forwardFileSync(long nativeRef, long fileId, long chatId);

		private native ArrayList<MessageForwardResult> native_forwardFiles(long nativeRef, ArrayList<Long> fileIds, ArrayList<Long> chatIds);

		private native ArrayList<MessageForwardResult> native_forwardFilesSync(long nativeRef, ArrayList<Long> fileIds, ArrayList<Long> chatIds);

		private native String native_getCurrentPath(long nativeRef);

		/**
		 * Produces the FileManager returned by getFile.
		 */
		private native FileManager native_getFile(long nativeRef, String path);

		private native FileInfo native_getFileInfoById(long nativeRef, long id);

		private native FileInfo native_getFileInfoByIdSync(long nativeRef, long id);

		private native long native_getFileListSize(long nativeRef, String path, String filter, FileListSelectType selectType);

		private native long native_getFileListSizeSync(long nativeRef, String path, String filter, FileListSelectType selectType);

		private native FileInt64Result native_getFileSize(long nativeRef, String fileName);

		private native FileInt64Result native_getFileSizeSync(long nativeRef, String fileName);

		private native FileStringResult native_getFileType(long nativeRef, String fileName);

		private native FileStringResult native_getFileTypeSync(long nativeRef, String fileName);

		/**
		 * Backs the deprecated getFilesIdsList; the Sync variant follows.
		 */
		private native Int64ListResult native_getFilesIdsList(long nativeRef, String path, String filter, FileListSelectType selectType, FileListSortType sortType);

		private native Int64ListResult native_getFilesIdsListSync(long nativeRef, String path, String filter, FileListSelectType selectType, FileListSortType sortType);

		private native ArrayList<FileInfo> native_getFilesList(long nativeRef, boolean dataThatUsedInSortHasChanged);

		private native byte[] native_getThumbnail(long nativeRef, String path);

		private native byte[] native_getThumbnailById(long nativeRef, long fileId);

		private native byte[] native_getThumbnailByIdSync(long nativeRef, long fileId);

		private native byte[] native_getThumbnailSync(long nativeRef, String path);

		private native boolean native_makeHardLink(long nativeRef, String pathFrom, String pathTo);

		private native boolean native_makeHardLinkSync(long nativeRef, String pathFrom, String pathTo);

		private native boolean native_moveDirectory(long nativeRef, String fromPath, String toPath);

		private native boolean native_moveDirectorySync(long nativeRef, String fromPath, String toPath);

		private native boolean native_moveFile(long nativeRef, String fromFile, String toFile);

		private native boolean native_moveFileSync(long nativeRef, String fromFile, String toFile);

		private native boolean native_pathExist(long nativeRef, String path);

		private native boolean native_pathExistSync(long nativeRef, String path);

		private native boolean native_removeDirectory(long nativeRef, String path, boolean removeWithAll);

		private native boolean native_removeDirectorySync(long nativeRef, String path, boolean removeWithAll);

		private native boolean native_removeFile(long nativeRef, String fileName);

		private native boolean native_removeFileSync(long nativeRef, String fileName);

		private native boolean native_setCurrentPath(long nativeRef, String path);

		private native boolean native_setThumbnail(long nativeRef, String path, byte[] thumb);

		/**
		 * Last native entry point, backing setThumbnailSync with the same arguments as
		 * native_setThumbnail.
		 */
		private native boolean native_setThumbnailSync(long nativeRef, String path, byte[] thumb);
	}
}
