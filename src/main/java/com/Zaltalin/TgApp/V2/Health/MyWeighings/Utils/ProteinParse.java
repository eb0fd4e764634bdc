/*
 * Reads the protein value from the scale JSON string and returns it with two decimals, or "0" if
 * parsing fails.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils;

import org.json.JSONObject;

public class ProteinParse {
    public static String getValue(String bascula) {
        String response;
        try {
            JSONObject json = new JSONObject(bascula);

            String protein = json.getString("protein");
            Float f = Float.parseFloat(protein);
            response = String.format("%.2f", f);
            // Locales that use a decimal comma would give "20,50"; this turns it into "20.50".
            response = response.replace(",", ".");
        } catch (Exception e) {
            e.printStackTrace();
            response = "0";
        }

        return response;
    }
}
