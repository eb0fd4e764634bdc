// Stand-in for the Bluetooth scale SDK, which is not served (see README: Stand-ins).
package com.ebelter.scaleblesdk.model;

/**
 * Stand-in for the Bluetooth scale SDK (com.ebelter.scaleblesdk), which is not served: only the members the app calls.
 * One body measurement; the measure time reads yyyy-MM-dd HH:mm:ss.
 */
public class MeasureResult {
    private final String measureTime;
    private final String weightUnit;
    private final float weight;
    private final float fat;
    private final float muscleVolume;
    private final float boneVolume;
    private final float waterRate;
    private final float bmr;
    private final float visceralFat;
    private final float bmi;
    private final float protein;

    public MeasureResult(String measureTime, String weightUnit, float weight, float fat, float muscleVolume, float boneVolume,
                         float waterRate, float bmr, float visceralFat, float bmi, float protein) {
        this.measureTime = measureTime;
        this.weightUnit = weightUnit;
        this.weight = weight;
        this.fat = fat;
        this.muscleVolume = muscleVolume;
        this.boneVolume = boneVolume;
        this.waterRate = waterRate;
        this.bmr = bmr;
        this.visceralFat = visceralFat;
        this.bmi = bmi;
        this.protein = protein;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public float getWeight() {
        return weight;
    }

    public float getFat() {
        return fat;
    }

    public float getMuscleVolume() {
        return muscleVolume;
    }

    public float getBoneVolume() {
        return boneVolume;
    }

    public float getWaterRate() {
        return waterRate;
    }

    public float getBmr() {
        return bmr;
    }

    public float getVisceralFat() {
        return visceralFat;
    }

    public float getBmi() {
        return bmi;
    }

    public float getProtein() {
        return protein;
    }
}
