/*
 * Single-choice list of voice option strings. A tap stores the row's position as selectedIndex and
 * sends that option's text to the context, which must implement MessageCallback. It then rebinds
 * every row, so the selected-mark view shows only on the chosen row.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MessageCallback;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class VoiceSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public ArrayList<String> options;
	public Context context;
	public MessageCallback listener;
	/**
	 * No position equals 500 unless the list has more than 500 options, so nothing is marked
	 * before the first tap.
	 */
	public int selectedIndex = 500;

	public class VoiceOptionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		public RelativeLayout background;
		public TextView nameText;
		public View selectedMark;

		public VoiceOptionHolder(View view) {
			super(view);
			background = (RelativeLayout) view.findViewById(R.id.rl_background);
			nameText = (TextView) view.findViewById(R.id.txt_voName);
			selectedMark = view.findViewById(R.id.vw_selected);
			// The whole row view is the click target.
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// A tap before the rebind below has finished has no position yet, and is let go.
			if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
			selectedIndex = getAdapterPosition();
			listener.onMessage(options.get(selectedIndex));
			// A full rebind is needed to hide the mark on the previously selected row.
			VoiceSelectAdapter.this.notifyDataSetChanged();
		}
	}

	public VoiceSelectAdapter(Context context, ArrayList<String> options) {
		this.options = options;
		this.context = context;
		// A context that does not implement MessageCallback fails here with a ClassCastException.
		listener = (MessageCallback) context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = ViewHelper.inflateLayout(parent, R.layout.item_select_vo, parent, false);
		return new VoiceOptionHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
		VoiceOptionHolder holder = (VoiceOptionHolder) holder2;
		// The background is reset to the same colour on every bind, so selection is shown only by
		// the mark view.
		holder.background.setBackgroundColor(ContextCompat.getColor(context, R.color.color_lightblue_shade1));
		holder.nameText.setText(options.get(position));
		if (selectedIndex == position)
			holder.selectedMark.setVisibility(View.VISIBLE);
		else
			holder.selectedMark.setVisibility(View.GONE);
	}

	@Override
	public int getItemCount() {
		return options.size();
	}

}
