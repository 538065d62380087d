// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package v3;

public class i_2 {
    public w3.p_2 c;
    public w3.p_2 i;
}
