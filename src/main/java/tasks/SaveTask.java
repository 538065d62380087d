package tasks;

import android.content.ContentValues;
import android.net.Uri;

import com.example.photoeditor.utils.FileSaveHelper;

/**
 * Creates the media store row for a new PNG and hands its file path to the helper's observer.
 */
public final class SaveTask implements Runnable {
    public final FileSaveHelper helper;
    public final String fileName;
    public final int kind;

    public SaveTask(FileSaveHelper helper, String fileName, int kind) {
        this.helper = helper;
        this.fileName = fileName;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            ContentValues values = new ContentValues();
            values.put("mime_type", "image/png");
            Uri collection = helper.resolveImageCollection(values);
            Uri uri = helper.insertImage(fileName, values, collection);
            helper.postSaveRequest(true, fileName, "image/png", uri, values);
        } catch (Exception e) {
            e.printStackTrace();
            helper.getPendingSave().postValue(new FileSaveHelper.FileMeta(false, null, e.getMessage(), null));
        }
    }
}
