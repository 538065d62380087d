package editor;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import adapter.ItemAdapter;

/**
 * Sticker list: each item is the asset path of one sticker image.
 */
public final class StickerAdapter extends ItemAdapter {
    @Override
    protected View createView(ViewGroup parent) {
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(160, 160));
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    @Override
    protected void bind(View view, Object item) {
        try (InputStream stream = view.getContext().getAssets().open((String) item)) {
            ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(stream));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
