// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package t3;

public class a_2 {
    public static void a(String tag, String message, Object arg) {
    }
}
