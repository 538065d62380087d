/*
 * Serves MainActivity in two roles. As an AdShowCallback, it opens the image picker for any image
 * type once the ad result arrives, whatever the flag says, but only while the activity is neither
 * destroyed nor finishing; failures to launch are printed and dropped. As an
 * ActivityResultCallback, it takes a Boolean result. On TRUE, and only if cameraImageUri is set,
 * it opens EditActivity with that URI as the string extra uriStr.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.example.photoeditor.ui.EditActivity;
import com.example.photoeditor.ui.MainActivity;

import app.ads.AdShowCallback;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryResultCallback implements ActivityResultCallback, AdShowCallback {
    public final MainActivity activity;

    public GalleryResultCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void notifyShowResult(final boolean b) {
        MainActivity this$0 = this.activity;
        try {
            if (!this$0.isDestroyed() && !this$0.isFinishing()) {
                this$0.pickImageLauncher.launch("image/*", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(final Object o) {
        MainActivity this$0 = this.activity;
        Boolean taken = (Boolean) o;
        // areEqual treats a null result like FALSE, so nothing opens unless the result is exactly
        // TRUE.
        if (Intrinsics.areEqual(taken, Boolean.TRUE)) {
            Uri photoUri = this$0.cameraImageUri;
            if (photoUri != null) {
                String uriStr = String.valueOf(photoUri);
                this$0.startActivity(new Intent(this$0, EditActivity.class).putExtra("uriStr", uriStr));
            }
        }
    }
}
