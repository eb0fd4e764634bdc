/*
 * Requests the link for an appuid into a callback, and cancels that request.
 */
package com.Zaltalin.TgApp.V2.Main.Repository.Api;

public interface IGofitplusApiCallManager {
    void getGofitplus(IGetGofitplusCallback callback, String appuid);

    void cancelTaskGetGofitplus();
}
