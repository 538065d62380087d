/*
 * Forwards a view click together with the item the listener was built with. Kind 0 passes the
 * second value of the Pair, which is the PhotoFilter in the filter list, to the adapter's
 * onItemClick. The other kinds hand target, item and the clicked view to SDK static helpers.
 */
package app.listeners;

import android.view.View;
import android.widget.VideoView;

import com.draratix.android.sdk.activity.DraraTixVastViewController;
import com.draratix.android.sdk.footer.FooterFragment;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Carries a target and an item. kind fixes both types: 0 uses FilterAdapter with Pair, 1 uses
 * DraraTixVastViewController with VideoView, and others use FooterFragment with String.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public ItemClickListener(final Object target, final Object item, final int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(final View it) {
        switch (this.kind) {
            case 0: {
                final editor.FilterAdapter this$0;
                final Pair item;
                this$0 = (editor.FilterAdapter) target;
                item = (Pair) this.item;
                // onItemClick is read when the click happens, not when the listener is built. An
                // action assigned later still takes effect, and while it is null the click is
                // ignored.
                final Function1 mClickListener = this$0.onItemClick;
                if (mClickListener != null) {
                    mClickListener.invoke(item.getSecond());
                    break;
                }
                break;
            }

            case 1: {
                final DraraTixVastViewController this$01;
                this$01 = (DraraTixVastViewController) target;
                final VideoView videoView;
                // The stored VideoView is passed to the helper alongside the clicked view, which
                // may be a different view.
                videoView = (VideoView) this.item;
                DraraTixVastViewController.a(this$01, videoView, it);
                break;
            }

            default: {
                final FooterFragment this$03;
                final String s;
                this$03 = (FooterFragment) target;
                s = (String) this.item;
                FooterFragment.d(this$03, s, it);
                break;
            }
        }
    }
}
