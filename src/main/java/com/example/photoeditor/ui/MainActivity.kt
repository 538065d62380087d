package com.example.photoeditor.ui

import a2.i_2
import app.ads.AdManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.Pair
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.b_2
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import com.applovin.exoplayer2.a.r_2
import com.applovin.exoplayer2.i.n_2
import com.blankj.utilcode.util.UtilsTransActivity
import com.blankj.utilcode.util.a_2
import app.core.ActivityState
import d.f_2
import databinding.ActivityMainBinding
import app.listeners.e_2
import app.listeners.q_2
import java.util.Arrays
import java.util.Collections
import xyz.phedi.pro.R

class MainActivity : BaseActivity() {

    // Launchers
    val permissionLauncher: b_2<String> = registerForActivityResult(d.b_2(), r_2(this, 3))

    val takePictureLauncher: b_2<Uri> = registerForActivityResult(f_2(), j3.r_2(this))


    var cameraUri: Uri? = null

    override fun inflateBinding(): f1.a_2 {
        // Inflated with no parent, so the root is returned unattached and cast below.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Remembers which view was looked up last, for the error message
        var id = R.id.iv_album
        val ivAlbum: ImageView? = f1.b_2.a(view, R.id.iv_album)
        if (ivAlbum != null) {
            id = R.id.iv_camera
            val ivCamera: ImageView? = f1.b_2.a(view, R.id.iv_camera)
            if (ivCamera != null) {
                id = R.id.iv_icon
                val ivIcon: ImageView? = f1.b_2.a(view, R.id.iv_icon)
                if (ivIcon != null) {
                    id = R.id.ll_bottom
                    val llBottom: LinearLayout? = f1.b_2.a(view, R.id.ll_bottom)
                    if (llBottom != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return ActivityMainBinding(view as ConstraintLayout, ivAlbum, ivCamera, ivIcon, llBottom)
                    }
                }
            }
        }
        // id holds the first lookup that returned null, so the message names exactly that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun init() {
        // Track this activity
        ActivityState.lastActivityName = MainActivity::class.java.name
        AdManager.preloadAds(this)

        // Bind click listeners
        (viewBinding as ActivityMainBinding).ivAlbum
            .setOnClickListener(q_2(this, 0))
        (viewBinding as ActivityMainBinding).ivCamera
            .setOnClickListener(e_2(this, 1))
    }

    /**
     * Requests the given permission group and reports to [callback] whether it was granted.
     */
    fun requestPermissionByName(permission: String, callback: (Boolean) -> Unit) {
        val request = a_2(permission)
        request.c = PermissionResultCallback(callback)
        // A LinkedHashSet keeps request order and drops a permission listed by two groups.
        request.d = LinkedHashSet()
        request.e = ArrayList()
        request.f = ArrayList()
        request.g = ArrayList()
        request.h = ArrayList()
        val groups = request.a
        val declaredPermissions = ArrayList<String>()
        val undeclaredGroups = ArrayList<String>()
        val packageName = i_2.a().packageName
        val packageManager = i_2.a().packageManager
        // If package info cannot be read, the list is empty and every group is logged as
        // undeclared.
        val manifestPermissions: List<String> = try {
            val requestedPermissions = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            if (requestedPermissions == null) Collections.emptyList() else Arrays.asList(*requestedPermissions)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            Collections.emptyList()
        }
        for (group in groups) {
            // Expand a permission group into its single permissions
            val permissions = when (group) {
                // A null group expands to nothing, so it always ends up in undeclaredGroups.
                null -> emptyArray<String>()
                "LOCATION" -> z1.a_2.d
                "SENSORS" -> z1.a_2.h
                "STORAGE" -> z1.a_2.j
                "SMS" -> z1.a_2.i
                "PHONE" -> if (Build.VERSION.SDK_INT < 26) z1.a_2.g else z1.a_2.f
                "ACTIVITY_RECOGNITION" -> z1.a_2.k
                "CONTACTS" -> z1.a_2.c
                "CALENDAR" -> z1.a_2.a
                "MICROPHONE" -> z1.a_2.e
                "CAMERA" -> z1.a_2.b
                else -> arrayOf(group)
            }
            // A group counts as declared if any one of its permissions is in the manifest; only
            // those members are kept.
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
        request.d.addAll(pair.first)
        request.g.addAll(pair.second)
        // Splits declared permissions into already granted (f) and still to request (e).
        for (single in request.d) {
            if (y.a_2.a(i_2.a(), single) == PackageManager.PERMISSION_GRANTED) {
                request.f.add(single)
                continue
            }
            request.e.add(single)
        }
        // Nothing left to request, so no activity is started; this is also the path when no group
        // was declared at all.
        if (request.e.isEmpty()) {
            request.c()
        } else {
            val delegate = a_2.b_2.d
            val callbacks = UtilsTransActivity.c
            val intent = Intent(i_2.a(), UtilsTransActivity::class.java)
            intent.putExtra("extra_delegate", delegate)
            intent.putExtra("TYPE", 1)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i_2.a().startActivity(intent)
        }
    }
    /**
     * Adapts a_2.c_2 to the caller's lambda: onGranted passes true, a() passes false.
     */
    class PermissionResultCallback(
        val callback: (Boolean) -> Unit
    ) : a_2.c_2 {
        override fun onGranted() = callback(true)
        override fun a() = callback(false)
    }

    /**
     * The ad request is made only on a grant; a denial does nothing.
     */
    class StorageGrantedAction(val activity: MainActivity) : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            if (granted) {
                AdManager.requestShow(
                    activity,
                    1,
                    j3.r_2(activity)
                )
            }
        }
    }

    /**
     * Same as StorageGrantedAction but with a different follow-up after the ad.
     */
    class PermissionGrantedAction(val activity: MainActivity) : (Boolean) -> Unit {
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
