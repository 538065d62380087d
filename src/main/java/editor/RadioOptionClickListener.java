package editor;

import android.view.View;
import android.widget.RadioGroup;

import com.example.photoeditor.ui.EditActivity;

/**
 * Click on one tool tab: a second click on the tab that is already selected clears the selection.
 */
public final class RadioOptionClickListener implements View.OnClickListener {
    public final RadioGroup group;
    public final int index;
    public final EditActivity activity;

    public RadioOptionClickListener(RadioGroup group, int index, EditActivity activity) {
        this.group = group;
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Integer.valueOf(index).equals(group.getTag())) {
            activity.clearRadioSelection();
        } else {
            group.setTag(index);
        }
    }
}
