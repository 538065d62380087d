// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package d5;

public class e_2 {
    public String b;

    public void a() {
    }
}
