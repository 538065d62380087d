/*
 * A dialog built entirely in code: one padded text view showing the saving string.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import xyz.phedi.pro.R;

/**
 * Progress dialog shown while the edited image is saved.
 */
public final class SavingDialog extends Dialog {
    public SavingDialog(Activity activity) {
        super(activity);
        TextView text = new TextView(activity);
        text.setText(R.string.saving);
        // Padding is in pixels, not dp, so its size on screen varies with density.
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
        // Back or an outside touch cannot close it, so its owner must dismiss it.
        setCancelable(false);
    }
}
