// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package n6;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class l_2 {
    public l_2(Context context) {
    }

    public static Task a(Context context, Intent intent) {
        return null;
    }

    public void c(Intent intent) {
    }
}
