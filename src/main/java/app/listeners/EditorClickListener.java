package app.listeners;

import android.view.View;

import com.example.photoeditor.ui.EditActivity;
import com.example.photoeditor.ui.MainActivity;
import com.draratix.android.sdk.header.WebTrafficHeaderFragment;

import ja.burhanrashid52.photoeditor.Graphic;
import ja.burhanrashid52.photoeditor.GraphicManager;

import kotlin.jvm.functions.Function1;

/**
 * Click listener shared across screens. kind selects the branch, and target must be the type that
 * branch casts to.
 */
public final class EditorClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public EditorClickListener(final Object target,final int kind) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public final void onClick(final View view) {
        switch(this.kind){
            case 0:{
                EditActivity this$0;
                this$0 = (EditActivity) target;
                this$0.onBackPressed();
                return;
            }
            case 1:{
                MainActivity this$0;
                this$0 = (MainActivity) target;
                this$0.requestPermission("CAMERA", new MainActivity.CameraGrantedAction(this$0));
                return;
            }
            case 2:{
                com.draratix.android.sdk.graphics.d_2.a((Function1) target,view);
                return;
            }
            case 3:{
                WebTrafficHeaderFragment.c((WebTrafficHeaderFragment)target,view);
                return;
            }

            default:{
                // Every kind above 3 lands here, so target must be a Graphic.
                Graphic this$0;
                this$0=(Graphic)target;
                GraphicManager togglableContainer=this$0.getGraphicManager();
                // With no container there is nothing to remove, and the click does nothing.
                if (togglableContainer!=null){
                    // Removes the view from the editor and its added list, keeps it for redo and
                    // tells the editor's listener, all only when the view is still added.
                    togglableContainer.removeView(this$0);
                }
                return;
            }
        }
    }
}
