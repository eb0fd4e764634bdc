// Stand-in for the Bluetooth scale SDK, which is not served (see README: Stand-ins).
package com.ebelter.scaleblesdk.util;

import android.util.Log;

/**
 * Stand-in for the Bluetooth scale SDK (com.ebelter.scaleblesdk), which is not served: only the members the app calls.
 */
public class ULog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
