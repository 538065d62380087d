// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package w3;

public final class k_2 implements p_2.b_2 {
    public k_2(long time) {
    }

    @Override
    public Object apply(Object input) {
        return null;
    }
}
