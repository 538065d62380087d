// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package n6;

import java.util.concurrent.Executor;

public class h_2 {
    public static Executor e;
}
