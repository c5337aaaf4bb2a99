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
        install();
        long now = System.currentTimeMillis();
        String name = "Screenshot_" + now + ".png";
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DATA, "/storage/emulated/0/Pictures/Screenshots/" + name);
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        v.put(MediaStore.MediaColumns.DATE_ADDED, now / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    /** The media store is there (V: from the phone's start, as Android scans the file a camera is to write). */
    static void install() {
        if (!installed) {
            images.clear();
            Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
            installed = true;
        }
    }

    /** V: the media scanner (MediaStore.scanFile: Android hands the camera a file:// output as the media store's uri): the file becomes a picture. */
    @Override
    public android.os.Bundle call(String method, String path, android.os.Bundle extras) {
        if (!"scan_file".equals(method) || path == null) return null;
        images.add(new Object[] {path, new java.io.File(path).getName(), System.currentTimeMillis() / 1000});
        android.os.Bundle out = new android.os.Bundle();
        out.putParcelable(android.content.Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(images.size())));
        return out;
    }

    /** V: a picture's file, to read or (the camera) to write. */
    @Override
    public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+") || Integer.parseInt(last) < 1 || Integer.parseInt(last) > images.size()) throw new java.io.FileNotFoundException(uri.toString());
        return android.os.ParcelFileDescriptor.open(new java.io.File((String) images.get(Integer.parseInt(last) - 1)[0]), android.os.ParcelFileDescriptor.parseMode(mode));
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
