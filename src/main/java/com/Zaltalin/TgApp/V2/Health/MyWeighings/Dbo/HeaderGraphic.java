package com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo;

/**
 * A header of the weighings list: the weight with its unit and date, or a button with its title.
 */
public class HeaderGraphic {
    private double weight;
    private String measureUnit;
    private String title;
    private String dateScale;

    public HeaderGraphic(double weight, String measureUnit, String dateScale) {
        this.weight = weight;
        this.measureUnit = measureUnit;
        this.dateScale = dateScale;
    }

    public HeaderGraphic(String title, String dateScale) {
        this.title = title;
        this.dateScale = dateScale;
    }

    public double getWeight() {
        return weight;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    /**
     * Null for a weight header.
     */
    public String getTitle() {
        return title;
    }

    public String getDateScale() {
        return dateScale;
    }
}
