// Stand-in for the Bluetooth scale SDK, which is not served (see README: Stand-ins).
package com.ebelter.scaleblesdk.ble.bluetooth.callback;

import android.bluetooth.BluetoothDevice;

/**
 * Stand-in for the Bluetooth scale SDK (com.ebelter.scaleblesdk), which is not served: only the members the app calls.
 */
public interface ScanResultCallback {
    void onDiscovered(BluetoothDevice device);
}
