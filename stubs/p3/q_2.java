// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package p3;

public class q_2 {
}
