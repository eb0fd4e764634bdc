/*
 * Contract for posting one weighing to the server and cancelling a pending post.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

public interface ISendWeighingCallManager {
    void sendWeighing(ISendWeighingCallback callback, Weighings weighing);

    void cancelSendWeighing();
}
