package adapter;

import android.view.View;

import com.example.photoeditor.ui.EditActivity;

/**
 * Finish button of the text input: applies the typed text to {@code rootView}, or adds it when null.
 */
public final class TextApplyListener implements View.OnClickListener {
    public final EditActivity activity;
    public final View rootView;
    public final int kind;

    public TextApplyListener(EditActivity activity, View rootView, int kind) {
        this.activity = activity;
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.applyText(rootView);
    }
}
