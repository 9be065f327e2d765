/*
 * Builds a periodic-table quiz screen: a 9-by-18 grid of editable cells where the learner types
 * the symbol of the element described by the current one of 19 clue cards. The field cardNo
 * indexes parallel arrays of clues, answers, grid positions, attempt counters and hint outlines,
 * and the two arrow buttons move it with wrap-around and refresh the clue views. A typed symbol is
 * checked by validation, reached when a cell loses focus or when a layout pass finds the soft
 * keyboard closed. A wrong entry spends an attempt, and the answer is revealed once it is right or
 * attempts reach zero. Touch handling and the grid adapter are only installed after the intro
 * audio completes.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l05.t03.sc02;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.KeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Also serves as the touch listener for the hint icon and both arrow buttons, so onTouch tells
 * them apart by view id.
 */
public class CustomViewT2_02g extends DisposableRelativeLayout implements View.OnTouchListener {
	public Context mContext;
	public LayoutInflater inflator;
	public EditText edtTxt;
	public RelativeLayout rootcontainer,attemptIcon,arrowLay1,arrowLay2,periodicTableLay;
	public LinearLayout point4Lay;
	public ImageView hintIcon;
	public TextView wrongItem;
	public TextView atemptNoTxt,attemptTxt;
	public KeyListener variable;
	public GridView gridView;
	/**
	 * False only between the keyboard-closed layout callback starting a validation and the next
	 * focus change, so that one entry is not validated twice; the focus listener always resets it
	 * to true.
	 */
	public boolean userAction = true;
	/**
	 * Nine rows of 18 symbols, one per grid position, so index = row * 18 + column; empty strings
	 * mark blank cells. The grid asks for 162 cells, so this array must keep at least that many
	 * entries.
	 */
	public String[] elementSymbol = new String[]{
		"H","","","","","","","","","","","","","","","","","He",
		"Li","Be","","","","","","","","","","","B","C","N","O","F","Ne",
		"Na","Mg","","","","","","","","","","","Al","Si",
		"P","S","Cl","Ar","K","Ca","Sc","Ti","V","Cr","Mn","Fe","Co","Ni","Cu","Zn","Ga","Ge","As","Se","Br","Kr",
		"Rb","Sr","Y","Zr","Nb","Mo","Tc","Ru","Rh","Pd","Ag","Cd","In","Sn","Sb","Te","I","Xe",
		"Cs","Ba","La","Hf","Ta","W","Re","Os","Ir","Pt","Au","Hg","Tl","Pb","Bi","Po","At","Rn",
		"Fr","Ra","Ac","Rf","Db","Sg","Bh","Hs","Mt","Ds","Rg","Cn","Uut","Fl","Uup","Lv","UUs","UUo",
		"","","Ce","Pr","Nd","Pm","Sm","Eu","Gd","Tb","Dy","Ho","Er","Tm","Yb","Lu","","",
		"","","Th","Pa","U","Np","Pu","Am","Cm","Bk","Cf","Es","Fm","Md","No","Lr","",""
	};
	
	/**
	 * The four clue arrays, correctAnswers, correctPositions, attemptsNos and hintShapes are
	 * parallel, each holding 19 entries indexed by cardNo.
	 */
	public String[] point1 ={"Metal that explodes when it touches water",
			"Forms 75% of the mass of universe",
			"White metal present in bones, teeth and sea-shells",
			"Used for water purification and in bleaches",
			"Pale yellow disinfectant present in soaps, medicines \nand insecticides",
			"Noble gas","Gas that can keep your teeth strong",
			"Mixed with copper to form alloy brass",
			"Cheapest and most abundant metal on Earth",
			"Metal present in steel",
			"Poisonous metalloid",
			"Heaviest noble gas , dangerous to us",
			"Best conductor of electricity",
			"Metal used in treating cancer",
			"Mendeleev’s eka-silicon",
			"Most expensive metal used in jewellery",
			"It’s deficiency can cause Goitre",
			"Filament of the incandescent bulb",
			"Alloy bronze contains it along with copper"};
	
	public String[] point2 ={"Forms a famous salt",
			"Gas that explodes in fire",
			"Used for making cement for construction",
			"Present in chloroform and used in anesthesia",
			"Found near hot springs and volcanos",
			"Gas used in luminous lights for advertisements",
			"Most reactive of all elements",
			"Used for galvanization of iron",
			"In use since last 7000 years",
			"Used in electroplating of motor parts",
			"Used in pesticides and insecticides",
			"Radioactive in nature, obtained when radium decays",
			"Known from ancient time, also used in sweets",
			"Helps in telling time in the dark",
			"Semi-conductor used in computer chips, solar\npanels and photovoltaic cells",
			"Does not corrode in hydrochloric and nitric acids",
			"Used in lab tests to detect starch",
			"Non-corrosive metal that can be cut when pure",
			"Used for plating aluminium cans to make them\nfood-grade"};
	
	public String[] point3 ={"Atomic number 11",
			"Electronic configuration: 1",
			"Atomic number 20",
			"Atomic number  17",
			"Atomic number 16",
			"Atomic number 10",
			"Atomic number 9",
			"Atomic number 30",
			"Atomic number 26",
			"Atomic number 24",
			"Atomic number 33",
			"Atomic number 86",
			"Atomic number 47",
			"Atomic number  88",
			"Atomic number 32",
			"Atomic number 78",
			"Atomic number 53",
			"Atomic number 74",
			"Atomic number 50"};
	
	/**
	 * Index 1 is empty, and onTouch hides the whole fourth-clue row when card 1 is shown.
	 */
	public String[] point4 = {"Electronic configuration: 2, 8, 1","","Electronic configuration: 2, 8, 8, 2","Electronic configuration: 2, 8, 7",
			"Electronic configuration: 2, 8, 6","Electronic configuration: 2, 8","Electronic configuration: 2, 7",
			"Valence electron  2","No. of electrons in valence shell 2","Valence electron 1","Valence electron 5",
			"Valence electron 8","Valence electron 1","Valence electron 2","Valence electron 4","Valence electron 1",
			"Valence electron 7","Valence electron 2","Valence electron 4"};
	
	public String[] correctAnswers ={"Na","H","Ca","Cl","S","Ne","F","Zn","Fe","Cr",
			"As","Rn","Ag","Ra","Ge","Pt","I","W","Sn"
	};
	public TextView[] points;
	/**
	 * Grid position of each card's answer within elementSymbol. For card 0 the answer "Na" sits at
	 * 36, which is row 2, column 0.
	 */
	public int correctPositions[] = {36,0,55,52,51,35,34,65,61,59,68,107,82,109,67,99,88,95,85};
	/**
	 * Remaining tries per card. validation decrements it on wrong and right entries alike, and a
	 * value of 0 forces the answer to be revealed.
	 */
	public int attemptsNos[] = {3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,3};
	public PeriodicDetails details = new PeriodicDetails();
	public int cardNo = 0;
	public int[] pointsIds= {R.id.statement1,R.id.statement2,R.id.statement3,R.id.statement4,R.id.elementName};
	/**
	 * One outline per card; onTouch shows only hintShapes[cardNo] while the hint is held.
	 */
	public DrawShape hintShapes[] = new DrawShape[19];
	/**
	 * Must hold exactly 19 entries before any card is shown, which the constructor loop guarantees
	 * by filling it with false.
	 */
	public ArrayList<Boolean> isAnsweredList = new ArrayList<Boolean>(19);
	public ArrayList<Integer> displayedAnswer = new ArrayList<Integer>();
	public ArrayList<Integer> displayedPosition = new ArrayList<Integer>();
	public CustomViewT2_02g(Context context) {
		super(context);
		mContext=context;
		inflator = (LayoutInflater) this.mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l05_t02_02_g, null);
		
		addView(rootcontainer);		
		
		attemptIcon = (RelativeLayout) findViewById(R.id.attemptIcon);
		atemptNoTxt = (TextView)findViewById(R.id.atemptNoTxt);
		attemptTxt = (TextView)findViewById(R.id.attemptTxt);
		wrongItem = (TextView) findViewById(R.id.wrongItem);
		arrowLay1 = (RelativeLayout) findViewById(R.id.arrowLay1);
		arrowLay2 = (RelativeLayout) findViewById(R.id.arrowLay2);
		point4Lay = (LinearLayout) findViewById(R.id.point4);
		periodicTableLay = (RelativeLayout) findViewById(R.id.periodicTableLay);
		hintIcon = (ImageView) findViewById(R.id.hintIcon);
		
		// Returns the grid with id R.id.gridview; 18 columns matches the row width of
		// elementSymbol.
		gridView = (GridView)ViewHelper.setImageAndFindView("t2_02b01", hintIcon, CustomViewT2_02g.this, R.id.gridview);
		gridView.setNumColumns(18);
		
			
		// Masks out the screen-size class bits of screenLayout. A class not listed in the switch
		// keeps the defaults of 2 dp horizontal and 1 dp vertical.
		int screen_size = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		
		// grid spacing depends on the screen size class
		int h = 2;
		int v =1;
		
		switch (screen_size) {
			case Configuration.SCREENLAYOUT_SIZE_LARGE:	 h = 2;v =1;
				break;
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:   h= 9; v= 2 ;
				break;
			case Configuration.SCREENLAYOUT_SIZE_SMALL: h =2; v= 1;
				break;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:  h=2;v=2;
				break;
		}

		// The spacing values are in dp and are converted to pixels per axis here.
		gridView.setHorizontalSpacing(ResourceUtil.getDpAsPixelX(h));
		gridView.setVerticalSpacing(ResourceUtil.getDpAsPixelY(v));
		
		for(int l=0;l<19;l++)
			isAnsweredList.add(l, false);
		
		points = new TextView[pointsIds.length];
		for(int i=0;i<pointsIds.length;i++)
			points[i]=(TextView) findViewById(pointsIds[i]);
		
		// Fills the clue views for card 0; points[4] holds the answer text and stays hidden until
		// the card is answered.
		points[0].setText(point1[cardNo]);
		points[1].setText(point2[cardNo]);
		points[2].setText(point3[cardNo]);
		points[3].setText(point4[cardNo]);
		points[4].setText(correctAnswers[cardNo]);
		
		//line1
		hintShapes[0] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{50,90},new Integer[]{105,90},new Integer[]{105,370},new Integer[]{50,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line2
		hintShapes[1] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{50,50},new Integer[]{105,50},new Integer[]{105,370},new Integer[]{50,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line3
		hintShapes[2] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{50,50},new Integer[]{148,50},new Integer[]{148,370},new Integer[]{50,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line4
		hintShapes[3] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{754,92},new Integer[]{844,92},new Integer[]{844,370},new Integer[]{754,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line5
		hintShapes[4] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{581,102},new Integer[]{804,102},new Integer[]{804,194},new Integer[]{581,194}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line6
		hintShapes[5] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{754,52},new Integer[]{844,52},new Integer[]{844,370},new Integer[]{754,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line7
		hintShapes[6] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{754,92},new Integer[]{844,92},new Integer[]{844,370},new Integer[]{754,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line8
		hintShapes[7] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{450,194},new Integer[]{585,194},new Integer[]{585,370},new Integer[]{450,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line9
		hintShapes[8] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{232,194},new Integer[]{450,194},new Integer[]{450,280},new Integer[]{232,280}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line10
		hintShapes[9] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{146,194},new Integer[]{320,194},new Integer[]{320,370},new Integer[]{146,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line11
		hintShapes[10] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{581,102},new Integer[]{714,102},new Integer[]{714,370},new Integer[]{581,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line12
		hintShapes[11] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{754,92},new Integer[]{844,92},new Integer[]{844,370},new Integer[]{754,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line13
		hintShapes[12] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{450,194},new Integer[]{585,194},new Integer[]{585,370},new Integer[]{450,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line14
		hintShapes[13] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{50,50},new Integer[]{148,50},new Integer[]{148,370},new Integer[]{50,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line15
		hintShapes[14] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{581,102},new Integer[]{714,102},new Integer[]{714,370},new Integer[]{581,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line16
		hintShapes[15] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{450,234},new Integer[]{585,234},new Integer[]{585,370},new Integer[]{450,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line17
		hintShapes[16] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{754,92},new Integer[]{844,92},new Integer[]{844,370},new Integer[]{754,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line18
		hintShapes[17] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{186,194},new Integer[]{320,194},new Integer[]{320,370},new Integer[]{186,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		
		//line19
		hintShapes[18] = createAndReturnStrokeShape(context,periodicTableLay,new Integer[][] {
			new Integer[]{581,185},new Integer[]{675,185},new Integer[]{675,370},new Integer[]{581,370}
		}, 
				Color.parseColor("#ff0000"), 4);
		// All outlines start hidden; onTouch makes one visible only on release of the hint icon.
		for(DrawShape shape: hintShapes) {
			shape.setVisibility(View.INVISIBLE);
		}
		
		// Detects the soft keyboard from layout changes, since the keyboard itself gives no
		// callback here.
		final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
			    rootcontainer.getWindowVisibleDisplayFrame(r);

			    int screenHeight = rootcontainer.getRootView().getHeight();
			    // Keyboard height is the root view height minus the visible window frame height.
			    // On a 1920 px root with a frame from 0 to 1100, that gives 820, which counts as
			    // shown.
			    int keypadHeight = screenHeight - (r.bottom - r.top);

			    // Up to 100 px of difference is treated as no keyboard, which leaves room for
			    // system bars.
			    if(keypadHeight <=100) {
			        	
			        	arrowLay1.setEnabled(true);
			        	arrowLay2.setEnabled(true);
			        	
			            // The very first layout pass is skipped so nothing is validated while the
			            // screen is first laid out.
			            if(!isFirstTime){
			            	View view = gridView.getFocusedChild();
			            	if(view!=null)
			            		if((ViewHelper.editTextLength((EditText)view))>0){
			            			// Clearing userAction first makes the focus change that
			            			// follows skip its own validation of the same cell.
			            			userAction = false;
			            			validation(view);
			            		}
			           }
			          
			            isFirstTime = false;
			            
			   }else {
			        //soft keyboard is shown
			        	arrowLay1.setEnabled(false);
			    		// Card navigation is blocked while typing so cardNo cannot change under an
			    		// unfinished entry.
			    		arrowLay2.setEnabled(false);
			    
		    }
			}
		};
		
		// This listener must be removed again, which the screen-destroy callback below does before
		// releasing media and disposing views.
		rootcontainer.getViewTreeObserver().addOnGlobalLayoutListener(listener);
		
		atemptNoTxt.setText(String.valueOf(attemptsNos[cardNo]));
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ViewTreeObserver observer = rootcontainer.getViewTreeObserver();
				if(observer.isAlive())
					observer.removeGlobalOnLayoutListener(listener);
				ResourceUtil.releaseMediaPlayer();
				disposeAll();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		// Grid, hint icon and arrows stay inert until the narration completes, because listeners
		// and the adapter are only attached in onCompletion.
		ResourceUtil.playAudio("cbse_g10_s02_l05_t2_02_g", new MediaPlayer.OnCompletionListener() {
	        @Override
	        public void onCompletion(MediaPlayer mp) {
	
	        	hintIcon.setOnTouchListener(CustomViewT2_02g.this);
	    		arrowLay1.setOnTouchListener(CustomViewT2_02g.this);
	    		arrowLay2.setOnTouchListener(CustomViewT2_02g.this);
	    		
	    		gridView.setAdapter(new ElementsAdapter(mContext));
	        }					
		});
	}
	
	/**
	 * Builds one EditText per grid position, and only cells with a symbol get the focus listener,
	 * input filter and styling.
	 */
	private class ElementsAdapter extends BaseAdapter {
		
		public Context ctx;
		
	    public ElementsAdapter(Context context) {
	        ctx = context;
	    }

	    public int getCount() {
	        // 9 rows of 18 columns.
	        return 162;
	    }

	    public Object getItem(int position) {
	        return position;


	    }

	    public long getItemId(int position) {
	        return 0;
	    }
	    
	    /**
	     * Each new cell is tagged with its own symbol, which validation compares against the typed
	     * text. The shared field edtTxt is overwritten on every call and ends up holding the last
	     * cell built.
	     */
	    public View getView (final int position, View convertView, ViewGroup parent) {

	    	if (convertView == null) {

	    		edtTxt = new EditText(mContext);
	    		edtTxt.setLayoutParams(new GridView.LayoutParams(ResourceUtil.getDpAsPixelX(43), ResourceUtil.getDpAsPixelY(43)));
	    		// The tag is set only for a newly created cell; a recycled convertView keeps the
	    		// tag it was created with.
	    		edtTxt.setTag(elementSymbol[position]);
	    	} else {
	    		edtTxt = (EditText) convertView;
	    	}
	    	
	    	edtTxt.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
	    	edtTxt.setImeOptions(EditorInfo.IME_ACTION_DONE);
	    	edtTxt.setBackgroundColor(Color.TRANSPARENT);
	    	
	    	// Positions 126–143 form the first of the two bottom rows, which gets 53 dp cells
	    	// instead of 43 dp.
	    	if(position>=126 && position<=143)
	    		edtTxt.setLayoutParams(new GridView.LayoutParams(ResourceUtil.getDpAsPixelX(43), ResourceUtil.getDpAsPixelY(53)));
	    	
	    	// empty cells of the periodic table
	    	if((position>0 && position<17) || ( position>19 && position<30) || (position>37 && position<48) 
	    			|| (position>125 && position<128) || (position>141 && position<146)|| (position>159 && position<162)){
	    		// Blank positions match the empty strings in elementSymbol, such as 1–16 between H
	    		// and He, and stay invisible without listeners.
	    		edtTxt.setVisibility(View.INVISIBLE);
	    	}
	    	else{
	    	edtTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					StringBuilder s = ViewHelper.newBuilderWithString("on focus change");
					s.append((((EditText)v).getText().toString()).length()).toString();
					// Validation runs only when focus is lost by the user's own action,
					// keyboardHidden equals 1, and the cell holds text; an empty cell losing focus
					// costs no attempt.
					if(userAction){
						if(!hasFocus){
							// Compares against 1, the value of Configuration.KEYBOARDHIDDEN_NO,
							// and not against an orientation value.
							int orientation = getResources().getConfiguration().keyboardHidden;
							if(orientation == 1)
								if((ViewHelper.editTextLength((EditText)v))>0){
									InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
									CustomViewT2_02g.this.validation(v);
								}
							
						}					
					}
					// Reset unconditionally, so a suppressed validation suppresses only this one
					// focus change.
					userAction = true;
					
				}
			});
	    	
	    	edtTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Returning false leaves the Done action to the default editor handling.
					return false;
				}
	    	});
	    		   
	    	// Caps entries at two characters, which fits every answer in correctAnswers.
	    	edtTxt.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(2) });
	    	edtTxt.setTextSize(ResourceUtil.getTextSizeForResolution(16));
	    	edtTxt.setMaxLines(1);	
	    	edtTxt.setPadding(0, 0, 0, 0);
	    	edtTxt.setGravity(Gravity.CENTER);
	    	// Passes the current cell's symbol to the shared PeriodicDetails object, so it holds
	    	// the symbol of the last cell built.
	    	details.setSymbol(elementSymbol[position]);
	    	}
	    	variable = edtTxt.getKeyListener();

			return edtTxt;
		}
	}
	
	/**
	 * Checks a cell entry against the current card and updates the grid, attempt counter and
	 * answer view. The view must be a grid EditText whose tag was set by the adapter.
	 */
	private void validation(View view){
		String strSymb = view.getTag().toString();
		EditText txtSymb = (EditText) view;
		
		// Correct only if the typed text matches the cell's own symbol and the card's answer,
		// ignoring case. Typing "na" in cell 36 on card 0 passes. Reaching zero attempts also
		// takes this branch, which reveals the answer.
		if((strSymb.equalsIgnoreCase(txtSymb.getText().toString()) && (txtSymb.getText().toString()).equalsIgnoreCase(correctAnswers[cardNo]))||attemptsNos[cardNo]==0){
			points[4].setVisibility(View.VISIBLE);
			((EditText)gridView.getChildAt(correctPositions[cardNo])).setText(correctAnswers[cardNo]);
			((EditText)gridView.getChildAt(correctPositions[cardNo])).setKeyListener(null);
			((EditText)gridView.getChildAt(correctPositions[cardNo])).setTextSize(ResourceUtil.getTextSizeForResolution(16));
			((EditText)gridView.getChildAt(correctPositions[cardNo])).setCursorVisible(false);
			
			// Marks the card answered so onTouch locks the grid again when the learner returns to
			// it.
			isAnsweredList.set(cardNo, true);
			// Making every cell unfocusable stops further entries on an answered card.
			for(int l=0;l<gridView.getChildCount();l++)
				gridView.getChildAt(l).setFocusable(false);
			
			// A correct entry also spends an attempt, for example 3 becomes 2; when reached at
			// zero the counter is left unchanged.
			if(attemptsNos[cardNo]>0){
				attemptsNos[cardNo]--;
				atemptNoTxt.setText(String.valueOf(attemptsNos[cardNo]));
			}
		}else{
			
			// Clearing text and focus makes the cell ready for the next try, and the loop below
			// restores focus to every cell.
			txtSymb.getText().clear();
			view.clearFocus();
			for(int l =0;l<gridView.getChildCount();l++)
				gridView.getChildAt(l).setFocusable(true);
			
			// Places the wrong-answer marker 57 dp right of the cell. It is placed 71 dp down in
			// the taller 53 dp row (positions 126–143) and 61 dp down elsewhere.
			wrongItem.setX(view.getX()+ResourceUtil.getDpAsPixelX(57));
			wrongItem.setY(view.getY()+(gridView.getPositionForView(view)>=126 && gridView.getPositionForView(view)<=143?ResourceUtil.getDpAsPixelY(71):ResourceUtil.getDpAsPixelY(61)));
			AppUtils.animateAlpha(wrongItem, 1, 0, 100, 50);
			if(attemptsNos[cardNo]>0){
				attemptsNos[cardNo]--;
				AppUtils.a(atemptNoTxt, 100, 1,8,300,100);
				atemptNoTxt.setText(String.valueOf(attemptsNos[cardNo]));
				
				// On the last wrong try the counter goes from 1 to 0, so the recursive call takes
				// the reveal branch and writes the answer into its cell.
				if(attemptsNos[cardNo]==0){
					InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
					validation(view);
				}
			}
		}
	}
	
	/**
	 * Wraps the points into a list and adds a DrawShape outline to mainLayout. Points and
	 * lineWidth are in dp.
	 */
	public DrawShape createAndReturnStrokeShape(Context context, RelativeLayout mainLayout, Integer[][] points, int lineColor, int lineWidth) {
		ArrayList<Integer[]> point = new ArrayList<Integer[]>();
		point.addAll(Arrays.asList(points));
		// Fill colour equals line colour, but fill opacity 0 makes the fill transparent, so only
		// the outline shows.
		DrawShape grapghTang = new DrawShape(context, point, lineColor, lineColor, 0,ResourceUtil.getDpAsPixelX(lineWidth));
		mainLayout.addView(grapghTang);
		
		return grapghTang;
	}
	
	/**
	 * Draws a closed polygon through the given dp points; for example, card 0's outline is a 55 by
	 * 280 dp rectangle.
	 */
	public class DrawShape extends View {
		public Paint bgPaint = new Paint(), linePaint = new Paint();
		public Path path = new Path();
		public ArrayList<Integer[]> shapeLinesPoints = new ArrayList<Integer[]>();
		
		public DrawShape(Context context, ArrayList<Integer[]> point, int bgColor, int lineColor, int fillOpacity, int lineWidth) {
			super(context);
			// The stroke width arrives already converted to pixels by createAndReturnStrokeShape.
			linePaint.setStrokeWidth(lineWidth);
			bgPaint.setColor(bgColor);
			bgPaint.setStyle(Paint.Style.FILL);
			bgPaint.setAlpha(fillOpacity);
			linePaint.setColor(lineColor);
			linePaint.setAntiAlias(true);
			bgPaint.setAntiAlias(true);
			shapeLinesPoints = point;
		}
		
		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// The path uses raw point values without dp conversion and is filled with bgPaint,
			// which is fully transparent when fillOpacity is 0.
			path.moveTo(shapeLinesPoints.get(0)[0], shapeLinesPoints.get(0)[1]);
			for(int i=0;i<shapeLinesPoints.size();i++) {
				path.lineTo(shapeLinesPoints.get(i)[0], shapeLinesPoints.get(i)[1]);
				// Each point joins the next one, and the last joins back to the first to close the
				// shape; coordinates are converted from dp to pixels per axis.
				if(i<shapeLinesPoints.size()-1)
					canvas.drawLine(ResourceUtil.getDpAsPixelX(shapeLinesPoints.get(i)[0]), ResourceUtil.getDpAsPixelY(shapeLinesPoints.get(i)[1]), ResourceUtil.getDpAsPixelX(shapeLinesPoints.get(i+1)[0]), ResourceUtil.getDpAsPixelY(shapeLinesPoints.get(i+1)[1]), linePaint);
				else
					canvas.drawLine(ResourceUtil.getDpAsPixelX(shapeLinesPoints.get(i)[0]), ResourceUtil.getDpAsPixelY(shapeLinesPoints.get(i)[1]), ResourceUtil.getDpAsPixelX(shapeLinesPoints.get(0)[0]), ResourceUtil.getDpAsPixelY(shapeLinesPoints.get(0)[1]), linePaint);
			}
			canvas.drawPath(path, bgPaint);
		}
	}
	
	/**
	 * Press shows pressed states and hides any visible hint, and release applies the action.
	 * Returning true consumes every event, so these views get no click handling of their own.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()){
		
		case MotionEvent.ACTION_DOWN:
			// Every press on any of the three views clears the previous card's hint outline.
			for(DrawShape shape: hintShapes) {
				shape.setVisibility(View.INVISIBLE);
			}
			switch (v.getId()) {
			case R.id.hintIcon:
				hintIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_02b02"));
				break;
				
			case R.id.arrowLay1:
			case R.id.arrowLay2:
				atemptNoTxt.clearAnimation();
				((RelativeLayout)v).getChildAt(0).setAlpha(0.5f);
				v.setBackgroundColor(Color.parseColor("#55adf2"));
				hintIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_02b01"));
				break;
			}
		break;
		// The action runs on release; a cancelled gesture never reaches this case, so pressed
		// states can remain.
		case MotionEvent.ACTION_UP:
			switch (v.getId()) {
			
				case R.id.hintIcon:
					hintIcon.setImageBitmap(ResourceUtil.getPngBitmap("t2_02b03"));
					// Shows the outline for the current card only.
					hintShapes[cardNo].setVisibility(View.VISIBLE);
					break;
				case R.id.arrowLay1:
				case R.id.arrowLay2:
					((RelativeLayout)v).getChildAt(0).setAlpha(1f);
					v.setBackgroundColor(Color.parseColor("#004e8b"));

					// wrap around at both ends of the card list
					if(v.getId()==R.id.arrowLay1 && cardNo==0 )
						cardNo=19;
					else if(v.getId()==R.id.arrowLay2 && cardNo==18)
						cardNo=-1;
					
					// Together with the wrap above, going back from card 0 gives 19 - 1 = 18, and
					// going forward from card 18 gives -1 + 1 = 0.
					if(v.getId()==R.id.arrowLay1 && cardNo>0)
						cardNo--;
					else if(v.getId()==R.id.arrowLay2 && cardNo<18)
						cardNo++;
					
					// Card 1's fourth clue is empty, so its row is hidden there and shown on every
					// other card.
					if(cardNo==1)
						point4Lay.setVisibility(View.GONE);
					else
						point4Lay.setVisibility(View.VISIBLE);
					
					points[0].setText(point1[cardNo]);
					points[1].setText(point2[cardNo]);
					points[2].setText(point3[cardNo]);
					points[3].setText(point4[cardNo]);
					points[4].setText(correctAnswers[cardNo]);
					
					// An answered card shows its answer, dims the attempt display and keeps all
					// cells unfocusable. An unanswered card hides the answer and restores
					// focusability in touch mode.
					if(isAnsweredList.get(cardNo)){
						
						points[4].setVisibility(View.VISIBLE);
						atemptNoTxt.setText(String.valueOf(attemptsNos[cardNo]));
						attemptIcon.setAlpha(0.5f);
						attemptTxt.setAlpha(0.5f);
						
						((EditText)gridView.getChildAt(correctPositions[cardNo])).setKeyListener(null);
						for(int l =0;l<gridView.getChildCount();l++){
							gridView.getChildAt(l).setFocusableInTouchMode(false);
							gridView.getChildAt(l).setFocusable(false);
						}
					}else{
						points[4].setVisibility(View.GONE);
						atemptNoTxt.setText(String.valueOf(attemptsNos[cardNo]));
						
						attemptIcon.setAlpha(1f);
						attemptTxt.setAlpha(1f);

						// This restores only touch-mode focusability; plain focusability is set
						// back to true by validation after a wrong entry.
						for(int l =0;l<gridView.getChildCount();l++)
							gridView.getChildAt(l).setFocusableInTouchMode(true);
						
					}
					break;
			
			}
			 
		break;
		}
		return true;
	}
	
	/**
	 * Lets the keyboard layout listener skip validation on its first call; it stays false after
	 * that.
	 */
	public boolean isFirstTime = true;
	public List<Integer> actionList = Arrays.asList(66,21,22 );
}
