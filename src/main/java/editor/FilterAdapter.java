package editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.listeners.ItemClickListener;

/**
 * Filter list: each item pairs a preview asset path with its PhotoFilter.
 */
public final class FilterAdapter extends adapter.ItemAdapter {
    private final StickerAdapter previews = new StickerAdapter();

    @Override
    protected View createView(ViewGroup parent) {
        return previews.createView(parent);
    }

    @Override
    protected void bind(View view, Object item) {
        previews.bind(view, ((kotlin.Pair) item).getFirst());
    }

    @Override
    protected void bindClick(View view, Object item) {
        view.setOnClickListener(new ItemClickListener(this, item, 0));
    }
}
