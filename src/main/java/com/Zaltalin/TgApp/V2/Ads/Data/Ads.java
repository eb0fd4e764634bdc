package com.Zaltalin.TgApp.V2.Ads.Data;

import java.io.Serializable;

/**
 * An advert handed to AdsActivity as an Intent extra.
 */
public class Ads implements Serializable {
}
