// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package s3;

import java.util.List;

public class d_2 {
    public d_2(String logSource, List logEventDropped) {
    }
}
