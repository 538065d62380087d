/*
 * Robolectric tests of MainActivity's album and camera buttons: the permission they need, the
 * request they launch, the editor they open on the result, and an interstitial ad shown first.
 * start creates the activity and then grants permissions. answer consumes the launched request,
 * replies RESULT_OK and returns the activity started next. The ad test turns on a sample remote
 * config through a system property only while the activity starts.
 */
package com.example.photoeditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.ads.AdManager;

import xyz.phedi.pro.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Permissions are granted after setup, so only checks made on later clicks see them. Calling
     * it with no arguments leaves every permission denied.
     */
    private MainActivity start(String... granted) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(granted);
        return activity;
    }

    /** Answers the launched request with RESULT_OK and returns the activity started after it. */
    private static Intent answer(MainActivity activity, String action, Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        // Takes the oldest request started for a result that no earlier call consumed.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        // The editor intent, or null if nothing was started.
        return shadow.getNextStartedActivity();
    }

    @Test
    public void albumWithPermissionOpensEditorOnThePickedImage() {
        MainActivity activity = start(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.iv_album).performClick();

        Intent edit = answer(activity, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("content://media/external/images/media/7", edit.getStringExtra("uriStr"));
    }

    @Test
    public void cameraWithPermissionOpensEditorOnTheTakenPicture() {
        MainActivity activity = start(Manifest.permission.CAMERA);
        activity.findViewById(R.id.iv_camera).performClick();

        // No result data: the capture writes to cameraImageUri, and that URI becomes the editor's
        // uriStr extra.
        Intent edit = answer(activity, MediaStore.ACTION_IMAGE_CAPTURE, null);

        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(activity.cameraImageUri.toString(), edit.getStringExtra("uriStr"));
        assertEquals("xyz.phedi.pro.provider", activity.cameraImageUri.getAuthority());
    }

    /**
     * Counts EventTracker log entries whose message starts with "adShow revenue".
     */
    private static long adsShown() {
        return ShadowLog.getLogsForTag("EventTracker").stream().filter(log -> log.msg.startsWith("adShow revenue")).count();
    }

    @Test
    public void withTheSampleRemoteConfigAnAdShowsBeforeThePickerOpens() {
        // The property is cleared in finally, so later tests start without the sample config.
        System.setProperty("remote.config.file", "stubs/remote_config.json");
        MainActivity activity;
        try {
            activity = start(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } finally {
            System.clearProperty("remote.config.file");
        }
        // After start, each of the three interstitial placements must have a loaded ad.
        for (String placement : List.of("applovin-interstitial", "bigo-interstitial", "ironsource-interstitial")) {
            assertTrue(AdManager.adsByPlacement.get(placement).isReady());
        }

        activity.findViewById(R.id.iv_album).performClick();
        // Clicking the album button shows exactly one ad.
        assertEquals(1, adsShown());
        // The picker request must still follow the ad; answer asserts its action.
        answer(activity, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    }

    @Test
    public void albumAsksForTheStoragePermissionAndOpensThePickerOnceGranted() {
        MainActivity activity = start();
        // utilcode keeps the application of the first test that used it; this test's one replaces it.
        Utils.init(activity.getApplication());
        // As on a device, an activity that the manifest does not declare fails to start.
        ShadowApplication app = shadowOf(activity.getApplication());
        app.checkActivities(true);
        activity.findViewById(R.id.iv_album).performClick();
        app.checkActivities(false);
        // Starts the activity that the click launched, built from that intent, and reads the
        // permission request it made.
        UtilsTransActivity dialog = Robolectric.buildActivity(UtilsTransActivity.class, app.getNextStartedActivity()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(dialog).getLastRequestedPermission();
        // The permissions are granted before the result arrives, so the checks that follow pass.
        app.grantPermissions(request.requestedPermissions);
        // A new int array is filled with 0, which is PERMISSION_GRANTED, so every requested
        // permission is reported as granted.
        dialog.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();

        // Once the permissions are granted, the album picker is launched.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void deniedPermissionsOpenNeitherPickerNorCamera() {
        // Nothing is granted, so neither click may launch a request for a result.
        MainActivity activity = start();
        activity.findViewById(R.id.iv_album).performClick();
        activity.findViewById(R.id.iv_camera).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
