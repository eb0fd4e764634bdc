package com.Zaltalin.TgApp.Model.modelMenu;

/**
 * Named by IMainActivity, whose screen is not part of this build.
 */
public class NavHeaderDrawerItem {
}
