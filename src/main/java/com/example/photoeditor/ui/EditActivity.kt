/*
 * EditActivity runs an image editing screen on top of a photo editor bound to the layout's
 * PhotoEditorView. init builds the editor, fills the color and font lists, wires the tool
 * listeners, turns the "uriStr" extra into a local file to read its EXIF orientation, and shows
 * the image decoded from the uri, rotated to match. Editor callbacks come back through
 * OnPhotoEditorListener. Tapping existing text opens showTextEditor, whose watcher and adapter
 * selections feed applyText. textEditing and textWatcher are shared between showTextEditor and
 * onBackPressed. saveImage gets a target file from FileSaveHelper on its executor, saves the
 * canvas in the callback, then finishes the activity.
 */
package com.example.photoeditor.ui

import android.Manifest
import android.content.ContentUris
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Typeface
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings

import com.example.photoeditor.utils.FileSaveHelper

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.PhotoEditorView
import ja.burhanrashid52.photoeditor.SaveFileResult
import ja.burhanrashid52.photoeditor.SaveSettings
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.ViewType

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.launch

import xyz.phedi.pro.R

import base.BaseBindingActivity
import databinding.ActivityEditBinding
import dialog.SavingDialog
import util.AppContextHolder
import util.FileCopier
import util.UriLogger
import util.UriResolver
import app.listeners.ActivityDialogClickListener
import app.listeners.ActivityFinishDialogListener
import editor.ColorAdapter
import app.listeners.DismissDialogListener
import app.listeners.EditorClickListener
import app.listeners.EmojiToggleListener
import editor.FilterAdapter
import app.listeners.FilterToggleListener
import editor.FontAdapter
import editor.RadioOptionClickListener
import editor.StickerAdapter
import app.listeners.StickerToggleListener
import editor.TextAdapter
import adapter.TextApplyListener
import com.applovin.exoplayer2.a.u_2
import com.applovin.exoplayer2.a.v_2
import pending.PendingCleanupTask
import common.ToolClickListener
import tasks.SaveTask

class EditActivity : BaseBindingActivity<ActivityEditBinding>() ,OnPhotoEditorListener{

    /**
     * Assigned in init. Any callback or method that reaches it before init has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photoEditor: PhotoEditor
    /**
     * Set to true by showTextEditor and cleared only in onBackPressed. While it is true, the back
     * key slides the filter list away instead of leaving the screen.
     */
    var textEditing = false
    /**
     * Created in init. saveImage replaces its saveCallback on every call and submits work to its
     * executor.
     */
    lateinit var saveFileHelper: FileSaveHelper
    /**
     * Filled from the uri handed to the save callback, and only after the editor reports a
     * successful save.
     */
    var savedUri: Uri? = null
    /**
     * Created on the first save and reused by later saves. Every branch of the save callback
     * dismisses it.
     */
    var progressDialog: SavingDialog? = null
    /**
     * Holds the watcher last attached to etInput so the next showTextEditor call can detach it.
     * Without this, older watchers would keep calling applyText for the text views they were
     * created for.
     */
    var textWatcher: TextWatcher? = null

    /**
     * Reused across back presses. It is cloned from the root each time, so it always starts from
     * the current layout rather than from stale constraints.
     */
    private val constraintSet = ConstraintSet()
    companion object {
        const val NONE = 0
        // Static helper that takes the activity explicitly, so it can be called inside coroutine
        // lambdas where this is not the activity.
        fun showToast(activity: EditActivity, s: String) {
            Toast.makeText(activity, s, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Each adapter is built on first access through the getters further down. init touches the
     * color and font adapters; the others are built when first used.
     */
    val textAdapterLazy = lazy { TextAdapter() }
    val filterAdapterLazy = lazy { FilterAdapter() }
    val stickerAdapterLazy = lazy { StickerAdapter() }
    val colorAdapterLazy = lazy { ColorAdapter() }
    val fontAdapterLazy = lazy { FontAdapter() }

    /**
     * Logs the added view type and running count, then records one analytics event per added view.
     */
    override fun onAddViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        Log.d(
            "EditActivity", "onAddViewListener() called with:" +
                    " viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]"
        )
        app.analytics.Analytics.logEvent("edit_add_view")
    }

    /**
     * When a text view is deleted while the text option is checked, the radio group is cleared so
     * the text tab does not stay active.
     */
    override fun onRemoveViewListener(viewType: ViewType, numberOfAddedViews: Int) {
        Log.d(
            "EditActivity", "onRemoveViewListener() called with:" +
                    " viewType = [" + viewType + "], numberOfAddedViews = [" + numberOfAddedViews + "]"
        )
        if (viewType == ViewType.TEXT && binding.rbText.isChecked) {
            clearRadioSelection()
        }
    }

    override fun onStartViewChangeListener(viewType: ViewType) {
        Log.d("EditActivity", "onStartViewChangeListener() called with: viewType = [$viewType]")
    }

    override fun onStopViewChangeListener(viewType: ViewType) {
        Log.d("EditActivity", "onStopViewChangeListener() called with: viewType = [$viewType]")
    }
    override fun onTouchSourceImage(event: MotionEvent) {
        Log.d("EditActivity", "onTouchView() called with: event = [" + event + "]")
    }

    /**
     * Passes the tapped view on, so showTextEditor edits that view instead of adding new text.
     * Checking rbText also fires the checked-change listener that init attached to it.
     */
    override fun onEditTextChangeListener(rootView: View, text: String, colorCode: Int) {
        Log.e("EditActivity", "onEditTextChangeListener: rootView:$rootView, text:$text")
        showTextEditor(rootView, text, colorCode)
        binding.rbText.isChecked=true
    }

    /**
     * Order matters here: the editor must exist before its listener is set and its views are
     * cleared, and the source image is loaded last.
     */
    override fun init() {
        // Defaults to true when the caller does not send the extra.
        val pinchTextScalable = intent.getBooleanExtra("PINCH_TEXT_SCALABLE", true)

        val builder = PhotoEditor.Builder(this, binding.photoEditorView)
            .setPinchTextScalable(pinchTextScalable)
        photoEditor =builder.build()

        photoEditor.setOnPhotoEditorListener(this)
         saveFileHelper = FileSaveHelper(this)

        binding.run {
            rvFilterView.layoutManager = LinearLayoutManager(this@EditActivity, LinearLayoutManager.HORIZONTAL, false)
        }

        // The color and font lists both scroll horizontally, like the filter list above.
        binding.rvColor.run {
            layoutManager = LinearLayoutManager(this@EditActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = colorAdapter
            }
        // The position of each color in this list is the index stored in
        // colorAdapter.selectedIndex, which showTextEditor and applyText rely on. The twelve
        // entries take indices 0 to 11, with black at 0 and yellow-green at 11.
        colorAdapter.setItems(listOf(
                ContextCompat.getColor(this, R.color.black),
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.blue_color_picker),
                ContextCompat.getColor(this, R.color.brown_color_picker),
                ContextCompat.getColor(this, R.color.green_color_picker),
                ContextCompat.getColor(this, R.color.orange_color_picker),
                ContextCompat.getColor(this, R.color.red_color_picker),
                ContextCompat.getColor(this, R.color.red_orange_color_picker),
                ContextCompat.getColor(this, R.color.sky_blue_color_picker),
                ContextCompat.getColor(this, R.color.violet_color_picker),
                ContextCompat.getColor(this, R.color.yellow_color_picker),
                ContextCompat.getColor(this, R.color.yellow_green_color_picker))

        )

// 字体列表（从 assets/font 目录扫描）
        binding.rvFont.run {
                layoutManager = LinearLayoutManager(this@EditActivity, LinearLayoutManager.HORIZONTAL, false)
                adapter = fontAdapter
            }
        // assets.list may return null, which leaves the font list empty. Each name gets the
        // "font/" prefix to form an asset path, so "a.ttf" becomes "font/a.ttf".
        val fonts = mutableListOf<String>().apply {
            assets.list("font")?.forEach { add("font/$it") }
            }
        fontAdapter.setItems(fonts)

        // Both icons use listener objects that carry an integer code, 0 for back and 1 for finish.
        binding.ivBack.setOnClickListener(EditorClickListener(this, 0))
        binding.ivFinish.setOnClickListener(ToolClickListener(this, 1))
        // Every child of the radio group gets its own click listener, which receives the child's
        // index i.
        binding.rg.run {
            for (i in 0 until this.childCount) {
                this.getChildAt(i).setOnClickListener(RadioOptionClickListener(this,i,this@EditActivity))
            }
        }
        // The emoji and text buttons share one listener class and are told apart by the second
        // argument, 0 or 1.
        binding.rbEmoji.setOnCheckedChangeListener(EmojiToggleListener(this, 0))

        binding.rbSticker.setOnCheckedChangeListener(StickerToggleListener(this))

        binding.rbFilter.setOnCheckedChangeListener(FilterToggleListener(this))
        binding.rbText.setOnCheckedChangeListener(EmojiToggleListener(this, 1))
        // Removes any added views before the new source image is loaded.
        photoEditor.clearAllViews()


        // 获取从调用界面传递过来的Uri对象
        val uri = Uri.parse(intent.getStringExtra("uriStr"))

        // 将Uri解析为本地文件
        var file: File? = run resolve@{
            Log.d("UriUtils", uri.toString())
            val authority = uri.authority
            val scheme = uri.scheme
            val path = uri.path
            if (path != null) {
                // A path such as "/external/DCIM/a.jpg" has its prefix replaced by "/" and is
                // appended to the external storage directory, giving "<storage>/DCIM/a.jpg". It is
                // used only if that file exists.
                for (prefix in arrayOf("/external/", "/external_path/")) {
                    if (path.startsWith(prefix)) {
                        val candidate = File(
                            Environment.getExternalStorageDirectory().absolutePath + path.replace(prefix, "/")
                        )
                        if (candidate.exists()) {
                            Log.d("UriUtils", uri.toString() + " -> " + prefix)
                            return@resolve candidate
                        }
                    }
                }
                // These prefixes map onto the app's own files, cache and external directories. At
                // most one prefix matches, and the result is used only if the file exists;
                // otherwise resolution continues.
                val candidate = when {
                    path.startsWith("/files_path/") -> File(
                        AppContextHolder.getApp().filesDir.absolutePath + path.replace("/files_path/", "/")
                    )
                    path.startsWith("/cache_path/") -> File(
                        AppContextHolder.getApp().cacheDir.absolutePath + path.replace("/cache_path/", "/")
                    )
                    path.startsWith("/external_files_path/") -> File(
                        AppContextHolder.getApp().getExternalFilesDir(null)!!.absolutePath
                                + path.replace("/external_files_path/", "/")
                    )
                    path.startsWith("/external_cache_path/") -> File(
                        AppContextHolder.getApp().externalCacheDir!!.absolutePath
                                + path.replace("/external_cache_path/", "/")
                    )
                    else -> null
                }
                if (candidate != null && candidate.exists()) {
                    Log.d("UriUtils", uri.toString() + " -> " + path)
                    return@resolve candidate
                }
            }
            // A file-scheme uri is returned as File(path) without checking that the file exists. A
            // file uri with no path is logged and yields null.
            if ("file" == scheme) {
                if (path != null) {
                    return@resolve File(path)
                }
                UriLogger.log(uri, StringBuilder(), " parse failed. -> 0", "UriUtils")
                return@resolve null
            }
            if (DocumentsContract.isDocumentUri(AppContextHolder.getApp(), uri)) {
                if ("com.android.externalstorage.documents" == authority) {
                    // A document id such as "primary:DCIM/a.jpg" splits into type "primary" and
                    // "DCIM/a.jpg", which resolves to "<external storage>/DCIM/a.jpg".
                    val split = DocumentsContract.getDocumentId(uri).split(":")
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        return@resolve File(Environment.getExternalStorageDirectory().toString() + "/" + split[1])
                    }
                    // 非主存储：通过反射遍历存储卷，按 uuid 匹配
                    val storageManager = AppContextHolder.getApp().getSystemService("storage") as StorageManager
                    // Walks the storage volumes through reflection. A volume matches when it is
                    // mounted read-write or read-only, is not both primary and emulated, and its
                    // uuid equals the type part of the document id. The rest of the id is then
                    // appended to that volume's path.
                    try {
                        val volumeClass = Class.forName("android.os.storage.StorageVolume")
                        val getVolumeList = storageManager.javaClass.getMethod("getVolumeList")
                        val getUuid = volumeClass.getMethod("getUuid")
                        val getState = volumeClass.getMethod("getState")
                        val getPath = volumeClass.getMethod("getPath")
                        val isPrimary = volumeClass.getMethod("isPrimary")
                        val isEmulated = volumeClass.getMethod("isEmulated")
                        val volumes = getVolumeList.invoke(storageManager)
                        val length = java.lang.reflect.Array.getLength(volumes)
                        for (i in 0 until length) {
                            val volume = java.lang.reflect.Array.get(volumes, i)
                            val mounted = "mounted" == getState.invoke(volume) || "mounted_ro" == getState.invoke(volume)
                            if (mounted && (!(isPrimary.invoke(volume) as Boolean) || !(isEmulated.invoke(volume) as Boolean))) {
                                val uuid = getUuid.invoke(volume) as String?
                                if (uuid != null && uuid == type) {
                                    return@resolve File(getPath.invoke(volume).toString() + "/" + split[1])
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("UriUtils", uri.toString() + " parse failed. " + e.toString() + " -> 1_0")
                    }
                    // The final tags such as "1_0" and "1_1" appear in the log text and show which
                    // branch gave up.
                    UriLogger.log(uri, StringBuilder(), " parse failed. -> 1_0", "UriUtils")
                    return@resolve null
                }
                if ("com.android.providers.downloads.documents" == authority) {
                    val documentId = DocumentsContract.getDocumentId(uri)
                    if (TextUtils.isEmpty(documentId)) {
                        UriLogger.log(uri, StringBuilder(), " parse failed(id is null). -> 1_1", "UriUtils")
                        return@resolve null
                    }
                    // A "raw:" id carries an absolute path after its four-character prefix, so
                    // "raw:/x/a.jpg" becomes "/x/a.jpg".
                    if (documentId.startsWith("raw:")) {
                        return@resolve File(documentId.substring(4))
                    }
                    // For "msf:42", the part after the colon, "42", is used as the download id.
                    // Any id that is not numeric returns null without a log entry.
                    val idStr = if (documentId.startsWith("msf:")) documentId.split(":")[1] else documentId
                    val downloadId = try {
                        idStr.toLong()
                    } catch (e: Exception) {
                        return@resolve null
                    }
                    val contentUris = arrayOf(
                        "content://downloads/public_downloads",
                        "content://downloads/all_downloads",
                        "content://downloads/my_downloads"
                    )
                    // The three download content roots are tried in order with the id appended. An
                    // exception from one root is ignored so the next is tried, and the first
                    // non-null file wins.
                    for (contentUri in contentUris) {
                        val downloadUri = ContentUris.withAppendedId(Uri.parse(contentUri), downloadId)
                        try {
                            val found = UriResolver.getFileFromUri(downloadUri, "1_1")
                            if (found != null) {
                                return@resolve found
                            }
                        } catch (e: Exception) {
                            // 忽略，继续尝试下一个地址
                        }
                    }
                    UriLogger.log(uri, StringBuilder(), " parse failed. -> 1_1", "UriUtils")
                    return@resolve null
                }
                if ("com.android.providers.media.documents" == authority) {
                    val split = DocumentsContract.getDocumentId(uri).split(":")
                    // The type before the colon picks the MediaStore table. For example,
                    // "image:15" queries the images table with _id=15, and an unknown type yields
                    // null.
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> {
                            UriLogger.log(uri, StringBuilder(), " parse failed. -> 1_2", "UriUtils")
                            return@resolve null
                        }
                    }
                    return@resolve UriResolver.queryFile(contentUri, "_id=?", arrayOf(split[1]), "1_2")
                }
                // Other document URIs with a content scheme use the generic query, tagged "1_3".
                if ("content" == scheme) {
                    return@resolve UriResolver.queryFile(uri, null, null, "1_3")
                }
                UriLogger.log(uri, StringBuilder(), " parse failed. -> 1_4", "UriUtils")
                return@resolve null
            }
            // Plain content URIs that are not document URIs use the same query, tagged "2".
            if ("content" == scheme) {
                return@resolve UriResolver.queryFile(uri, null, null, "2")
            }
            UriLogger.log(uri, StringBuilder(), " parse failed. -> 3", "UriUtils")
            null
        }

        // 无法直接解析时，把内容复制到缓存目录
        if (file == null) {
            Log.d("UriUtils", "copyUri2Cache() called")
            var stream: InputStream? = null
            file = try {
                stream = AppContextHolder.getApp().contentResolver.openInputStream(uri)
                val cacheFile = File(AppContextHolder.getApp().cacheDir, "" + System.currentTimeMillis())
                FileCopier.writeFileFromStream(cacheFile.absolutePath, stream)
                cacheFile
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                null
            } finally {
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // This path is used only to read EXIF data. The bitmap itself is decoded again from the
        // uri below.
        val str = file!!.absolutePath
        var rotationAngle = 0
        try {
            val exif = ExifInterface(str)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Only the three plain rotation tags change the angle. Any other orientation value,
            // including a missing tag or a read error, leaves it at 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotationAngle = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotationAngle = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotationAngle = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The stream is closed by use once decoding finishes.
        val originalBitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        val matrix = Matrix()
        matrix.reset()
        // Rotation is about the origin, and createBitmap sizes the output to the rotated bounds. A
        // 4000x3000 image at 90 degrees becomes 3000x4000, and the filter flag smooths the
        // resampling.
        matrix.setRotate(rotationAngle.toFloat())
        val newBitmap = Bitmap.createBitmap(
            originalBitmap!!,
            0,
            0,
            originalBitmap.width,
            originalBitmap.height,
            matrix,
            true
        )
        binding.photoEditorView.source.setImageBitmap(newBitmap)
    }



    /**
     * Builds the view binding by hand. id always holds the last id looked up, so when a required
     * view is missing, the run block is left early and the exception names that view. The root is
     * inflated with no parent and must be a ConstraintLayout for the cast to succeed.
     */
    override fun createBinding(): ActivityEditBinding {
        val view = layoutInflater.inflate(R.layout.activity_edit, null, false)
        var id = R.id.et_input
        run {
            val etInput = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
            id = R.id.iv_back
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_finish
            val ivFinish = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_finish_input
            val ivFinishInput = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ll_text_edit
            val llTextEdit = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.photoEditorView
            val photoEditorView = ViewBindings.findChildViewById<PhotoEditorView>(view, id) ?: return@run
            id = R.id.rb_emoji
            val rbEmoji = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
            id = R.id.rb_filter
            val rbFilter = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
            id = R.id.rb_sticker
            val rbSticker = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
            id = R.id.rb_text
            val rbText = ViewBindings.findChildViewById<RadioButton>(view, id) ?: return@run
            id = R.id.rg
            val rg = ViewBindings.findChildViewById<RadioGroup>(view, id) ?: return@run
            id = R.id.rv_color
            val rvColor = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.rvFilterView
            val rvFilterView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.rv_font
            val rvFont = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            id = R.id.sb_font_size
            val sbFontSize = ViewBindings.findChildViewById<SeekBar>(view, id) ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            return ActivityEditBinding(
                view as ConstraintLayout, etInput, ivBack, ivFinish, ivFinishInput, llTextEdit,
                photoEditorView, rbEmoji, rbFilter, rbSticker, rbText, rg, rvColor, rvFilterView,
                rvFont, sbFontSize, tvTitle
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * In text mode, the filter list's start edge is pinned to the parent's end and its end
     * constraint is cleared, which moves it past the right edge. The change is animated over 350
     * ms with an overshoot tension of 1.0, and the title is restored.
     */
    override fun onBackPressed() {
        if (textEditing) {
            textEditing = false
            constraintSet.clone(binding.root)
            constraintSet.connect(binding.rvFilterView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.clear(binding.rvFilterView.id, ConstraintSet.END)
            val transition = AutoTransition()
            transition.duration = 350
            transition.interpolator = AnticipateOvershootInterpolator(1.0f)
            TransitionManager.beginDelayedTransition(binding.root, transition)
            constraintSet.applyTo(binding.root)
            binding.tvTitle.setText(R.string.picture_editor)
        } else {
            // 判断是否发生过图片编辑
            if (!photoEditor.isCacheEmpty) {
                // 发生过
                val alertDialog = AlertDialog.Builder(this)
                alertDialog.setMessage(getString(R.string.msg_save_image))
                alertDialog.setPositiveButton("Save",ActivityDialogClickListener(this, 0))
                alertDialog.setNegativeButton("Cancel",DismissDialogListener.INSTANCE)
                alertDialog.setNeutralButton("Discard",ActivityFinishDialogListener(this, 0))
                alertDialog.create().show()
            } else {
                // 未发生过编辑
                super.onBackPressed()
            }
        }
    }

/**
 * The tag is cleared before clearCheck, and clearCheck fires the checked button's change listener
 * with false.
 */
fun clearRadioSelection() {
    binding.rg.tag = null
    binding.rg.clearCheck()
}


    /**
     * These getters give access to the lazy adapters declared above; the first call constructs
     * each one.
     */
    val colorAdapter: ColorAdapter get() = colorAdapterLazy.value
    val filterAdapter: FilterAdapter get() = filterAdapterLazy.value
    val stickerAdapter: StickerAdapter get() = stickerAdapterLazy.value
    val fontAdapter: FontAdapter get() = fontAdapterLazy.value
    val textAdapter: TextAdapter get() = textAdapterLazy.value

/**
 * Resets the panel on every call: no font or color selected (index -1), default black text and
 * typeface, and the finish icon hidden. With rootView null, the panel adds new text; with a view,
 * it edits that view live.
 */
fun showTextEditor(rootView: View?, text: String?, colorCode: Int?) {
    textEditing = true
    binding.llTextEdit.visibility = View.VISIBLE
    binding.etInput.requestFocus()
    // The old watcher is removed before setText, and the new one is attached only afterwards. This
    // keeps the prefill from reaching applyText through any watcher.
    textWatcher?.let { binding.etInput.removeTextChangedListener(it) }
    fontAdapter.selectedIndex = -1
    colorAdapter.selectedIndex = -1
    binding.ivFinishInput.visibility = View.GONE
    binding.etInput.setTextColor(ContextCompat.getColor(this, R.color.color_text_black))
    binding.etInput.typeface = Typeface.DEFAULT

    if (rootView != null && text != null) {
        if (colorCode != null) {
            // A color is preselected only when the adapter list holds that exact color. Otherwise
            // the text stays black and no color is selected.
            if (colorAdapter.items.contains(colorCode)) {
                colorAdapter.selectedIndex = if (colorAdapter.items.isNotEmpty()) colorAdapter.items.indexOf(colorCode) else -1
                binding.etInput.setTextColor(colorCode)
            }
        }
        binding.etInput.setText(text)
    } else {
        binding.etInput.setText("")
    }

    // In edit mode, every change is pushed to the view through applyText. In add mode, the watcher
    // only shows the finish icon while there is text; new text is added from that icon's click
    // listener.
    val localWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {
            Log.e("EditActivity", "beforeTextChanged: 输入后${binding.etInput.text}")
            val input = s.toString()
            if (rootView != null) {
                applyText(rootView)
            } else {
                if (TextUtils.isEmpty(input)) {
                    binding.ivFinishInput.visibility = View.GONE
                } else {
                    binding.ivFinishInput.visibility = View.VISIBLE
                }
            }
        }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    textWatcher = localWatcher
    binding.etInput.addTextChangedListener(localWatcher)

    // The finish icon and both adapter selection callbacks are rebuilt on every call with the
    // current rootView, so they always target the text being edited now.
    binding.ivFinishInput.setOnClickListener(TextApplyListener(this, rootView, 1))

    colorAdapter.onItemSelected = u_2(this, rootView, 3)

    fontAdapter.onItemSelected = v_2(this, rootView, 5)
}

/**
 * The file name is the current time in milliseconds plus ".png". On Android 10 and later, the
 * storage permission is not checked; below that, a missing permission launches the request and
 * nothing is saved in this call.
 */
fun saveImage() {
    val cameraFileName = System.currentTimeMillis().toString() + ".png"
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    ) {
        if (progressDialog == null) {
            progressDialog = SavingDialog(this)
        }
        progressDialog?.show()

        // The callback is installed before SaveTask is submitted, so it is in place when the
        // helper reports. Its work runs in lifecycleScope, which ties it to the activity's
        // lifecycle.
        saveFileHelper.saveCallback = object : FileSaveHelper.SaveCallback {
            override fun onFileCreateResult(created: Boolean, filePath: String?, error: String?, uri: Uri?) {
                lifecycleScope.launch {
                    // A failed or path-less result only dismisses the dialog, and shows a toast
                    // only when an error message is present.
                    if (!created || filePath == null) {
                        progressDialog?.dismiss()
                        if (error != null) {
                            showToast(this@EditActivity, error)
                        }
                        return@launch
                    }
                    // Views are cleared after the save, and transparency is kept in the written
                    // PNG.
                    val saveSettings: SaveSettings = SaveSettings.Builder()
                        .setClearViewsEnabled(true)
                        .setTransparencyEnabled(true)
                        .build()
                    // 进行保存操作
                    val result = photoEditor.saveAsFile(filePath, saveSettings)
                    // On success on Android 10 and later, a pending-cleanup task goes to the
                    // helper's executor without waiting for it. The dialog is then closed, the
                    // saved uri is shown, and the activity finishes.
                    if (result is SaveFileResult.Success) {
                        // 图片文件已生成，通知媒体库该文件已可公开访问
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // 交由后台去处理，无须等待结果
                            saveFileHelper.executor!!.submit(PendingCleanupTask(saveFileHelper, contentResolver, 5))
                        }

                        // 关闭进度对话框并提示结果
                        progressDialog?.dismiss()
                        showToast(this@EditActivity, "Image Saved Successfully")
                        savedUri = uri
                        binding.photoEditorView.source.setImageURI(savedUri)


                        finish()
                    } else {
                        // 关闭进度对话框并提示结果
                        progressDialog?.dismiss()
                        showToast(this@EditActivity, "Failed to save Image")
                    }
                }
            }
        }
        saveFileHelper.executor!!.submit(SaveTask(saveFileHelper, cameraFileName, 5))
    } else {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}



    /**
     * Builds the style from the current color index and, only when one is selected, the chosen
     * typeface. With no rootView, non-empty input is added as new text and the radio selection is
     * cleared. With a rootView, the view is updated even when the input is empty.
     */
    fun applyText(rootView: View?) {
        val input = binding.etInput.text.toString()
        val styleBuilder = TextStyleBuilder()
        val color = colorAdapter.getColorAt(colorAdapter.selectedIndex)
        styleBuilder.withTextColor(color)
        val p = fontAdapter.selectedTypeface()
        if (p != null) styleBuilder.withTextFont(p)

        if (rootView == null) { // 新增
            Log.e("EditActivity", "addText: ${binding.etInput.text}")
            if (!TextUtils.isEmpty(input)) {
                photoEditor.addText(input, styleBuilder)
                clearRadioSelection()
            }
        } else { // 编辑
            Log.e("EditActivity", "editText: ${binding.etInput.text}")
            photoEditor.editText(rootView, input, styleBuilder)
        }
    }


}
