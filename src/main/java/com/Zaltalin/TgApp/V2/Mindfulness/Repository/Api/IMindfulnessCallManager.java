/*
 * Starts the programmes request for a callback, or cancels it.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Repository.Api;

public interface IMindfulnessCallManager {
    void getItemsMindfulness(IGetMindfulnessCallback callback);

    void cancelGetItemsMindfulness();
}
