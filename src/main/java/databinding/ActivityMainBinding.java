/*
 * Holds the main screen's root layout and four of its views as final fields set by the
 * constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivAlbum;
    public final ImageView ivCamera;
    public final ImageView ivIcon;
    public final LinearLayout llBottom;

    /**
     * Views are stored as given; nothing is looked up or checked for null here.
     */
    public ActivityMainBinding(ConstraintLayout rootView, ImageView ivAlbum, ImageView ivCamera, ImageView ivIcon, LinearLayout llBottom) {
        this.rootView = rootView;
        this.ivAlbum = ivAlbum;
        this.ivCamera = ivCamera;
        this.ivIcon = ivIcon;
        this.llBottom = llBottom;
    }

    /**
     * Returns the root as a plain View, while ActivityEditBinding narrows its root to
     * ConstraintLayout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
