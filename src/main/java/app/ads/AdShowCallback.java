/*
 * Receives whether an interstitial show ended in success or failure.
 */
package app.ads;

public interface AdShowCallback {
	public void notifyShowResult(boolean success);
}
