package callbacks;

public class CallbackRegistry {
	/** Marks objects that take results handed on through the registry. */
	public interface Listener {
	}
}
