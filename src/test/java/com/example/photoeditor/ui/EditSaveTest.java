/*
 * Robolectric tests of EditActivity's save and back-button behaviour, run against a fake media
 * store. MediaProvider is registered under the "media" authority, so the activity's media-store
 * inserts, queries, file opens and updates reach it. It copies what the activity inserts and
 * updates into static fields, and the tests assert on those copies. setUp resets that shared state
 * before each test. waitFor lets the activity's background work and the main-thread callbacks it
 * posts run until a test's condition holds.
 */
package com.example.photoeditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

import xyz.phedi.pro.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditSaveTest {
    /**
     * Static because Robolectric creates the provider instance, so the tests can only read its
     * results through class fields. This holds a copy of the values from the latest insert, or
     * null if nothing was inserted since setUp.
     */
    static ContentValues inserted;
    /**
     * Copy of the values from the latest update call, or null if none happened since setUp.
     */
    static ContentValues updated;
    /**
     * File that openFile opens, whatever the URI; the first test decodes the saved image from it.
     */
    static File dataFile;
    /**
     * Path reported in the single row of every query; setUp sets it to dataFile.
     */
    static File queriedFile;

    /** Media store of the test: one image row whose _data is {@link #dataFile}. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted = new ContentValues(values);
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The row has exactly one value, so the projection must have one column, or addRow
            // throws IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{queriedFile.getAbsolutePath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // parseMode turns a mode string such as "w" into flags; for "w" these include create
            // and truncate, so each save starts from an empty file.
            return ParcelFileDescriptor.open(dataFile, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            updated = new ContentValues(values);
            // Reports one changed row.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Reports that no rows were deleted.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Before
    public void setUp() {
        inserted = null;
        updated = null;
        dataFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved.png");
        // By default the path in the query row and the file openFile opens are the same file.
        queriedFile = dataFile;
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /**
     * Polls at most 500 times, idling the main looper and sleeping 10 ms each round, so it waits
     * about 5 seconds at most. A timeout does not fail here; the caller's assertions afterwards
     * do.
     */
    static void waitFor(EditActivity activity, java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Opens a photo, switches to sticker mode and clicks item 1 of the list shown in that mode.
     */
    static EditActivity editedWithSticker() throws Exception {
        EditActivity activity = EditActivityTest.openPhoto();
        activity.binding.rbSticker.performClick();
        EditActivityTest.clickItem(activity.binding.rvFilterView, 1);
        return activity;
    }

    @Test
    public void saveWritesTheEditedImageAsANewPngRow() throws Exception {
        EditActivity activity = editedWithSticker();
        int sticker;
        // The centre pixel of the sticker asset is the colour searched for in the saved image.
        try (InputStream in = activity.getAssets().open("stickers/square.png")) {
            sticker = BitmapFactory.decodeStream(in).getPixel(32, 32);
        }

        // The finish button starts the save, and the test waits until the activity is finishing.
        activity.binding.ivFinish.performClick();
        waitFor(activity, activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals("image/png", inserted.getAsString("mime_type"));
        assertTrue(inserted.getAsString("_display_name").endsWith(".png"));
        // The update call must clear is_pending, so the row becomes visible once writing is done.
        assertEquals(Integer.valueOf(0), updated.getAsInteger("is_pending"));
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(dataFile.getAbsolutePath());
        assertNotNull(saved);
        boolean hasSticker = false;
        // Looks for any pixel exactly equal to the sticker colour and stops at the first match. At
        // least one pixel of the sticker must survive saving unchanged.
        for (int x = 0; x < saved.getWidth() && !hasSticker; x++) {
            for (int y = 0; y < saved.getHeight() && !hasSticker; y++) {
                hasSticker = saved.getPixel(x, y) == sticker;
            }
        }
        assertTrue(hasSticker);
    }

    @Test
    public void saveThatCannotWriteTheFileShowsTheFailure() throws Exception {
        // The row's _data now names a file inside directories that do not exist, while openFile
        // still serves dataFile.
        queriedFile = new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing/dir/saved.png");
        EditActivity activity = editedWithSticker();

        // Calls saveImage directly instead of clicking the finish button.
        activity.saveImage();
        // Waits until any toast appears.
        waitFor(activity, () -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Failed to save Image", ShadowToast.getTextOfLatestToast());
        // After the failure the progress dialog must be dismissed, and the activity must stay
        // open.
        assertFalse(activity.getProgressDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    /**
     * Presses back and takes the most recent dialog. The cast throws ClassCastException if that
     * dialog is not an AlertDialog.
     */
    private static AlertDialog backDialog(EditActivity activity) {
        activity.binding.ivBack.performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backWithEditsAsksToSaveCancelOrDiscard() throws Exception {
        EditActivity activity = editedWithSticker();
        // A second edited activity, because the save button below finishes the first one.
        EditActivity other = editedWithSticker();

        AlertDialog dialog = backDialog(activity);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the work the click posted before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The positive button saves: a progress dialog appears, and the activity finishes once
        // saving is done.
        backDialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getProgressDialog());
        waitFor(activity, activity::isFinishing);
        assertTrue(activity.isFinishing());

        // The neutral button discards the edits and finishes at once.
        backDialog(other).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void backWithoutEditsClosesAndInTextModeLeavesTextMode() throws Exception {
        EditActivity activity = EditActivityTest.openPhoto();
        // Text mode is entered, and the title is cleared so that restoring it can be seen.
        activity.binding.rbText.performClick();
        activity.binding.tvTitle.setText("");

        // In text mode, the first back press only leaves text mode and restores the editor title.
        activity.binding.ivBack.performClick();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.picture_editor), activity.binding.tvTitle.getText().toString());

        // With no edits, the second back press closes the screen without a dialog.
        activity.binding.ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
