package com.example.photoeditor.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.applovin.exoplayer2.i.n_2
import java.io.IOException
import java.util.concurrent.Executors

class FileSaveHelper(activity: AppCompatActivity):LifecycleObserver{
    var saveCallback: SaveCallback? = null
    val pendingObserver: Observer<FileMeta>
    val pendingSave: MutableLiveData<FileMeta>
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
        } ?: throw IOException("Failed to create new MediaStore record.")
    }


    /**
     * Posts the inserted row, with the file path behind it, to the observer of [pendingSave] on the main thread.
     */
    fun postSaveRequest(flag:Boolean,displayName:String,mimeType:String,uri: Uri,values: ContentValues){
        val liveData: MutableLiveData<FileMeta> = pendingSave
        val request = SaveRequest(flag,displayName,uri,mimeType,values)
        val path = resolver.query(request.uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
        liveData.postValue(FileMeta(request.flag, path, null, request.uri))
    }



    /**
     * Request handed to the observer of [pendingSave].
     */
    class SaveRequest(var flag: Boolean,var displayName:String,var uri: Uri,var mimeType:String,var values: ContentValues)

    /**
     * Outcome of a save request: the created row and its file path, or the error.
     */
    class FileMeta(@JvmField val created: Boolean, @JvmField val path: String?, @JvmField val error: String?, @JvmField val uri: Uri?)

    /**
     * Receives the outcome of a save request.
     */
    interface SaveCallback {
        fun onFileCreateResult(created: Boolean, filePath: String?, error: String?, uri: Uri?)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        // Attempts to interrupt a running task and drops queued ones.
        executor?.shutdownNow()
    }

    companion object {
        @JvmStatic
        fun isQOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    init {
        pendingObserver = n_2(this, 4) as Observer<FileMeta>
        pendingSave = MutableLiveData()
        pendingSave.observe(activity,pendingObserver)
        // Release the executor together with the activity
        activity.lifecycle.addObserver(this)
    }


}
