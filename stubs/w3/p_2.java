// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package w3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.function.Supplier;

public class p_2 {
    public interface b_2 {
        Object apply(Object input);
    }

    /** The store's clock. */
    public interface Clock {
        long a();
    }

    public Clock d;
    public Supplier<String> g;

    public static Object o(Cursor cursor, b_2 function) {
        return null;
    }

    public SQLiteDatabase j() {
        return null;
    }

    public Long k(SQLiteDatabase database, TransportContext transportContext) {
        return null;
    }

    public Object l(b_2 function) {
        return null;
    }

    public boolean N(TransportContext transportContext) {
        return false;
    }

    public void i(long count, LogEventDropped.Reason reason, String logSource) {
    }
}
