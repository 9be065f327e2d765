/*
 * Lists the signed-in customer's store orders in a RecyclerView. onCreate builds the list over the
 * orders field and shows the progress layout. It then queues a GET of /rest/V1/orders/mine on the
 * base URL, with the Prefs auth token as a bearer header, and passes the response to
 * OrderHistoryCallback, which receives this activity. The adapter reads orders on each count and
 * bind, so the rows show whatever that list holds when the adapter is next notified.
 */
package com.bradenor.dalbetro.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.callback.OrderHistoryCallback;
import app.listeners.DeviceSessionActivity;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.Order;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The customer's store orders, newest first: date, items and grand total of each.
 */
public class NewOrderHistory extends DeviceSessionActivity {

    /**
     * The adapter's only data. It starts empty, so the list has no rows until something fills it
     * and notifies the adapter.
     */
    public List<Order> orders = new ArrayList<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public View progressLayout, noOrdersLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_history);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My orders");
        progressLayout = findViewById(R.id.progressLayout);
        noOrdersLayout = findViewById(R.id.noOrdersLayout);

        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass. attachToRoot is
                // false because RecyclerView adds the row view itself.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The first line joins the items value, the rupee string and the currency value.
                // The second line joins the product name and the shipping address with " - ".
                Order order = orders.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(
                        order.getItems() + "  " + getString(R.string.Rs) + order.getCurrency());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(order.getProductName() + " - " + order.getShippingAddress());
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        };
        RecyclerView list = (RecyclerView) findViewById(R.id.ordersList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Made visible before the request is queued; nothing in this class hides it again.
        progressLayout.setVisibility(View.VISIBLE);
        new OkHttpClient().newCall(new Request.Builder().url(MSConstants.getBaseUrl() + "/rest/V1/orders/mine")
                .addHeader("Authorization", "Bearer " + Prefs.getInstance(this).getAuthToken()).build())
                .enqueue(new OrderHistoryCallback(this));
    }
}
