/*
 * Called once an ad SDK has finished initializing, or was already initialized.
 */
package app.ads;

public interface SdkInitListener {
	public void onSdkInitialized();
}
