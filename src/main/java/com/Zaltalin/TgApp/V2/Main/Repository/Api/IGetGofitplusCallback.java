package com.Zaltalin.TgApp.V2.Main.Repository.Api;

/**
 * Receives the member's link to an external app, or the failure.
 */
public interface IGetGofitplusCallback {
    void onGetGofitplusSuccess(String url);

    void onGetGofitplusError();
}
