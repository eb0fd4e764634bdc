/*
 * Rebuilds a LinearLayout from a mixed list by type: a Category becomes an inflated row, a
 * HeaderGraphic with no title becomes the weight-and-date header, and a HeaderGraphic with a title
 * becomes the button. Each call clears the container first, so both weighing screens can call it
 * on every reload. Every item must be a Category or a HeaderGraphic, since anything else fails the
 * cast.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.UnitsFunctions;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Category;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.HeaderGraphic;

import java.util.ArrayList;

/**
 * Shows a weighing as the model lists it: the weight header, the new-weighing button and one row
 * (icon, title, value, unit) per category. A negative value is one not measured: it shows "-".
 */
public class WeighingRows {

    /**
     * The button shows only when onNewWeighing is given.
     */
    public static void show(LinearLayout container, ArrayList<Object> items, View.OnClickListener onNewWeighing) {
        container.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (Object item : items) {
            // Category is tested first; every other item is cast to HeaderGraphic.
            if (item instanceof Category) {
                Category category = (Category) item;
                View row = inflater.inflate(R.layout.item_category_weighing, container, false);
                ((ImageView) row.findViewById(R.id.iv_icon)).setImageResource(category.getIcon());
                ((TextView) row.findViewById(R.id.tv_title)).setText(category.getTitle());
                ((TextView) row.findViewById(R.id.tv_value)).setText(format(category.getValue()));
                ((TextView) row.findViewById(R.id.tv_unit)).setText(category.getUnit());
                container.addView(row);
            } else if (((HeaderGraphic) item).getTitle() == null) {
                HeaderGraphic header = (HeaderGraphic) item;
                TextView weight = (TextView) inflater.inflate(R.layout.item_header_weighing, container, false);
                // With weight 72.5, unit kg and a date, the text is the formatted 72.5, a space,
                // kg, a line break and the date; a weight of -1 gives "- kg" instead.
                weight.setText(format(header.getWeight()) + " " + header.getMeasureUnit() + "\n" + header.getDateScale());
                container.addView(weight);
            } else if (onNewWeighing != null) {
                Button button = new Button(container.getContext());
                button.setId(R.id.btn_new_weighing);
                button.setText(((HeaderGraphic) item).getTitle());
                button.setOnClickListener(onNewWeighing);
                container.addView(button);
            }
        }
    }

    /**
     * Any negative value, such as -1, becomes "-"; zero and above go to decimalFormat as a float,
     * so digits beyond float precision are lost.
     */
    private static String format(double value) {
        return value < 0 ? "-" : UnitsFunctions.decimalFormat((float) value);
    }
}
