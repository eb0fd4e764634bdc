package com.Zaltalin.TgApp.V2.Application;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Application class: keeps the application context and the shared Volley request queue.
 */
public class ClassApplication extends Application {
    private static ClassApplication instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static ClassApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Analytics is not part of this build: the event is written to the log.
     */
    public void logAnalyticsEvent(String event, Bundle params) {
        Log.i("Analytics", event + (params != null ? " " + params : ""));
    }
}
