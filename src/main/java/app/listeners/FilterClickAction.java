package app.listeners;

import com.example.photoeditor.ui.EditActivity;

import ja.burhanrashid52.photoeditor.PhotoFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click on a filter of the list: applies that filter to the photo.
 */
public final class FilterClickAction implements Function1<Object, Unit> {
    public final EditActivity activity;

    public FilterClickAction(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object filter) {
        activity.photoEditor.setFilterEffect((PhotoFilter) filter);
        return Unit.INSTANCE;
    }
}
