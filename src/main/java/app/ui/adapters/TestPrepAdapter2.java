/*
 * Shows test-prep headers as expandable rows, each holding a nested RecyclerView whose items are
 * served by a fresh TestPrepAdapter. Only the row at expandedPosition shows its items, with an up
 * arrow. The last row shows its subject icon instead of an arrow and never expands. Binding sets
 * the texts at once but posts the arrow state and item list after delayMillis, and each row's tap
 * goes to an ExpandToggleClickListener. updateExpansion stores a new expanded row, column count
 * and delay, then rebinds every row.
 */
package app.ui.adapters;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.GridSpacingDecoration;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.LessonListActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.models.Model_TestPrepData;
import com.bradenor.dalbetro.models.Model_TestPrepHeader;

import java.util.ArrayList;

public class TestPrepAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public ArrayList<Model_TestPrepHeader> headers;
	public LessonListActivity activity;
	/**
	 * Replaced on each loadList call, so it holds the child adapter of the most recently filled
	 * row.
	 */
	public TestPrepAdapter subjectAdapter;
	/**
	 * Starts at 0, so the first row is open on the first bind.
	 */
	public int expandedPosition = 0;
	/**
	 * Starts at 0, so the first deferred update runs on the next turn of the message loop.
	 */
	public int delayMillis = 0;
	public int columnCount = 0;

	public class TestPrepHolder extends RecyclerView.ViewHolder {
		public TextView title, description;
		public ImageView dropdownArrow, subjectIcon;
		public RelativeLayout subjectRow;
		public LinearLayout itemsLayout;
		public RecyclerView itemsList;

		public TestPrepHolder(View v) {
            super(v);
            title = (TextView) v.findViewById(R.id.txt_subjectname);
            description = (TextView) v.findViewById(R.id.txt_subjectdescription);
            CardView card = (CardView) v.findViewById(R.id.cv_tp_subjects);
            dropdownArrow = (ImageView) v.findViewById(R.id.img_dropdown);
            subjectIcon = (ImageView) v.findViewById(R.id.img_subject);
            LinearLayout subject = (LinearLayout) v.findViewById(R.id.ll_tp_subject);
            subjectRow = (RelativeLayout) v.findViewById(R.id.rl_tp_subject);
            itemsLayout = (LinearLayout) v.findViewById(R.id.ll_tp_subject_items);
            itemsList = (RecyclerView) v.findViewById(R.id.rv_items);
        }
	}

	public TestPrepAdapter2(LessonListActivity activity, ArrayList<Model_TestPrepHeader> headers) {
		this.activity = activity;
		this.headers = new ArrayList<Model_TestPrepHeader>();
		// The caller's list is kept by reference, and the empty list made just above is discarded.
		this.headers = headers;
		columnCount = 2;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = ViewHelper.inflateLayout(parent, R.layout.testprepdata_row, parent, false);
		return new TestPrepHolder(view);
	}

	public final void updateArrow(TestPrepHolder holder, int position) {
		try {
			// With three headers, positions 0 and 1 get arrows and can expand, while position 2
			// shows the subject icon and its items stay hidden.
			if (position < headers.size() - 1) {
				holder.subjectIcon.setVisibility(View.GONE);
				holder.dropdownArrow.setVisibility(View.VISIBLE);
				if (expandedPosition == position) {
					Animation moveTopBottom = AnimationUtils.loadAnimation(activity, R.anim.ttb);
					holder.itemsLayout.setVisibility(View.VISIBLE);
					// The ttb animation runs as the items appear, and the arrow flips to point up.
					holder.itemsLayout.setAnimation(moveTopBottom);
					holder.dropdownArrow.setImageResource(R.drawable.img_uparrow_ms);
				} else {
					holder.itemsLayout.setVisibility(View.GONE);
					holder.dropdownArrow.setImageResource(R.drawable.img_downarrow_ms);
				}
			} else {
				holder.subjectIcon.setVisibility(View.VISIBLE);
				holder.itemsLayout.setVisibility(View.GONE);
				holder.dropdownArrow.setImageResource(R.drawable.img_downarrow_ms);
				holder.dropdownArrow.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getItemCount() {
		return headers.size() > 0 ? headers.size() : 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder2, final int position) {
		TestPrepHolder holder = (TestPrepHolder) holder2;
		try {
			// Items are hidden at once, so a recycled holder does not show another row's items
			// before the delayed update runs.
			holder.itemsLayout.setVisibility(View.GONE);
			holder.title.setText(headers.get(position).getHeading());
			String subtitle = headers.get(position).getSubtitle();
			// An empty subtitle hides the description view instead of leaving a blank line.
			if (subtitle.length() > 0) {
				holder.description.setVisibility(View.VISIBLE);
				holder.description.setText(headers.get(position).getSubtitle());
			} else {
				holder.description.setVisibility(View.GONE);
			}
			// The arrow and child list are set only after delayMillis, using the position captured
			// at this bind.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					TestPrepHolder holder = (TestPrepHolder) holder2;
					updateArrow(holder, position);
					holder.itemsList.removeAllViews();
					loadList(holder.itemsList, headers.get(position).getItems(), position);
				}
			}, delayMillis);
			// A new listener is made on each bind, carrying this position and holder.
			holder.subjectRow.setOnClickListener(new ExpandToggleClickListener(this, position, holder));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void loadList(RecyclerView itemsList, ArrayList<Model_TestPrepData> subItems, int position) {
		try {
			LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(activity,
					R.anim.layout_anim_ttb);
			// Old child views are cleared before the new layout manager, animation and adapter are
			// attached.
			itemsList.removeAllViews();
			GridLayoutManager mLayoutManager;
			// One column, so the items stack vertically as a single list.
			mLayoutManager = new GridLayoutManager(activity, 1);
			itemsList.setLayoutManager(mLayoutManager);
			itemsList.setLayoutAnimation(layoutAnimationController);
			itemsList.addItemDecoration(new GridSpacingDecoration(1, 0, false));
			// The Science row (0) lists subject 2, the Maths row subject 1, as the lesson tabs do
			subjectAdapter = new TestPrepAdapter(activity, subItems, position == 0 ? 2 : 1);
			itemsList.setAdapter(subjectAdapter);
			subjectAdapter.notifyDataSetChanged();
			// scheduleLayoutAnimation makes the child rows run the ttb layout animation when they
			// are next laid out.
			itemsList.scheduleLayoutAnimation();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * For example, updateExpansion(1, 2, 300) opens row 1, closes the rest and applies the arrows
	 * 300 ms after each rebind.
	 */
	public void updateExpansion(int finalPosition, int columnCount, int delayMillis) {
		try {
			this.delayMillis = delayMillis;
			this.columnCount = columnCount;
			this.expandedPosition = finalPosition;
			notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
