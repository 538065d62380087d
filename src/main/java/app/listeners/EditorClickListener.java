package app.listeners;

import android.view.View;

import com.example.photoeditor.ui.EditActivity;
import com.example.photoeditor.ui.MainActivity;
import com.draratix.android.sdk.header.WebTrafficHeaderFragment;

import java.util.List;
import java.util.Stack;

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
                // Every kind above 3 lands here, so target must be a k8.g_2.
                k8.g_2 this$0;
                this$0=(k8.g_2)target;
                k8.h_2 togglableContainer=this$0.c;
                // With no container there is nothing to remove, and the click does nothing.
                if (togglableContainer!=null){
                    View graphicView=this$0.d;
                    // Remove the view from the editor and keep it for redo
                    if (togglableContainer.b.c(graphicView)){
                        // The view leaves the layout, the list in a and then goes onto the stack
                        // in c, all only when the check on b passes.
                        togglableContainer.a.removeView(graphicView);
                        n1.h_2 viewState=togglableContainer.b;
                        ((List) viewState.a).remove(graphicView);
                        n1.h_2 redoState=togglableContainer.b;
                        ((Stack) redoState.c).push(graphicView);
                        k8.k_2 listener=togglableContainer.c;
                        // The listener is optional. b.e() is read after the removal, so it
                        // reflects the state without this view.
                        if(listener!=null) listener.c(this$0.b,togglableContainer.b.e());
                    }
                }
                return;
            }
        }
    }
}
