/*
 * Loads a short list of recent weighings for the graph tab and hands it to an onFinishedListener.
 * getWeighings asks MyWeighingsApiCallManager for data under a fixed task tag, with this object as
 * the callback. The manager answers through onGetMyWeighingsSuccess or onGetMyWeighingsError.
 * Success JSON is unwrapped through WeighingHistory and mapped with Gson into Weighings objects. A
 * network error and a parsing failure both reach the listener as the same no-internet message.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabGraph;

import android.content.Context;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.WeighingHistory;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api.IGetMyWeighingsCallback;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api.MyWeighingsApiCallManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TabGraphMyWeighingsModelImpl implements ITabGraphMyWeighingsModel, IGetMyWeighingsCallback {

    private onFinishedListener listener;
    private MyWeighingsApiCallManager myWeighingsApiCallManager;
    private ArrayList<Weighings> itemsMyWeighings;
    /**
     * The same tag is used for the request and for cancelGetWeighings, so a cancel targets this
     * tab's request.
     */
    private String TASK_GET_GRAPH_WEIGHINGS = "get_grap_weighings";
    private Gson gson;


    public TabGraphMyWeighingsModelImpl(onFinishedListener listener) {
        this.listener = listener;
        this.gson = new Gson();
        this.myWeighingsApiCallManager = new MyWeighingsApiCallManager();
        this.itemsMyWeighings = new ArrayList<Weighings>();
    }

    @Override
    public void getWeighings(boolean isCache) {
        if (myWeighingsApiCallManager != null) {
            // isCache is forwarded unchanged. The remaining arguments are fixed strings, so every
            // call requests the same slice of data.
            myWeighingsApiCallManager.getMyWeighings(this, TASK_GET_GRAPH_WEIGHINGS,isCache, "desc", "0", "4");
        }
    }

    @Override
    public void cancelGetWeighings() {
        if (myWeighingsApiCallManager != null) {
            myWeighingsApiCallManager.cancelGetMyWeighings(TASK_GET_GRAPH_WEIGHINGS);
        }
    }

    @Override
    public String getUnit() {
        // Reads key "UnidadKg" from the "UnidadesMedida" preferences and falls back to "Kg" when
        // no value is stored.
        return ClassApplication.getContext().getSharedPreferences("UnidadesMedida", Context.MODE_PRIVATE)
                .getString("UnidadKg", "Kg");
    }


    @Override
    public void onGetMyWeighingsSuccess(JSONObject jsonObject) {
        processWeighings(jsonObject);
    }

    /**
     * Recibe los registros de peso
     *
     * @param jsonObject Json con datos devueltos por el servicio.
     */
    private void processWeighings(JSONObject jsonObject) {
        try {
            WeighingHistory weighingHistory = new WeighingHistory(jsonObject);
            // aaData is wrapped as a JSONArray and turned back into text, because Gson parses from
            // the JSON string.
            JSONArray jsonArray = new JSONArray(weighingHistory.getAaData());
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // Weighings instances instead of generic maps.
            Type listType = new TypeToken<ArrayList<Weighings>>() {
            }.getType();
            this.itemsMyWeighings = gson.fromJson(jsonArray.toString(), listType);
            if (listener != null) {
                listener.onGetWeighingsSuccess(itemsMyWeighings);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onGetWeighingsError(ClassApplication
                        .getContext().getResources()
                        .getString(R.string.txt_sin_internet));
            }
        }
    }


    @Override
    public void onGetMyWeighingsError() {
        if (listener != null) {
            listener.onGetWeighingsError(ClassApplication
                    .getContext().getResources()
                    .getString(R.string.txt_sin_internet));
        }
    }

}
