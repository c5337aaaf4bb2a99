/*
 * Relays broadcasts to ConnectivityListener callbacks: onReceive calls onConnectivityChanged on
 * each listener in the listeners HashSet. Because it is a HashSet, listeners that are equal are
 * held once and the call order is not fixed.
 */
package app.navigation.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ConnectivityReceiver extends BroadcastReceiver implements NetworkMonitor {
    public final Set<ConnectivityListener> listeners;

    public ConnectivityReceiver(Context context) {
        super();
        this.listeners = new HashSet<>();
        new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // notify every listener from a copy of the current set
        Iterator<ConnectivityListener> iterator = new HashSet<ConnectivityListener>(this.listeners).iterator();
        // Iterating over the copy lets a callback add or remove listeners without a
        // ConcurrentModificationException; such changes apply from the next broadcast.
        while(iterator.hasNext()) {
            iterator.next().onConnectivityChanged();
        }
    }

    public interface ConnectivityListener {
        void onConnectivityChanged();
    }
}
