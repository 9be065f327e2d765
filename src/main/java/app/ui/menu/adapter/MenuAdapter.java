/*
 * Shows a list of menu items in a RecyclerView: each row inflates the menu_item layout, and
 * binding copies an item's text, icon and click listener into that row. The adapter keeps the list
 * it was given rather than a copy, so row count and contents track that list.
 */
package app.ui.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.menu.MenuItem;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {
    public MenuAdapter(Context context, List<MenuItem> menuItems) {
        this.context = context;
        this.menuItems = menuItems;
    }

    public final Context context;
    public final List<MenuItem> menuItems;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach false lets the inflater apply the parent's layout params
        // while leaving attachment to RecyclerView, which adds rows itself.
        View viewHolderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new MenuViewHolder(viewHolderView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;

        ((MenuViewHolder) holder).itemView.setOnClickListener(menuItems.get(position).getOnClickListener());
        menuViewHolder.titleView.setText(menuItems.get(position).getText());
        // The item's icon id goes through ContextCompat.getDrawable and is placed left of the text
        // at its intrinsic size.
        menuViewHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, menuItems.get(position).getIcon()), null, null, null);
    }

    @Override
    public int getItemCount() {
        // After the list changes, the adapter needs a notify call before RecyclerView shows the
        // new count.
        return menuItems.size();
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        public MenuViewHolder(View view) {
            super(view);
            itemView = view;
            titleView = (TextView) view.findViewById(R.id.text);
        }

        public final View itemView;
        public final TextView titleView;
    }
}
