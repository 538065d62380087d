// Stand-in for an obfuscated helper class of the larger program, not served under this name: only the members the app's dispatch classes call.
package a3;

public class a_2 {
    public static StringBuilder e(String prefix) {
        return new StringBuilder(prefix);
    }
}
