package editor;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import adapter.ItemAdapter;

/**
 * Emoji list: each item is the text of one emoji.
 */
public final class TextAdapter extends ItemAdapter {
    @Override
    protected View createView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setTextSize(32);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    @Override
    protected void bind(View view, Object item) {
        ((TextView) view).setText((String) item);
    }
}
