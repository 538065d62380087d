/*
 * Receives whether an ad load ended in success or failure.
 */
package app.ads;

public interface AdLoadCallback {
	public void notifyResult(boolean success);
}
