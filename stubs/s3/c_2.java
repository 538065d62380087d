// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package s3;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public class c_2 {
    public c_2(long count, LogEventDropped.Reason reason) {
    }
}
