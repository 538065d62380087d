package app.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkMonitor {
    public static final Logger log = new Logger(NetworkMonitor.class.getSimpleName());

    public static class ConnectivityReceiver extends BroadcastReceiver {
        public final ReceiverConfig manager;

        public ConnectivityReceiver(final ReceiverConfig manager) {
            this.manager = manager;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            log.debugFormat("onReceive() action=%s ", intent.getAction());
            // Every broadcast is logged, but the listener is only told when a connection exists;
            // losing one triggers nothing here.
            if (Utils.isConnected(context)) {
                manager.listener.onConnected();
            }
        }
    }
}
