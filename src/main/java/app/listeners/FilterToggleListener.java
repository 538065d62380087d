package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.example.photoeditor.ui.EditActivity;

import databinding.ActivityEditBinding;
import kotlin.Pair;

/**
 * Shows the filter list when its toggle is checked. Unchecking leaves the list as it is.
 */
public final class FilterToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final EditActivity activity;

    public FilterToggleListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, final boolean b) {
        final EditActivity this$0;
        this$0 = this.activity;
        if (b) {
            ((ActivityEditBinding) this$0.getBinding()).itemList.setAdapter(this$0.getFilterAdapter());
            ((ActivityEditBinding) this$0.getBinding()).itemList.setVisibility(View.VISIBLE);
            // The order here is the display order, and the first entry pairs the original image
            // with NONE. Each asset path is paired with the k8.p_2 value that ItemClickListener
            // kind 0 passes to onItemClick through getSecond. Paths are used as written, and
            // nothing here checks that the files exist.
            this$0.getFilterAdapter().setItems(a0.c_2.L(new Pair[]{new Pair<>("filters/original.jpg", k8.p_2.NONE),
                    new Pair<>("filters/auto_fix.png", k8.p_2.AUTO_FIX),
                    new Pair<>("filters/brightness.png", k8.p_2.BRIGHTNESS),
                    new Pair<>("filters/contrast.png", k8.p_2.CONTRAST),
                    new Pair<>("filters/documentary.png", k8.p_2.DOCUMENTARY),
                    new Pair<>("filters/dual_tone.png", k8.p_2.DUE_TONE),
                    new Pair<>("filters/fill_light.png", k8.p_2.FILL_LIGHT),
                    new Pair<>("filters/fish_eye.png", k8.p_2.FISH_EYE),
                    new Pair<>("filters/grain.png", k8.p_2.GRAIN),
                    new Pair<>("filters/gray_scale.png", k8.p_2.GRAY_SCALE),
                    new Pair<>("filters/lomish.png", k8.p_2.LOMISH),
                    new Pair<>("filters/negative.png", k8.p_2.NEGATIVE),
                    new Pair<>("filters/posterize.png", k8.p_2.POSTERIZE),
                    new Pair<>("filters/saturate.png", k8.p_2.SATURATE),
                    new Pair<>("filters/sepia.png", k8.p_2.SEPIA),
                    new Pair<>("filters/sharpen.png", k8.p_2.SHARPEN),
                    new Pair<>("filters/temprature.png", k8.p_2.TEMPERATURE),
                    new Pair<>("filters/tint.png", k8.p_2.TINT),
                    new Pair<>("filters/vignette.png", k8.p_2.VIGNETTE),
                    new Pair<>("filters/cross_process.png", k8.p_2.CROSS_PROCESS),
                    new Pair<>("filters/b_n_w.png", k8.p_2.BLACK_WHITE),
                    new Pair<>("filters/flip_horizental.png", k8.p_2.FLIP_HORIZONTAL),
                    new Pair<>("filters/flip_vertical.png", k8.p_2.FLIP_VERTICAL),
                    new Pair<>("filters/rotate.png", k8.p_2.ROTATE)}));
            // This is reassigned on every check, so only the latest FilterClickAction is held.
            this$0.getFilterAdapter().onItemClick = new FilterClickAction(this$0);
        }
    }
}
