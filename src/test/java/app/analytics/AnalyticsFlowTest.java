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

import com.google.android.gms.tasks.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.sync.EventStore;
import app.sync.Session;
import app.sync.SessionTracker;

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

    private static void drainExecutor() throws Exception {
        SessionTracker.persistExecutor.submit(() -> { }).get();
    }

    private long storedRows() {
        return DatabaseUtils.queryNumEntries(((EventStore) Session.instance.storage).helper.database, "events");
    }

    @Test
    public void startAndEditEventsAreStoredThenHandedOnByTheFlush() throws Exception {
        Task<?> start = Analytics.start(app);
        while (!start.isComplete()) {
            Thread.sleep(5);
        }
        drainExecutor();
        List<String> handedOn = new ArrayList<>();
        Session.instance.persist.holder.environment.publisher.subscribe((key, event) -> handedOn.add(event.optString("name")));

        Analytics.logEvent("edit");
        drainExecutor();
        assertEquals(2, storedRows());
        assertTrue(handedOn.isEmpty());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Analytics.FLUSH_DELAY_MS));
        assertEquals(2, handedOn.size());
        assertTrue(handedOn.contains("app_start") && handedOn.contains("edit"));
        assertEquals(0, storedRows());
        assertTrue(Session.instance.events.isEmpty());
    }

    @Test
    public void dataCollectionSwitchedOffLogsNothing() {
        app.createDeviceProtectedStorageContext()
                .getSharedPreferences("com.google.firebase.common.prefs:" + app.getPackageName(), Context.MODE_PRIVATE)
                .edit().putBoolean("firebase_data_collection_default_enabled", false).commit();

        assertNull(Analytics.start(app));
        Analytics.logEvent("edit");

        assertNull(Session.instance);
        assertTrue(((app.pending.LiveWriter) Analytics.manager.eventSource).handlers.isEmpty());
    }
}
