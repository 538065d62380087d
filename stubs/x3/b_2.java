// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package x3;

public class b_2 {
    public interface a_2 {
        Object execute();
    }
}
