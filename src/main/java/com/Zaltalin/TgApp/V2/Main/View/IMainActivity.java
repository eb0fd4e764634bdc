/*
 * Declares what a main screen with a navigation drawer exposes. This covers setup of the toolbar,
 * layout and fonts, one boolean switch per drawer option, and menu variants chosen from a
 * PermissionEvo. It also covers header loading from NavHeaderDrawerItem lists, fragment swapping,
 * and navigation to other screens, chat, polls and external apps by URL. The interface fixes no
 * call order or threading. Several calls come as a plain and a Custom pair, such as
 * setupDrawerContent and setupDrawerContentCustom, and a caller picks one of each pair.
 */
package com.Zaltalin.TgApp.V2.Main.View;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.Zaltalin.TgApp.Model.modelMenu.NavHeaderDrawerItem;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionEvo;

import java.util.ArrayList;
import java.util.List;

public interface IMainActivity {

    void setToolbar();
    void setLayout();
    void setFont();




    /**
     * PermissionEvo is the one input type shared by the configuration, menu and main-fragment
     * selection methods, so a single permission object can drive all of them.
     */
    void loadCustomConfiguration(PermissionEvo permissionEvo);

    void loadTitlesCustom();

    /**
     * Each showOption and showOptions method takes a single flag for one drawer entry, so a caller
     * sets entries one by one.
     */
    void showOptionMindfulness(boolean isValue);

    void showOptionInitCustom(boolean isValue);

    void showOptionSecundaryReservations(boolean isValue);


    void showOptionTrainingCustom(boolean isValue);

    void showOptionPromotionsCustom(boolean isValue);

    void showOptionClubCustom(boolean isValue);

    void showOptionKnowUsCustom(boolean isValue);

    void showOptionContactCustom(boolean isValue);

    void showOptionsEvo(boolean isValue);

    /**
     * The changeOptionMenu methods take no arguments, so the menu variant each one switches to
     * must come from the implementation alone.
     */
    void changeOptionMenuCet10();

    void changeOptionMenuTGLoyalty();

    void changeOptionMenuWithoutActivities();

    void changeOptionMenuZagros();

    void showOptionsActivities(boolean isValue);

    void showOptionActivitiesCustom(boolean isValue);

    void showOptionReservationsCustom(boolean isValue);

    void showOptionNewsCustom(boolean isValue);

    void showOptionNotificationsCustom(boolean isValue);

    void showOptionsHome(boolean isValue);

    void showOptionsCalendar(boolean isValue);

    void showOptionsReservations(boolean isValue);

    void showOptionsDailyTraining(boolean isValue);

    void showOptionsHealth(boolean isValue);

    void showOptionsCheckin(boolean isValue);

    void showOptionsDiets(boolean isValue);

    void showOptionsAchievements(boolean isValue);


    void showOptionsTaskStaff(boolean isValue);

    void showOptionsAwardsStaff(boolean isValue);

    void showOptionsCapacityStaff(boolean isValue);

    void showOptionsAttendanceStaff(boolean isValue);

    void showOptionsStaffTraining(boolean isValue);

    void showOptionsMyQuestionnaries(boolean isValue);

    void showOptionsAwardsUser(boolean isValue);

    void showOptionGofitplus(boolean isValue);

    /**
     * External app entries arrive as a list of ExternalApp items rather than as fixed flags, so
     * this interface does not fix how many there are.
     */
    void showExternalAppsMenus(List<ExternalApp> externalApps);

    void showOptionsChatNotification(boolean isValue);

    void showToast(String message);

    void navigateToLogin();

    void navigateToSurveyActivity();
    void navigateToExistView();
    void navigateToEmailView();

    void navigateToPushNotification();
    void changeOptionMenuTGLoyaltyStaff();

    /**
     * savedInstanceState is the Android Bundle, which lets an implementation tell a fresh start
     * from a recreated one when it picks the first section. keyMenu and ticket are passed as plain
     * strings.
     */
    void selectSectionMain(Bundle savedInstanceState, String keyMenu, PermissionEvo permissionEvo, String ticket);

    void selectMainFragment(PermissionEvo permissionEvo);

    void navigateToViewPollResults(String idPoll);

    void navigateToViewGenericSurvey(String idGeneric, String titlePoll);

    void navigateToViewPollOpinionClass(String idPoll);

    void navigateToViewPollListStaff(String idPoll);

    void loadMenu(String key, PermissionEvo permissionEvo);

    void loadMainFragment(int image, boolean title, @StringRes int texto_top);

    /**
     * This method and isActivateMenuOnlyLoyaltyStaff are the only members that return a value;
     * every other member returns void.
     */
    boolean isActivateMenuOnlyLoyalty();

    boolean isActivateMenuOnlyLoyaltyStaff();
    void blockSwipeMenu(NavigationView navigationView);


    void navigateToChat(String partnerId);


    void loadEvoConfiguration(PermissionEvo permissionEvo);

    void loadTgConfiguration(PermissionEvo permissionEvo);

    void changeTypefaceNavigationViewCoolWellbeing(NavigationView navigation);

    void changeTypefaceNavigationViewTGLoyalty(NavigationView navigation);

    void changeTypefaceNavigationViewTGLoyaltyStaff(NavigationView navigation);

    void changeOptionMenuCoolWellbeing();

    void changeOptionMenuReservations();
    /**
     * The Custom overload takes scanQrBoo and isTgLoyaltyMenu, while the plain
     * changeTypefaceNavigationView below takes a PermissionEvo in their place.
     */
    void changeTypefaceNavigationViewCustom(NavigationView navigation, boolean isVisibility, boolean scanQrBoo,
                                            boolean isTgLoyaltyMenu);

    void changeTypefaceNavigationView(NavigationView navigation, boolean isVisibility, PermissionEvo permissionEvo);

    /**
     * Takes one MenuItem at a time, so applying a font across a menu means one call per item.
     */
    void applyFontToItem(MenuItem mi, Typeface font);


    void setupDrawerContent(final NavigationView navigation);

    void setupDrawerContentCustom(final NavigationView navigation);

    /**
     * The option is given as an int and its label as a separate String, so a caller supplies both.
     */
    void setAssignTypefaceToOptionMenu(NavigationView navigation, int optionSelected, Typeface font, String title);

    void loadHeaderMenu(ArrayList<NavHeaderDrawerItem> menuHeaderItemList);

    /**
     * The customConfiguration flag travels with the item list, so one call covers both header
     * variants.
     */
    void loadHeaderMenuCustom(boolean customConfiguration, ArrayList<NavHeaderDrawerItem> menuHeaderItemList);

    void initHeaderMenu();

    void initHeaderMenuCustom();

    void changeFragment(Fragment fragment);

    void hideMenuCustom();

    /**
     * navigateToGofitplus takes only a URL, while navigateToExternalApp also takes a display name.
     */
    void navigateToGofitplus(String url);

    void navigateToExternalApp(String url, String name);

    void listener();

    void listenerMenu();

}
