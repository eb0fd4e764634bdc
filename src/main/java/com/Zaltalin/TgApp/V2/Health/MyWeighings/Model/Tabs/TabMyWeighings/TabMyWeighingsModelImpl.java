/*
 * Builds the row list for the weighings tab and sends weighings to the server. objectsWeighings is
 * the shared state: a graph header, then a button header, then Category rows in Id order. Every
 * builder clears and refills it. resetListValues fills it with -1 placeholders.
 * receiveMeasureResult converts a scale MeasureResult into a Weighings, checks it and publishes
 * the rows. sendWeighing checks a Weighings and uploads it through SendWeighingApiCallManager,
 * whose answer returns through onSendWeighingSuccess or onSendWeighingError. Profile values for
 * the scale come from UserFormPreferences.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabMyWeighings;

import android.content.Context;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.Model_ArrayAnalisis_WS;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.UnitsFunctions;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Category;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.HeaderGraphic;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api.ISendWeighingCallback;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api.MyWeighingsApiCallManager;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api.SendWeighingApiCallManager;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Preferences.UserFormPreferences;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.CacheTabGraphic;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.ProteinParse;
import com.ebelter.scaleblesdk.model.MeasureResult;
import com.ebelter.scaleblesdk.model.ScaleUser;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class TabMyWeighingsModelImpl implements ITabMyWeighingsModel, ISendWeighingCallback {

    private onFinishedListener listener;
    private ArrayList<Weighings> itemsProcessedWeighings;
    private ArrayList<Object> objectsWeighings;
    private ArrayList<Model_ArrayAnalisis_WS> itemsMyWeighings;
    private MyWeighingsApiCallManager myWeighingsApiCallManager;
    private SendWeighingApiCallManager sendWeighingApiCallManager;
    private Type listType;
    /**
     * The Weighings built by the latest receiveMeasureResult, returned by getWeighingObject. It is
     * null before the first measurement. It is replaced even when that measurement later proves
     * incomplete or fails part-way.
     */
    private Weighings weighings;
    /**
     * Measurement times arrive as "yyyy-MM-dd HH:mm:ss" and are stored as the day-only text that
     * writeFormat produces.
     */
    DateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat writeFormat = new SimpleDateFormat("dd/MM/yyyy");
    private Gson gson;
    /**
     * Also used as the unit of the water and protein rows, not only the fat row.
     */
    private String fatUnit = "%";
    private String tmbUnit = "Kcal";

    public TabMyWeighingsModelImpl(onFinishedListener listener) {
        this.listener = listener;
        this.myWeighingsApiCallManager = new MyWeighingsApiCallManager();
        this.sendWeighingApiCallManager = new SendWeighingApiCallManager();
        this.itemsMyWeighings = new ArrayList<>();
        this.itemsProcessedWeighings = new ArrayList<>();
        this.objectsWeighings = new ArrayList<>();
        this.gson = new Gson();
    }

    /**
     * Only empties the list. Callers add the headers again themselves when they need them.
     */
    @Override
    public void clearWeighingsArray() {
        this.objectsWeighings.clear();
    }


    @Override
    public void addHeaderGraphic(double weight, String measureUnit, String dateScale) {
        // Header variant that carries a weight and unit. resetListValues passes -1 as the weight
        // for the empty state.
        objectsWeighings.add(new HeaderGraphic(weight, measureUnit, dateScale));
    }

    @Override
    public void addHeaderButton(String title, String dateScale) {
        objectsWeighings.add(new HeaderGraphic(title, dateScale));
    }

    /**
     * Appends seven rows with no BMI and no protein row, and does not clear the list or add
     * headers first. Each string field goes through UnitsFunctions.formatDecimal before it becomes
     * a row value.
     */
    @Override
    public void addCategoriesWeighingTanita(Weighings weighings) {

        objectsWeighings.add(getWeightCategory(UnitsFunctions.formatDecimal(weighings.getWeight()), getWeightUnit()));
        objectsWeighings.add(getBodyFatPercentageCategory(UnitsFunctions.formatDecimal(weighings.getMassFat()), fatUnit));
        objectsWeighings.add(getMuscleMass(UnitsFunctions.formatDecimal(weighings.getMassMuscle()), getWeightUnit()));
        objectsWeighings.add(getVisceralFatLevelCategory(UnitsFunctions.formatDecimal(weighings.getAdiposity()), ""));
        objectsWeighings.add(getBasalMetabolicRate(UnitsFunctions.formatDecimal(weighings.getTmd()), tmbUnit));
        objectsWeighings.add(getBoneMuscle(UnitsFunctions.formatDecimal(weighings.getMassBone()), ""));
        objectsWeighings.add(getBodyWaterPercentage(UnitsFunctions.formatDecimal(weighings.getWater()), fatUnit));

    }

    /**
     * Appends all nine rows in Id order. A null field becomes 0 instead of being skipped, so the
     * row count stays fixed. Double.parseDouble throws NumberFormatException for text it cannot
     * read, and nothing here catches it.
     */
    @Override
    public void addCategoriesWeighingsDevice(Weighings weighings) {

        if (weighings.getWeight() != null) {
            objectsWeighings.add(getWeightCategory(Double.parseDouble(weighings.getWeight()), getWeightUnit()));
        } else {
            objectsWeighings.add(getWeightCategory(0, getWeightUnit()));
        }
        if (weighings.getMassFat() != null) {
            objectsWeighings.add(getBodyFatPercentageCategory(Double.parseDouble(weighings.getMassFat()), fatUnit));
        } else {
            objectsWeighings.add(getBodyFatPercentageCategory(0, fatUnit));
        }
        if (weighings.getMassMuscle() != null) {
            objectsWeighings.add(getMuscleMass(Double.parseDouble(weighings.getMassMuscle()), getWeightUnit()));
        } else {
            objectsWeighings.add(getMuscleMass(0, getWeightUnit()));
        }
        if (weighings.getImc() != null) {
            objectsWeighings.add(getBMICategory(Double.parseDouble(weighings.getImc()), ""));
        } else {
            objectsWeighings.add(getBMICategory(0, ""));
        }
        if (weighings.getAdiposity() != null) {
            objectsWeighings.add(getVisceralFatLevelCategory(Double.parseDouble(weighings.getAdiposity()), ""));
        } else {
            objectsWeighings.add(getVisceralFatLevelCategory(0, ""));
        }
        if (weighings.getTmd() != null) {
            objectsWeighings.add(getBasalMetabolicRate(Double.parseDouble(weighings.getTmd()), tmbUnit));
        } else {
            objectsWeighings.add(getBasalMetabolicRate(0, tmbUnit));
        }
        if (weighings.getMassBone() != null) {
            objectsWeighings.add(getBoneMuscle(Double.parseDouble(weighings.getMassBone()), ""));
        } else {
            objectsWeighings.add(getBoneMuscle(0, ""));
        }
        if (weighings.getWater() != null) {
            objectsWeighings.add(getBodyWaterPercentage(Double.parseDouble(weighings.getWater()), fatUnit));
        } else {
            objectsWeighings.add(getBodyWaterPercentage(0, fatUnit));
        }
        // Protein is taken from the raw scale JSON through ProteinParse, not from the weighing's
        // protein field as in receiveMeasureResult.
        if (weighings.getScaleJSON() != null) {
            objectsWeighings.add(getProtein(Double.parseDouble(ProteinParse.getValue(weighings.getScaleJSON())), fatUnit));
        } else {
            objectsWeighings.add(getProtein(0, fatUnit));
        }

    }

    /**
     * Returns the live list, not a copy, so later clears and adds by this model show up in what
     * the caller holds.
     */
    @Override
    public ArrayList<Object> getItemsProcessedWeighings() {
        return objectsWeighings;
    }

    /**
     * Fills the instance returned by ScaleUser.getUser() with the stored profile and fixed values
     * for uid, bt id and impedance. Age and height are parsed with Integer.parseInt, so an
     * unfilled or non-numeric form value throws NumberFormatException.
     */
    @Override
    public ScaleUser getScaleUser() {

        ScaleUser scaleUser = ScaleUser.getUser();
        scaleUser.setUid(1);
        scaleUser.setBtId(ScaleUser.toBtId("00001"));
        scaleUser.setAge(Integer.parseInt(getAge()));
        scaleUser.setSex(isGenderSelectedMan() ? 0 : 1);
        scaleUser.setImpedance(244.0F);
        scaleUser.setHeight(Integer.parseInt(getHeight()));
        scaleUser.setRoleType(isNormalActivityType() ? 0 : 1);
        return scaleUser;
    }

    @Override
    public boolean isUserFormRecorded() {
        return UserFormPreferences.isUserFormRecorded();
    }

    @Override
    public boolean isSynchronization() {
        return UserFormPreferences.isSynchronization();
    }

    @Override
    public boolean isActiveBtScale() {
        return InfoMenuPreferences.isActiveBtScale();
    }

    /**
     * Shows the empty state: two headers and nine category rows, each with value -1 and an empty
     * unit. Unlike the other callbacks here, listener is used without a null check, so it must be
     * set.
     */
    @Override
    public void resetListValues() {
        clearWeighingsArray();

        addHeaderGraphic(-1, getWeightUnit(), "");
        addHeaderButton(ClassApplication.getContext().getString(R.string.txt_new_weighings), "");
        objectsWeighings.add(getWeightCategory(-1, ""));
        objectsWeighings.add(getBodyFatPercentageCategory(-1, ""));
        objectsWeighings.add(getMuscleMass(-1, ""));
        objectsWeighings.add(getBMICategory(-1, ""));
        objectsWeighings.add(getVisceralFatLevelCategory(-1, ""));
        objectsWeighings.add(getBasalMetabolicRate(-1, ""));
        objectsWeighings.add(getBoneMuscle(-1, ""));
        objectsWeighings.add(getBodyWaterPercentage(-1, ""));
        objectsWeighings.add(getProtein(-1, ""));
        listener.onGetMyWeighingsSuccess(objectsWeighings);

    }

    @Override
    public void receiveMeasureResult(MeasureResult measureResult) {

        // Any exception while converting or publishing ends in the weighing-machine error message
        // instead of a crash.
        try {
            weighings = new Weighings();
            weighings.setWeighingType(Weighings.WEIGHING_TYPE_DEVICE);

            // If the time cannot be parsed, date stays null and dateScale is left as Weighings
            // initialises it. The headers then show that value.
            Date date = null;
            try {
                date = readFormat.parse(measureResult.getMeasureTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null) {
                weighings.setDateScale(writeFormat.format(date));
            }

            // Each reading is stored as text from decimalFormat. isCompleteWeighing compares
            // exactly these strings.
            weighings.setWeight(UnitsFunctions.decimalFormat(measureResult.getWeight()));
            weighings.setMassFat(UnitsFunctions.decimalFormat(measureResult.getFat()));
            weighings.setMassMuscle(UnitsFunctions.decimalFormat(measureResult.getMuscleVolume()));
            weighings.setMassBone(UnitsFunctions.decimalFormat(measureResult.getBoneVolume()));
            weighings.setWater(UnitsFunctions.decimalFormat(measureResult.getWaterRate()));
            weighings.setTmd(UnitsFunctions.decimalFormat(measureResult.getBmr()));
            weighings.setAdiposity(UnitsFunctions.decimalFormat(measureResult.getVisceralFat()));
            weighings.setImc(UnitsFunctions.decimalFormat(measureResult.getBmi()));
            weighings.setProtein(UnitsFunctions.decimalFormat(measureResult.getProtein()));

            // The headers are built before validation. If the weighing is incomplete, the list
            // keeps just these two header rows while the listener receives the error.
            clearWeighingsArray();
            addHeaderGraphic(measureResult.getWeight(), measureResult.getWeightUnit(), weighings.getDateScale());
            addHeaderButton(ClassApplication.getContext().getString(R.string.txt_new_weighings), weighings.getDateScale());

            // An incomplete measurement gets the defective-weighing message instead of the rows.
            if (isCompleteWeighing(weighings)) {
                // The list is cleared and the headers are added again, so the published list is
                // exactly two headers plus nine rows in Id order.
                clearWeighingsArray();
                addHeaderGraphic(measureResult.getWeight(), measureResult.getWeightUnit(), weighings.getDateScale());
                addHeaderButton(ClassApplication.getContext().getString(R.string.txt_new_weighings), weighings.getDateScale());
                objectsWeighings.add(getWeightCategory(UnitsFunctions.formatDecimal(weighings.getWeight()), getWeightUnit()));
                objectsWeighings.add(getBodyFatPercentageCategory(UnitsFunctions.formatDecimal(weighings.getMassFat()), fatUnit));
                objectsWeighings.add(getMuscleMass(UnitsFunctions.formatDecimal(weighings.getMassMuscle()), getWeightUnit()));
                objectsWeighings.add(getBMICategory(UnitsFunctions.formatDecimal(weighings.getImc()), ""));
                objectsWeighings.add(getVisceralFatLevelCategory(UnitsFunctions.formatDecimal(weighings.getAdiposity()), ""));
                objectsWeighings.add(getBasalMetabolicRate(UnitsFunctions.formatDecimal(weighings.getTmd()), tmbUnit));
                objectsWeighings.add(getBoneMuscle(UnitsFunctions.formatDecimal(weighings.getMassBone()), ""));
                objectsWeighings.add(getBodyWaterPercentage(UnitsFunctions.formatDecimal(weighings.getWater()), fatUnit));
                // Here protein comes from the measurement's protein field, formatted the same way
                // as the other readings.
                objectsWeighings.add(getProtein(UnitsFunctions.formatDecimal(weighings.getProtein()), fatUnit));
                listener.onGetMyWeighingsSuccess(objectsWeighings);
            } else {
                listener.onError(ClassApplication.getContext().getResources().getString(R.string.msg_defective_weighing));
            }

        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(ClassApplication.getContext().getResources().getString(R.string.msg_weighing_machine_error));
        }

    }

    @Override
    public String getWeightUnit() {
        // Same preference lookup as the graph model: key "UnidadKg" in "UnidadesMedida",
        // defaulting to "Kg".
        return ClassApplication.getContext().getSharedPreferences("UnidadesMedida", Context.MODE_PRIVATE)
                .getString("UnidadKg", "Kg");
    }

    @Override
    public void sendWeighing(Weighings weighings) {

        // Applies the same check as receiveMeasureResult. An incomplete weighing is rejected
        // locally with msg_error_weighing and no request is made.
        if (isCompleteWeighing(weighings)) {
            if (sendWeighingApiCallManager != null) {
                sendWeighingApiCallManager.sendWeighing(this, weighings);
            }
        } else {
            if (listener != null) {
                listener.onError(ClassApplication
                        .getContext().getResources()
                        .getString(R.string.msg_error_weighing));
            }
        }

    }

    /**
     * Text comparisons, so they depend on the exact strings produced by decimalFormat: a muscle
     * mass of "-1,0", or a fat mass of "-1,0" or "0,0", marks a measurement the scale could not
     * complete.
     */
    private boolean isCompleteWeighing(Weighings weighings) {
        // Both getMassMuscle and getMassFat must be non-null, because equals is called on them.
        // For example, a fat text of "0,0" makes this return false, while "12,5" with a muscle
        // mass of "40,1" returns true.
        return !weighings.getMassMuscle().equals("-1,0") && !weighings.getMassFat().equals("-1,0")
                && !weighings.getMassFat().equals("0,0");
    }

    @Override
    public void cancelSendWeighing() {
        if (sendWeighingApiCallManager != null) {
            sendWeighingApiCallManager.cancelSendWeighing();
        }
    }

    /**
     * When listener is null, nothing happens: the CacheTabGraphic flag is not reset either.
     */
    @Override
    public void onSendWeighingSuccess(JSONObject jsonObject) {
        if (listener != null) {
            // Sets the CacheTabGraphic flag to false before the listener is told the send
            // succeeded.
            clearCacheGraphicTab();
            listener.onSendWeighingSuccess();
        }
    }

    private void clearCacheGraphicTab() {
        CacheTabGraphic.setCacheTabGrafic(false);
    }

    @Override
    public void onSendWeighingError(String message) {
        // No null check here, so listener must be set when a send fails.
        listener.onError(message);
    }

    @Override
    public Weighings getWeighingObject() {
        return weighings;
    }


    @Override
    public String getAge() {
        return UserFormPreferences.getAge();
    }

    @Override
    public String getHeight() {
        return UserFormPreferences.getHeight();
    }

    @Override
    public boolean isGenderSelectedMan() {
        return UserFormPreferences.isGenderSelectedMan();
    }

    @Override
    public boolean isGenderSelectedWoman() {
        return UserFormPreferences.isGenderSelectedWomman();
    }

    @Override
    public boolean isNormalActivityType() {
        return UserFormPreferences.isNormalActivityType();
    }

    @Override
    public boolean isSportActivityType() {
        return UserFormPreferences.isSportActivityType();
    }


    // category
    private Category getWeightCategory(double value, String unit) {
        // Each helper below builds a Category whose id, title and icon are all taken at the same
        // Id index. Only value and unit vary between calls.
        return new Category(Category.Id.WEIGHT, Category.titles[Category.Id.WEIGHT], Category.icons[Category.Id.WEIGHT], value, unit);
    }

    private Category getBodyFatPercentageCategory(double value, String unit) {
        return new Category(Category.Id.BODY_FAT_PERCENTAGE, Category.titles[Category.Id.BODY_FAT_PERCENTAGE], Category.icons[Category.Id.BODY_FAT_PERCENTAGE], value, unit);
    }

    private Category getBMICategory(double value, String unit) {
        return new Category(Category.Id.BMI, Category.titles[Category.Id.BMI], Category.icons[Category.Id.BMI], value, unit);
    }

    private Category getBasalMetabolicRate(double value, String unit) {
        return new Category(Category.Id.BASAL_METABOLIC_RATE, Category.titles[Category.Id.BASAL_METABOLIC_RATE], Category.icons[Category.Id.BASAL_METABOLIC_RATE], value, unit);

    }

    private Category getVisceralFatLevelCategory(double value, String unit) {
        return new Category(Category.Id.VISCERAL_FAT_LEVEL, Category.titles[Category.Id.VISCERAL_FAT_LEVEL], Category.icons[Category.Id.VISCERAL_FAT_LEVEL], value, unit);
    }

    private Category getMuscleMass(double value, String unit) {
        return new Category(Category.Id.MUSCLE_MASS, Category.titles[Category.Id.MUSCLE_MASS], Category.icons[Category.Id.MUSCLE_MASS], value, unit);
    }

    private Category getBoneMuscle(double value, String unit) {
        return new Category(Category.Id.BONE_MUSCLE, Category.titles[Category.Id.BONE_MUSCLE], Category.icons[Category.Id.BONE_MUSCLE], value, unit);
    }

    private Category getBodyWaterPercentage(double value, String unit) {
        return new Category(Category.Id.BODY_WATER_PERCENTAGE, Category.titles[Category.Id.BODY_WATER_PERCENTAGE], Category.icons[Category.Id.BODY_WATER_PERCENTAGE], value, unit);
    }

    private Category getProtein(double value, String unit) {
        return new Category(Category.Id.PROTEIN, Category.titles[Category.Id.PROTEIN], Category.icons[Category.Id.PROTEIN], value, unit);
    }


}
