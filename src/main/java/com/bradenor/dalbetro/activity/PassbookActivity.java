/*
 * Shows the signed-in user's passbook. onCreate sets up the toolbar and a blocking loading dialog,
 * then checks connectivity. Offline, it dismisses the dialog and closes the activity at once.
 * Online, loadPassbook requests the entries for the stored user id and passes the RecyclerView to
 * PassbookCallback, which handles the reply.
 */
package com.bradenor.dalbetro.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ResourceUtil;
import app.dialogs.ProgressDialog2;
import app.listeners.DeviceSessionActivity;
import app.listeners.PassbookCallback;
import app.ui.adapters.PassbookAdapter;
import app.assessment.model.PassbookEntry;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import java.util.ArrayList;
import java.util.List;

public class PassbookActivity extends DeviceSessionActivity {

    public Prefs prefs;
    public PassbookAdapter passbookAdapter;
    public ProgressDialog2 loadingDialog;
    public List<PassbookEntry> passbookItems = new ArrayList<>();
    public String TAG = "OrderHistory";

    /**
     * Builds the header as "Basic " followed by the stored auth key unchanged, and sends the user
     * id as a string. The call is asynchronous; everything after the response is up to
     * PassbookCallback.
     */
    public void loadPassbook(RecyclerView orderHistoryRecycle) {

        HTTPRequestGenerator httpReq = HTTPRequestGenerator.getInstance();
        StringBuilder authKey = new StringBuilder("Basic ");
        String authhead = authKey.append(Prefs.getInstance(this).getAuthKey()).toString();
        httpReq.createService(HTTPRequestCommunicator.class, authhead, this).getPassbookDetails(prefs.getUserId() + "")
                .enqueue(new PassbookCallback(this, orderHistoryRecycle));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passbook);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Passbook");

        loadingDialog = new ProgressDialog2(this, "Loading...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        // prefs must be set before loadPassbook, which reads the user id from it.
        prefs = Prefs.getInstance(this);
        RecyclerView orderHistoryRecycle = (RecyclerView) findViewById(R.id.passbookRecycle);
        ResourceUtil.setAppContext(this);
        // The return skips loadPassbook, so no request is made once the activity is finishing.
        if (ResourceUtil.isOnline() == false) {
            loadingDialog.dismiss();
            finish();
            return;
        }
        loadPassbook(orderHistoryRecycle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Goes back, then still falls through to the superclass and returns its result.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
