/*
 * Shows the signed-in user's subscription orders, fetched from the server by an asynchronous
 * request. onCreate shows a non-cancelable loading dialog, checks connectivity, and then either
 * closes the screen or starts the request. OrderHistoryCallback receives this activity and the
 * RecyclerView, so the list is filled there.
 */
package com.bradenor.dalbetro.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.assessment.model.OrderItem;
import app.core.ResourceUtil;
import app.core.DialogUtils;
import app.dialogs.ProgressDialog2;
import app.gdx.helpers.ViewHelper;
import app.listeners.DeviceSessionActivity;
import app.listeners.OrderHistoryCallback;
import app.ui.adapters.OrderHistoryAdapter;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;

import java.util.ArrayList;
import java.util.List;

public class OrderHistory extends DeviceSessionActivity {

    public String TAG = "OrderHistory";

	public ProgressDialog2 loadingDialog;
	public Prefs prefs;
	public List<OrderItem> orders = new ArrayList<OrderItem>();
	public OrderHistoryAdapter adapter;

	public int page = 1;

    /**
     * Builds a Basic authorization header from the stored token, creates the HTTP service and
     * enqueues the call, so this returns before any result arrives. The user id is read from the
     * prefs field, so prefs must be assigned before this runs.
     */
    public void loadOrderHistory(RecyclerView orderListRecycle) {
        HTTPRequestGenerator generator = HTTPRequestGenerator.getInstance();
        StringBuilder authorization = ViewHelper.newBuilderWithString("Basic ").append(Prefs.getInstance(this).getAuthToken());
        generator.createService(HTTPRequestCommunicator.class, authorization.toString(), this)
                .getSubscriptionOrderHistoryOfUser("" + prefs.getUserId())
                .enqueue(new OrderHistoryCallback(this, orderListRecycle));
    }

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_history);
		/** To Create Toolbar */

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        /** To show Back button */
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		getSupportActionBar().setTitle("Order History");

		loadingDialog = new ProgressDialog2(this, "Loading...");
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		prefs = Prefs.getInstance(this);

		RecyclerView orderListRecycle = (RecyclerView) findViewById(R.id.orderListRecycle);
		ResourceUtil.setAppContext(this);
		// When offline, the dialog is dismissed before finish so it does not outlive the screen,
		// and return keeps the request from being sent.
		if(!ResourceUtil.isOnline()){
			DialogUtils.showNoInternetToast(this);
			loadingDialog.dismiss();
			finish();
			return;
		}
		loadOrderHistory(orderListRecycle);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		/** Go back when the home button is pressed */
		if(id==android.R.id.home){
            // Home goes back, and the item still falls through to super rather than returning
            // true.
            onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

}
