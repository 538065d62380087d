// Stand-in for the DraraTix ad SDK (its activities, fragments and views are not in the tree): only the members this project calls.
package com.draratix.android.sdk.header;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Header over a web-traffic ad.
 */
public class WebTrafficHeaderFragment extends Fragment {
    /**
     * The close button: ends the ad screen.
     */
    public static void a(WebTrafficHeaderFragment fragment, View view) {
        fragment.requireActivity().finish();
    }

    /**
     * The back button: goes back in the host screen.
     */
    public static void c(WebTrafficHeaderFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }
}
