// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package s3;

public class c_2 {
    public c_2(long count, a_2 reason) {
    }

    public enum a_2 {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR
    }
}
