/*
 * Holds one body-composition row for the weighings screens: an id, a display title, an icon
 * resource, a numeric value and its unit. The static icons and titles arrays are indexed by the Id
 * constants, so a row's title and icon are looked up by position. The nine entries of each array
 * must stay in the same order as the constants 0 to 8. Titles are read from the application
 * context when the class is first initialised, so that context must already exist the first time
 * Category is touched.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class Category {
    private int id;
    private String title;
    private int icon;
    private double value;
    private String unit;
    /**
     * Position i holds the icon for Id value i. Adding an id without a matching entry here makes a
     * lookup such as icons[Id.PROTEIN] throw ArrayIndexOutOfBoundsException.
     */
    public static int[] icons = new int[]{
            R.drawable.ic_weight_icon_my_weighings,
            R.drawable.ic_body_fat_icon_my_weighings,
            R.drawable.ic_mucle_icon_my_weighings,
            R.drawable.ic_bmi_icon_my_weighings,
            R.drawable.ic_visceral_icon_my_weighings,
            R.drawable.ic_basal_icon_my_weighings,
            R.drawable.ic_bone_icon_my_weighings,
            R.drawable.ic_water_icon_my_weighings,
            R.drawable.ic_protein_icon_my_weighings};

    /**
     * Filled once during static initialisation. Index i is the title for Id value i, in the same
     * order as icons.
     */
    public static String[] titles = new String[]{
            ClassApplication.getContext().getResources().getString(R.string.txt_peso_tab_analisis).toUpperCase(),
            ClassApplication.getContext().getResources().getString(R.string.txt_grasa_corporal_tab_datos_analisis).toUpperCase(),
            ClassApplication.getContext().getResources().getString(R.string.txt_masa_muscular_tab_datos_analisis).toUpperCase(),
            ClassApplication.getContext().getResources().getString(R.string.txt_imc).toUpperCase(),
            ClassApplication.getContext().getResources().getString(R.string.txt_visceral_fat).toUpperCase(),
            ClassApplication.getContext().getResources().getString(R.string.txt_metabolismo_basal_tab_datos_analisis).toUpperCase(),
            ClassApplication.getContext().getResources().getString(R.string.txt_masa_osea_tab_datos_analisis).toUpperCase(),
            ClassApplication.getContext().getResources().getString(R.string.txt_water_percentage),
            ClassApplication.getContext().getResources().getString(R.string.txt_titulo_proteinas_vista_detalle).toUpperCase()};


    public Category() {
    }

    /**
     * Leaves value at 0.0 and unit null.
     */
    public Category(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public Category(int id, String title, int icon, double value, String unit) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.value = value;
        this.unit = unit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Plain int constants used as indexes into icons and titles. The annotation type only groups
     * them and is not applied anywhere in the code shown.
     */
    public @interface Id {
        int WEIGHT = 0;
        int BODY_FAT_PERCENTAGE = 1;
        int MUSCLE_MASS = 2;
        int BMI = 3;
        int VISCERAL_FAT_LEVEL = 4;
        int BASAL_METABOLIC_RATE = 5;
        int BONE_MUSCLE = 6;
        int BODY_WATER_PERCENTAGE = 7;
        int PROTEIN = 8;
    }

}
