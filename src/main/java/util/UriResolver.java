package util;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Finds the file behind a content uri through its data column.
 */
public final class UriResolver {
    public static File getFileFromUri(Uri uri, String code) {
        return queryFile(uri, null, null, code);
    }

    /**
     * Gives the file that the first matching row's data column names, or null when there is no
     * such row or column; {@code code} tells in the log which resolution path failed.
     */
    public static File queryFile(Uri uri, String selection, String[] selectionArgs, String code) {
        try (Cursor cursor = AppContextHolder.getApp().getContentResolver()
                .query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index > -1 && cursor.getString(index) != null) {
                    return new File(cursor.getString(index));
                }
            }
        } catch (Exception e) {
            UriLogger.log(uri, new StringBuilder(), " parse failed. " + e + " -> " + code, "UriUtils");
            return null;
        }
        UriLogger.log(uri, new StringBuilder(), " parse failed. -> " + code, "UriUtils");
        return null;
    }
}
