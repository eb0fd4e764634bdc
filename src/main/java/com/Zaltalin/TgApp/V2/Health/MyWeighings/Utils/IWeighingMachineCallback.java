/*
 * Declares the scale events: connected with its name, gone to sleep, a MeasureResult received, or
 * a failed connection.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils;

import com.ebelter.scaleblesdk.model.MeasureResult;

public interface IWeighingMachineCallback {
    void onWeighingMachineConnectSuccess(String name);

    void onWeighingMachineScaleSleep();

    void onReceiveMeasureResult(MeasureResult result);

    void onWeighingMachineConnectError();
}
