// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package s3;

public class e_2 {
    public e_2(long currentCacheSizeBytes, long maxCacheSizeBytes) {
    }
}
