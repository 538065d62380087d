/*
 * Adapts a single captured target object to many unrelated callback interfaces, so one instance
 * can be handed to whichever API needs a listener. Each method casts the target to the type it
 * expects and then acts on it: launching a camera capture, clearing an ad loading flag,
 * registering analytics handlers, forwarding file save results, completing a wakeful intent,
 * reporting SDK start-up, extracting a messaging token, or delegating to a static helper. Only
 * onActivityResult reads the kind, so callers must pair each instance with the one interface whose
 * target type it carries.
 */
package com.applovin.exoplayer2.i;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import app.ads.AdLoadCallback;
import app.ads.AdManager;
import app.ads.AdShowCallback;
import app.ads.SdkInitListener;
import app.analytics.AnalyticsManager;
import callbacks.CallbackRegistry;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.example.photoeditor.ui.MainActivity;
import com.example.photoeditor.utils.FileSaveHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.inmobi.media.ab;
import com.inmobi.media.da;
import com.lmkj.oad.sdk.service.OService;
import common.AppUtils;
import events.DisabledEventSource;
import events.EventHandler;
import events.EventSource;
import messaging.MessagingRpc;
import messaging.WakefulIntents;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * One callback object for several interfaces; {@code c} selects the behaviour
 * where one method serves more than one of them, {@code d} is the captured target.
 */
public final class n_2 implements com.applovin.exoplayer2.c.i_2.a_2, com.applovin.exoplayer2.m.m_2.b_2.a_2,
    androidx.activity.result.ActivityResultCallback, AdShowCallback, Observer, EventSource, Continuation,
    OnCompleteListener, ab, AdLoadCallback, AppLovinSdk.SdkInitializationListener,
    CallbackRegistry.Listener {
    /**
     * Selects the behaviour of onActivityResult(): 2 reads the result as a Boolean, any other value treats target as
     * an Activity.
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing is checked here; a target of the wrong type only fails later, with a
     * ClassCastException in the interface method that casts it.
     */
    public n_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void notifyShowResult(boolean success) {
        MainActivity activity = (MainActivity) this.target;
        // The success flag is ignored. The pattern yyyyMMdd_HHmmss plus ".jpg" gives names like
        // 20000101_093005.jpg, so two calls within the same second resolve to the same file.
        File file = new File(activity.getFilesDir(), new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
        // The authority is the package name plus ".provider". FileProvider throws
        // IllegalArgumentException if the file lies outside the paths configured for that
        // authority, and that happens before the try block.
        activity.cameraImageUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
        try {
            // cameraImageUri is set even when the launch is skipped for a finishing or destroyed
            // activity.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                activity.takePictureLauncher.launch(activity.cameraImageUri, null);
            }
        } catch (Exception e) {
            // A failed launch is only printed, so the caller never learns of it.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(Object rawResult) {
        switch (kind) {
            case 2: {
                Boolean value = (Boolean) rawResult;
                // The value is unboxed and then discarded, so a null result throws
                // NullPointerException.
                value.booleanValue();
                break;
            }
            default: {
                Activity activity = (Activity) target;
                // Every kind other than 2 lands here, and the target must then be an Activity.
                OService.b(activity);
                break;
            }
        }
    }

    @Override
    public void notifyResult(boolean success) {
        String key = (String) this.target;
        // The placement key is the captured target string, and it is marked as not loading whether
        // or not the load succeeded.
        AdManager.loadingPlacements.put(key, Boolean.FALSE);
    }

    @Override
    public void register(EventHandler listener) {
        AnalyticsManager manager = (AnalyticsManager) this.target;
        // Locking on the manager means the disabled-state check and the registration both see the
        // same eventSource.
        synchronized (manager) {
            // While events are disabled, keep the handler so it can be registered later.
            if (manager.eventSource instanceof DisabledEventSource) {
                manager.pendingHandlers.add(listener);
            }
            // A queued handler is still passed to the current source, including the disabled one.
            manager.eventSource.register(listener);
        }
    }

    @Override
    public void onChanged(Object rawFileMeta) {
        FileSaveHelper helper = (FileSaveHelper) this.target;
        FileSaveHelper.FileMeta fileMeta = (FileSaveHelper.FileMeta) rawFileMeta;
        FileSaveHelper.SaveCallback listener = helper.getSaveCallback();
        // With no callback set, the change is silently dropped.
        if (listener != null) {
            listener.onFileCreateResult(fileMeta.created, fileMeta.path, fileMeta.error, fileMeta.uri);
        }
    }

    @Override
    public void onComplete(Task task) {
        // The task's result and success are ignored, so the intent is completed in either case.
        WakefulIntents.complete((Intent) target);
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration initialConfiguration) {
        SdkInitListener listener = (SdkInitListener) this.target;
        AppUtils.log("onSdkInitialized");
        // A null listener still produces the log line.
        if (listener != null) {
            listener.onSdkInitialized();
        }
    }

    @Override
    public Object then(Task task) throws IOException {
        // The target is only checked for null and is not used afterwards.
        Objects.requireNonNull((MessagingRpc) target);
        // getResult(IOException.class) rethrows an IOException failure as it is, while other
        // failures arrive wrapped in RuntimeExecutionException.
        Bundle result = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are checked in order: registration_id, then unregistered, then error. An error of
        // "RST" becomes INSTANCE_ID_RESET, any other error text becomes the exception message, and
        // no error at all is logged and reported as SERVICE_NOT_AVAILABLE.
        String token = result.getString("registration_id");
        if (token == null) {
            token = result.getString("unregistered");
            if (token == null) {
                String error = result.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return token;
    }

    @Override
    public void finish() {
        da.a((da) target);
    }

    @Override
    public void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) target, display);
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        // The buffer is cast to k_2, so any other buffer type throws ClassCastException.
        c_2.a((c_2) target, (k_2) buffer);
    }
}
