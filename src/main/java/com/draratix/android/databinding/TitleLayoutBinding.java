/*
 * Holds the views of a title bar: a root ConstraintLayout, the TextView showing the title and an
 * ImageButton used as the close button.
 */
package com.draratix.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TitleLayoutBinding implements ViewBinding {
    public final ImageButton closeButton;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    /**
     * The TextView argument comes before the ImageButton, matching titleText then closeButton;
     * getRoot returns rootView as given.
     */
    public TitleLayoutBinding(ConstraintLayout rootView, TextView textView, ImageButton imageButton) {
        this.rootLayout = rootView;
        this.titleText = textView;
        this.closeButton = imageButton;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
