/*
 * Runs a drag-and-drop matching exercise: a fixed column of seven images sits beside two shuffled
 * lists, one of stage names and one of descriptions, and the learner long-presses a row and drops
 * it on another row of the same list to swap the two. After each swap, checkAnsForNameList
 * compares the two moved rows with the ordered answer lists. It marks matching rows in green and
 * plays a sound for a match, a miss, or a finished exercise. The outer lists are shared state: the
 * adapters draw from them, and the drag listener rewrites them in place. Both lists stay disabled
 * until the intro audio ends.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l03.t03.sc03;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomView extends DisposableRelativeLayout {

	public RelativeLayout		rootContainer;
	public Context				myCtx;
	public ArrayList<String>	imgList;
	public ArrayList<String>	nameList;
	public ArrayList<String>	corrNameList;
	public ArrayList<String>	discList;
	public ArrayList<String>	corrDescList;
	public ArrayList<Boolean>	isNameEnabledList;
	public ArrayList<Boolean>	isDiscEnabledList;
	public ListView			imgListView;
	public ListView			nameListView;
	public ListView			discListView;
	/**
	 * Background colour for a row that holds its correct text; white text is drawn on it.
	 */
	public int					trueColor	= Color.parseColor("#005e20");

	public MyCustomNameListAdapter	nameAdaptor;
	public MyCustomNameListAdapter	discAdaptor;

	public CustomView(Context context) {
		super(context);
		this.myCtx = context;

		LayoutInflater inflater = (LayoutInflater) myCtx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g07_s02_l03_t03_sc03, null);
		addView(rootContainer);

		ResourceUtil.forceGcAndNotify();
		loadContainer();
		// The two lists were disabled in loadContainer, so the learner cannot drag anything until
		// this clip ends. The callback then hides upperLayout and enables both lists.
		ResourceUtil.playAudio("cbse_g07_s02_l03_46", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				findViewById(R.id.upperLayout).setVisibility(GONE);
				nameListView.setEnabled(true);
				discListView.setEnabled(true);
			}
		});
	}

	private void loadContainer() {
		gradientStartToEndColorForShadow("#4c4c4c", "#1a000000", findViewById(R.id.headshwimgview), GradientDrawable.Orientation.TOP_BOTTOM);

		// Row i of imgListView, nameListView and discListView belong together, because answers are
		// checked purely by position.
		imgListView = (ListView) findViewById(R.id.imgListView);
		nameListView = (ListView) findViewById(R.id.nameListView);
		nameListView.setEnabled(false);

		discListView = (ListView) findViewById(R.id.discListView);
		discListView.setEnabled(false);

		imgList = new ArrayList<String>();
		nameList = new ArrayList<String>();
		corrNameList = new ArrayList<String>();
		discList = new ArrayList<String>();
		corrDescList = new ArrayList<String>();
		isNameEnabledList = new ArrayList<Boolean>();
		isDiscEnabledList = new ArrayList<Boolean>();

		imgList.add("t3_03a");
		imgList.add("t3_03b");
		imgList.add("t3_03c");
		imgList.add("t3_03d");
		imgList.add("t3_03e");
		imgList.add("t3_03f");
		imgList.add("t3_03g");

		// Answer key in row order: entry i is the name that belongs in row i, beside image i.
		corrNameList.add("Collection of eggs");
		corrNameList.add("Hatching of eggs");
		corrNameList.add("Feeding period");
		corrNameList.add("Spinning of cocoons");
		corrNameList.add("Warming cocoons");
		corrNameList.add("Locating the end");
		corrNameList.add("Reeling of silk");

		nameList.add("Collection of eggs");
		nameList.add("Hatching of eggs");
		nameList.add("Feeding period");
		nameList.add("Spinning of cocoons");
		nameList.add("Warming cocoons");
		nameList.add("Locating the end");
		nameList.add("Reeling of silk");
		// The shuffle only scrambles the start order. The set of strings still matches
		// corrNameList, so every row can reach its answer through swaps.
		Collections.shuffle(nameList);

		discList.add("Thousands of eggs of silk moths are collected in trays.");
		discList.add("Eggs are kept warm for a few days for hatching and the baby silkworms or larva come out.");
		discList.add("Larva are kept on trays full of mulberry leaves and left for days for feeding and moulting.");
		discList.add("The full grown larva starts spinning silk filaments around itself to form a cocoon or pupa.");
		discList.add("The cocoons are collected, sorted and put in boiling water for softening.");
		discList.add("The end of the filament is located manually.");
		discList.add("Filaments from 4-8 cocoons are reeled together with a slight twist to form a single silk yarn.");
		Collections.shuffle(discList);

		// Answer key for the description column, in the same row order as corrNameList.
		corrDescList.add("Thousands of eggs of silk moths are collected in trays.");
		corrDescList.add("Eggs are kept warm for a few days for hatching and the baby silkworms or larva come out.");
		corrDescList.add("Larva are kept on trays full of mulberry leaves and left for days for feeding and moulting.");
		corrDescList.add("The full grown larva starts spinning silk filaments around itself to form a cocoon or pupa.");
		corrDescList.add("The cocoons are collected, sorted and put in boiling water for softening.");
		corrDescList.add("The end of the filament is located manually.");
		corrDescList.add("Filaments from 4-8 cocoons are reeled together with a slight twist to form a single silk yarn.");

		// One flag per row, seven in all, matching the seven rows. True means that row currently
		// holds its correct text and is drawn in trueColor.
		isNameEnabledList.add(false);
		isNameEnabledList.add(false);
		isNameEnabledList.add(false);
		isNameEnabledList.add(false);
		isNameEnabledList.add(false);
		isNameEnabledList.add(false);
		isNameEnabledList.add(false);

		isDiscEnabledList.add(false);
		isDiscEnabledList.add(false);
		isDiscEnabledList.add(false);
		isDiscEnabledList.add(false);
		isDiscEnabledList.add(false);
		isDiscEnabledList.add(false);
		isDiscEnabledList.add(false);

		MyCustomImageListAdapter adapter = new MyCustomImageListAdapter((Activity) myCtx, imgList);
		imgListView.setAdapter(adapter);

		// The adapters keep these same list objects rather than copies. Swaps made in
		// MyDragListener followed by notifyDataSetChanged are therefore what redraws the rows.
		nameAdaptor = new MyCustomNameListAdapter((Activity) myCtx, nameList, isNameEnabledList, true);
		discAdaptor = new MyCustomNameListAdapter((Activity) myCtx, discList, isDiscEnabledList, false);

		nameListView.setAdapter(nameAdaptor);
		discListView.setAdapter(discAdaptor);
	}

	/**
	 * Builds a two-stop linear gradient from the parsed colours in the given direction and sets it
	 * as the view's background. It is used here for the header shadow.
	 */
	public void gradientStartToEndColorForShadow(String startColor, String endColor, View view, GradientDrawable.Orientation o) {
		int colors[] = { Color.parseColor(startColor), Color.parseColor(endColor) };
		GradientDrawable gd = new GradientDrawable(o, colors);
		ResourceUtil.setBackgroundCompat(view, gd);
	}

	/**
	 * Serves either the name column or the description column, depending on isName. That flag
	 * picks the row layout and the TextView id inside it.
	 */
	public class MyCustomNameListAdapter extends BaseAdapter {
		public ArrayList<String>	mynameList;
		public Activity			mContext;
		public Boolean				isName;
		public ArrayList<Boolean>	isEnabledList;

		public LayoutInflater		mLayoutInflater	= null;

		public MyCustomNameListAdapter(Activity activity, ArrayList<String> myList, ArrayList<Boolean> enabledList, Boolean isName) {
			mContext = activity;
			mynameList = myList;
			this.isName = isName;
			this.isEnabledList = enabledList;

			mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return nameList.size();
		}

		@Override
		public Object getItem(int position) {
			return nameList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * A long press starts a drag whose local state is the pressed TextView itself. The drop
		 * handler reads that view's text to learn what was dragged, so the ClipData is left empty.
		 */
		private final class MyTouchListener implements OnLongClickListener {
			@Override
			public boolean onLongClick(View v) {
				ClipData data = ClipData.newPlainText("", "");
				ViewHelper.startDragWithShadowAndFlags(v, data, v, 0, 0);
				return true;
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyListViewHolder holder;
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view;
				if (isName) {
					view = vi.inflate(R.layout.cbse_g07_s02_l03_t03_sc03_namelistitem, null);
				} else {
					view = vi.inflate(R.layout.cbse_g07_s02_l03_t03_sc03_disclistitem, null);
				}

				holder = new MyListViewHolder(view);
				view.setTag(holder);

				convertView = view;
			} else {
				holder = (MyListViewHolder) convertView.getTag();
			}

			holder.listitemnametxtview.setText(mynameList.get(position));
			// A correct row is disabled and recoloured. Any other row gets back the background and
			// text colours captured when it was inflated.
			if (isEnabledList.get(position) == true) {
				holder.listitemnametxtview.setEnabled(false);
				holder.listitemnametxtview.setBackgroundColor(trueColor);
				holder.listitemnametxtview.setTextColor(Color.WHITE);
			} else {
				holder.listitemnametxtview.setEnabled(true);
				ResourceUtil.setBackgroundCompat(holder.listitemnametxtview, holder.defaultBackground);
				holder.listitemnametxtview.setTextColor(holder.defaultTextColors);
			}
			holder.listitemnametxtview.setOnLongClickListener(this.new MyTouchListener());
			
			// A fresh drag listener is bound on every call with the row's current position and
			// text. After a swap and redraw, it therefore holds the text now shown in that row.
			holder.listitemnametxtview.setOnDragListener(new MyDragListener(position, mynameList.get(position)));
			return convertView;

		}

		/**
		 * Captures the TextView's default background and text colours at inflate time, so rows can
		 * return to them after showing trueColor.
		 */
		class MyListViewHolder {
			public TextView	listitemnametxtview;
			public Drawable	defaultBackground;
			public ColorStateList	defaultTextColors;

			public MyListViewHolder(View view) {
				listitemnametxtview = (TextView) view.findViewById(isName ? R.id.listitemnametxtview : R.id.listitemDisctxtview);
				defaultBackground = listitemnametxtview.getBackground();
				defaultTextColors = listitemnametxtview.getTextColors();
			}

		}

	}

	/**
	 * Checks only the two rows touched by a swap. Example: the row 0 text "Feeding period" is
	 * dropped on row 2, which held "Collection of eggs". After the swap, row 0 shows "Collection
	 * of eggs" and row 2 shows "Feeding period", which equal corrNameList entries 0 and 2, so both
	 * flags become true and flag1 is set.
	 */
	private void checkAnsForNameList(int posDrag, String strDrag, int posDrop, String strDrop, Boolean isNameList) {
		boolean flag1 = false;
		if (isNameList) {
			if (corrNameList.get(posDrag).equalsIgnoreCase(strDrop)) {
				isNameEnabledList.set(posDrag, true);
				flag1 = true;
			}

			if (corrNameList.get(posDrop).equalsIgnoreCase(strDrag)) {
				isNameEnabledList.set(posDrop, true);
				flag1 = true;
			}
			nameAdaptor.notifyDataSetChanged();
		} else {
			if (corrDescList.get(posDrag).equalsIgnoreCase(strDrop)) {
				isDiscEnabledList.set(posDrag, true);
				flag1 = true;
			}

			if (corrDescList.get(posDrop).equalsIgnoreCase(strDrag)) {
				isDiscEnabledList.set(posDrop, true);
				flag1 = true;
			}
			discAdaptor.notifyDataSetChanged();
		}

		// All rows are done only when every name and every description is in place
		Boolean flag = true;
		// Both flag lists have seven entries, so indexing isNameEnabledList with this bound stays
		// in range.
		for (int ind = 0; ind < isDiscEnabledList.size(); ind++) {
			if (isNameEnabledList.get(ind) == false || isDiscEnabledList.get(ind) == false) {
				flag = false;
				break;
			}
		}

		// Well done takes precedence once every row in both lists is correct. Otherwise the
		// positive effect plays if this swap placed at least one row, and the negative effect
		// plays if it placed none.
		String audio = flag ? "cbse_g07_s02_l03_welldone" : flag1 ? "cbse_g07_s02_l03_positive_sfx1" : "cbse_g07_s02_l03_negative_sfx";
		ResourceUtil.playAudio(audio);
	}

	/**
	 * Attached to each row as a drop target, remembering that row's position and text at bind
	 * time.
	 */
	class MyDragListener implements OnDragListener {

		public int		mydropPosition;
		public String	mydropString;

		public MyDragListener(int pos, String str) {

			mydropPosition = pos;
			mydropString = str;
		}

		@Override
		public boolean onDrag(View v, DragEvent event) {
			// Returning true for every action, including ACTION_DRAG_STARTED, is what lets the
			// view go on to receive ACTION_DROP.
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				break;
			case DragEvent.ACTION_DROP:
				TextView tv = (TextView) event.getLocalState();
				String string = tv.getText().toString();
				int index;

				// Both texts must be in the same list, so a drop from the other column matches
				// neither branch and falls through to default, which does nothing.
				if (nameList.contains(mydropString) && nameList.contains(string))
				{
					index = nameList.indexOf(string);

					// Swaps the dragged entry with the target row in place. For example, a dragged
					// row at index 4 dropped on position 1 exchanges entries 4 and 1, then the
					// answer check runs with those two indices.
					if (index < nameList.size() && mydropPosition < nameList.size() && index > -1) {
						nameList.set(index, nameList.get(mydropPosition));
						nameList.set(mydropPosition, string);
						nameAdaptor.notifyDataSetChanged();

						checkAnsForNameList(index, string, mydropPosition, mydropString, true);
					}
					break;
				} else if (discList.contains(mydropString) && discList.contains(string)) {

					index = discList.indexOf(string);

					// Applies the same in-place swap to the description column.
					if (index < discList.size() && mydropPosition < discList.size() && index > -1) {
						discList.set(index, discList.get(mydropPosition));
						discList.set(mydropPosition, string);
						discAdaptor.notifyDataSetChanged();

						checkAnsForNameList(index, string, mydropPosition, mydropString, false);

					}

					break;
				}
			default:
				break;
			}
			return true;
		}
	}

	/**
	 * Shows the images in their fixed order. It draws each row from imgList, whose entries are PNG
	 * resource names.
	 */
	public class MyCustomImageListAdapter extends BaseAdapter {

		public ArrayList<String>	imgList;

		public Activity			mContext;

		public LayoutInflater		mLayoutInflater	= null;

		public MyCustomImageListAdapter(Activity activity, ArrayList<String> myList) {
			mContext = activity;
			imgList = myList;

			mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return imgList.size();
		}

		@Override
		public Object getItem(int position) {
			return imgList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MyListViewHolder holder;
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				View view = vi.inflate(R.layout.cbse_g07_s02_l03_t03_sc03_imglistitem, null);

				holder = new MyListViewHolder(view);
				view.setTag(holder);

				convertView = view;
			} else {
				holder = (MyListViewHolder) convertView.getTag();
			}

			// Decodes the named PNG on every bind, including for recycled rows, and sets it as the
			// ImageView background.
			ResourceUtil.setBackgroundCompat(holder.yarnimgview, new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap(imgList.get(position))));

			return convertView;

		}

		class MyListViewHolder {
			public ImageView	yarnimgview;

			public MyListViewHolder(View view) {
				yarnimgview = (ImageView) view.findViewById(R.id.yarnimgview);
			}
		}
	}
}
