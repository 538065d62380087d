package events;

import app.pending.WriterListener;

/** A handler registered on an event source. */
public interface EventHandler extends WriterListener {
}
