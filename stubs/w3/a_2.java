// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package w3;

public class a_2 extends e_2 {
    public long b;
}
