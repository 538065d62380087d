/*
 * Holds the edit screen's views as final fields, all passed in at once through the constructor,
 * with rootView returned as the binding's root.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Views of R.layout.activity_edit.
 */
public final class ActivityEditBinding implements ViewBinding {
    /**
     * The top view of the layout; a binding-based activity passes it to setContentView through
     * getRoot.
     */
    public final ConstraintLayout rootView;
    public final EditText etInput;
    public final ImageView ivBack;
    public final ImageView ivFinish;
    public final ImageView ivFinishInput;
    public final LinearLayout llTextEdit;
    /**
     * A view type from the ja.burhanrashid52.photoeditor library.
     */
    public final PhotoEditorView photoEditorView;
    /**
     * Four radio buttons kept as separate fields next to the radio group rg, so each can be
     * reached directly.
     */
    public final RadioButton rbEmoji;
    public final RadioButton rbFilter;
    public final RadioButton rbSticker;
    public final RadioButton rbText;
    public final RadioGroup rg;
    /**
     * Three RecyclerViews; their adapters are set elsewhere.
     */
    public final RecyclerView rvColor;
    public final RecyclerView rvFilterView;
    public final RecyclerView rvFont;
    public final SeekBar sbFontSize;
    public final TextView tvTitle;

    /**
     * Stores every view exactly as given, without looking anything up or checking for null, so the
     * caller must pass views already found in the inflated layout.
     */
    public ActivityEditBinding(ConstraintLayout rootView, EditText etInput, ImageView ivBack, ImageView ivFinish,
                               ImageView ivFinishInput, LinearLayout llTextEdit, PhotoEditorView photoEditorView,
                               RadioButton rbEmoji, RadioButton rbFilter, RadioButton rbSticker, RadioButton rbText,
                               RadioGroup rg, RecyclerView rvColor, RecyclerView rvFilterView, RecyclerView rvFont,
                               SeekBar sbFontSize, TextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.ivFinish = ivFinish;
        this.ivFinishInput = ivFinishInput;
        this.llTextEdit = llTextEdit;
        this.photoEditorView = photoEditorView;
        this.rbEmoji = rbEmoji;
        this.rbFilter = rbFilter;
        this.rbSticker = rbSticker;
        this.rbText = rbText;
        this.rg = rg;
        this.rvColor = rvColor;
        this.rvFilterView = rvFilterView;
        this.rvFont = rvFont;
        this.sbFontSize = sbFontSize;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns ConstraintLayout, narrower than ViewBinding's View, so callers get the layout
     * without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
