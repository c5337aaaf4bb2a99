// Stands in for the native core "aegeescore": shadows of FilesManager.CppProxy, FileManager.CppProxy
// (a file handle: its nativeRef is the handle), AudioDeviceManager.CppProxy and AudioUtils natives,
// served by the container files of the in-memory model Core / Storage.
package com.taldanex.host;

import com.taldanex.apigen.enums.*;
import com.taldanex.apigen.iface.AudioDeviceManager;
import com.taldanex.apigen.iface.FileManager;
import com.taldanex.apigen.iface.FilesManager;
import com.taldanex.apigen.structs.*;
import com.taldanex.apigen.utils.AudioUtils;
import com.taldanex.host.core.Core;
import com.taldanex.host.core.Storage;
import java.util.ArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = FilesManager.CppProxy.class, isInAndroidSdk = false)
public class ShadowFiles {
    @RealObject Object real;

    static Storage s() {
        return Core.get().storage();
    }

    @Implementation
    protected void __constructor__(long ref) {
        Core.get().wire(real, ref);
    }

    @Implementation protected FileManager native_getFile(long ref, String path) { return Core.proxy(FileManager.CppProxy.class, s().handle(path)); }
    @Implementation protected boolean native_fileExistSync(long ref, String path) { return s().exists(path); }
    @Implementation protected boolean native_removeFileSync(long ref, String path) { return s().remove(path); }
    @Implementation protected FileInfo native_getFileInfoByIdSync(long ref, long id) { return s().info(id); }
    @Implementation protected byte[] native_getThumbnailSync(long ref, String path) { return s().thumbnail(path); }
    @Implementation protected boolean native_setThumbnailSync(long ref, String path, byte[] thumb) { return s().setThumbnail(path, thumb); }
    // M: forwarding from the file manager
    @Implementation protected ArrayList<MessageForwardResult> native_forwardFilesSync(long ref, ArrayList<Long> fileIds, ArrayList<Long> chatIds) { return Core.get().chats().forwardFiles(fileIds, chatIds); }

    @Implementation
    protected long native_getFileListSizeSync(long ref, String dir, String filter, FileListSelectType select) {
        return s().listSize(dir, filter, select);
    }

    @Implementation
    protected Int64ListResult native_getFilesIdsListSync(long ref, String dir, String filter, FileListSelectType select, FileListSortType sort) {
        return new Int64ListResult(APIResult.Ok, s().list(dir, filter, select, sort));
    }

    @Implements(value = FileManager.CppProxy.class, isInAndroidSdk = false)
    public static class Handle {
        @Implementation protected FileResult native_open(long h, FileOpenMode mode) { return s().open(h, mode); }
        @Implementation protected void native_close(long h) { s().close(h); }
        @Implementation protected boolean native_atEnd(long h) { return s().atEnd(h); }
        @Implementation protected String native_fileName(long h) { return s().fileName(h); }
        @Implementation protected FileInt64Result native_size(long h) { return new FileInt64Result(s().size(h)); }
        @Implementation protected ByteArrayResult native_read(long h, int size) { return s().read(h, size); }
        @Implementation protected FileResult native_write(long h, byte[] data) { return s().write(h, data); }
        @Implementation protected void native_setFileType(long h, String type) { s().setType(h, type); }
        @Implementation protected void native_setFileInitiator(long h, long contactId) { s().setInitiator(h, contactId); }
    }

    @Implements(value = AudioDeviceManager.CppProxy.class, isInAndroidSdk = false)
    public static class Audio {
        @Implementation
        protected void native_startRecord(long ref, String path, AudioDeviceManager.recordStarted started, AudioDeviceManager.recordStoped stopped,
                AudioDeviceManager.recordCanceled canceled) {
            started.invoke(s().startRecord(path, stopped, canceled));
        }

        @Implementation protected void native_stopRecord(long ref) { s().stopRecord(true); }
        @Implementation protected void native_cancelRecord(long ref) { s().stopRecord(false); }

        /** The model plays nothing back itself (the app plays the samples of AudioUtils.getPCM). */
        @Implementation protected TrackInfo native_getCurrentPlayingInfo(long ref) { return new TrackInfo("", false, false, 0f); }

        @Implementation
        protected void native_setPlayLoudSpeaker(long ref, boolean on, AudioDeviceManager.speakerSet d) {
            d.invoke(true);
        }
    }

    @Implements(value = AudioUtils.class, isInAndroidSdk = false)
    public static class Utils {
        static long handle(FileManager file) {
            return ReflectionHelpers.getField(file, "nativeRef");
        }

        @Implementation protected static long getDuration(FileManager file) { return s().duration(handle(file)); }
        @Implementation protected static ArrayList<Short> getPCM(FileManager file) { return s().pcm(handle(file)); }
        @Implementation protected static byte[] getAudioLevels(FileManager file) { return s().levels(handle(file)); }
    }
}
