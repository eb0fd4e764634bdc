/*
 * Declares the model behind the weighings tab. It builds a mixed list of header and category rows,
 * turns scale measurements into Weighings, reads the user's form preferences and sends a weighing.
 * Outcomes are reported through onFinishedListener.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabMyWeighings;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.ebelter.scaleblesdk.model.MeasureResult;
import com.ebelter.scaleblesdk.model.ScaleUser;

import java.util.ArrayList;

public interface ITabMyWeighingsModel {

    void clearWeighingsArray();

    void addHeaderGraphic(double actualWeight, String measureUnit, String dateScale);

    void addHeaderButton(String title, String dateScale);

    void resetListValues();

    void cancelSendWeighing();

    void addCategoriesWeighingTanita(Weighings weighings);

    void addCategoriesWeighingsDevice(Weighings results);

    boolean isGenderSelectedMan();

    boolean isNormalActivityType();

    boolean isGenderSelectedWoman();

    boolean isSportActivityType();

    boolean isUserFormRecorded();

    boolean isSynchronization();

    boolean isActiveBtScale();

    String getAge();

    Weighings getWeighingObject();

    String getHeight();

    String getWeightUnit();

    /**
     * Typed as Object because the list mixes header rows and Category rows.
     */
    ArrayList<Object> getItemsProcessedWeighings();

    ScaleUser getScaleUser();

    void receiveMeasureResult(MeasureResult measureResult);

    void sendWeighing(Weighings weighings);

    /**
     * Implemented by the caller. It receives the built rows, error texts and the confirmation that
     * a weighing was sent.
     */
    interface onFinishedListener {
        void onGetMyWeighingsSuccess(ArrayList<Object> items);

        void onError(String message);

        void onSendWeighingSuccess();

    }
}
