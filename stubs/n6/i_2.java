// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package n6;

import android.content.Intent;

public class i_2 {
    public void a(Intent intent) {
    }
}
