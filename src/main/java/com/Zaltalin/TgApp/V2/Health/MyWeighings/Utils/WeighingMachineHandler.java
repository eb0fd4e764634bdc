/*
 * Connects the activity to a Bluetooth body-composition scale through the ScaleBleManager SDK and
 * forwards scale events to an IWeighingMachineCallback. connect stores the user, starts the SDK,
 * registers the connect, user-info and measurement listeners and starts a scan. The scan and
 * connect listeners both write curDevice, which connect and disconnect read. Connect success and
 * measurement results are posted to the UI thread. Scale sleep and measure errors are forwarded on
 * the thread the SDK calls them on. onDestroy must be called to release the SDK with the activity.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;

import com.ebelter.scaleblesdk.ScaleBleManager;
import com.ebelter.scaleblesdk.ble.bluetooth.callback.ConnectCallback;
import com.ebelter.scaleblesdk.ble.bluetooth.callback.ScanResultCallback;
import com.ebelter.scaleblesdk.ble.bluetooth.impl.IMeasureResultCallback;
import com.ebelter.scaleblesdk.ble.bluetooth.impl.IUserInfoChangedCallback;
import com.ebelter.scaleblesdk.model.MeasureResult;
import com.ebelter.scaleblesdk.model.OfflineMeasureResult;
import com.ebelter.scaleblesdk.model.ScaleUser;
import com.ebelter.scaleblesdk.model.Weight;
import com.ebelter.scaleblesdk.util.ULog;

public class WeighingMachineHandler implements IWeighingMachine {
    private ScaleBleManager sbm;
    private BluetoothDevice curDevice;
    /**
     * Log tag used by every SDK event below.
     */
    private final static String TAG = "SyncActivity";
    private ScaleUser user;
    /**
     * The activity both starts the SDK and is used to post callbacks to the UI thread.
     */
    private Activity activity;
    private IWeighingMachineCallback callback;

    public WeighingMachineHandler(Activity activity, IWeighingMachineCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void initializeBluetooth() {
        try {
            ScaleBleManager.init(this.activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void connect(ScaleUser currentUser) {
        this.user = currentUser;
        initializeBluetooth();
        initializeData();
        if (curDevice != null) {
            // startConnect runs only when curDevice is already set, either by onDiscovered or by
            // an earlier onConnected.
            sbm.startConnect(curDevice);
        }
    }

    @Override
    public void disconnect() {
        if (null != curDevice) {
            // Unbinding is skipped when no device was ever found, since there is nothing to
            // unbind.
            sbm.unbindDevice();
        }
    }

    /**
     * Limits the success callback to once per connection, and onDisConnected resets it so a
     * reconnect reports again.
     */
    boolean isConnect = false;
    private ConnectCallback mConnectCallback = new ConnectCallback() {
        @Override
        public void onConnected(final BluetoothDevice device) {
            ULog.i(TAG, "------onDeviceConnected------");
            curDevice = device;
            //For shared devices: send the current user information
            sbm.sendUserInfo(user);

            if (!isConnect) {
                WeighingMachineHandler.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isConnect = true;
                        if (callback != null) {
                            callback.onWeighingMachineConnectSuccess(device.getName());
                        }
                    }
                });
            }
        }

        @Override
        public void onScaleWake() {
            ULog.i(TAG, "------onScaleWake------");

        }

        @Override
        public void onScaleSleep() {
            ULog.i(TAG, "------onScaleSleep------");
            if (callback != null) {
                // Unlike connect success, this is not posted to the UI thread.
                callback.onWeighingMachineScaleSleep();
            }
        }

        @Override
        public void onDisConnected() {
            isConnect = false;
            ULog.i(TAG, "------onDisConnected------");
        }
    };

    private IUserInfoChangedCallback mUserInfoChangedCallback = new IUserInfoChangedCallback() {

        @Override
        public void onUserInfoUpdateSuccess() {
            ULog.i(TAG, "-----onUserInfoUpdateSuccess--SDK----");
        }

        @Override
        public void onDeleteAllUsersSuccess() {
            ULog.i(TAG, "-----onDeleteAllUsersSuccess------");
        }

    };

    private IMeasureResultCallback measureResultCallback = new IMeasureResultCallback() {
        @Override
        public void onWeightMeasureResult(final Weight weight) {
            ULog.i(TAG, "-----onWeightMeasureResult------weight = " + weight);
        }

        @Override
        public void onReceiveMeasureResult(final MeasureResult result) {
            ULog.i(TAG, "-----onFatMeasureResult------result = " + result);
            // The SDK result is handed to the UI thread because the callback is expected to update
            // views.
            WeighingMachineHandler.this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onReceiveMeasureResult(result);
                    }
                }
            });
        }

        @Override
        public void onReceiveHistoryRecord(OfflineMeasureResult result) {
            ULog.i(TAG, "-----onReceiveHistoryRecord------result = " + result);
        }

        @Override
        public void onFatMeasureError(final int type) {
            ULog.i(TAG, "-----onFatMeasureError------type = " + type);
            if (callback != null) {
                // A fat-measurement error is reported as a connect error, and its type code is
                // only logged.
                callback.onWeighingMachineConnectError();
            }
        }

        @Override
        public void onHistoryUploadDone() {
            ULog.i(TAG, "-----onHistoryUploadDone------");
        }

        @Override
        public void onWeightOverLoad() {
            ULog.i(TAG, "-----onWeightOverLoad------");
        }

    };

    @Override
    public void initializeData() {
        // The SDK is a shared instance, and each connect call registers these callbacks and starts
        // scanning again.
        sbm = ScaleBleManager.getInstance();
        sbm.setScanResultCallback(new ScanResultCallback() {
            @Override
            public void onDiscovered(BluetoothDevice device) {
                curDevice = device;
            }
        });
        sbm.startScan();
        sbm.registerConnectCallback(mConnectCallback);
        sbm.registerUserInfoChangedCallback(mUserInfoChangedCallback);
        sbm.registerMeasureResultCallback(measureResultCallback);
    }

    @Override
    public void onDestroy() {
        try {
            if (sbm != null) {
                // Releases the SDK with the activity, and does nothing if connect never ran.
                sbm.releaseOnActivityDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
