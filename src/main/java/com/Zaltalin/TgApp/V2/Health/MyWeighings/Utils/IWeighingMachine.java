/*
 * Declares the scale operations: Bluetooth setup, connecting for a ScaleUser, disconnecting, data
 * setup and teardown.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils;

import com.ebelter.scaleblesdk.model.ScaleUser;

public interface IWeighingMachine {
    void initializeBluetooth();

    void connect(ScaleUser currentUser);

    void disconnect();

    void initializeData();

    void onDestroy();
}
