/*
 * Holds the item list behind the items screen for whoever sets it and reads it back.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Model;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

/**
 * Keeps the items of the programme shown.
 */
public class MindfulnessDetailsModelImpl implements IMindfulnessDetailsModel {
    /**
     * Starts empty, so the getter returns an empty list until a list is set. The setter stores the
     * caller's list itself, not a copy, so later changes to it show here.
     */
    private ArrayList<MindfulnessDetails> itemsMindfulnessDetails = new ArrayList<>();

    @Override
    public void setItemsMindfulnessDetails(ArrayList<MindfulnessDetails> itemsMindfulnessDetails) {
        this.itemsMindfulnessDetails = itemsMindfulnessDetails;
    }

    @Override
    public ArrayList<MindfulnessDetails> getItemsMindfulnessDetails() {
        return itemsMindfulnessDetails;
    }
}
