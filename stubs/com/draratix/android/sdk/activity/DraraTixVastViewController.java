// Stand-in for the DraraTix ad SDK (its activities, fragments and views are not in the tree): only the members this project calls.
package com.draratix.android.sdk.activity;

import android.view.View;
import android.widget.VideoView;

/**
 * Screen that plays a VAST video ad.
 */
public class DraraTixVastViewController extends DraraTixBaseViewController {
    /**
     * The skip button: the ad ends.
     */
    public static void a(DraraTixVastViewController controller, View view) {
        controller.finish();
    }

    /**
     * A tap on the video pauses it, or resumes it when paused.
     */
    public static void a(DraraTixVastViewController controller, VideoView videoView, View view) {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }
}
