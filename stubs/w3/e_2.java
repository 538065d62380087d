// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package w3;

public class e_2 {
    public static final e_2 a = new a_2();
}
