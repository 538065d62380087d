package pending;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.example.photoeditor.utils.FileSaveHelper;

/**
 * Clears the pending flag of the saved row so that other apps see the image.
 */
public final class PendingCleanupTask implements Runnable {
    public final FileSaveHelper helper;
    public final ContentResolver resolver;
    public final int kind;

    public PendingCleanupTask(FileSaveHelper helper, ContentResolver resolver, int kind) {
        this.helper = helper;
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put("is_pending", 0);
        resolver.update(helper.getPendingSave().getValue().uri, values, null, null);
    }
}
