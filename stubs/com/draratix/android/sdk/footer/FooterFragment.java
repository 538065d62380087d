// Stand-in for the DraraTix ad SDK (its activities, fragments and views are not in the tree): only the members this project calls.
package com.draratix.android.sdk.footer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Footer under a web-traffic ad.
 */
public class FooterFragment extends Fragment {
    /**
     * The back button: goes back in the host screen.
     */
    public static void c(FooterFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    /**
     * A footer link: opens url outside the app.
     */
    public static void d(FooterFragment fragment, String url, View view) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
