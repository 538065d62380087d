/*
 * Holds the views of a controls bar: a root ConstraintLayout and two ImageButtons, exposed as
 * fields for direct access.
 */
package com.draratix.android.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ControlsLayoutBinding implements ViewBinding {
    public final ImageButton leftButton;
    public final ImageButton rightButton;
    public final ConstraintLayout rootLayout;

    /**
     * Position decides the role: the first ImageButton becomes leftButton and the second
     * rightButton, so swapping the arguments swaps the buttons.
     */
    public ControlsLayoutBinding(ConstraintLayout rootView, ImageButton imageButton, ImageButton secondImageButton) {
        this.rootLayout = rootView;
        this.leftButton = imageButton;
        this.rightButton = secondImageButton;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
