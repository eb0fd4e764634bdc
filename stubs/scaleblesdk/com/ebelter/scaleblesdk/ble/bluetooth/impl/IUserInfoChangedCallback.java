// Stand-in for the Bluetooth scale SDK, which is not served (see README: Stand-ins).
package com.ebelter.scaleblesdk.ble.bluetooth.impl;

/**
 * Stand-in for the Bluetooth scale SDK (com.ebelter.scaleblesdk), which is not served: only the members the app calls.
 */
public interface IUserInfoChangedCallback {
    void onUserInfoUpdateSuccess();

    void onDeleteAllUsersSuccess();
}
