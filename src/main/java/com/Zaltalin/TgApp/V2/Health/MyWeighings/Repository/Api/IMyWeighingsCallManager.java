package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

/**
 * A page of the member's weighings, sorted by date; cancel drops the requests under a tag.
 */
public interface IMyWeighingsCallManager {
    void getMyWeighings(IGetMyWeighingsCallback callback, String TAG, boolean cache, String sortDirection, String first, String limit);

    void cancelGetMyWeighings(String TAG);
}
