package app.listeners;

import com.example.photoeditor.ui.EditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click on an emoji of the list: adds it to the photo.
 */
public final class EmojiClickAction implements Function1<Object, Unit> {
    public final EditActivity activity;

    public EmojiClickAction(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object emoji) {
        activity.photoEditor.addEmoji((String) emoji);
        return Unit.INSTANCE;
    }
}
