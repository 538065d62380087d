/*
 * When the filter toggle is checked, this puts the filter adapter on the shared rvFilterView and
 * shows it. It then loads the fixed list of asset-path and PhotoFilter pairs and routes item
 * clicks to FilterClickAction. Every check rebuilds the whole list and replaces the click action.
 * Unchecking changes nothing here.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.example.photoeditor.ui.EditActivity;

import databinding.ActivityEditBinding;
import ja.burhanrashid52.photoeditor.PhotoFilter;
import kotlin.Pair;

public final class FilterToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final EditActivity activity;

    public FilterToggleListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, final boolean b) {
        final EditActivity this$0;
        this$0 = this.activity;
        // There is no else branch, so the list stays as it is when the toggle is turned off.
        if (b) {
            ((ActivityEditBinding) this$0.getBinding()).rvFilterView.setAdapter(this$0.getFilterAdapter());
            ((ActivityEditBinding) this$0.getBinding()).rvFilterView.setVisibility(View.VISIBLE);
            // The order here is the display order, and the first entry pairs the original image
            // with NONE. Each asset path is paired with the PhotoFilter value that ItemClickListener
            // kind 0 passes to onItemClick through getSecond. Paths are used as written, and
            // nothing here checks that the files exist.
            this$0.getFilterAdapter().setItems(kotlin.collections.CollectionsKt.listOf(new Pair[]{new Pair<>("filters/original.jpg", PhotoFilter.NONE),
                    new Pair<>("filters/auto_fix.png", PhotoFilter.AUTO_FIX),
                    new Pair<>("filters/brightness.png", PhotoFilter.BRIGHTNESS),
                    new Pair<>("filters/contrast.png", PhotoFilter.CONTRAST),
                    new Pair<>("filters/documentary.png", PhotoFilter.DOCUMENTARY),
                    new Pair<>("filters/dual_tone.png", PhotoFilter.DUE_TONE),
                    new Pair<>("filters/fill_light.png", PhotoFilter.FILL_LIGHT),
                    new Pair<>("filters/fish_eye.png", PhotoFilter.FISH_EYE),
                    new Pair<>("filters/grain.png", PhotoFilter.GRAIN),
                    new Pair<>("filters/gray_scale.png", PhotoFilter.GRAY_SCALE),
                    new Pair<>("filters/lomish.png", PhotoFilter.LOMISH),
                    new Pair<>("filters/negative.png", PhotoFilter.NEGATIVE),
                    new Pair<>("filters/posterize.png", PhotoFilter.POSTERIZE),
                    new Pair<>("filters/saturate.png", PhotoFilter.SATURATE),
                    new Pair<>("filters/sepia.png", PhotoFilter.SEPIA),
                    new Pair<>("filters/sharpen.png", PhotoFilter.SHARPEN),
                    new Pair<>("filters/temprature.png", PhotoFilter.TEMPERATURE),
                    new Pair<>("filters/tint.png", PhotoFilter.TINT),
                    new Pair<>("filters/vignette.png", PhotoFilter.VIGNETTE),
                    new Pair<>("filters/cross_process.png", PhotoFilter.CROSS_PROCESS),
                    new Pair<>("filters/b_n_w.png", PhotoFilter.BLACK_WHITE),
                    new Pair<>("filters/flip_horizental.png", PhotoFilter.FLIP_HORIZONTAL),
                    new Pair<>("filters/flip_vertical.png", PhotoFilter.FLIP_VERTICAL),
                    new Pair<>("filters/rotate.png", PhotoFilter.ROTATE)}));
            // FilterAdapter's ItemClickListener reads onItemClick at click time. If this
            // assignment were left out, clicks on the filter items would silently do nothing.
            this$0.getFilterAdapter().onItemClick = new FilterClickAction(this$0);
        }
    }
}
