/*
 * Builds the main screen's view binding by hand, then starts activity tracking, analytics and ad
 * preloading, and attaches click listeners to the album and camera icons. Three activity-result
 * launchers are registered as fields. The gallery pick opens EditActivity with the chosen image.
 * requestPermission reduces a permission group to the permissions the manifest declares and asks
 * only for those not yet granted. It then reports one Boolean. StorageGrantedAction and
 * CameraGrantedAction match that callback type and call AdManager.requestShow only on true.
 */
package com.example.photoeditor.ui

import app.ads.AdManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.Pair
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import com.applovin.exoplayer2.i.n_2
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.Utils
import app.core.ActivityState
import databinding.ActivityMainBinding
import app.listeners.EditorClickListener
import app.listeners.GalleryResultCallback
import app.listeners.MainClickListener
import java.util.Arrays
import java.util.Collections
import xyz.phedi.pro.R

class MainActivity : BaseActivity() {

    // Launchers
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission(), n_2(this, 2) as ActivityResultCallback<Boolean>)

    /**
     * Every launcher is registered while the activity is being constructed. AndroidX requires
     * registerForActivityResult before the activity reaches STARTED, so moving this into a later
     * callback would throw.
     */
    @JvmField
    val takePictureLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(ActivityResultContracts.TakePicture(), GalleryResultCallback(this) as ActivityResultCallback<Boolean>)

    /**
     * GetContent yields null when the picker is dismissed, so EditActivity opens only for a real
     * selection and gets the URI string under "uriStr".
     */
    @JvmField
    val pickImageLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) startActivity(Intent(this, EditActivity::class.java).putExtra("uriStr", uri.toString()))
    }

    @JvmField
    var cameraImageUri: Uri? = null

    /**
     * Looks up each required child in turn, and the first missing one stops the chain. For
     * example, if iv_icon is absent, id was last set to R.id.iv_icon, so the exception names that
     * view. The root must be a ConstraintLayout or the cast fails.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Remembers which view was looked up last, for the error message
        var id = R.id.iv_album
        val ivAlbum: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_album)
        if (ivAlbum != null) {
            id = R.id.iv_camera
            val ivCamera: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_camera)
            if (ivCamera != null) {
                id = R.id.iv_icon
                val ivIcon: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_icon)
                if (ivIcon != null) {
                    id = R.id.ll_bottom
                    val llBottom: LinearLayout? = ViewBindings.findChildViewById(view, R.id.ll_bottom)
                    if (llBottom != null) {
                        return ActivityMainBinding(view as ConstraintLayout, ivAlbum, ivCamera, ivIcon, llBottom)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun init() {
        // Track this activity
        ActivityState.lastActivityName = MainActivity::class.java.name
        app.analytics.Analytics.start(this)
        app.core.OadManager.start(this)
        AdManager.preloadAds(this)

        // Bind click listeners
        (viewBinding as ActivityMainBinding).ivAlbum
            .setOnClickListener(MainClickListener(this, 0))
        (viewBinding as ActivityMainBinding).ivCamera
            .setOnClickListener(EditorClickListener(this, 1))
    }

    /**
     * Requests the given permission group and reports to [callback] whether it was granted.
     */
    fun requestPermission(permission: String, callback: (Boolean) -> Unit) {
        val declared = LinkedHashSet<String>()
        val toRequest = ArrayList<String>()
        val granted = ArrayList<String>()
        val undeclared = ArrayList<String>()
        val groups = arrayOf(permission)
        val declaredPermissions = ArrayList<String>()
        val undeclaredGroups = ArrayList<String>()
        val packageName = Utils.getApp().packageName
        val packageManager = Utils.getApp().packageManager
        // If the package lookup fails or the manifest requests nothing, this list is empty and
        // every group below counts as undeclared.
        val manifestPermissions: List<String> = try {
            val requestedPermissions = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            if (requestedPermissions == null) Collections.emptyList() else Arrays.asList(*requestedPermissions)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            Collections.emptyList()
        }
        // Named groups such as "CAMERA" expand through PermissionConstants, and any other string
        // counts as one permission. A group is undeclared only when none of its permissions appear
        // in the manifest.
        for (group in groups) {
            // Expand a permission group into its single permissions
            val permissions = when (group) {
                null -> emptyArray<String>()
                "LOCATION", "SENSORS", "STORAGE", "SMS", "PHONE", "ACTIVITY_RECOGNITION", "CONTACTS",
                "CALENDAR", "MICROPHONE", "CAMERA" -> PermissionConstants.getPermissions(group)
                else -> arrayOf(group)
            }
            var found = false
            for (single in permissions) {
                if (manifestPermissions.contains(single)) {
                    declaredPermissions.add(single)
                    found = true
                }
            }
            if (!found) {
                undeclaredGroups.add(group)
                Log.e("PermissionUtils", "U should add the permission of $group in manifest.")
            }
        }
        val pair = Pair.create(declaredPermissions, undeclaredGroups)
        declared.addAll(pair.first)
        undeclared.addAll(pair.second)
        // declared is a LinkedHashSet, so a duplicate is checked once. Permissions already granted
        // are set aside, and only the rest are requested.
        for (single in declared) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), single) == PackageManager.PERMISSION_GRANTED) {
                granted.add(single)
                continue
            }
            toRequest.add(single)
        }
        // With nothing left to ask, the result is true only if every group was declared. "CAMERA"
        // declared and already granted gives true with no dialog, but a group missing from the
        // manifest gives false.
        if (toRequest.isEmpty()) {
            callback(undeclared.isEmpty())
        } else {
            PermissionUtils.permission(*toRequest.toTypedArray()).callback(PermissionResultCallback(callback)).request()
        }
    }
    /**
     * Adapts PermissionUtils.SimpleCallback to the caller's lambda: onGranted passes true, onDenied passes false.
     */
    class PermissionResultCallback(
        val callback: (Boolean) -> Unit
    ) : PermissionUtils.SimpleCallback {
        override fun onGranted() = callback(true)
        override fun onDenied() = callback(false)
    }

    /**
     * On true it calls AdManager.requestShow with this activity, 1 and a GalleryResultCallback,
     * and on false it does nothing.
     */
    class StorageGrantedAction(val activity: MainActivity) : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            if (granted) {
                AdManager.requestShow(
                    activity,
                    1,
                    GalleryResultCallback(activity)
                )
            }
        }
    }

    /**
     * Same shape as StorageGrantedAction, except for the handler passed to requestShow.
     */
    class CameraGrantedAction(val activity: MainActivity) : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            if (granted) {
                AdManager.requestShow(
                    activity,
                    1,
                    n_2(activity, 3)
                )
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
