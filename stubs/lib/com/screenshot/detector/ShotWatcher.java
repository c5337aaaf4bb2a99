// Stand-in for the screenshot detector library (com.screenshot.detector.ShotWatcher, a ShotWatch-like watcher),
// which no registry serves: watches MediaStore's images through the ContentResolver and tells the listener when a
// new image whose path or name says "screenshot" has just been added.
package com.screenshot.detector;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import java.util.Locale;

public class ShotWatcher {
    public interface Listener {
        void onScreenShotTaken(String path);
    }

    private static final long RECENT_SECONDS = 10;

    private final ContentResolver contentResolver;
    private final ContentObserver observer;
    private Listener listener;
    private boolean registered;
    private String lastPath;

    public ShotWatcher(ContentResolver contentResolver, Context context) {
        this.contentResolver = contentResolver;
        this.observer = new ContentObserver(new Handler(context.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                check(uri == null ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : uri);
            }
        };
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void register() {
        if (registered) return;
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        registered = true;
    }

    public void unregister() {
        if (!registered) return;
        contentResolver.unregisterContentObserver(observer);
        registered = false;
    }

    private void check(Uri uri) {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = contentResolver.query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) return;
            String path = cursor.getString(0);
            String name = cursor.getString(1);
            long added = cursor.getLong(2);
            String where = ((path == null ? "" : path) + "/" + (name == null ? "" : name)).toLowerCase(Locale.ROOT);
            boolean recent = System.currentTimeMillis() / 1000 - added <= RECENT_SECONDS;
            if (!where.contains("screenshot") || !recent || where.equals(lastPath)) return;
            lastPath = where;
            if (listener != null) listener.onScreenShotTaken(path != null ? path : name);
        }
    }
}
