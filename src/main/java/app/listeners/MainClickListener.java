/*
 * Routes a view click by kind. Kind 0 asks MainActivity for the STORAGE permission and passes it a
 * StorageGrantedAction built on the same activity. Kinds 1 to 3, and every higher kind, pass the
 * clicked view to SDK static helpers. Each of those kinds needs its own target type, checked only
 * by the cast at click time.
 */
package app.listeners;

import android.view.View;

import com.example.photoeditor.ui.MainActivity;
import com.draratix.android.sdk.activity.DraraTixBaseViewController;
import com.draratix.android.sdk.activity.DraraTixVastViewController;
import com.draratix.android.sdk.activity.c0_2;
import com.draratix.android.sdk.footer.FooterFragment;
import com.draratix.android.sdk.header.WebTrafficHeaderFragment;

public final class MainClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public MainClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                MainActivity this$0;
                this$0 = (MainActivity) target;
                this$0.requestPermission("STORAGE", new MainActivity.StorageGrantedAction(this$0));
                break;
            }
            case 1: {
                final DraraTixVastViewController this$02;
                this$02 = (DraraTixVastViewController) target;
                DraraTixVastViewController.a(this$02, view);
                break;
            }
            case 2: {
                c0_2.a((DraraTixBaseViewController) target, view);
                break;
            }
            case 3: {
                FooterFragment.c((FooterFragment) target, view);
                break;
            }
            // Every kind above 3 lands here, so target must then be a WebTrafficHeaderFragment or
            // the cast throws.
            default:{
                WebTrafficHeaderFragment.a((WebTrafficHeaderFragment)target,view);
                break;
            }
        }
    }
}
