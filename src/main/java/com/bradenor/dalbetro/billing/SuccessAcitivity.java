/*
 * Shows the paid amount and the payment mode taken from the intent extras, and closes when done is
 * tapped.
 */
package com.bradenor.dalbetro.billing;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listeners.DeviceSessionActivity;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Shown after the checkout: the amount ("amount" extra, a String or a float) and what happened.
 */
public class SuccessAcitivity extends DeviceSessionActivity {

    public String amount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Payment successful");
        // get returns the extra as an Object, so a String or a float both pass through
        // String.valueOf; a float 499.0 shows as "499.0". With no extras or no amount, "0" is
        // shown.
        Object extra = getIntent().getExtras() != null ? getIntent().getExtras().get("amount") : null;
        amount = extra == null ? "0" : String.valueOf(extra);
        ((TextView) findViewById(R.id.message)).setText("Your payment of " + getString(R.string.Rs) + amount + " through " + getIntent().getStringExtra("paymentMode") + " is done. Your subscription is active.");
        findViewById(R.id.done).setOnClickListener(v -> finish());
    }
}
