/*
 * Shows subscription plans in a RecyclerView and tracks a single chosen row. Binding picks a
 * display name and price per product. A tap records its position in SelectionHelper, redraws every
 * row so the highlight moves, and then reports the index to the activity's choosePlan.
 */
package app.billing.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.billing.BuySubscriptionActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The plans of the subscription screen: name and price (the offer price when there is one). A
 * tap selects the plan and hands it to the activity.
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The selected plan positions. */
    public static class SelectionHelper {
        /**
         * Holds at most one position, because each tap clears the set before adding.
         */
        public final Set<Integer> selected = new HashSet<>();
        public final ProductAdapter adapter;

        public SelectionHelper(ProductAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Drops the selection and redraws all rows, so no row stays highlighted.
         */
        public void refresh() {
            selected.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public final BuySubscriptionActivity activity;
    public final ArrayList<ProductItem> products;
    public final String[] names;
    public final BuySubscriptionActivity listener;
    public final SelectionHelper helper = new SelectionHelper(this);

    public ProductAdapter(BuySubscriptionActivity activity, ArrayList<ProductItem> products, String[] names, BuySubscriptionActivity listener) {
        this.activity = activity;
        this.products = products;
        this.names = names;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract. Views
        // are looked up by id at bind time instead of being held.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subscription_plan, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductItem product = products.get(position);
        // An entry of names overrides the product's own name only when the array exists and
        // reaches this position. Otherwise product.name is shown.
        String label = names != null && position < names.length ? names[position] : product.name;
        ((TextView) holder.itemView.findViewById(R.id.planName)).setText(label);
        // Any positive offer price wins: price 499 with specialPrice 299 shows the Rs string
        // followed by 299, and specialPrice 0 falls back to 499.
        int price = product.specialPrice > 0 ? product.specialPrice : product.price;
        ((TextView) holder.itemView.findViewById(R.id.planPrice)).setText(activity.getString(R.string.Rs) + price);
        holder.itemView.setSelected(helper.selected.contains(position));
        // The listener captures this bind's position. The full redraw after each tap rebinds every
        // row, so the captured positions stay current.
        holder.itemView.setOnClickListener(v -> {
            helper.selected.clear();
            helper.selected.add(position);
            notifyDataSetChanged();
            listener.choosePlan(position);
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
