/*
 * Unlike androidx core, this provider never checks that it is unexported and grants uri
 * permissions, reparses the paths resource each call rather than caching it, and maps a file to
 * its first matching root, not the longest.
 */
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for androidx.core's FileProvider: content uris "content://authority/name/relative
 * path" for the files under the roots that the provider's paths resource (meta-data
 * android.support.FILE_PROVIDER_PATHS) names; only cache-path roots are read.
 */
public class FileProvider extends ContentProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        try (XmlResourceParser xml = paths(context, authority)) {
            String path = file.getCanonicalPath();
            while (xml.next() != XmlResourceParser.END_DOCUMENT) {
                File root = root(context, xml);
                if (root != null && path.startsWith(root.getPath() + "/")) {
                    String name = xml.getAttributeValue(null, "name");
                    return new Uri.Builder().scheme("content").authority(authority)
                            .encodedPath(Uri.encode(name) + "/" + Uri.encode(path.substring(root.getPath().length() + 1), "/")).build();
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to map " + file, e);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    /** The file a uri of this provider stands for ("/name/relative path"), kept inside its root. */
    private File fileFor(Uri uri) throws FileNotFoundException {
        String path = uri.getEncodedPath();
        int split = path.indexOf('/', 1);
        String name = Uri.decode(path.substring(1, split));
        try (XmlResourceParser xml = paths(getContext(), uri.getAuthority())) {
            while (xml.next() != XmlResourceParser.END_DOCUMENT) {
                File root = root(getContext(), xml);
                if (root != null && name.equals(xml.getAttributeValue(null, "name"))) {
                    File file = new File(root, Uri.decode(path.substring(split + 1))).getCanonicalFile();
                    if (!file.getPath().startsWith(root.getPath() + "/")) {
                        throw new SecurityException("Resolved path jumped beyond configured root");
                    }
                    return file;
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new FileNotFoundException(e.toString());
        }
        throw new IllegalArgumentException("Unable to find configured root for " + uri);
    }

    private static XmlResourceParser paths(Context context, String authority) {
        // No null checks: androidx core throws IllegalArgumentException for an unknown authority
        // or a missing paths resource.
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        return info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS");
    }

    /** The root a cache-path element names, or null for any other element. */
    private static File root(Context context, XmlResourceParser xml) throws IOException, XmlPullParserException {
        if (xml.getEventType() != XmlResourceParser.START_TAG || !"cache-path".equals(xml.getName())) {
            return null;
        }
        String path = xml.getAttributeValue(null, "path");
        return new File(context.getCacheDir(), path == null ? "" : path).getCanonicalFile();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * The projection is ignored and both columns always come back, where androidx core returns
     * only the requested ones.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            File file = fileFor(uri);
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{file.getName(), file.length()});
            return cursor;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Reads the extension from the uri alone; androidx core resolves the file.
     */
    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return mime == null ? "application/octet-stream" : mime;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return fileFor(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }
}
