/*
 * Holds the views of a container layout: its root ConstraintLayout plus the bindings for its
 * controls and title sections, which are built first and passed in, so callers reach nested views
 * through those two fields.
 */
package com.draratix.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerLayoutBinding implements ViewBinding {
    public final ControlsLayoutBinding controlsLayout;
    public final ConstraintLayout rootLayout;
    public final TitleLayoutBinding titleLayout;

    public ContainerLayoutBinding(ConstraintLayout rootView, ControlsLayoutBinding controlsLayoutBinding, TitleLayoutBinding titleLayoutBinding) {
        this.rootLayout = rootView;
        this.controlsLayout = controlsLayoutBinding;
        this.titleLayout = titleLayoutBinding;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
