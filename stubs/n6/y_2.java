// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package n6;

import java.util.HashMap;
import java.util.Map;

public class y_2 {
    public final Map b = new HashMap();
}
