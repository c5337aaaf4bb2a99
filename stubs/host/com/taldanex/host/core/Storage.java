// Stands in for the native core "aegeescore": the files inside the encrypted container, the open file
// handles (FileManager), voice recording and the audio readings of voice files, for the model in Core.
package com.taldanex.host.core;

import com.taldanex.apigen.enums.*;
import com.taldanex.apigen.iface.AudioDeviceManager;
import com.taldanex.apigen.iface.FilesManager;
import com.taldanex.apigen.structs.*;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.*;

public final class Storage {
    static final int RATE = 8000; // voice records: 16-bit mono PCM in a WAV file

    static final class Entry {
        long id, initiator;
        String path, type = "";
        byte[] data = new byte[0], thumb = new byte[0];
        Date modified = new Date();
    }

    static final class Handle {
        String path, type;
        long initiator;
        FileOpenMode mode;
        int pos;
        ByteArrayOutputStream out;
    }

    private final Core core;
    final Map<String, Entry> files = new LinkedHashMap<>();
    final Map<Long, Handle> handles = new HashMap<>();
    private String recording;
    private long recordingSince;
    private AudioDeviceManager.recordStoped onStop;
    private AudioDeviceManager.recordCanceled onCancel;

    Storage(Core core) {
        this.core = core;
    }

    // ---- file handles ----

    public long handle(String path) {
        synchronized (core) {
            Handle h = new Handle();
            h.path = path;
            long id = core.newId();
            handles.put(id, h);
            return id;
        }
    }

    public FileResult open(long id, FileOpenMode mode) {
        synchronized (core) {
            Handle h = handles.get(id);
            if (h == null || !core.containerOpen) return FileResult.UnknownError;
            if (h.mode != null) return FileResult.FileAlreadyOpened;
            if (mode == FileOpenMode.Read && !files.containsKey(h.path)) return FileResult.FileNotFound;
            h.mode = mode;
            h.pos = 0;
            h.out = mode == FileOpenMode.Write ? new ByteArrayOutputStream() : null;
            if (mode == FileOpenMode.Write) core.changed();
            return FileResult.Ok;
        }
    }

    public FileResult write(long id, byte[] data) {
        synchronized (core) {
            Handle h = handles.get(id);
            if (h == null || h.mode != FileOpenMode.Write) return FileResult.FileNotOpened;
            long used = h.out.size() + data.length;
            for (Entry e : files.values()) if (!e.path.equals(h.path)) used += e.data.length;
            if (used > core.containerSize) return FileResult.UnknownError; // the container is full
            h.out.write(data, 0, data.length);
            return FileResult.Ok;
        }
    }

    public ByteArrayResult read(long id, int size) {
        synchronized (core) {
            Handle h = handles.get(id);
            Entry e = h == null ? null : files.get(h.path);
            if (e == null || h.mode != FileOpenMode.Read) return new ByteArrayResult(APIResult.InvalidId, new byte[0]);
            int n = Math.max(0, Math.min(size, e.data.length - h.pos));
            byte[] b = Arrays.copyOfRange(e.data, h.pos, h.pos + n);
            h.pos += n;
            return new ByteArrayResult(APIResult.Ok, b);
        }
    }

    public boolean atEnd(long id) {
        synchronized (core) {
            Handle h = handles.get(id);
            Entry e = h == null ? null : files.get(h.path);
            return e == null || h.pos >= e.data.length;
        }
    }

    public String fileName(long id) {
        synchronized (core) {
            Handle h = handles.get(id);
            return h == null ? "" : h.path;
        }
    }

    public long size(long id) {
        synchronized (core) {
            Handle h = handles.get(id);
            if (h == null) return 0;
            if (h.mode == FileOpenMode.Write) return h.out.size();
            Entry e = files.get(h.path);
            return e == null ? 0 : e.data.length;
        }
    }

    public void setType(long id, String type) {
        synchronized (core) {
            Handle h = handles.get(id);
            if (h == null) return;
            h.type = type;
            Entry e = files.get(h.path);
            if (e != null) e.type = type;
        }
    }

    public void setInitiator(long id, long contactId) {
        synchronized (core) {
            Handle h = handles.get(id);
            if (h == null) return;
            h.initiator = contactId;
            Entry e = files.get(h.path);
            if (e != null) e.initiator = contactId;
        }
    }

    /** Closing a file written to stores it in the container. */
    public void close(long id) {
        synchronized (core) {
            Handle h = handles.get(id);
            if (h == null || h.mode == null) return;
            boolean written = h.mode == FileOpenMode.Write;
            h.mode = null;
            if (written) {
                store(h.path, h.out.toByteArray(), h.type, h.initiator);
                core.changed();
            }
        }
    }

    void closeAll() {
        for (long id : new ArrayList<>(handles.keySet())) close(id);
    }

    void store(String path, byte[] data, String type, long initiator) {
        Entry e = files.get(path);
        boolean inserted = e == null;
        if (inserted) {
            e = new Entry();
            e.id = core.newId();
            e.path = path;
            files.put(path, e);
        }
        e.data = data;
        e.modified = new Date();
        if (type != null) e.type = type;
        if (initiator != 0) e.initiator = initiator;
        if (inserted) core.fire(FilesManager.class, "fileWithIdInserted", "id", e.id);
    }

    public boolean writing() {
        for (Handle h : handles.values()) if (h.mode == FileOpenMode.Write) return true;
        return false;
    }

    // ---- the container's file list ----

    public boolean exists(String path) {
        synchronized (core) {
            return files.containsKey(path);
        }
    }

    /** L: the size of the file at path (0 for none). */
    long sizeOf(String path) {
        Entry e = files.get(path);
        return e == null ? 0 : e.data.length;
    }

    public boolean remove(String path) {
        synchronized (core) {
            Entry e = files.remove(path);
            if (e != null) core.fire(FilesManager.class, "fileWithIdRemoved", "id", e.id);
            return e != null;
        }
    }

    Entry byId(long id) {
        for (Entry e : files.values()) if (e.id == id) return e;
        return null;
    }

    static String name(Entry e) {
        return e.path.substring(e.path.lastIndexOf('/') + 1);
    }

    public FileInfo info(long id) {
        synchronized (core) {
            Entry e = byId(id);
            return e == null ? null : new FileInfo(e.id, name(e), e.initiator, e.modified, e.data.length, e.thumb.length > 0);
        }
    }

    static boolean kind(Entry e, FileListSelectType select) {
        String n = name(e).toLowerCase(Locale.ROOT), ext = n.substring(n.lastIndexOf('.') + 1), t = e.type.toLowerCase(Locale.ROOT);
        boolean image = t.startsWith("image") || List.of("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic").contains(ext);
        boolean video = t.startsWith("video") || List.of("mp4", "mov", "3gp", "mkv", "webm").contains(ext);
        boolean voice = t.startsWith("audio") || List.of("ogg", "wav", "m4a", "aac", "amr", "opus", "mp3").contains(ext);
        switch (select) {
            case All: return true;
            case Images: return image;
            case Voice: return voice;
            case Media: return image || video;
            default: return false; // links and phone numbers are kept in messages, not in files
        }
    }

    public ArrayList<Long> list(String dir, String filter, FileListSelectType select, FileListSortType sort) {
        synchronized (core) {
            String prefix = dir.endsWith("/") ? dir : dir + "/";
            String f = filter == null ? "" : filter.toLowerCase(Locale.ROOT);
            List<Entry> l = new ArrayList<>();
            for (Entry e : files.values())
                if (e.path.startsWith(prefix) && name(e).toLowerCase(Locale.ROOT).contains(f) && kind(e, select)) l.add(e);
            Comparator<Entry> c = sort == FileListSortType.Size ? Comparator.comparingInt((Entry e) -> e.data.length).reversed()
                    : sort == FileListSortType.DateTime ? Comparator.comparing((Entry e) -> e.modified).reversed()
                    : sort == FileListSortType.Type ? Comparator.comparing((Entry e) -> name(e).substring(name(e).lastIndexOf('.') + 1))
                    : Comparator.comparing(Storage::name);
            l.sort(c);
            ArrayList<Long> ids = new ArrayList<>();
            for (Entry e : l) ids.add(e.id);
            return ids;
        }
    }

    /** The bytes the files of a list take together (the file manager's header). */
    public long listSize(String dir, String filter, FileListSelectType select) {
        synchronized (core) {
            long total = 0;
            for (long id : list(dir, filter, select, FileListSortType.Name)) total += byId(id).data.length;
            return total;
        }
    }

    public byte[] thumbnail(String path) {
        synchronized (core) {
            Entry e = files.get(path);
            return e == null ? new byte[0] : e.thumb;
        }
    }

    public boolean setThumbnail(String path, byte[] thumb) {
        synchronized (core) {
            Entry e = files.get(path);
            if (e == null) return false;
            e.thumb = thumb == null ? new byte[0] : thumb;
            return true;
        }
    }

    // ---- voice records: the host has no microphone, so what is recorded is silence of the recorded length ----

    public AudioDeviceResult startRecord(String path, AudioDeviceManager.recordStoped stopped, AudioDeviceManager.recordCanceled canceled) {
        synchronized (core) {
            if (recording != null) return AudioDeviceResult.Busy;
            if (!core.containerOpen) return AudioDeviceResult.GeneralError;
            recording = path;
            recordingSince = System.currentTimeMillis();
            onStop = stopped;
            onCancel = canceled;
            core.changed();
            return AudioDeviceResult.Ok;
        }
    }

    public boolean recording() {
        return recording != null;
    }

    public void stopRecord(boolean keep) {
        AudioDeviceManager.recordStoped stopped;
        AudioDeviceManager.recordCanceled canceled;
        synchronized (core) {
            if (recording == null) return;
            if (keep) store(recording, wav((int) ((System.currentTimeMillis() - recordingSince) * RATE / 1000)), "audio/wav", core.myId());
            recording = null;
            stopped = onStop;
            canceled = onCancel;
            core.changed();
        }
        if (keep) stopped.invoke(AudioDeviceResult.Ok);
        else canceled.invoke(AudioDeviceResult.Ok);
    }

    static byte[] wav(int samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        return b.array();
    }

    /** The samples of a voice file (a WAV file of 16-bit mono PCM); none for any other file. */
    public ArrayList<Short> pcm(long handle) {
        synchronized (core) {
            Handle h = handles.get(handle);
            Entry e = h == null ? null : files.get(h.path);
            ArrayList<Short> l = new ArrayList<>();
            if (e == null || e.data.length < 44 || !new String(e.data, 0, 4).equals("RIFF")) return l;
            ByteBuffer b = ByteBuffer.wrap(e.data, 44, e.data.length - 44).order(ByteOrder.LITTLE_ENDIAN);
            while (b.remaining() >= 2) l.add(b.getShort());
            return l;
        }
    }

    /** Seconds. */
    public long duration(long handle) {
        return pcm(handle).size() / RATE;
    }

    /** The peak of each of up to 50 slices of the record, 0..127. */
    public byte[] levels(long handle) {
        ArrayList<Short> s = pcm(handle);
        int n = Math.min(50, s.size());
        byte[] l = new byte[n];
        for (int i = 0; i < s.size(); i++) {
            int k = (int) ((long) i * n / s.size());
            l[k] = (byte) Math.max(l[k], Math.min(127, Math.abs((int) s.get(i)) >> 8));
        }
        return l;
    }
}
