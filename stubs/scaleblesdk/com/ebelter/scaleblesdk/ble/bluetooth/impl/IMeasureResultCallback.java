// Stand-in for the Bluetooth scale SDK, which is not served (see README: Stand-ins).
package com.ebelter.scaleblesdk.ble.bluetooth.impl;

import com.ebelter.scaleblesdk.model.MeasureResult;
import com.ebelter.scaleblesdk.model.OfflineMeasureResult;
import com.ebelter.scaleblesdk.model.Weight;

/**
 * Stand-in for the Bluetooth scale SDK (com.ebelter.scaleblesdk), which is not served: only the members the app calls.
 */
public interface IMeasureResultCallback {
    void onWeightMeasureResult(Weight weight);

    void onReceiveMeasureResult(MeasureResult result);

    void onReceiveHistoryRecord(OfflineMeasureResult result);

    void onFatMeasureError(int type);

    void onHistoryUploadDone();

    void onWeightOverLoad();
}
