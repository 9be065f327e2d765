/*
 * Runs a drag-to-reorder exercise: six HTML-formatted dissociation equations are shuffled into a
 * ListView, and the learner drags one row onto another to swap them until the rows follow the
 * order in str. The constructor builds the list and adapter and starts the intro audio. When that
 * audio completes it sets touchEnable and binds the adapter again, so rows gain MyTouchListener
 * and MyDragListener. A touch starts a drag that carries the row's TextView; the drop handler
 * swaps the two texts and the shared list entries, locks any row now in its target slot and raises
 * dropcounter. At 15 the visible rows are recoloured and a well-done message and audio follow.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l03.t03.sc08;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spanned;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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

public class CustomViewT2_2_2A extends DisposableRelativeLayout
{
	/**
	 * Formulas as HTML rendered through Html.fromHtml; the sub, sup and small tags produce the
	 * subscripts and ionic charges.
	 */
	public String strLead ="Pb(NO<sub><small><small>3</small></small></sub>)<b><sub><small><small>2</small></small></sub></b> = Pb<sup><small><small>2+</small></small></sup> + 2(NO<sub><small><small>3</small></small></sub><sup><small>-</small></sup>) ";
    public String strCalcium = "CaCO<sub><small><small>3</small></small></sub> = Ca<sup><small><small>2+</small></small></sup> + CO<sub><small><small>3</small></small></sub><sup><small><small>2-</small><small></sup> ";
    public String strCopper = "CuSO<sub><small><small>4</small></small></sub> = Cu<sup><small><small>2+</small></small></sup> + SO<sub><small><small>4</small></small></sub><sup><small><small>2-</small></small></sup>";
    public String strMagnesium = "MgCO<sub><small><small>3</small></small></sub> = Mg<sup><small><small>2+</small></small></sup> + CO<sub><small><small>3</small></small></sub><sup><small><small>2</small>-</small></sup>";
    public String strSodium = "Na<sub><small><small>3</small></small></sub>PO<sub><small><small>4</small></small></sub> = 3Na<sup><small><small>+</small></small></sup> + PO<sub><small><small>4</small></small></sub><sup><small><small>3</small>-</small></sup>";
    public String strAmmonia = "NH<sub><small><small>4</small></small></sub>OH = NH<sub><small><small>4</small></small></sub><sup><small><small>+</small></small></sup> +  OH<sup><small>-</small></sup>";

	public ListView mylistview;
	
	/**
	 * Target order: slot i is correct when it holds str[i]. The constructor's initial count and
	 * the adapter's lock test compare whole strings with this array, while the drop handler
	 * compares only the first two characters.
	 */
	public String str[] = {strMagnesium,strLead,strCopper,strCalcium,strAmmonia,strSodium};
    /**
     * Plain-text labels indexed like str; on drop they are read only inside ViewHelper builder
     * calls.
     */
    public String strNew[] = {" MgCO3 = Mg2+ + CO32-"," Pb(NO3)2 = Pb2+ + 2(NO3-)"," CuSO4 = Cu2+ + SO42-"," CaCO3 = Ca2+ + CO32-"," NH4OH = NH4+ +  OH-"," NaPO4 = Na+ + PO4-"};
	public int mydragPosition = 0;
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
    public TextView magnesiumTxtVw,welldoneTxtVw;
	/**
	 * Starts at 10 and gains one for each position found correct, at start or after a drop. The
	 * finish check at 15 therefore needs five counted positions, and with six rows, five in place
	 * forces the sixth.
	 */
	public int dropcounter =10;

	/**
	 * Read by getView only when it inflates a row, so rows built while this is false get no touch
	 * or drag listeners.
	 */
	public boolean touchEnable = false;

	public ArrayList<String> list;
	public CustomAdapter myadaptor;
    public Context ctx;

	public ImageView tapImgVw;

	public RelativeLayout relgreypopupt2_2_2,relgrayt2_2_2,relpinkimgt2_2_2,relgreyimgt2_2_2;

    public RelativeLayout mainT2_2_2a;

    /**
     * Order matters here: the list is shuffled and counted before the adapter is created, and the
     * audio starts last, so its completion listener always finds myadaptor set.
     */
    public CustomViewT2_2_2A(Context context)
    {
        super(context);

        this.inflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added to this layout, so lookups on this and on
        // rootcontainer search the same hierarchy.
        rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g09_s02_l03_t2_2_2, null);
        this.addView(rootcontainer);

        relgreypopupt2_2_2 = (RelativeLayout) rootcontainer.findViewById(R.id.relgreypopupt2_2_2);
        relgrayt2_2_2 = (RelativeLayout) rootcontainer.findViewById(R.id.relgrayt2_2_2);
        relpinkimgt2_2_2 = (RelativeLayout) rootcontainer.findViewById(R.id.relpinkimgt2_2_2);
        relgreyimgt2_2_2 = (RelativeLayout) rootcontainer.findViewById(R.id.relgreyimgt2_2_2);
        relgreypopupt2_2_2.setBackground(ResourceUtil.createColorStateDrawable("#fdfdfd", "#fdfdfd", 5.0f));
        relgreyimgt2_2_2.setBackground(ResourceUtil.createColorStateDrawable("#90000000", "#90000000", 5.0f));

        mylistview = (ListView) findViewById(R.id.listViewT2_2_2);

        magnesiumTxtVw = (TextView) rootcontainer.findViewById(R.id.tvMagnesium);
        welldoneTxtVw = (TextView) rootcontainer.findViewById(R.id.tvWellDone);

        // Sets a 10 dp gap between rows, converted to pixels by ResourceUtil.
        mylistview.setDividerHeight(ResourceUtil.getPixelsForDpX(10));
        list = new ArrayList<String>();


        list.add(strLead);
        list.add(strCalcium);
        list.add(strCopper);
        list.add(strAmmonia);
        list.add(strMagnesium);
        list.add(strSodium);


        // Rows start in random order; str, not this list, defines the target order. Each swap of
        // two row TextViews swaps their entries in this list too.
        Collections.shuffle(list);
        // Counts the rows the shuffle left in their target slot. For example, if strCopper lands
        // at index 2, where str also holds strCopper, dropcounter becomes 11, and the adapter
        // shows that row locked from the start.
        for (int i = 0; i < list.size(); i++)
        {
            if (list.get(i).equals(str[i]))
                dropcounter++;
        }
        ctx = context;
        // The adapter keeps this same list object, so later swaps on this list change what the
        // adapter returns.
        myadaptor = new CustomAdapter(ctx, list);
        mylistview.setAdapter(myadaptor);

        playAudio("cbse_g09_s02_l03_sct2_2_2a");
        relgrayt2_2_2.setVisibility(View.GONE);
        ResourceUtil.forceGcAndNotify();

    }

    public void playAudio(String audioUrl)
    {
        ResourceUtil.playAudio(audioUrl, new MediaPlayer.OnCompletionListener()
        {
            public void onCompletion(MediaPlayer arg0)
            {
                // dragging is enabled only after the intro audio has finished
                touchEnable = true;
                // Setting the adapter again makes the ListView rebuild its rows through getView,
                // which attaches the listeners now that touchEnable is true.
                mylistview.setAdapter(myadaptor);
            }
        });
    }

    /**
     * Fades the view's alpha from from to to over duration ms after offset ms, keeping the final
     * alpha. A visibilityVal of 1 makes the view visible before the fade, 2 sets it GONE when the
     * fade ends, and any other value leaves visibility unchanged.
     */
    public void runAnimationFade(final View view, float from, float to,
                                 int duration, int offset, final int visibilityVal)
    {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        animation.setStartOffset(offset);
        animation.setFillAfter(true);

        if (visibilityVal == 1)
            view.setVisibility(View.VISIBLE);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                if (visibilityVal == 2)
                    view.setVisibility(View.GONE);
            }
        });
        view.startAnimation(animation);
    }


	/**
	 * Starts a drag as soon as a row's TextView is pressed. The TextView itself becomes the drag's
	 * local state, which the drop handler reads back to find the row being moved.
	 */
	private final class MyTouchListener implements OnTouchListener

	{
		@SuppressLint("NewApi") @TargetApi(11)
		public boolean onTouch(View view, MotionEvent motionEvent)
        {
	
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
				ClipData data = ClipData.newPlainText("", "");
				DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
						view);
				// The clip data is empty because the drop handler uses only the local state.
				view.startDrag(data, shadowBuilder, view, 0);
				mydragPosition = mylistview.getPositionForView(view);
				return true;
			} else {
				// Other touch actions are not consumed.
				return false;
			}
		}
	}

	/**
	 * Attached to every row TextView, so v is the row under the pointer. Returning true, above all
	 * for ACTION_DRAG_STARTED, keeps the view receiving the rest of the drag's events.
	 */
	class MyDragListener implements OnDragListener
	{
		
		@SuppressLint("NewApi")
		@Override
		public boolean onDrag(View v, DragEvent event)
		{

			int dragEvent = event.getAction();
            int dropposition;

			switch (dragEvent)
			{
			case DragEvent.ACTION_DRAG_ENTERED:
				return true;

			case DragEvent.ACTION_DRAG_EXITED:

				return true;
			case DragEvent.ACTION_DRAG_LOCATION:
				return true;

			case DragEvent.ACTION_DRAG_STARTED:
				return true;

			case DragEvent.ACTION_DROP:
                int magpost;

				// The local state is the TextView passed to startDrag, and findViewById on a view
				// that carries the searched id returns that view, so tv1 is the dragged row's
				// TextView.
				View view = (View) event.getLocalState();
				TextView tv1 = (TextView) view.findViewById(R.id.nameT2_2_2);
				
                // getText().toString() drops the span styling, so each Spanned holds only
                // flattened plain text, e.g. "CuSO4 = Cu2+ + SO42-".
                Spanned firstspan = Html.fromHtml (tv1.getText().toString());
                ViewHelper.newBuilderWithString("before1=").append(tv1.getText()).toString();
                String firstSpanLog = "beforespan=" + firstspan;

                TextView tv = (TextView) v.findViewById(R.id.nameT2_2_2);
                Spanned secondspan = Html.fromHtml (tv.getText().toString());
                ViewHelper.newBuilderWithString("before1drop=").append(tv.getText()).toString();
                String secondSpanLog = "beforespandrop=" + secondspan;

                // swap the texts of the dragged item and the drop target
                  tv1.setText(secondspan);
                  tv.setText(firstspan);
			 	
			 	view.setVisibility(View.VISIBLE);

                // Position of the drop target row; it indexes str to find the formula expected in
                // that slot.
                dropposition = mylistview.getPositionForView(tv);
                ViewHelper.appendAndCreateBuilder(ViewHelper.newBuilderWithString("before,strNew[dropposition]"), strNew[dropposition], "before,strNew=").append(Html.fromHtml (strNew[dropposition])).toString();

                String afterDropLog = "beforeafter1"+tv.getText();
                String afterPickLog = "beforeafter2"+tv1.getText();
                String afterBothLog = "beforeafter12"+tv.getText();

				 // Position of the dragged row; it equals dropposition when a row is dropped on
				 // itself.
				 magpost = mylistview.getPositionForView(tv1);
				 // The list follows the swap, so a row bound again shows the formula it holds now.
				 Collections.swap(list, magpost, dropposition);

                ViewHelper.newBuilderWithString("beforesubseq=").append(tv.getText().subSequence(0, 2)).toString();

                 // The swapped texts are plain, so their first two characters identify the
                 // formula: Mg, Pb, Cu, Ca, NH and Na are all distinct.
                 String compareTextdrop = tv.getText().toString();
                 String compareTextpick = tv1.getText().toString();

                 String compareTextdropLog = "beforecompareTextdrop="+compareTextdrop;

                 ViewHelper.appendSubSequenceEquals(compareTextdrop, 0, 2, "Cu", ViewHelper.appendSubSequenceEquals(compareTextdrop, 0, 2, "Ca", ViewHelper.appendSubSequenceEquals(compareTextdrop, 0, 2, "Pb", ViewHelper.appendSubSequenceEquals(compareTextdrop, 0, 2, "NH", ViewHelper.appendSubSequenceEquals(compareTextdrop, 0, 2, "Mg", ViewHelper.appendSubSequenceEquals(compareTextdrop, 0, 2, "Na", new StringBuilder().append("beforesubseqcompareTextdrop")).append("beforesubseq")).append("beforesubseq")).append("beforesubseq")).append("beforesubseq")).append("beforesubseq")).append("beforesubseqFirst").append(compareTextdrop.subSequence(0, 2).equals("Na")).toString();

                // restore the formatted formula after the plain-text swap
                if(compareTextdrop.subSequence(0, 2).equals("Mg")){
                    tv.setText(Html.fromHtml(strMagnesium));
                }if(compareTextdrop.subSequence(0, 2).equals("Ca")){
                tv.setText(Html.fromHtml(strCalcium));
                }if(compareTextdrop.subSequence(0, 2).equals("Na")){
                tv.setText(Html.fromHtml(strSodium));
                }if(compareTextdrop.subSequence(0, 2).equals("NH")){
                tv.setText(Html.fromHtml(strAmmonia));
                }if(compareTextdrop.subSequence(0, 2).equals("Cu")){
                tv.setText(Html.fromHtml(strCopper));


                }if(compareTextdrop.subSequence(0, 2).equals("Pb")){
                tv.setText(Html.fromHtml(strLead));
                }

                if(compareTextpick.subSequence(0, 2).equals("Mg")){
                    tv1.setText(Html.fromHtml(strMagnesium));
                }if(compareTextpick.subSequence(0, 2).equals("Ca")){
                tv1.setText(Html.fromHtml(strCalcium));
                }if(compareTextpick.subSequence(0, 2).equals("Na")){
                tv1.setText(Html.fromHtml(strSodium));
                }if(compareTextpick.subSequence(0, 2).equals("NH")){
                tv1.setText(Html.fromHtml(strAmmonia));
                }if(compareTextpick.subSequence(0, 2).equals("Cu")){
                tv1.setText(Html.fromHtml(strCopper));

                }if(compareTextpick.subSequence(0, 2).equals("Pb")){
                tv1.setText(Html.fromHtml(strLead));
                }

                 if ((ViewHelper.appendSubSequenceEquals(compareTextdrop, 0, 2, "Na", ViewHelper.appendSubSequenceEquals(compareTextdrop, 0, 2, "Cu", ViewHelper.appendSubSequenceEquals(compareTextdrop, 0, 2, "Ca", ViewHelper.appendSubSequenceEquals(compareTextdrop, 0, 2, "Pb", ViewHelper.appendSubSequenceEquals(compareTextdrop, 0, 2, "NH", ViewHelper.appendSubSequenceEquals(compareTextdrop, 0, 2, "Mg", ViewHelper.appendSubSequenceEquals(compareTextdrop, 0, 2, "Na", ViewHelper.newBuilderWithString("beforesubseqcompareTextdrop")).append("beforesubseq")).append("beforesubseq")).append("beforesubseq")).append("beforesubseq")).append("beforesubseq")).append("beforesubseq")).append(" ").append(tv.getText()).toString()).equalsIgnoreCase(ViewHelper.newBuilderWithString("").append(str[dropposition]).toString()))
                 {


                    tv.setBackgroundColor(Color.GREEN);
                    tv.setEnabled(false);
                    String conditionLog = "beforecondition="+tv.getText();
                    ViewHelper.appendAndCreateBuilder(new StringBuilder().append("beforecondition,strNew="), strNew[dropposition], "beforecondition,strNew=").append(Html.fromHtml (strNew[dropposition])).toString();

                }



                ViewHelper.newBuilderWithString("beforedrppedchk=").append(compareTextdrop.subSequence(0, 2).equals(str[dropposition].subSequence(0, 2))).toString();
                String droppedPrefixLog = "beforedrppedchk="+compareTextdrop.subSequence(0, 2);
                String expectedPrefixLog = "beforedrppedchk="+str[dropposition].subSequence(0, 2);


                // the dropped formula now sits at its correct position
                if (compareTextdrop.subSequence(0, 2).equals(str[dropposition].subSequence(0, 2)) ) {
                    // Locks the row: a disabled view does not pass touches to its OnTouchListener,
                    // so this row can no longer start a drag.
                    ViewHelper.setBackgroundColorAndEnabled("#00695b",tv,false);
                    dropcounter++;

                    ViewHelper.newBuilderWithString("beforecondition=").append(tv.getText()).toString();
                    ViewHelper.appendAndCreateBuilder(new StringBuilder().append("beforecondition,str="), str[dropposition], "beforecondition,str=").append(Html.fromHtml(str[dropposition])).toString();
                }

                // The tv1 != tv test skips a self-drop, which the check above has already counted;
                // magpost selects the dragged row's slot. One swap can add two, e.g. when two rows
                // each hold the other's formula.
                if (tv1 != tv && compareTextpick.subSequence(0, 2).equals(str[magpost].subSequence(0, 2)) ) {
                    ViewHelper.setBackgroundColorAndEnabled("#00695b",tv1,false);
                    dropcounter++;

                    ViewHelper.newBuilderWithString("counterdraaged").append(dropcounter).toString();

                }
                // For example, a shuffle that leaves one row right gives 11, and two swaps that
                // each fix two rows then reach 15.
                if(dropcounter >= 15){

					// getChildCount covers only the rows currently on screen. The well-done text
					// is shown and its audio started inside the loop, once for each row found.
					int size = mylistview.getChildCount();


					for (int o = 0; o < size; o++)
	                {

						TextView vv = (TextView) mylistview.getChildAt(o).findViewById(R.id.nameT2_2_2);


						if(vv != null)
		                {
							ViewHelper.setBackgroundColorAndCreateBuilder("#00695b",vv,"dropcountertrue>=15").append(dropcounter).toString();
						  welldoneTxtVw.setVisibility(View.VISIBLE);
						  ResourceUtil.playAudio("cbse_g09_s02_l03_t01_WellDone");
						}
					}
				
				
				}

            // The drop case has no break of its own and runs on into this shared break before
            // returning true.
            case DragEvent.ACTION_DRAG_ENDED:

                 default :
                	 break;
			
			}
			return true;
		}
	}
	

	/**
	 * Binds list entries to rows by position. mList is the outer list object itself, so the swaps
	 * made on drop show up whenever rows are bound again.
	 */
	public class CustomAdapter extends BaseAdapter
	{
		public ArrayList<String> mList;
		public Context mContext;
		
		public LayoutInflater mLayoutInflater = null;
		
		public CustomAdapter(Context context, ArrayList<String> arr_data)
		{
			super();
			this.mContext = context;
			this.mList = arr_data;

			mLayoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount()
		{

			return mList.size();
		}

		@Override
		public Object getItem(int pos)
		{

			return mList.get(pos);
		}

		@Override
		public long getItemId(int arg0)
		{
			
			// Ids are positions, so an id follows the slot and not the formula.
			return arg0;
		}

		@Override
		public View getView(final int pos, View contentView, ViewGroup parent)
		{
			View mView = contentView;
			
			// recycled rows are given the text and lock of their new position too
			if(mView == null)
			{
				// Listeners are attached only in this branch, so each row view is wired once,
				// according to touchEnable at the time it is inflated.
				mView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.cbse_g09_s02_l03_t2_2_2txtvw, null);
				
				TextView tvName = (TextView)mView.findViewById(R.id.nameT2_2_2);

	            if (touchEnable)
	            {
	                tvName.setOnTouchListener(new MyTouchListener());
	                tvName.setOnDragListener(new MyDragListener());
	            }
			}
			TextView tvName = (TextView)mView.findViewById(R.id.nameT2_2_2);
			tvName.setText(Html.fromHtml(mList.get(pos)));
			// A row whose entry equals str[pos] is coloured #00695b and disabled; any other row
			// gets a transparent background and is enabled again.
			if (mList.get(pos).equals(str[pos]))
				ViewHelper.setBackgroundColorAndEnabled("#00695b",tvName,false);
			else
				ViewHelper.setBackgroundColorAndEnabled("#00000000",tvName,true);
				
			return mView;
		}
		
	}
	
}
