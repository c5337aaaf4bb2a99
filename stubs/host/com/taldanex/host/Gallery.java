// The phone's media store (MediaStore's provider, authority "media"): the pictures on the phone, here the
// screenshots its owner takes ("screenshot": the system's screenshot lands in Pictures/Screenshots, as on a device).
package com.taldanex.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class Gallery extends ContentProvider {
    /** The pictures: {path, name, added (seconds)}, newest last. */
    private static final List<Object[]> images = new ArrayList<>();
    private static boolean installed;

    /** The owner takes a screenshot: the system saves it as a new image of the media store, which tells its observers. */
    static void screenshot() {
        if (!installed) {
            images.clear();
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
            installed = true;
        }
        long now = System.currentTimeMillis();
        String name = "Screenshot_" + now + ".png";
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, "/storage/emulated/0/Pictures/Screenshots/" + name);
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        v.put(MediaStore.MediaColumns.DATE_ADDED, now / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    /** A new phone (a new test or run) has taken no screenshots. */
    static void reset() {
        installed = false;
        images.clear();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String[] columns = projection != null ? projection : new String[] {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED};
        MatrixCursor c = new MatrixCursor(columns);
        String last = uri.getLastPathSegment();
        boolean one = last != null && last.matches("\\d+");
        for (int i = images.size() - 1; i >= 0; i--) { // newest first
            if (one && Long.parseLong(last) != i + 1) continue;
            Object[] image = images.get(i);
            Object[] row = new Object[columns.length];
            for (int k = 0; k < columns.length; k++) {
                switch (columns[k]) {
                    case MediaStore.MediaColumns.DATA: row[k] = image[0]; break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[k] = image[1]; break;
                    case MediaStore.MediaColumns.DATE_ADDED: row[k] = image[2]; break;
                    default: row[k] = (long) (i + 1); // _id
                }
            }
            c.addRow(row);
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        images.add(new Object[] {values.getAsString(MediaStore.MediaColumns.DATA), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME),
                values.getAsLong(MediaStore.MediaColumns.DATE_ADDED)});
        Uri added = Uri.withAppendedPath(uri, String.valueOf(images.size()));
        getContext().getContentResolver().notifyChange(added, null);
        return added;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
