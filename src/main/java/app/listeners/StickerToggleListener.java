/*
 * When the sticker toggle is checked, this puts the sticker adapter on the shared rvFilterView and
 * shows it. It fills the list with one asset path per name listed under the stickers folder and
 * routes item clicks to StickerClickAction. Unchecking does nothing. Any failure while listing
 * assets leaves the method as the same Throwable, passed through sneakyThrow.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.example.photoeditor.ui.EditActivity;

import java.util.ArrayList;

import adapter.ItemAdapter;
import databinding.ActivityEditBinding;

public final class StickerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditActivity activity;

    public StickerToggleListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean b) {
        try {
            final EditActivity this$0;
            this$0 = this.activity;
            if (b) {
                ((ActivityEditBinding) this$0.getBinding()).rvFilterView.setAdapter(this$0.getStickerAdapter());
                ViewGroup itemList = ((ActivityEditBinding) this$0.getBinding()).rvFilterView;
                itemList.setVisibility(View.VISIBLE);
                ItemAdapter stickerAdapter = this$0.getStickerAdapter();
                ArrayList list = new ArrayList();
                String[] names = this$0.getAssets().list("stickers");
                // A null listing gives an empty list, so the adapter is still cleared and its
                // click action still set.
                if (names != null) {
                    int length = names.length;
                    for (int i = 0; i < length; i++) {
                        // Example: a listed name smile.png becomes stickers/smile.png, a path
                        // relative to the assets root.
                        list.add("stickers/" + names[i]);
                    }
                }
                stickerAdapter.setItems(list);
                this$0.getStickerAdapter().onItemClick = new StickerClickAction(this$0);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword here only satisfies the compiler's
            // flow check. Every Throwable, checked or unchecked, leaves unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the asset listing's checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
