package app.pending;

import android.os.Bundle;

/** Gets each event a writer receives. */
public interface WriterListener {
  void handle(String name, Bundle params);
}
