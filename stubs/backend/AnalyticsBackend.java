// Stand-in for the analytics server (not reachable): it keeps the payload of each event of every
// batch it receives, one a line, in analytics_backend.txt in the app's files directory.
package backend;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import persistence.StoredEvent;

public class AnalyticsBackend {
    public final File received;

    public AnalyticsBackend(Context context) {
        this.received = new File(context.getFilesDir(), "analytics_backend.txt");
    }

    public void send(Iterable<StoredEvent> batch) {
        try (OutputStream out = new FileOutputStream(received, true)) {
            for (StoredEvent event : batch) {
                out.write(event.getEvent().getPayload().bytes);
                out.write('\n');
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
