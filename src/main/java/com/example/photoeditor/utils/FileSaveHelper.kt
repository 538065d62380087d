package com.example.photoeditor.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.h_2
import androidx.lifecycle.m_2
import androidx.lifecycle.s_2
import androidx.lifecycle.t_2
import androidx.lifecycle.u_2
import com.applovin.exoplayer2.i.n_2
import java.io.IOException
import java.util.concurrent.Executors

class FileSaveHelper(activity: AppCompatActivity):m_2{
    var saveCallback: SaveCallback? = null
    val pendingObserver: t_2<SaveRequest>
    val pendingSave: s_2<SaveRequest>
    val resolver: ContentResolver = activity.contentResolver
    /**
     * One worker thread, so submitted tasks run one at a time in submission order.
     */
    val executor = Executors.newSingleThreadExecutor()

    @SuppressLint("InlinedApi")
    fun resolveImageCollection(values: ContentValues): Uri {
        val collection = if (isQOrLater()) {
            // Mutates the caller's values, so the same ContentValues inserted later carries the
            // pending flag.
            values.put(MediaStore.Video.Media.IS_PENDING, 1)
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        return collection
    }


    @Throws(IOException::class)
    fun insertImage(displayName:String,values: ContentValues,collection: Uri): Uri {
        //insert a blank picture
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
        // Publish the row to the photo collection
        return resolver.insert(collection, values)?.let { uri ->
            //Get an output stream that points to the content of your row.
            val requestId = resolver.openOutputStream(uri)!!
            requestId.close()
            uri
        }!!
    }


    /**
     * Stores the request as pending data and schedules its delivery only when none was pending yet.
     */
    fun postSaveRequest(flag:Boolean,displayName:String,mimeType:String,uri: Uri,values: ContentValues){
        val liveData: LiveData<SaveRequest> = pendingSave
        val request = SaveRequest(flag,displayName,uri,mimeType,values)
        // Checked and set under the lock, so concurrent posts schedule delivery only once and the
        // latest request replaces any undelivered one.
        val wasNotSet = synchronized(liveData.a) {
            val notSet = liveData.f === LiveData.k
            liveData.f = request
            notSet
        }
        if (wasNotSet) {
            j.a_2.c().a.b(liveData.j_3)
        }
    }



    /**
     * Request handed to the observer of [pendingSave].
     */
    class SaveRequest(var flag: Boolean,var displayName:String,var uri: Uri,var mimeType:String,var values: ContentValues)

    /**
     * Receives the outcome of a save request.
     */
    interface SaveCallback {
        fun onRequest(flag: Boolean, displayName: String, mimeType: String, uri: Uri)
    }

    @u_2(h_2.b_2.ON_DESTROY)
    fun release() {
        // Attempts to interrupt a running task and drops queued ones.
        executor?.shutdownNow()
    }

    companion object {
        @JvmStatic
        fun isQOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    init {
        pendingObserver = n_2(this, 4)
        pendingSave = s_2()
        pendingSave.d(activity,pendingObserver)
        // Release the executor together with the activity
        activity.lifecycle.a(this)
    }


}
