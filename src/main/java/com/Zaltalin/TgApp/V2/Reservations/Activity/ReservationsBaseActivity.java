/*
 * Base of the bookings screens. onCreate sets the activity_reservations layout, finds the cancel
 * button, sets the toolbar and applies the font. A subclass must call super.onCreate before it
 * touches btnCancel or other views. The remaining helpers are called by subclasses and by
 * presenters through the screens' view interfaces.
 */
package com.Zaltalin.TgApp.V2.Reservations.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;

/**
 * What the bookings screens share: their layout, toolbar and font, the class shown, the cancel
 * button, the progress dialog and the dialog with the server's result.
 */
public abstract class ReservationsBaseActivity extends TgBaseActivity {
    /**
     * Every bookings screen reads its booking or class from a list under this key.
     */
    public static final String EXTRA_ITEMS = "ITEMS_AADD";
    protected Button btnCancel;
    /**
     * Only the latest dialog shown is kept. It stays null until showProgressDialog runs.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservations);
        btnCancel = findViewById(R.id.btn_cancelReservations);
        setToolbar();
        // Runs last, so the crawler sees the whole layout and toolbar. Views added to the content
        // later keep their own font.
        setFont();
    }

    /**
     * The class name goes in one line and its date and time in the other.
     */
    protected void showActivity(String name, String when) {
        ((TextView) findViewById(R.id.tv_activity)).setText(name);
        ((TextView) findViewById(R.id.tv_schedule)).setText(when);
    }

    public void setFont() {
        FontFunctions.getDefaultFontChangeCrawler(this);
        // Walks everything under the window's content view.
        FontChangeCrawler.replaceFonts(findViewById(android.R.id.content));
    }

    public void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.txt_reservations);
        setSupportActionBar(toolbar);
    }

    public void setButtonEnableCancel(boolean result) {
        btnCancel.setEnabled(result);
    }

    public void showProgressDialogErrorCodeBook(String codeBook) {
        // Shows codeBook as the text of a plain alert. The OK button has no listener, so it only
        // closes the alert.
        new AlertDialog.Builder(this).setMessage(codeBook).setPositiveButton(android.R.string.ok, null).show();
    }

    public void showProgressDialog() {
        // Each call makes a new dialog and overwrites the reference, so hideProgressDialog
        // dismisses only the last one shown.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.txt_loading));
    }

    public void hideProgressDialog() {
        // Covers a hide that comes before any show.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void finishView() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog does not outlive the activity's window.
        hideProgressDialog();
        super.onDestroy();
    }
}
