/*
 * Tests of two session rules in app.sync. The first checks that DelayedFlush clears FlushTarget's
 * flushing flag even when flush throws. The second checks that the session produced by the config
 * fetch chain reflects whether the source store loads. startSession wires a SettingsProvider and
 * SQLite persistence into a ConfigHolderImpl. It then fetches from a prefs-backed cache store
 * through a ConfigCallback, and returns the Session.instance that chain leaves behind.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.settings.SettingsProvider;

@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

    @Test
    public void delayedFlushClearsFlushingEvenWhenTheFlushThrows() {
        FlushTarget target = new FlushTarget() {
            @Override
            public void flush(long delay) {
                // The flag must already be true while flush runs.
                assertTrue(flushing);
                throw new IllegalStateException("disk full");
            }
        };
        try {
            // fail() is reached only if run swallowed the exception instead of letting it escape.
            new DelayedFlush(target, 0).run();
            fail();
        } catch (IllegalStateException expected) {
            // The flag is read after the exception has left run, so only clearing in a
            // finally-style path can pass this check.
            assertFalse(target.flushing);
        }
    }

    private Session startSession(boolean sourceLoads) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("rules", Context.MODE_PRIVATE);
        ConfigHolderImpl holder = new ConfigHolderImpl(new SettingsProvider(context, null, 1000),
                new ConfigHolderImpl.Persistence(new EventStore.SQLiteHelper(context)));
        Store cache = new PrefsStore(prefs, "cache", false);
        // The sourceLoads flag is passed to the source store and decides whether the replayed
        // source state carries an identity.
        cache.fetch(new ConfigCallback(cache, new PrefsStore(prefs, "source", sourceLoads), holder));
        return Session.instance;
    }

    @Test
    public void aNewSessionReplaysTheSourceState() {
        // The source had no identity: the session starts unavailable and keeps its events.
        Session failed = startSession(false);
        assertFalse(failed.available);
        failed.events.put("k", new org.json.JSONObject());
        // Flushing an unavailable session keeps its single queued event rather than dropping it.
        failed.flush(0);
        assertEquals(1, failed.events.size());

        // The source loaded: the replay makes the session available, with the identity marked new.
        Session loaded = startSession(true);
        assertTrue(loaded.available);
        assertTrue(SessionTracker.instance.changed);
        assertTrue(SessionTracker.instance.connected);
    }
}
