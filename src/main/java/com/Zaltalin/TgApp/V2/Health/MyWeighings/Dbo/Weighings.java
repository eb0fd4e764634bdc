/*
 * Holds one weighing as Gson reads it from the server's JSON, with each field bound to the key in
 * its SerializedName. Measurements arrive as strings, so numbers such as the weight are parsed
 * where they are used, whether written with a decimal comma or a point. The weighing type decides
 * which set of category rows the presenter builds for display.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo;

import com.google.gson.annotations.SerializedName;

/**
 * One weighing, under the keys the server lists it with (those SendWeighingApiCallManager sends).
 */
public class Weighings {
    /**
     * Weighing type of a weighing made with the Bluetooth scale.
     */
    public static final int WEIGHING_TYPE_DEVICE = 5;
    /**
     * When a key is absent, Gson leaves id and weighingType at 0 and the String fields null.
     */
    @SerializedName("Id")
    private int id;
    @SerializedName("TipoPesaje")
    private int weighingType;
    @SerializedName("Fecha")
    private String dateScale;
    /**
     * Text such as "72,5", which UnitsFunctions.formatDecimal turns into 72.5.
     */
    @SerializedName("Peso")
    private String weight;
    @SerializedName("MasaGrasa")
    private String massFat;
    @SerializedName("MasaMagra")
    private String massMuscle;
    @SerializedName("MasaOsea")
    private String massBone;
    @SerializedName("Agua")
    private String water;
    /**
     * The key "TMB" is stored in a field named tmd, so the key, not the field name, is what must
     * match the server.
     */
    @SerializedName("TMB")
    private String tmd;
    @SerializedName("Adiposidad")
    private String adiposity;
    @SerializedName("IMC")
    private String imc;
    /**
     * Has only a getter: Gson fills it, and no setter writes it.
     */
    @SerializedName("BasculaJSON")
    private String scaleJSON;
    /**
     * Has no SerializedName, so Gson binds it to the key "protein" itself.
     */
    private String protein;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWeighingType() {
        return weighingType;
    }

    public void setWeighingType(int weighingType) {
        this.weighingType = weighingType;
    }

    public String getDateScale() {
        return dateScale;
    }

    public void setDateScale(String dateScale) {
        this.dateScale = dateScale;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getMassFat() {
        return massFat;
    }

    public void setMassFat(String massFat) {
        this.massFat = massFat;
    }

    public String getMassMuscle() {
        return massMuscle;
    }

    public void setMassMuscle(String massMuscle) {
        this.massMuscle = massMuscle;
    }

    public String getMassBone() {
        return massBone;
    }

    public void setMassBone(String massBone) {
        this.massBone = massBone;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public String getTmd() {
        return tmd;
    }

    public void setTmd(String tmd) {
        this.tmd = tmd;
    }

    public String getAdiposity() {
        return adiposity;
    }

    public void setAdiposity(String adiposity) {
        this.adiposity = adiposity;
    }

    public String getImc() {
        return imc;
    }

    public void setImc(String imc) {
        this.imc = imc;
    }

    public String getScaleJSON() {
        return scaleJSON;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }
}
