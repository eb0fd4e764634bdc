// Stand-in for the Bluetooth scale SDK, which is not served (see README: Stand-ins).
package com.ebelter.scaleblesdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.ebelter.scaleblesdk.ble.bluetooth.callback.ConnectCallback;
import com.ebelter.scaleblesdk.ble.bluetooth.callback.ScanResultCallback;
import com.ebelter.scaleblesdk.ble.bluetooth.impl.IMeasureResultCallback;
import com.ebelter.scaleblesdk.ble.bluetooth.impl.IUserInfoChangedCallback;
import com.ebelter.scaleblesdk.model.MeasureResult;
import com.ebelter.scaleblesdk.model.ScaleUser;

/**
 * Stand-in for the Bluetooth scale SDK (com.ebelter.scaleblesdk), which is not served: only the members the app calls.
 * It drives one simulated scale: scanning finds it, connecting to it calls back, and a measurement
 * handed to {@link #onMeasure} (by a try or a test) is delivered as the scale delivers one after
 * someone steps on it. Callbacks run on the caller's thread.
 */
public class ScaleBleManager {
    public static final String SIMULATED_SCALE_ADDRESS = "0C:B2:B7:00:00:01";
    private static ScaleBleManager instance;
    private ScanResultCallback scanResultCallback;
    private ConnectCallback connectCallback;
    private IUserInfoChangedCallback userInfoChangedCallback;
    private IMeasureResultCallback measureResultCallback;
    private BluetoothDevice connectedDevice;
    private ScaleUser user;

    public static void init(Context context) {
        instance = new ScaleBleManager();
    }

    public static ScaleBleManager getInstance() {
        return instance;
    }

    public void setScanResultCallback(ScanResultCallback callback) {
        this.scanResultCallback = callback;
    }

    public void registerConnectCallback(ConnectCallback callback) {
        this.connectCallback = callback;
    }

    public void registerUserInfoChangedCallback(IUserInfoChangedCallback callback) {
        this.userInfoChangedCallback = callback;
    }

    public void registerMeasureResultCallback(IMeasureResultCallback callback) {
        this.measureResultCallback = callback;
    }

    public void startScan() {
        if (scanResultCallback != null) {
            scanResultCallback.onDiscovered(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SIMULATED_SCALE_ADDRESS));
        }
    }

    public void startConnect(BluetoothDevice device) {
        connectedDevice = device;
        if (connectCallback != null) {
            connectCallback.onConnected(device);
        }
    }

    /**
     * The scale keeps the user it measures for: body composition needs their age, sex and height.
     */
    public void sendUserInfo(ScaleUser user) {
        this.user = user;
        if (userInfoChangedCallback != null) {
            userInfoChangedCallback.onUserInfoUpdateSuccess();
        }
    }

    public void unbindDevice() {
        if (connectedDevice != null && connectCallback != null) {
            connectCallback.onDisConnected();
        }
        connectedDevice = null;
    }

    public void releaseOnActivityDestroy() {
        unbindDevice();
        scanResultCallback = null;
        connectCallback = null;
        userInfoChangedCallback = null;
        measureResultCallback = null;
    }

    /**
     * Someone stepped on the connected scale: without a user sent to it, it can't work out the
     * body composition and reports a measure error.
     */
    public void onMeasure(MeasureResult result) {
        if (connectedDevice == null || measureResultCallback == null) {
            return;
        }
        if (user == null) {
            measureResultCallback.onFatMeasureError(0);
        } else {
            measureResultCallback.onReceiveMeasureResult(result);
        }
    }

    /**
     * The connected scale goes to sleep.
     */
    public void sleep() {
        if (connectedDevice != null && connectCallback != null) {
            connectCallback.onScaleSleep();
        }
    }
}
