/*
 * Shows a list of orders in a RecyclerView, one row per OrderItem. onCreateViewHolder inflates the
 * row, and OrderViewHolder looks up its views once. onBindViewHolder then writes labeled text into
 * each view, hides views for some empty fields, and picks an icon from the order's page value.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.assessment.model.OrderItem;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter {
    /**
     * The list is held as given; its size is the item count, and rows index into it by position.
     */
    public List<OrderItem> orders;

    public OrderHistoryAdapter(List<OrderItem> orders, Context context) {
        this.orders = orders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = ViewHelper.inflateLayout(parent, R.layout.order_list_row, parent, false);
        return new OrderViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _h, int position) {
        OrderViewHolder h = (OrderViewHolder) _h;
        OrderItem orderItem = orders.get(position);
        // The amount is shown after a fixed currency prefix and a space.
        h.amountView.setText(ViewHelper.newBuilder("\u20B9 ").append(orderItem.getAmount()).append("").toString());
        h.bankRefView.setText(ViewHelper.newBuilder("Bank Ref No. - ").append(orderItem.getBankRefNo()).toString());
        // A createDate containing "null" hides the date view. Any other value must be a decimal
        // number, because Long.parseLong throws NumberFormatException otherwise; the parsed long
        // is then formatted by ResourceUtil.formatDateTime.
        if (orderItem.createDate.contains("null")) {
            h.createDateView.setVisibility(View.GONE);
        } else {
            String createdDate = ResourceUtil.formatDateTime(Long.parseLong(orderItem.createDate));
            h.createDateView.setText(ViewHelper.newBuilder("Created Date - ").append(createdDate).toString());
        }
        ViewHelper.appendStringAndSetText(ViewHelper.newBuilder("Id - "),
                orderItem.id, h.idView);
        String vendorName = orderItem.paymentVendor;
        // Upper-cases only the first letter of the vendor and keeps the rest as it is, so "upi"
        // becomes "Upi". An empty vendor yields "Vendor - " with nothing after it.
        String capChar = vendorName.isEmpty() ? "" : vendorName.substring(0, 1).toUpperCase();
        String formattedName = vendorName.isEmpty() ? "" : vendorName.substring(1);
        h.vendorView.setText(ViewHelper.newBuilder("Vendor - ").append(capChar).append(formattedName).toString());
        h.planIdView.setText(ViewHelper.newBuilder("Subscription Plan Id - ").append(orderItem.getSubscriptionPlanId()).toString());
        // Only a status of exactly "1" counts as success; any other value, including an empty one,
        // shows "Failure".
        String orderStatus = (orderItem.getStatus().equals("1") ? "Success" : "Failure");

        ViewHelper.appendStringAndSetText(ViewHelper.newBuilder("Status - "), orderStatus, h.statusView);
        ViewHelper.appendStringAndSetText(ViewHelper.newBuilder("Student Id - "),
                orderItem.studentId, h.studentIdView);
        ViewHelper.appendStringAndSetText(ViewHelper.newBuilder("Order Id- "),
                orderItem.orderId, h.orderIdView);
        h.planNameView.setText(ViewHelper.newBuilder("Subscription Plan Name - ").append(orderItem.planName).toString());

        // The else-if chain hides at most one view, the one for the first empty field in this
        // order. Status is made INVISIBLE, which keeps its space, while the others are made GONE.
        if (orderItem.getAmount().equalsIgnoreCase(""))
            h.amountView.setVisibility(View.GONE);
        else if (orderItem.getBankRefNo().equalsIgnoreCase(""))
            h.bankRefView.setVisibility(View.GONE);
        else if (orderItem.createDate.equalsIgnoreCase(""))
            h.createDateView.setVisibility(View.GONE);
        else if (orderItem.paymentVendor.equalsIgnoreCase(""))
            h.vendorView.setVisibility(View.GONE);
        else if (orderItem.getSubscriptionPlanId().equalsIgnoreCase(""))
            h.planIdView.setVisibility(View.GONE);
        else if (orderItem.getStatus().equalsIgnoreCase(""))
            h.statusView.setVisibility(View.INVISIBLE);
        else if (orderItem.orderId.equalsIgnoreCase(""))
            h.orderIdView.setVisibility(View.GONE);
        else if ("".equalsIgnoreCase(orderItem.planName))
            h.planNameView.setVisibility(View.GONE);
        // Runs after the chain, so it sets the bank reference view's final state. The view is
        // hidden for this one vendor string, compared without case, and shown for any other vendor
        // even if the chain hid it.
        if (orderItem.paymentVendor.equalsIgnoreCase("paytm"))
            h.bankRefView.setVisibility(View.GONE);
        else
            h.bankRefView.setVisibility(View.VISIBLE);

        // Pages 1 to 3 each pick an icon; any other page leaves the image view as it was.
        if (orderItem.page == 1)
            h.iconView.setImageResource(R.drawable.orderhistory_red);
        else if (orderItem.page == 2)
            h.iconView.setImageResource(R.drawable.orderhistory_purple);
        else if (orderItem.page == 3)
            h.iconView.setImageResource(R.drawable.orderhistory_blue);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Caches the row's views once when the holder is made, so binding does no lookups.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView amountView;
        public TextView bankRefView;
        public TextView createDateView;
        public TextView idView;
        public TextView vendorView;
        public TextView planIdView;
        public TextView studentIdView;
        public TextView orderIdView;
        public TextView statusView;
        public TextView planNameView;
        public ImageView iconView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            amountView = (TextView) itemView.findViewById(R.id.amount);
            bankRefView = (TextView) itemView.findViewById(R.id.bankRefNo);
            createDateView = (TextView) itemView.findViewById(R.id.createDate);
            idView = (TextView) itemView.findViewById(R.id.id);
            this.vendorView = (TextView) itemView.findViewById(R.id.paymentAPIVender);
            this.planIdView = (TextView) itemView.findViewById(R.id.subscriptionPlanId);
            this.statusView = (TextView) itemView.findViewById(R.id.status);
            this.studentIdView = (TextView) itemView.findViewById(R.id.studentId);
            this.orderIdView = (TextView) itemView.findViewById(R.id.orderId);
            this.iconView = (ImageView) itemView.findViewById(R.id.icon);
            this.planNameView = (TextView) itemView.findViewById(R.id.subscriptionPlanName);
        }
    }
}
