/*
 * End-to-end Robolectric tests of the analytics path. Launching MainActivity starts a session, and
 * edit actions in EditActivity log events. After the flush delay, the events are expected as JSON
 * lines in a backend file, with the local event store left empty. A second test turns Firebase
 * data collection off and checks that no session starts and that a logged event reaches no
 * handler. setUp clears Analytics' manager, the bridge listeners and Session.instance, so each
 * test builds them afresh.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.example.photoeditor.ui.EditActivity;
import com.example.photoeditor.ui.EditActivityTest;
import com.example.photoeditor.ui.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.sync.Session;
import app.sync.SessionTracker;
import persistence.SqliteEventStore;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsFlowTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Analytics.manager = null;
        Analytics.bridge.listeners.clear();
        Session.instance = null;
    }

    /**
     * Submitting an empty task and blocking on its future waits for whatever was already queued on
     * the persist executor. Work that those tasks queue later is not covered, which is why callers
     * drain more than once.
     */
    private static void drainExecutor() throws Exception {
        SessionTracker.persistExecutor.submit(() -> { }).get();
    }

    @Test
    public void startAndEditEventsGoThroughTheTransportToTheBackend() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The session start, its app_start listener and the persist of app_start run in turn.
        for (int i = 0; i < 3; i++) {
            drainExecutor();
        }
        EditActivity edit = EditActivityTest.openPhoto();
        edit.binding.rbEmoji.performClick();
        EditActivityTest.clickItem(edit.binding.rvFilterView, 0);
        edit.binding.rbSticker.performClick();
        EditActivityTest.clickItem(edit.binding.rvFilterView, 0);
        // This drain lets the persist work queued by the edit events run before the flush.
        drainExecutor();

        // Advancing the main looper by exactly FLUSH_DELAY_MS runs the delayed flush that writes
        // to the backend file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Analytics.FLUSH_DELAY_MS));
        List<String> arrived = new ArrayList<>();
        // Each line of the backend file is one JSON event. Only its name is compared.
        for (String line : Files.readAllLines(new File(app.getFilesDir(), "analytics_backend.txt").toPath())) {
            arrived.add(new JSONObject(line).getString("name"));
        }
        // Sorting makes the check independent of the order in which events arrived.
        Collections.sort(arrived);
        assertEquals(Arrays.asList("app_start", "edit_add_view", "edit_add_view"), arrived);
        // An empty events table shows that every delivered event was removed from local storage.
        SqliteEventStore store = Session.instance.persist.holder.environment.scheduler.eventStore;
        assertEquals(0, DatabaseUtils.queryNumEntries(store.getDatabase(), "events"));
    }

    @Test
    public void dataCollectionSwitchedOffLogsNothing() {
        // Writes Firebase's data-collection default as false into the common prefs in
        // device-protected storage, before Analytics.start reads it.
        app.createDeviceProtectedStorageContext()
                .getSharedPreferences("com.google.firebase.common.prefs:" + app.getPackageName(), Context.MODE_PRIVATE)
                .edit().putBoolean("firebase_data_collection_default_enabled", false).commit();

        assertNull(Analytics.start(app));
        Analytics.logEvent("edit");

        assertNull(Session.instance);
        // An empty handler list means the event logged after the failed start was delivered
        // nowhere.
        assertTrue(((app.pending.LiveWriter) Analytics.manager.eventSource).handlers.isEmpty());
    }
}
