package common;

import android.view.View;

import com.example.photoeditor.ui.EditActivity;

/**
 * Finish button of the edit screen: saves the edited image.
 */
public final class ToolClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final int kind;

    public ToolClickListener(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.saveImage();
    }
}
