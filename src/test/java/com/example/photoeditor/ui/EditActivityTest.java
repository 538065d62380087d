/*
 * Robolectric tests of EditActivity with native graphics. Helpers write a small two-colour JPEG
 * with an EXIF orientation, open the activity on its URI through the "uriStr" extra, and read back
 * the bitmap it shows. Other helpers click RecyclerView items after forcing a layout, and count
 * overlays as the children of photoEditorView. The tests cover EXIF rotation for file and
 * FileProvider content URIs, the emoji, sticker and filter tools, adding and editing text, and
 * untoggling a tab. openPhoto and clickItem are public because AnalyticsFlowTest reuses them.
 */
package com.example.photoeditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import xyz.phedi.pro.R;

/**
 * Native graphics mode gives real pixel storage and decoding, which the colour checks below depend
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    /** Writes a 40x20 JPEG, red on top and blue below, tagged with the given EXIF orientation. */
    static File photo(File dir, int orientation) throws Exception {
        // Rows 0 to 9 are painted red and rows 10 to 19 stay blue, so the image's orientation can
        // be read back from its pixels.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 10; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(dir, "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG is lossy even at quality 100, so colour checks use a threshold of 200 rather
            // than exact values.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The orientation tag is saved into the file, so the activity reads it when it decodes the
        // photo.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }

    static EditActivity open(String uri) {
        EditActivity activity = Robolectric.buildActivity(EditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("uriStr", uri)).setup().get();
        // Idling runs the work the activity posted to the main thread, such as loading the photo,
        // before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static EditActivity openPhoto() throws Exception {
        return open(Uri.fromFile(photo(RuntimeEnvironment.getApplication().getCacheDir(), ExifInterface.ORIENTATION_NORMAL)).toString());
    }

    static Bitmap shown(EditActivity activity) {
        return ((BitmapDrawable) activity.binding.photoEditorView.getSource().getDrawable()).getBitmap();
    }

    /** Lays out a list and clicks its item at {@code position}. */
    public static void clickItem(RecyclerView list, int position) {
        // A fixed 2000x300 measure and layout makes the list bind its view holders. Without it,
        // findViewHolderForAdapterPosition returns null, and so would a position that does not
        // fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first TextView found depth-first, or null when the view tree has none.
     */
    static TextView textIn(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = textIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static int overlays(EditActivity activity) {
        return activity.binding.photoEditorView.getChildCount();
    }

    @Test
    public void fileUriIsShownTurnedByItsExifTag() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = photo(app.getCacheDir(), ExifInterface.ORIENTATION_ROTATE_90);

        Bitmap bitmap = shown(open(Uri.fromFile(file).toString()));

        // A 90 degree turn swaps the sides, so the 40x20 photo becomes 20 wide and 40 tall.
        assertEquals(20, bitmap.getWidth());
        assertEquals(40, bitmap.getHeight());
        // Turned clockwise, the red top lands on the right.
        assertTrue(Color.red(bitmap.getPixel(18, 20)) > 200);
        assertTrue(Color.blue(bitmap.getPixel(1, 20)) > 200);
    }

    @Test
    public void contentUriOfTheFileProviderIsShownTurnedByItsExifTag() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The content URI's authority and files_path segment are expected to map to this files
        // directory.
        photo(app.getFilesDir(), ExifInterface.ORIENTATION_ROTATE_180);

        Bitmap bitmap = shown(open("content://xyz.phedi.pro.provider/files_path/photo.jpg"));

        assertEquals(40, bitmap.getWidth());
        // A 180 degree turn keeps the width at 40 and moves the red top to the bottom: y = 2 is
        // blue and y = 18 is red.
        assertTrue(Color.blue(bitmap.getPixel(20, 2)) > 200);
        assertTrue(Color.red(bitmap.getPixel(20, 18)) > 200);
    }

    @Test
    public void emojiStickerAndFilterToolsApplyTheirItem() throws Exception {
        EditActivity activity = openPhoto();
        int before = overlays(activity);

        activity.binding.rbEmoji.performClick();
        clickItem(activity.binding.rvFilterView, 0);
        assertEquals(before + 1, overlays(activity));

        activity.binding.rbSticker.performClick();
        // The sticker tool swaps the shared list to a three-item sticker adapter.
        assertEquals(3, activity.getStickerAdapter().getItemCount());
        clickItem(activity.binding.rvFilterView, 0);
        assertEquals(before + 2, overlays(activity));

        activity.binding.rbFilter.performClick();
        clickItem(activity.binding.rvFilterView, 9);
        View filterView = null;
        // Only the children present before the overlays were added are searched for the
        // GLSurfaceView, which a chosen filter makes visible.
        for (int i = 0; i < before; i++) {
            if (activity.binding.photoEditorView.getChildAt(i) instanceof android.opengl.GLSurfaceView) {
                filterView = activity.binding.photoEditorView.getChildAt(i);
            }
        }
        assertEquals(View.VISIBLE, filterView.getVisibility());
    }

    @Test
    public void newTextIsAddedOnlyWhenNotEmpty() throws Exception {
        EditActivity activity = openPhoto();
        int before = overlays(activity);

        activity.binding.rbText.performClick();
        assertEquals(View.VISIBLE, activity.binding.llTextEdit.getVisibility());
        activity.binding.etInput.setText("");
        activity.binding.ivFinishInput.performClick();
        // Empty input adds no overlay, and the finish button stays hidden until some text is
        // typed.
        assertEquals(before, overlays(activity));
        assertEquals(View.GONE, activity.binding.ivFinishInput.getVisibility());

        activity.binding.etInput.setText("Hi");
        assertEquals(View.VISIBLE, activity.binding.ivFinishInput.getVisibility());
        activity.binding.ivFinishInput.performClick();
        assertEquals(before + 1, overlays(activity));
        // Finishing the input unchecks the text tab.
        assertFalse(activity.binding.rbText.isChecked());
    }

    @Test
    public void editingATextAppliesInputColourAndFont() throws Exception {
        EditActivity activity = openPhoto();
        activity.binding.rbText.performClick();
        activity.binding.etInput.setText("Hi");
        activity.binding.ivFinishInput.performClick();
        View added = activity.binding.photoEditorView.getChildAt(overlays(activity) - 1);
        TextView text = textIn(added);

        // Calling the edit listener directly reopens the input for the existing text view, so
        // later typing updates that view in place.
        activity.onEditTextChangeListener(added, "Hi", text.getCurrentTextColor());
        assertTrue(activity.binding.rbText.isChecked());
        activity.binding.etInput.setText("Yo");
        assertEquals("Yo", text.getText().toString());

        // Colour position 6 is expected to be the red picker colour.
        clickItem(activity.binding.rvColor, 6);
        assertEquals(activity.getColor(R.color.red_color_picker), text.getCurrentTextColor());

        android.graphics.Typeface typeface = text.getTypeface();
        clickItem(activity.binding.rvFont, 1);
        assertNotNull(text.getTypeface());
        // Choosing font position 1 must give a non-null typeface that differs from the one before.
        assertNotEquals(typeface, text.getTypeface());
    }

    @Test
    public void tappingTheCheckedTabAgainClearsIt() throws Exception {
        EditActivity activity = openPhoto();
        activity.binding.rbEmoji.performClick();
        assertTrue(activity.binding.rbEmoji.isChecked());

        activity.binding.rbEmoji.performClick();

        assertFalse(activity.binding.rbEmoji.isChecked());
        // A second tap on the checked tab unchecks it and clears the group's tag.
        assertEquals(null, activity.binding.rg.getTag());
    }
}
