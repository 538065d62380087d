// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package s3;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public a_2(f_2 window, List logSourceMetrics, b_2 globalMetrics, String appNamespace) {
    }

    public static class a_3 {
        public f_2 a;
        public List b = new ArrayList();
        public b_2 c;
        public String d;
    }
}
