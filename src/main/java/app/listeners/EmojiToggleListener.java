/*
 * Handles two editor toggles, chosen by kind. Kind 0, when checked, puts the text adapter on the
 * shared rvFilterView, fills it with one emoji string per entry of the photo_editor_emoji array
 * and routes item clicks to EmojiClickAction; unchecking it does nothing. Any other kind switches
 * between that list and the text editor. Checking hides the list and opens the editor unless it
 * already shows. Unchecking hides the editor and then the soft keyboard.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.example.photoeditor.ui.EditActivity;

import java.util.ArrayList;

import adapter.ItemAdapter;
import databinding.ActivityEditBinding;
import xyz.phedi.pro.R;

public final class EmojiToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditActivity activity;
    public final int kind;

    public EmojiToggleListener(final EditActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean b) {
        switch (this.kind) {
            case 0: {
                EditActivity this$0;
                this$0 = this.activity;
                if (b) {
                    ((ActivityEditBinding) this$0.getBinding()).rvFilterView.setAdapter(this$0.getTextAdapter());
                    ((ActivityEditBinding) this$0.getBinding()).rvFilterView.setVisibility(View.VISIBLE);
                    ItemAdapter emojiAdapter = this$0.getTextAdapter();
                    // One string is added per array entry, even for malformed ones, so item
                    // positions always match array positions.
                    ArrayList list = new ArrayList();
                    String[] stringArray = this$0.getResources().getStringArray(R.array.photo_editor_emoji);
                    int length = stringArray.length;
                    for (int i = 0; i < length; i++) {
                        String emojiUnicode = stringArray[i];
                        String emoji = "";
                        try {
                            // Skip the two-character prefix and read the hex code point
                            String hex = emojiUnicode.substring(2);
                            kotlin.text.CharsKt.checkRadix(16);
                            // Example: an entry whose text after the first two characters is 1F600
                            // parses to 128512, which is above 0xFFFF, so toChars returns a
                            // surrogate pair and the emoji string is two chars long.
                            char[] chars = Character.toChars(Integer.parseInt(hex, 16));
                            emoji = new String(chars);
                        } catch (NumberFormatException e) {
                            // malformed entry: keep the empty string
                        }
                        list.add(emoji);
                    }
                    emojiAdapter.setItems(list);
                    // This is set on every check and replaces any earlier click action, and it is
                    // assigned only after the new items are in place.
                    this$0.getTextAdapter().onItemClick = new EmojiClickAction(this$0);
                }
                return;
            }
            default: {
                final EditActivity this$2;
                this$2 = this.activity;
                if (b) {
                    ((ActivityEditBinding) this$2.getBinding()).rvFilterView.setVisibility(View.GONE);
                    // The visibility check keeps a second check from opening the editor again
                    // while it already shows.
                    if (((ActivityEditBinding) this$2.getBinding()).llTextEdit.getVisibility() != View.VISIBLE) {
                        this$2.showTextEditor(null, null, null);
                    }
                } else {
                    ((ActivityEditBinding) this$2.getBinding()).llTextEdit.setVisibility(View.GONE);
                    // Hide the soft keyboard, focusing a hidden placeholder view when nothing has focus
                    Window window = this$2.getWindow();
                    // Without a window there is no keyboard to hide, so all of the hiding is
                    // skipped.
                    if (window != null) {
                        View currentFocus = window.getCurrentFocus();
                        if (currentFocus == null) {
                            View decorView = window.getDecorView();
                            // The view is looked up by tag before one is created, so repeated
                            // unchecks reuse a single placeholder instead of adding more.
                            currentFocus = decorView.findViewWithTag("keyboardTagView");
                            if (currentFocus == null) {
                                // The addView call below gives the new EditText zero width and
                                // height, so it takes up no space but can still hold focus and
                                // supply a window token.
                                currentFocus = new EditText(window.getContext());
                                currentFocus.setTag("keyboardTagView");
                                ((ViewGroup) decorView).addView(currentFocus, 0, 0);
                            }
                            // Focus is moved to the placeholder because hideSoftInputFromWindow
                            // needs the token of a view attached to this window.
                            currentFocus.requestFocus();
                        }
                        InputMethodManager inputMethodManager = (InputMethodManager) com.blankj.utilcode.util.Utils.getApp()
                                .getSystemService("input_method");
                        // If the service is missing, the keyboard is left as it is.
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                    }
                }
                return;
            }
        }
    }
}
