/*
 * Maps each inserted id to its file in memory only, so ids restart at 1 with each provider.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

/**
 * Host-side device stand-in (tests and the start only) for the system media store (authority
 * "media"), which the host lacks: an inserted image gets a file under external storage at its
 * relative_path and display name, opened for writing and reading through the Uri; a query gives
 * its _data path; delete (matched by Uri and, when given, by _data) removes the file.
 */
public class HostMediaStore extends ContentProvider {
    private final Map<Long, File> files = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString("relative_path"));
        dir.mkdirs();
        long id = nextId++;
        files.put(id, new File(dir, values.getAsString("_display_name")));
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = file(uri);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection and sort order are ignored and only _data is returned, unlike the
        // system media store.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
        File file = file(uri);
        if (file != null) {
            cursor.addRow(new Object[] {file.getPath()});
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = file(uri);
        if (file == null || (selectionArgs != null && !file.getPath().equals(selectionArgs[0]))) {
            return 0;
        }
        files.remove(ContentUris.parseId(uri));
        return file.delete() ? 1 : 0;
    }

    /** The file of an inserted image's Uri; null for any other Uri. */
    private File file(Uri uri) {
        String id = uri.getLastPathSegment();
        return id != null && id.matches("[0-9]+") ? files.get(Long.parseLong(id)) : null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and reports no rows, unlike the system store.
        return 0;
    }
}
