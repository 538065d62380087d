package d5;

import app.ads.AdLoadCallback;

/**
 * Load callback for the placement group loaded once an SDK has initialized; AdLoader already
 * clears the loading flags, so the result needs no follow-up here.
 */
public final class GroupLoadCallback implements AdLoadCallback {
    public static final GroupLoadCallback INSTANCE = new GroupLoadCallback();

    @Override
    public void notifyResult(boolean success) {
    }
}
