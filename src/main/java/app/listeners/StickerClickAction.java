package app.listeners;

import android.graphics.BitmapFactory;

import com.example.photoeditor.ui.EditActivity;

import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click on a sticker of the list: adds the sticker image at that asset path to the photo.
 */
public final class StickerClickAction implements Function1<Object, Unit> {
    public final EditActivity activity;

    public StickerClickAction(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object path) {
        try (InputStream stream = activity.getAssets().open((String) path)) {
            activity.photoEditor.addImage(BitmapFactory.decodeStream(stream));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
