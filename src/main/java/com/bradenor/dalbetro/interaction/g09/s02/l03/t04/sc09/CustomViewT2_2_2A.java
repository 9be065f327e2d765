/*
 * Runs a drag-and-drop ordering exercise: six dissociation equations, written as HTML with
 * subscript and superscript tags, are shuffled into a ListView, and the learner swaps rows until
 * each row holds its formula from str. CustomAdapter renders each row from the shared list and
 * locks rows that are already in place. MyTouchListener starts a drag that carries the touched row
 * as local state. On the drop, MyDragListener swaps the two rows' texts and the matching list
 * entries, re-renders both formulas, marks correct placements and raises dropcounter. Once
 * dropcounter reaches 15, every visible row is highlighted and the well-done text is shown.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t04.sc09;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewT2_2_2A extends DisposableRelativeLayout {
	public LayoutInflater inflator;
	public String strLead="Pb(NO<sub><small><small>3</small></small></sub>)<b><sub><small><small>2</small></small></sub></b> = Pb<sup><small><small>2+</small></small></sup> + 2(NO<sub><small><small>3</small></small></sub><sup><small>-</small></sup>) ";
	public String strCalcium="CaCO<sub><small><small>3</small></small></sub> = Ca<sup><small><small>2+</small></small></sup> + CO<sub><small><small>3</small></small></sub><sup><small><small>2-</small><small></sup> ";
	public String strCopper="CuSO<sub><small><small>4</small></small></sub> = Cu<sup><small><small>2+</small></small></sup> + SO<sub><small><small>4</small></small></sub><sup><small><small>2-</small></small></sup>";
	public String strMagnesium="MgCO<sub><small><small>3</small></small></sub> = Mg<sup><small><small>2+</small></small></sup> + CO<sub><small><small>3</small></small></sub><sup><small><small>2</small>-</small></sup>";
	public String strSodium="NaPO<sub><small><small>4</small></small></sub> = Na<sup><small><small>+</small></small></sup> + PO<sub><small><small>4</small></small></sub><sup><small>-</small></sup>";
	public String strAmmonia="NH<sub><small><small>4</small></small></sub>OH = NH<sub><small><small>4</small></small></sub><sup><small><small>+</small></small></sup> +  OH<sup><small>-</small></sup>";
	public Context ctx;
	public CustomAdapter myadaptor;
	public ListView mylistview;
	public ArrayList<String> list;
	public RelativeLayout rootcontainer;
	public int mydragPosition=0;
	/**
	 * Target order: row i is correct when it holds str[i]. The constructor, getView and the drop
	 * handler all index it by list position, so it needs one entry per row.
	 */
	public String str[]={strMagnesium,strLead,strCopper,strCalcium,strAmmonia,strSodium};
	/**
	 * Plain-text forms of the formulas, in the same order as str.
	 */
	public String strNew[]={" MgCO3 = Mg2+ + CO32-"," Pb(NO3)2 = Pb2+ + 2(NO3-)"," CuSO4 = Cu2+ + SO42-"," CaCO3 = Ca2+ + CO32-"," NH4OH = NH4+ +  OH-"," NaPO4 = Na+ + PO4-"};
	/**
	 * Starts at 10 and gains one for each counted correct row, so the drop handler's threshold of
	 * 15 means five counted rows. Because the six formulas fill the six slots, five correct rows
	 * leave the sixth correct too.
	 */
	public int dropcounter=10;
	public ImageView tapImgVw;
	public TextView magnesiumTxtVw,welldoneTxtVw;

	public CustomViewT2_2_2A(Context context){
		super(context);
		inflator=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, then added to this layout, so findViewById on this reaches
		// its views.
		rootcontainer=(RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t2_2_2, null);
		this.addView(rootcontainer);
		mylistview=(ListView) this.findViewById(R.id.listViewT2_2_2);
		mylistview.setDividerHeight(ResourceUtil.getPixelsForDpX(10));

		list=new ArrayList<String>();
		magnesiumTxtVw=(TextView) rootcontainer.findViewById(R.id.tvMagnesium);
		welldoneTxtVw=(TextView) rootcontainer.findViewById(R.id.tvWellDone);

		list.add(strLead);
		list.add(strCalcium);
		list.add(strCopper);
		list.add(strAmmonia);
		list.add(strMagnesium);
		list.add(strSodium);
		// Shuffle first, then count: rows that the shuffle happens to leave in their target slot
		// are credited up front.
		Collections.shuffle(list);
		for (int i = 0; i < list.size(); i++) {
			// equals compares against the same String objects held in str. Example: if two rows
			// land on their target index, dropcounter starts at 12, and three more correct
			// placements bring it to 15.
			if (list.get(i).equals(str[i])) dropcounter++;
		}
		ctx=context;
		myadaptor=new CustomAdapter(ctx, list);
		mylistview.setAdapter(myadaptor);
		ResourceUtil.forceGcAndNotify();
	}
	/**
	 * Serves the shared list by position. mList is the same ArrayList that the drop handler swaps,
	 * so a rebind shows the current order.
	 */
	public class CustomAdapter extends BaseAdapter {
		public  LayoutInflater mLayoutInflater = null;
		public Context mContext;
		public ArrayList<String> mList;
		public CustomAdapter (Context context, ArrayList<String> list)
		{
			mContext = context;
			mList=list;
			mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {return mList.size();}

		@Override
		public Object getItem(int index) {return mList.get(index);}

		@Override
		public long getItemId(int index) {return index;}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			TextView txtvw;

			// Listeners are set only when a new row view is inflated; text and lock are set on a
			// recycled row too.
			if(convertView == null) { // if it's not recycled, initialize some attributes
				
				LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.cbse_g09_s02_l03_t2_2_2txtvw, null);
				txtvw=(TextView) convertView.findViewById(R.id.nameT2_2_2);
				txtvw.setOnTouchListener(new MyTouchListener());
				txtvw.setOnDragListener(new MyDragListener());

			}				
			txtvw=(TextView) convertView.findViewById(R.id.nameT2_2_2);
			// Html.fromHtml turns the sub and sup tags into spans, so the row shows real
			// subscripts and superscripts.
			txtvw.setText(Html.fromHtml( mList.get(position)));
			// A row already holding its target formula is shown dark green and disabled, matching
			// the credit given in the constructor. Any other row is cleared to transparent and
			// enabled, which also resets a recycled view.
			if (mList.get(position).equals(str[position]))
				ViewHelper.setBackgroundColorAndEnabled("#00695b", txtvw, false);
			else
				ViewHelper.setBackgroundColorAndEnabled("#00000000", txtvw, true);
			return convertView;
		}	
	}
	private final class MyTouchListener implements OnTouchListener {
		@SuppressLint("NewApi")
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			// Only ACTION_DOWN starts a drag; returning false for other actions lets them pass on.
			if (motionEvent.getAction() ==MotionEvent.ACTION_DOWN) {
				ClipData data = ClipData.newPlainText("", "");
				/*
				 *	Starts the drag, with the touched view as local state
				 */
				ViewHelper.startDragWithShadow(view, data, view, 0);
				// The drop handler finds the source row's index again from the local-state view,
				// using getPositionForView.
				mydragPosition=mylistview.getPositionForView(view);
				return true;
			} else {
				return false;
			}
		}
	}
	/**
	 * Each row gets its own instance, and the view passed to onDrag is the row that was dropped
	 * on.
	 */
	class MyDragListener implements OnDragListener {
		public MyDragListener() {
		}

		@SuppressLint("NewApi")
		@Override
		public boolean onDrag(View v, DragEvent event) {
			// The TextView that MyTouchListener passed as local state, which is the dragged row.
			final View v2 = (View) event.getLocalState();
			TextView txt1,txtDest;
			switch (event.getAction()) {

				case DragEvent.ACTION_DROP:
					// Swap the texts of the dragged row and the row it was dropped on
					txt1=(TextView) v2.findViewById(R.id.nameT2_2_2);
					// toString drops the formatting spans, so the texts swapped below are plain;
					// the leading-symbol step further down restores their HTML form.
					Spanned before=Html.fromHtml(txt1.getText().toString());
					String msg="before1="+txt1.getText();
					msg="beforespan="+before;
					txtDest=(TextView) v.findViewById(R.id.nameT2_2_2);
					Spanned beforedrop=Html.fromHtml(txtDest.getText().toString());
					msg="before1drop="+txtDest.getText();
					msg="beforespandrop="+beforedrop;
					
					txt1.setText(beforedrop);
					
					
					txtDest.setText(before);
					v2.setVisibility(View.VISIBLE);
					// Row index of the drop target, used below to pick its expected formula from
					// str.
					int dropposition=mylistview.getPositionForView(txtDest);
					msg="before,strNew[dropposition]"+strNew[dropposition]+"before,strNew="+Html.fromHtml(strNew[dropposition]);
					msg="beforeafter1"+txtDest.getText();
					msg="beforeafter2"+txt1.getText();
					msg="beforeafter12"+txtDest.getText();
					// If a row is dropped on itself, both positions are equal and the swap leaves
					// its text unchanged, and only the first check below may count it.
					int dragposttion=mylistview.getPositionForView(txt1);
					// The list follows the swap, so a row bound again shows the formula it holds now.
					Collections.swap(list, dragposttion, dropposition);

					msg="beforesubseq="+txtDest.getText().subSequence(0, 2);

					  // Plain texts of the two rows after the swap. Their first two characters
					  // tell the six formulas apart, because Mg, Pb, Cu, Ca, NH and Na all differ
					  // and each formula is longer than two characters.
					  String compareText=txtDest.getText().toString();
					  String compareText2=txt1.getText().toString();
					  msg="beforecompareTextdrop="+compareText;

					msg="beforesubseqcompareTextdrop"+compareText.subSequence(0, 2).equals("Na")
							+"beforesubseq"+compareText.subSequence(0, 2).equals("Mg")
							+"beforesubseq"+compareText.subSequence(0, 2).equals("NH")
							+"beforesubseq"+compareText.subSequence(0, 2).equals("Pb")
							+"beforesubseq"+compareText.subSequence(0, 2).equals("Ca")
							+"beforesubseq"+compareText.subSequence(0, 2).equals("Cu")
							+"beforesubseqFirst"+compareText.subSequence(0, 2).equals("Na");

					// Re-render each swapped row's formula from its leading symbol
					if (compareText.subSequence(0, 2).equals("Mg")){
						txtDest.setText(Html.fromHtml(strMagnesium));
					}
					if (compareText.subSequence(0, 2).equals("Ca")){
						txtDest.setText(Html.fromHtml(strCalcium));
					}
					if (compareText.subSequence(0, 2).equals("Na")){
						txtDest.setText(Html.fromHtml(strSodium));
					}
					if (compareText.subSequence(0, 2).equals("NH")){
						txtDest.setText(Html.fromHtml(strAmmonia));
					}
					if (compareText.subSequence(0, 2).equals("Cu")){
						txtDest.setText(Html.fromHtml(strCopper));
					}
					if (compareText.subSequence(0, 2).equals("Pb")){
						txtDest.setText(Html.fromHtml(strLead));
					}
					if (compareText2.subSequence(0, 2).equals("Mg")){
						txt1.setText(Html.fromHtml(strMagnesium));
					}
					if (compareText2.subSequence(0, 2).equals("Ca")){
						txt1.setText(Html.fromHtml(strCalcium));
					}
					if (compareText2.subSequence(0, 2).equals("Na")){
						txt1.setText(Html.fromHtml(strSodium));
					}
					if (compareText2.subSequence(0, 2).equals("NH")){
						txt1.setText(Html.fromHtml(strAmmonia));
					}
					if (compareText2.subSequence(0, 2).equals("Cu")){
						txt1.setText(Html.fromHtml(strCopper));
					}
					if (compareText2.subSequence(0, 2).equals("Pb")){
						txt1.setText(Html.fromHtml(strLead));
					}

					msg="beforesubseqcompareTextdrop"+compareText.subSequence(0, 2).equals("Na")
							+"beforesubseq"+compareText.subSequence(0, 2).equals("Mg")
							+"beforesubseq"+compareText.subSequence(0, 2).equals("NH")
							+"beforesubseq"+compareText.subSequence(0, 2).equals("Pb")
							+"beforesubseq"+compareText.subSequence(0, 2).equals("Ca")
							+"beforesubseq"+compareText.subSequence(0, 2).equals("Cu")
							+"beforesubseq"+compareText.subSequence(0, 2).equals("Na");
					msg+=" "+txtDest.getText();
					if ((msg).equalsIgnoreCase(""+str[dropposition])){
						txtDest.setBackgroundColor(0xff00ff00);
						txtDest.setEnabled(false);
						msg="beforecondition="+txtDest.getText();
						msg="beforecondition,strNew="+strNew[dropposition]+"beforecondition,strNew="+Html.fromHtml(strNew[dropposition]);
					}
					msg="beforedrppedchk="+compareText.subSequence(0, 2).equals(str[dropposition].subSequence(0, 2));
					msg="beforedrppedchk="+compareText.subSequence(0, 2);
					msg="beforedrppedchk="+str[dropposition].subSequence(0, 2);
					// A correct placement turns dark green and adds one to the counter. The row is
					// then disabled, so it takes no later drag or drop and is counted once.
					if (compareText.subSequence(0, 2).equals(str[dropposition].subSequence(0, 2))){
						ViewHelper.setBackgroundColorAndEnabled("#00695b", txtDest, false);
						dropcounter++;
						msg="beforecondition="+txtDest.getText();
						msg="beforecondition,str="+str[dropposition]+"beforecondition,str="+Html.fromHtml(str[dropposition]);
					}
					
					
					
					// Checks the dragged row too, since the swap moved the drop target's old
					// formula into it. Example: dropping the magnesium row from position 2 onto
					// position 0 credits position 0, because str[0] is magnesium. If the displaced
					// formula is copper, position 2 is credited as well, because str[2] is copper.
					if (txt1 != txtDest && compareText2.subSequence(0, 2).equals(str[dragposttion].subSequence(0, 2))){
						ViewHelper.setBackgroundColorAndEnabled("#00695b", txt1, false);
						dropcounter++;
						msg="counterdraaged"+dropcounter;
					}
					// Enough correct placements: highlight every row and show the well-done text
					if (dropcounter>=15){
						// getChildCount and getChildAt cover only the row views currently attached
						// to the ListView.
						for(int i=0;i<mylistview.getChildCount();i++){
						txtDest = (TextView)mylistview.getChildAt(i).findViewById(R.id.nameT2_2_2);
							if (txtDest!=null) {
								msg = ViewHelper.setBackgroundColorAndCreateBuilder("#00695b", txtDest, "dropcountertrue>=15").append(dropcounter).toString();
								welldoneTxtVw.setVisibility(View.VISIBLE);
							}
						}
					}
					break;
			default:
				break;
		}
		// Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
		// receiving drag events up to the drop.
		return true;
		}
	}
}
