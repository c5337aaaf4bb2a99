// The phone's address book (the contacts app's provider, authority com.android.contacts): the people its owner
// typed into the phone ("book add name|phone"), read by the app through the ContentResolver once it may.
package com.taldanex.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

public class AddressBook extends ContentProvider {
    /** The entries ({name, phone}) of this phone's address book; kept while the app's process restarts. */
    static final List<String[]> entries = new ArrayList<>();
    private static boolean installed;

    /** The owner adds a person to the phone's address book. */
    static String add(String nameAndPhone) {
        String[] f = nameAndPhone.split("\\|", -1);
        if (f.length != 2 || f[1].trim().isEmpty()) return "book add <name>|<phone>\n";
        entries.add(new String[] {f[0].trim(), f[1].trim()});
        install();
        return "the address book holds " + entries.size() + "\n";
    }

    /** The contacts app's provider answers on this phone (from the first entry on). */
    static void install() {
        if (installed || entries.isEmpty()) return;
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        installed = true;
    }

    /** A new phone (a new test or run): an empty address book; a restarted app's process: the same one. */
    static void reset(String kept) {
        installed = false;
        entries.clear();
        if (kept != null) for (String line : kept.split("\n")) if (!line.isEmpty()) entries.add(line.split("\\|", -1));
        install();
    }

    static String kept() {
        StringBuilder out = new StringBuilder();
        for (String[] e : entries) out.append(e[0]).append('|').append(e[1]).append('\n');
        return out.toString();
    }

    static String digits(String phone) {
        return phone.replaceAll("[^0-9]", "");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Phone numbers (Phone.CONTENT_URI) with the asked columns, or a number's entries (PhoneLookup.CONTENT_FILTER_URI). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        boolean lookup = uri.getPath() != null && uri.getPath().startsWith("/phone_lookup");
        String[] columns = projection != null ? projection : new String[] {"_id", "display_name", "data1"};
        MatrixCursor c = new MatrixCursor(columns);
        for (int i = 0; i < entries.size(); i++) {
            String name = entries.get(i)[0], phone = entries.get(i)[1];
            if (lookup && !digits(phone).equals(digits(uri.getLastPathSegment()))) continue;
            Object[] row = new Object[columns.length];
            for (int k = 0; k < columns.length; k++) {
                switch (columns[k]) {
                    case ContactsContract.CommonDataKinds.Phone.NUMBER: row[k] = phone; break;
                    case ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER: row[k] = "+" + digits(phone); break;
                    case ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME: row[k] = name; break;
                    default: row[k] = (long) (i + 1); // _id, contact_id
                }
            }
            c.addRow(row);
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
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
