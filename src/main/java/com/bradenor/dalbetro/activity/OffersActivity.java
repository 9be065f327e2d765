/*
 * Fills three cards in the offers layout, each copied from the same row template, with a title, a
 * label, an icon and its own click listener on the inner card_view. Every listener receives this
 * activity, so it can call back through the static helpers. These either show a notice that the
 * cashback offer was already taken or dismiss the two dialog fields.
 */
package com.bradenor.dalbetro.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.dialogs.TermsDialog;
import app.listeners.DeviceSessionActivity;
import app.listeners.OffersCancelListener;
import app.listeners.OffersClickListener;
import app.listeners.OffersPopupClickListener;
import app.listeners.OffersClickListener2;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;

/**
 * Lists the partner material and the offers as cards.
 */
public class OffersActivity extends DeviceSessionActivity {
	public Prefs prefs;
	public Context context;

	public TermsDialog progressDialog=null;
	public TermsDialog cashbackDialog=null;

    /** Card of the partner material */
    public View partner;
    /** Card of the cashback offer */
    public View cashback;
    /** Card of the scholarship offer */
    public View scholarship;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        LinearLayout relLay = (LinearLayout) findViewById(R.id.layoutOffersRoot);
        toolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // context must be set before any dialog is shown, because showAlreadyCashbackDialog builds
        // its AlertDialog from this field rather than from this.
        context = this;
        prefs = Prefs.getInstance(context);
        // Parsed once here and handed only to the cashback card's listener.
        int backgroundColor = Color.parseColor("#383838");

        // The cards share one row layout, so title, subjectName and item_icon are looked up inside
        // each card view; a screen-wide findViewById would return the first match only.
        partner = findViewById(R.id.nasoContentLayout);
        ((TextView) partner.findViewById(R.id.title)).setText("NASO Preparation Material");
        ((TextView) partner.findViewById(R.id.subjectName)).setText("Partner");
        ((ImageView) partner.findViewById(R.id.item_icon)).setImageResource(R.drawable.partner_row_icon);
        partner.findViewById(R.id.card_view).setOnClickListener(new OffersClickListener(this));

        cashback = findViewById(R.id.cashbackContentLayout);
        ((TextView) cashback.findViewById(R.id.title)).setText("Money Back Guarantee Scheme");
        ((TextView) cashback.findViewById(R.id.subjectName)).setText("Offer");
        ((ImageView) cashback.findViewById(R.id.item_icon)).setImageResource(R.drawable.cashback_row_icon);
        // Unlike the other two cards, the cashback card gets a different listener type that also
        // receives backgroundColor.
        cashback.findViewById(R.id.card_view).setOnClickListener(new OffersPopupClickListener(this, backgroundColor));

        scholarship = findViewById(R.id.scholarshipContentLayout);
        ((TextView) scholarship.findViewById(R.id.title)).setText("LearnQuest Scholarship Scheme");
        ((TextView) scholarship.findViewById(R.id.subjectName)).setText("Offer");
        ((ImageView) scholarship.findViewById(R.id.item_icon)).setImageResource(R.drawable.scholarship_row_icon);
        scholarship.findViewById(R.id.card_view).setOnClickListener(new OffersClickListener2(this));
    }

    /**
     * Static entry point that forwards to the instance method; it needs an activity whose onCreate
     * has already run, since context is read there.
     */
    public static void showCashbackDialog(OffersActivity offersActivity) {
        offersActivity.showAlreadyCashbackDialog();
    }

    public final void showAlreadyCashbackDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // The message comes from the already_cashback string resource, and because the dialog is
        // cancelable the back key closes it without pressing OK.
        alertDialog.setMessage(context.getResources().getString(R.string.already_cashback));
        alertDialog.setCancelable(true);
        alertDialog.setPositiveButton("OK", new OffersCancelListener(this));
        AlertDialog b = alertDialog.create();
        b.show();
    }

    /**
     * Either dialog field may still be null, so each is checked and only the ones that exist are
     * dismissed.
     */
    public static void dismissDialogs(OffersActivity offersActivity) {
        if(offersActivity.progressDialog!=null){
            offersActivity.progressDialog.dismiss();
        }
        if(offersActivity.cashbackDialog!=null){
            offersActivity.cashbackDialog.dismiss();
        }
    }
}
