/*
 * A nine-question quiz screen about carbon, built as a view that inflates its own layout and
 * drives it from click handlers. A centre grid of nine "Property" buttons is inert until the intro
 * audio ends. Picking one hides the grid and shows a right-hand column of the same nine entries
 * plus a content panel, and dataSetter loads that question's text and option buttons. Choosing an
 * option and pressing Submit grades it with answerhandler, colours the options, records the result
 * in statemanager and answerStateManager, and slides in an explanation panel. Revisiting an
 * answered question goes through dataSetterRetainedState and maintainState, which rebuild the
 * graded view read-only. animation_status tracks whether the explanation panel is slid in, and
 * both loaders consult it so they can slide it back out first.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t01.sc01;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;
import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.HashMap;

/**
 * Holds the whole quiz state in public fields shared by the anonymous click listeners created in
 * the constructor. Every handler runs on the UI thread, so the fields are read and written without
 * locking.
 */
public class CustomViewT1_a extends DisposableRelativeLayout {

	public static String TAG = "CustomViewFirstScreen";
	public LayoutInflater inflator;
	public RelativeLayout rootcontainer;
	/**
	 * The four option buttons are addressed by index 1 to 4 throughout, and that index is what
	 * current_answer, the correctButton_Number fields and the colour handlers compare.
	 * content_panel_btnshow_answer is the Submit button that dataSetter relabels and hides until
	 * an option is picked.
	 */
	public Button content_panel_button1,content_panel_button2,content_panel_button3,content_panel_button4,content_panel_btnshow_answer;
	public TextView content_panel_question;
	/**
	 * Eight explanation-side layouts. leftAnswerPanelAnimator hides all of them and then shows
	 * exactly one, chosen per question.
	 */
	public LinearLayout answer_panel_number1,answer_panel_number2,answer_panel_number3,answer_panel_number4,answer_panel_number5,answer_panel_number6,answer_panel_number7,answer_panel_number8;
	public TextView answer_panel_text;
	/**
	 * Centre grid buttons used only for the first pick. After centrePanelHandler the grid is GONE,
	 * and later navigation uses the right panel buttons.
	 */
	public Button centreBtnProperty1,centreBtnProperty2,centreBtnProperty3,centreBtnProperty4,centreBtnProperty5,centreBtnProperty6,centreBtnProperty7,centreBtnProperty8,centreBtnProperty9;
	public LinearLayout leftAnswerPanel,rightOptionPanel,centerOptionPanel,contentPanel;
	/**
	 * Right column of question buttons. Button k loads question k, either fresh or in its retained
	 * graded state.
	 */
	public Button rightPanel_btn_1,rightPanel_btn_2,rightPanel_btn_3,rightPanel_btn_4,rightPanel_btn_5,rightPanel_btn_6,rightPanel_btn_7,rightPanel_btn_8,rightPanel_btn_9;
	/**
	 * Question currently loaded, 1 to 9. It stays 0 until dataSetter or dataSetterRetainedState
	 * first runs, and a call with any other number leaves it unchanged.
	 */
	public int current_question=0;
	/**
	 * Index 1 to 4 of the last option tapped. It is not reset when another question loads, but
	 * Submit stays hidden until an option of the new question is tapped, which overwrites it
	 * first.
	 */
	public int current_answer=0;
	/**
	 * 1 while the explanation panel is slid in, 0 otherwise. Only leftAnswerPanelAnimator sets it
	 * to 1, and only reverse_animation sets it back to 0.
	 */
	public int animation_status=0;
	/*
	 * Color #00B0FF Active
	 * #ED145B Wrong answer
	 * #1D6A00 Correct answer
	 * #BA68C8 Content panel default color
	 * #209B8F Right panel inital color
	 */	
	public int correctButton_Number_ques1=3;
	/**
	 * Each correctButton_Number_ques value, including the one for question 1 above, is the 1-to-4
	 * option index that answerhandler and maintainState accept as correct. For example, question 1
	 * expects 3, the button labelled "4". wrongAnswerHandler hard-codes the same indexes
	 * separately, so a change here must be made there as well.
	 */
	public int correctButton_Number_ques2=4;
	public int correctButton_Number_ques3=3;
	public int correctButton_Number_ques4=1;
	public int correctButton_Number_ques5=3;
	public int correctButton_Number_ques6=3;
	public int correctButton_Number_ques7=1;
	public int correctButton_Number_ques8=2;
	public int correctButton_Number_ques9=3;
	

	/**
	 * Question prompts indexed by number. The embedded \n characters in questions 6, 7 and 9 force
	 * line breaks in the question TextView.
	 */
	public String question1="A carbon atom has ________ electrons in its outermost shell.";
	public String question2="Both carbon and silicon atoms have four valence electrons. The size of a carbon atom is ________ that of silicon. Thus, a carbon nucleus holds the valence electrons more ________ than a silicon atom does.";
	public String question3="Due to its small size, a carbon atom ________ accommodate 4 more electrons in its outermost orbit to complete its octet.";
	public String question4="Carbon can form single, double or triple bonds with other atoms by sharing electrons.";
	public String question5="Carbon cannot form strong bonds with other carbon atoms as it only forms covalent bonds by sharing electrons.";
	public String question6="The properties of a carbon compound remain\nthe same if one atom is replaced in the long\nchain by an atom of a different element or an ion.";
	public String question7="The purest form of carbon are diamond\nand graphite.";
	public String question8="Compounds of carbon have ________.";
	public String question9="Compounds of carbon are ________\nconductors of electricity.";
	
	/**
	 * Whether each question has been submitted. Keys 1 to 9 are preset to false in the
	 * constructor, so the unboxing comparisons in the right panel listeners never see a null.
	 */
	public HashMap<Integer,Boolean> statemanager;
	/**
	 * Option index submitted for each question. An entry is written only together with
	 * statemanager becoming true, so a lookup is made only for questions that already have a
	 * value.
	 */
	public HashMap<Integer,Integer> answerStateManager;

	/**
	 * Explanation texts shown after Submit. answer5 and answer7 carry HTML markup and entities, so
	 * they are rendered through Html.fromHtml.
	 */
	public String answer1="A carbon atom has 6 electrons in total, 2 in the inner shell and 4 in the outermost shell which can form bonds with 4 different elements.";
	public String answer2="Due to its smaller size, a carbon atom holds its valence electrons more tightly than other tetravalent elements like silicon and germanium. Removal of any of the valence electrons needs very high amount of energy.";
	public String answer3="Due to its smaller size, it is difficult for a carbon atom to accommodate 4 extra electrons to complete its octet. Thus it is only left with the option of sharing electrons with other elements by forming covalent bond.";
	public String answer4="As carbon has the valency 4, it either forms single, double or triple bond with other atoms by sharing electrons.";
	public String answer5="Carbon forms strong covalent bond with other carbon atoms. It can form long chain with other carbon atoms. This process is called  <b>&ldquo;catenation&ldquo;</b> and it leads to millions of carbon compound.";
	public String answer6="A new compound is formed every time an atom is replaced in the long chain by an atom of a different element or an ion. This also adds to a number of carbon compounds.";
	public String answer7="Carbon, in its purest form, may form various different structures such as\ndiamond, graphite and buckminsterfullerene. These are called \n<b>&ldquo;allotropes&ldquo;</b> of carbon.";
	public String answer8="In carbon compounds, the force of attraction between molecules is not very strong. The molecules, therefore, do not stay together. This leads to low melting and boiling points of carbon compounds.";
	public String answer9="Unlike ionic bonds, there is no transfer of electron and formation of ions in covalent bonds. This is why carbon compounds do not conduct electricity either in molten state, or when dissolved in water.";
	
	
	/**
	 * Builds the views, wires all listeners and starts the intro audio. The centre grid listeners
	 * are attached later, in the audio completion callback, so the order of events at runtime
	 * differs from the order in this body.
	 */
	public CustomViewT1_a (final Context context)
	{
		super(context);
		// Inflating with a null parent means the layout root's layout_ attributes are not turned
		// into LayoutParams; addView then attaches it to this view with default parameters.
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootcontainer = (RelativeLayout) inflator.inflate(R.layout.cbse_g10_s02_l04_t1_a, null);
		this.addView(rootcontainer);
		centerOptionPanel= (LinearLayout) rootcontainer.findViewById(R.id.center_option_panel);
		rightOptionPanel=(LinearLayout) rootcontainer.findViewById(R.id.right_option_panel);
		contentPanel=(LinearLayout) rootcontainer.findViewById(R.id.content_panel);
		leftAnswerPanel=(LinearLayout) rootcontainer.findViewById(R.id.answer_panel);
		
		// Starts every question as unsubmitted. answerStateManager starts empty and is filled only
		// by Submit.
		answerStateManager=new HashMap<Integer,Integer>();
		statemanager=new HashMap<Integer,Boolean>();
		statemanager.put(1,false);
		statemanager.put(2,false);
		statemanager.put(3,false);
		statemanager.put(4,false);
		statemanager.put(5,false);
		statemanager.put(6,false);
		statemanager.put(7,false);
		statemanager.put(8,false);
		statemanager.put(9,false);
		
		//answer panel initiliasing
		answer_panel_number1=(LinearLayout) rootcontainer.findViewById(R.id.answer_panel_number1);
		answer_panel_number2=(LinearLayout) rootcontainer.findViewById(R.id.answer_panel_number2);
		answer_panel_number3=(LinearLayout) rootcontainer.findViewById(R.id.answer_panel_number3);
		answer_panel_number4=(LinearLayout) rootcontainer.findViewById(R.id.answer_panel_number4);
		answer_panel_number5=(LinearLayout) rootcontainer.findViewById(R.id.answer_panel_number5);
		answer_panel_number6=(LinearLayout) rootcontainer.findViewById(R.id.answer_panel_number6);
		answer_panel_number7=(LinearLayout) rootcontainer.findViewById(R.id.answer_panel_number7);
		answer_panel_number8=(LinearLayout) rootcontainer.findViewById(R.id.answer_panel_number8);
		
		answer_panel_text = (TextView) rootcontainer.findViewById(R.id.answer_panel_text);
		// content panel initilaising
		content_panel_question=(TextView) rootcontainer.findViewById(R.id.content_panel_question);
		content_panel_button1=(Button) rootcontainer.findViewById(R.id.content_panel_button1);
		content_panel_button2=(Button) rootcontainer.findViewById(R.id.content_panel_button2);
		content_panel_button3=(Button) rootcontainer.findViewById(R.id.content_panel_button3);
		content_panel_button4=(Button) rootcontainer.findViewById(R.id.content_panel_button4);
		content_panel_btnshow_answer = (Button) rootcontainer.findViewById(R.id.content_panel_btnshow_answer);
		
		centreBtnProperty1=(Button) rootcontainer.findViewById(R.id.option_center1);
		centreBtnProperty2=(Button) rootcontainer.findViewById(R.id.option_center2);
		centreBtnProperty3=(Button) rootcontainer.findViewById(R.id.option_center3);
		centreBtnProperty4=(Button) rootcontainer.findViewById(R.id.option_center4);
		centreBtnProperty5=(Button) rootcontainer.findViewById(R.id.option_center5);
		centreBtnProperty6=(Button) rootcontainer.findViewById(R.id.option_center6);
		centreBtnProperty7=(Button) rootcontainer.findViewById(R.id.option_center7);
		centreBtnProperty8=(Button) rootcontainer.findViewById(R.id.option_center8);
		centreBtnProperty9=(Button) rootcontainer.findViewById(R.id.option_center9);
		
		rightPanel_btn_1=(Button) rootcontainer.findViewById(R.id.option_property_right1);
		rightPanel_btn_2=(Button) rootcontainer.findViewById(R.id.option_property_right2);
		rightPanel_btn_3=(Button) rootcontainer.findViewById(R.id.option_property_right3);
		rightPanel_btn_4=(Button) rootcontainer.findViewById(R.id.option_property_right4);
		rightPanel_btn_5=(Button) rootcontainer.findViewById(R.id.option_property_right5);
		rightPanel_btn_6=(Button) rootcontainer.findViewById(R.id.option_property_right6);
		rightPanel_btn_7=(Button) rootcontainer.findViewById(R.id.option_property_right7);
		rightPanel_btn_8=(Button) rootcontainer.findViewById(R.id.option_property_right8);
		rightPanel_btn_9=(Button) rootcontainer.findViewById(R.id.option_property_right9);

		/*
		 * Color #00B0FF Active
		 * #ED145B Wrong answer
		 * #1D6A00 Correct answer
		 * #BA68C8 Content panel default color
		 * #209B8F Right panel inital color
		 */
		rightPanel_btn_1.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
		rightPanel_btn_2.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
		rightPanel_btn_3.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
		rightPanel_btn_4.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
		rightPanel_btn_5.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
		rightPanel_btn_6.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
		rightPanel_btn_7.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
		rightPanel_btn_8.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
		rightPanel_btn_9.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
		// The centre panel becomes clickable only after the intro audio has finished
		ResourceUtil.playAudio("cbse_g10_s02_l04_t1_a", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The player is released first because this callback is its last use. Only after
				// that are the centre buttons given their listeners and backgrounds, so before the
				// audio ends they have neither.
				mp.release();
				
				// Each centre button passes its own 1-to-9 index and itself to centrePanelHandler.
				centreBtnProperty1.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						centrePanelHandler(1,centreBtnProperty1);
					}
				});
				centreBtnProperty2.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						centrePanelHandler(2,centreBtnProperty2);
					}
				});
				centreBtnProperty3.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						centrePanelHandler(3,centreBtnProperty3);
					}
				});
				centreBtnProperty4.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						centrePanelHandler(4,centreBtnProperty4);
					}
				});
				centreBtnProperty5.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						centrePanelHandler(5,centreBtnProperty5);
					}
				});
				centreBtnProperty6.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						centrePanelHandler(6,centreBtnProperty6);
					}
				});
				centreBtnProperty7.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						centrePanelHandler(7,centreBtnProperty7);
					}
				});
				centreBtnProperty8.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						centrePanelHandler(8,centreBtnProperty8);
					}
				});
				centreBtnProperty9.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						centrePanelHandler(9,centreBtnProperty9);
					}
				});
				
				// Gives each centre button a colour-state background built from the active and
				// right-panel colours. Like the right panel buttons, it is set here only once the
				// audio is done.
				centreBtnProperty1.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
				centreBtnProperty2.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
				centreBtnProperty3.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
				centreBtnProperty4.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
				centreBtnProperty5.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
				centreBtnProperty6.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
				centreBtnProperty7.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
				centreBtnProperty8.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
				centreBtnProperty9.setBackground(ResourceUtil.createColorStateDrawable("#00B0FF", "#209B8F", 0));
				
			}
		});
		// An unsubmitted question is loaded fresh with editable options. A submitted one is
		// rebuilt read-only from answerStateManager together with its grading colours and
		// explanation panel.
		rightPanel_btn_1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(statemanager.get(1)==false)
				{
					backgroundSetter(rightPanel_btn_1);
				dataSetter(1);
				}
				else
				{
					
					// The order matters. dataSetterRetainedState resets the option colours and may
					// slide the explanation panel out, and maintainState must run after it to
					// repaint the grading colours and slide the panel back in. Reversing the two
					// would erase what maintainState draws.
					dataSetterRetainedState(1);
					backgroundSetter(rightPanel_btn_1);
					maintainState(1, answerStateManager.get(1));
					
				}
			}
		});
		// Buttons 2 to 9 repeat button 1's logic with their own index. A change to one listener
		// needs the same change in all nine.
		rightPanel_btn_2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(statemanager.get(2)==false)
				{
					backgroundSetter(rightPanel_btn_2);
					dataSetter(2);
				}
				else
				{
					dataSetterRetainedState(2);
					backgroundSetter(rightPanel_btn_2);
					maintainState(2, answerStateManager.get(2));
				}
			}
		});
		rightPanel_btn_3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(statemanager.get(3)==false)
				{
					backgroundSetter(rightPanel_btn_3);
					dataSetter(3);
				}
				else
				{
					dataSetterRetainedState(3);
					backgroundSetter(rightPanel_btn_3);
					maintainState(3, answerStateManager.get(3));
				}
			}
		});
		rightPanel_btn_4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(statemanager.get(4)==false)
				{
					backgroundSetter(rightPanel_btn_4);
					dataSetter(4);
				}
				else
				{
					dataSetterRetainedState(4);
					backgroundSetter(rightPanel_btn_4);
					maintainState(4, answerStateManager.get(4));
				}
			}
		});
		rightPanel_btn_5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(statemanager.get(5)==false)
				{
					backgroundSetter(rightPanel_btn_5);
					dataSetter(5);
				}
				else
				{
					dataSetterRetainedState(5);
					backgroundSetter(rightPanel_btn_5);
					maintainState(5, answerStateManager.get(5));
				}
			}
		});
		rightPanel_btn_6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(statemanager.get(6)==false)
				{
					backgroundSetter(rightPanel_btn_6);
					dataSetter(6);
				}
				else
				{
					dataSetterRetainedState(6);
					backgroundSetter(rightPanel_btn_6);
					maintainState(6, answerStateManager.get(6));
				}
			}
		});
		rightPanel_btn_7.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(statemanager.get(7)==false)
				{
					backgroundSetter(rightPanel_btn_7);
					dataSetter(7);
				}
				else
				{
					dataSetterRetainedState(7);
					backgroundSetter(rightPanel_btn_7);
					maintainState(7, answerStateManager.get(7));
				}
			}
		});
		rightPanel_btn_8.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(statemanager.get(8)==false)
				{
					backgroundSetter(rightPanel_btn_8);
					dataSetter(8);
				}
				else
				{
					dataSetterRetainedState(8);
					backgroundSetter(rightPanel_btn_8);
					maintainState(8, answerStateManager.get(8));
				}
			}
		});
		rightPanel_btn_9.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(statemanager.get(9)==false)
				{
					backgroundSetter(rightPanel_btn_9);
					dataSetter(9);
				}
				else
				{
					dataSetterRetainedState(9);
					backgroundSetter(rightPanel_btn_9);
					maintainState(9, answerStateManager.get(9));
				}
			}
		});
		
		// Tapping an option only marks it and remembers its index; grading waits for Submit.
		// Tapping another option before Submit replaces the choice, because
		// backgroundSetterContent repaints all four.
		content_panel_button1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundSetterContent(content_panel_button1);
				current_answer=1;
				content_panel_btnshow_answer.setVisibility(View.VISIBLE);
			}
		});
		
		content_panel_button2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundSetterContent(content_panel_button2);
				current_answer=2;
				content_panel_btnshow_answer.setVisibility(View.VISIBLE);
			}
		});
		
		content_panel_button3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundSetterContent(content_panel_button3);
				current_answer=3;
				content_panel_btnshow_answer.setVisibility(View.VISIBLE);
			}
		});
		
		content_panel_button4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backgroundSetterContent(content_panel_button4);
				current_answer=4;
				content_panel_btnshow_answer.setVisibility(View.VISIBLE);
			}
		});
		
		// Submit grades current_question against current_answer, records the result, and then
		// locks the options.
		content_panel_btnshow_answer.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// While the explanation panel is out, Submit does nothing, so a question cannot be
				// graded twice before a new question is loaded.
				if(animation_status!=1)
				{
					content_panel_btnshow_answer.setVisibility(View.GONE);
					// Grading runs before the state is stored. leftAnswerPanelAnimator then sets
					// animation_status to 1, which blocks this handler until dataSetter or
					// dataSetterRetainedState calls reverse_animation.
					answerhandler(current_question, current_answer);
					
					// These two puts keep the invariant that a true entry in statemanager always
					// has a matching entry in answerStateManager, which maintainState relies on
					// when reached from the right panel.
					statemanager.put(current_question, true);
					answerStateManager.put(current_question, current_answer);
					leftAnswerPanelAnimator(current_question);
					// Disabling after grading keeps the coloured result from being changed.
					// dataSetter re-enables the buttons when a fresh question is loaded.
					content_panel_button1.setClickable(false);
					content_panel_button2.setClickable(false);
					content_panel_button3.setClickable(false);
					content_panel_button4.setClickable(false);
				}
			}
		});
	// Labels all eighteen question buttons with the text "Property " followed by the number, with
	// the number portion resized by setTextDiff.
	setTextDiff(centreBtnProperty1,"Property ","1");
	setTextDiff(centreBtnProperty2,"Property ","2");
	setTextDiff(centreBtnProperty3,"Property ","3");
	setTextDiff(centreBtnProperty4,"Property ","4");
	setTextDiff(centreBtnProperty5,"Property ","5");
	setTextDiff(centreBtnProperty6,"Property ","6");
	setTextDiff(centreBtnProperty7,"Property ","7");
	setTextDiff(centreBtnProperty8,"Property ","8");
	setTextDiff(centreBtnProperty9,"Property ","9");
	setTextDiff(rightPanel_btn_1,"Property ","1");
	setTextDiff(rightPanel_btn_2,"Property ","2");
	setTextDiff(rightPanel_btn_3,"Property ","3");
	setTextDiff(rightPanel_btn_4,"Property ","4");
	setTextDiff(rightPanel_btn_5,"Property ","5");
	setTextDiff(rightPanel_btn_6,"Property ","6");
	setTextDiff(rightPanel_btn_7,"Property ","7");
	setTextDiff(rightPanel_btn_8,"Property ","8");
	setTextDiff(rightPanel_btn_9,"Property ","9");
	ResourceUtil.forceGcAndNotify();
	
	// When the hosting screen reports destruction, the view releases its resources through
	// disposeAll and then releases the shared media player.
	ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
		
		@Override
		public void onScreenDestroy() {
			disposeAll();
			ResourceUtil.releaseMediaPlayer();
		}
	});
	}



	/**
	 * Sets the button text as a spannable so part of it can get its own size.
	 */
	public void setTextDiff(Button btn,String s,String letter_to_alter)
	{
		// Characters 8 to 10 of the joined text get a fixed size
		Spannable WordtoSpan = new SpannableString(ViewHelper.concatStrings(s, letter_to_alter));
		// The span runs over indexes 8 up to 10. With "Property " (9 characters) joined to one
		// digit, the text has 10 characters, so the span covers the space and the digit. A joined
		// text shorter than 10 characters would make setSpan throw IndexOutOfBoundsException.
		WordtoSpan.setSpan(new AbsoluteSizeSpan(20), 8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		btn.setText(WordtoSpan);
	}
	

	
	/**
	 * Marks v as the active right panel button. All nine are first returned to the initial colour,
	 * so at most one stays highlighted after each call.
	 */
	public void backgroundSetter(View v)
	{
		/*
		 * Color #00B0FF Active
		 * #ED145B Wrong answer
		 * #1D6A00 Correct answer
		 * #BA68C8 Content panel default color
		 * #209B8F Right panel inital color
		 */	
		rightPanel_btn_1.setBackgroundColor(Color.parseColor("#209B8F"));
		rightPanel_btn_2.setBackgroundColor(Color.parseColor("#209B8F"));
		rightPanel_btn_3.setBackgroundColor(Color.parseColor("#209B8F"));
		rightPanel_btn_4.setBackgroundColor(Color.parseColor("#209B8F"));
		rightPanel_btn_5.setBackgroundColor(Color.parseColor("#209B8F"));
		rightPanel_btn_6.setBackgroundColor(Color.parseColor("#209B8F"));
		rightPanel_btn_7.setBackgroundColor(Color.parseColor("#209B8F"));
		rightPanel_btn_8.setBackgroundColor(Color.parseColor("#209B8F"));
		rightPanel_btn_9.setBackgroundColor(Color.parseColor("#209B8F"));

		v.setBackgroundColor(Color.parseColor("#00B0FF"));
	}
	/**
	 * Same single-highlight pattern for the four option buttons: each returns to the default
	 * colour, and then the tapped one gets the active colour.
	 */
	public void backgroundSetterContent(View v)
	{
		/*
		 * Color #00B0FF Active
		 * #ED145B Wrong answer
		 * #1D6A00 Correct answer
		 * #BA68C8 Content panel default color
		 * #209B8F Right panel inital color
		 */	
		
		content_panel_button1.setBackgroundColor(Color.parseColor("#BA68C8"));
		content_panel_button2.setBackgroundColor(Color.parseColor("#BA68C8"));
		content_panel_button3.setBackgroundColor(Color.parseColor("#BA68C8"));
		content_panel_button4.setBackgroundColor(Color.parseColor("#BA68C8"));

		v.setBackgroundColor(Color.parseColor("#00B0FF"));
	}
	
	/**
	 * Dispatches on the question number and compares the submitted index with that question's
	 * correctButton_Number field. A match colours only the chosen button; a miss colours both the
	 * wrong pick and the correct one. For example, question 2 with answer 1 goes to
	 * wrongAnswerHandler(2, 1). A question outside 1 to 9 leaves the colours unchanged.
	 */
	public void answerhandler(int question,int answer)
	{
		if(question==1)
		{
			if(answer==correctButton_Number_ques1)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(question, answer);
			}
		}
		else if(question==2)
		{
			if(answer==correctButton_Number_ques2)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(question, answer);
			}
		}
		
		else if(question==3)
		{
			if(answer==correctButton_Number_ques3)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(question, answer);
			}
		}
		else if(question==4)
		{
			if(answer==correctButton_Number_ques4)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(question, answer);
			}
		}
		else if(question==5)
		{
			if(answer==correctButton_Number_ques5)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(question, answer);
			}
		}
		else if(question==6)
		{
			if(answer==correctButton_Number_ques6)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(question, answer);
			}
		}
		else if(question==7)
		{
			if(answer==correctButton_Number_ques7)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(question, answer);
			}
		}
		else if(question==8)
		{
			if(answer==correctButton_Number_ques8)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(question, answer);
			}
		}
		else if(question==9)
		{
			if(answer==correctButton_Number_ques9)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(question, answer);
			}
		}
	}
	
	/**
	 * Loads question n in editable form: options enabled, Submit reset to its label and hidden
	 * until an option is tapped. Each branch sets the prompt and the option texts and hides the
	 * buttons a question does not use.
	 */
	public void dataSetter(int n)
	{
		// setClickable(true) is needed here because dataSetterRetainedState may have made Submit
		// unclickable when an answered question was viewed earlier.
		content_panel_btnshow_answer.setClickable(true);
		content_panel_btnshow_answer.setText("Submit");
		content_panel_btnshow_answer.setVisibility(View.GONE);
		content_panel_button1.setClickable(true);
		content_panel_button2.setClickable(true);
		content_panel_button3.setClickable(true);
		content_panel_button4.setClickable(true);
		// Four-option questions (1 and 2) show every button, question 8 shows buttons 1 to 3, and
		// the remaining questions use only buttons 1 and 3. This matches the correct indexes,
		// which are always among the visible buttons.
		if(n==1)
		{
		
			current_question=1;
			colorResetter();
			content_panel_question.setText(question1);
			content_panel_button1.setText("2");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setText("6");
			content_panel_button2.setVisibility(VISIBLE);
			content_panel_button3.setText("4");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setText("8");
			content_panel_button4.setVisibility(VISIBLE);
			
		}
		else if(n==2)
		{
			current_question=2;
			colorResetter();
			content_panel_question.setText(question2);
			content_panel_button1.setText("smaller than, \nloosely");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setText("bigger than, \ntightly");
			content_panel_button2.setVisibility(VISIBLE);
			content_panel_button3.setText("bigger than, \nloosely");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setText("smaller than, \ntightly");
			content_panel_button4.setVisibility(VISIBLE);
		}
		
		
		else if(n==3)
		{
			current_question=3;
			colorResetter();
			content_panel_question.setText(question3);
			content_panel_button1.setText("can easily");
			content_panel_button1.setVisibility(VISIBLE);
			// Buttons 2 and 4 are GONE for two-choice questions, so a stale selection on them from
			// an earlier question cannot be tapped.
			content_panel_button2.setVisibility(GONE);
			content_panel_button3.setText("cannot");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setVisibility(GONE);
		}
		else if(n==4)
		{
			current_question=4;
			colorResetter();
			content_panel_question.setText(question4);
			content_panel_button1.setText("True");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setVisibility(GONE);
			content_panel_button3.setText("False");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setVisibility(GONE);
		}
		else if(n==5)
		{
			current_question=5;
			colorResetter();
			content_panel_question.setText(question5);
			content_panel_button1.setText("True");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setVisibility(GONE);
			content_panel_button3.setText("False");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setVisibility(GONE);
		}
		else if(n==6)
		{
			current_question=6;
			colorResetter();
			content_panel_question.setText(question6);
			content_panel_button1.setText("True");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setVisibility(GONE);
			content_panel_button3.setText("False");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setVisibility(GONE);
		}
		else if(n==7)
		{
			current_question=7;
			colorResetter();
			content_panel_question.setText(question7);
			content_panel_button1.setText("True");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setVisibility(GONE);
			content_panel_button3.setText("False");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setVisibility(GONE);
		}
		else if(n==8)
		{
			// In question 8, button 2 is made visible before its text is set. The final label is
			// what counts, and the correct index 2 is this "low melting and boiling point" option.
			current_question=8;
			colorResetter();
			content_panel_question.setText(question8);
			content_panel_button1.setText("high melting and boiling points");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setVisibility(VISIBLE);
			content_panel_button3.setText("low melting point but high boiling point");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button2.setText("low melting and boiling point");
			content_panel_button4.setVisibility(GONE);
		}
		else if(n==9)
		{
			current_question=9;
			colorResetter();
			content_panel_question.setText(question9);
			content_panel_button1.setText("good");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setVisibility(GONE);
			content_panel_button3.setText("poor");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setVisibility(GONE);
		}
		// If an explanation panel is still showing from an earlier Submit, it is slid out so the
		// newly loaded question starts without one. This also clears animation_status, which
		// unblocks Submit.
		if(animation_status==1)
		{
			reverse_animation(current_question);
			
			
		}
	}
	/**
	 * Rebuilds an already answered question with the same texts and visibility as dataSetter, but
	 * with every option and Submit disabled. It is meant to be followed by maintainState, which
	 * adds the grading colours and the explanation.
	 */
	public void dataSetterRetainedState(int n)
	{
		// Submit is hidden and made unclickable so an answered question cannot be resubmitted from
		// this view.
		content_panel_btnshow_answer.setVisibility(View.GONE);
		content_panel_btnshow_answer.setClickable(false);
		content_panel_button1.setClickable(false);
		content_panel_button2.setClickable(false);
		content_panel_button3.setClickable(false);
		content_panel_button4.setClickable(false);
		if(n==1)
		{
		
			current_question=1;
			colorResetter();
			content_panel_question.setText(question1);
			content_panel_button1.setText("2");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setText("6");
			content_panel_button2.setVisibility(VISIBLE);
			content_panel_button3.setText("4");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setText("8");
			content_panel_button4.setVisibility(VISIBLE);
			
		}
		else if(n==2)
		{
			current_question=2;
			colorResetter();
			content_panel_question.setText(question2);
			content_panel_button1.setText("smaller than, \nloosely");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setText("bigger than, \ntightly");
			content_panel_button2.setVisibility(VISIBLE);
			content_panel_button3.setText("bigger than, \nloosely");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setText("smaller than, \ntightly");
			content_panel_button4.setVisibility(VISIBLE);
		}
		
		
		else if(n==3)
		{
			current_question=3;
			colorResetter();
			content_panel_question.setText(question3);
			content_panel_button1.setText("can easily");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setVisibility(GONE);
			content_panel_button3.setText("cannot");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setVisibility(GONE);
		}
		else if(n==4)
		{
			current_question=4;
			colorResetter();
			content_panel_question.setText(question4);
			content_panel_button1.setText("True");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setVisibility(GONE);
			content_panel_button3.setText("False");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setVisibility(GONE);
		}
		else if(n==5)
		{
			current_question=5;
			colorResetter();
			content_panel_question.setText(question5);
			content_panel_button1.setText("True");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setVisibility(GONE);
			content_panel_button3.setText("False");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setVisibility(GONE);
		}
		else if(n==6)
		{
			current_question=6;
			colorResetter();
			content_panel_question.setText(question6);
			content_panel_button1.setText("True");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setVisibility(GONE);
			content_panel_button3.setText("False");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setVisibility(GONE);
		}
		else if(n==7)
		{
			current_question=7;
			colorResetter();
			content_panel_question.setText(question7);
			content_panel_button1.setText("True");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setVisibility(GONE);
			content_panel_button3.setText("False");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setVisibility(GONE);
		}
		else if(n==8)
		{
			current_question=8;
			colorResetter();
			content_panel_question.setText(question8);
			content_panel_button1.setText("high melting and boiling points");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setVisibility(VISIBLE);
			content_panel_button3.setText("low melting point but high boiling point");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button2.setText("low melting and boiling point");
			content_panel_button4.setVisibility(GONE);
		}
		else if(n==9)
		{
			current_question=9;
			colorResetter();
			content_panel_question.setText(question9);
			content_panel_button1.setText("good");
			content_panel_button1.setVisibility(VISIBLE);
			content_panel_button2.setVisibility(GONE);
			content_panel_button3.setText("poor");
			content_panel_button3.setVisibility(VISIBLE);
			content_panel_button4.setVisibility(GONE);
		}
		// Retracts any explanation panel still showing. maintainState then slides the one for this
		// question back in, so switching between two answered questions runs a retract followed by
		// an extend.
		if(animation_status==1)
		{
			reverse_animation(current_question);
			
			
		}
	}
	
	//For Left panel
	
	public void leftAnswerPanelAnimator(int n)
	{
		// Makes the explanation panel visible, animates it in, and fills it for question n.
		// Setting animation_status here is what later makes Submit ignore taps and makes the
		// loaders retract the panel.
		leftAnswerPanel.setVisibility(VISIBLE);
		
		// Both panels are moved on the x property with a 600 value and positions converted from dp
		// by getDpAsPixelX: the answer panel from -350 dp to 0, and the content panel from 310 dp
		// to 400 dp.
		Animations.runAnimationTrans_overloaded(leftAnswerPanel, "x", 600, 0, ResourceUtil.getDpAsPixelX(-350), 0);
		Animations.runAnimationTrans_overloaded(contentPanel, "x", 600, 0,ResourceUtil.getDpAsPixelX(310), ResourceUtil.getDpAsPixelX(400));
		animation_status=1;
		
		// All eight layouts are hidden first so that only the one chosen below remains visible,
		// whatever the previous question showed.
		answer_panel_number1.setVisibility(GONE);
		answer_panel_number2.setVisibility(GONE);
		answer_panel_number3.setVisibility(GONE);
		answer_panel_number4.setVisibility(GONE);
		answer_panel_number5.setVisibility(GONE);
		answer_panel_number6.setVisibility(GONE);
		answer_panel_number7.setVisibility(GONE);
		answer_panel_number8.setVisibility(GONE);
		
		// Each branch picks the explanation text and one layout by question number. For example,
		// question 4 shows answer4 with answer_panel_number3, and question 9 shows answer9 with
		// answer_panel_number8.
		if(n==1)
		{
			answer_panel_text.setText(answer1);
			answer_panel_number1.setVisibility(VISIBLE);
		}
		else if(n==2)
		{
			answer_panel_text.setText(answer2);
			answer_panel_number2.setVisibility(VISIBLE);
		}
		else if(n==3)
		{
			answer_panel_text.setText(answer3);
			answer_panel_number1.setVisibility(VISIBLE);
		}
		else if(n==4)
		{
			answer_panel_text.setText(answer4);
			answer_panel_number3.setVisibility(VISIBLE);
		}
		else if(n==5)
		{
			// Html.fromHtml is needed for answer5 and answer7 so their <b> tags and &ldquo;
			// entities show as bold text and quotation marks. Setting them as plain text would
			// show the markup literally.
			answer_panel_text.setText(Html.fromHtml(answer5));
			answer_panel_number4.setVisibility(VISIBLE);
		}
		else if(n==6)
		{
			answer_panel_text.setText(Html.fromHtml(answer6));
			answer_panel_number5.setVisibility(VISIBLE);
		}
		else if(n==7)
		{
			answer_panel_text.setText(Html.fromHtml(answer7));
			answer_panel_number6.setVisibility(VISIBLE);
		}
		else if(n==8)
		{
			answer_panel_text.setText(answer8);
			answer_panel_number7.setVisibility(VISIBLE);
		}
		else if(n==9)
		{
			answer_panel_text.setText(answer9);
			answer_panel_number8.setVisibility(VISIBLE);
		}
	}
	
	/**
	 * Undoes leftAnswerPanelAnimator: it slides both panels back, hides the answer panel and all
	 * eight layouts, and clears animation_status.
	 */
	public void reverse_animation(int n)
	{

		// The answer panel moves from 10 dp to 0 and the content panel from 500 dp to 310 dp,
		// again converted through getDpAsPixelX.
		Animations.runAnimationTrans_overloaded(leftAnswerPanel, "x", 600, 0,ResourceUtil.getDpAsPixelX(10), 0);
		Animations.runAnimationTrans_overloaded(contentPanel, "x", 600, 0,ResourceUtil.getDpAsPixelX(500), ResourceUtil.getDpAsPixelX(310));
		// The panel is set GONE right after the animation is started, not when it ends.
		leftAnswerPanel.setVisibility(GONE);
		// Clearing the flag here re-enables Submit for the next freshly loaded question.
		animation_status=0;
		answer_panel_number1.setVisibility(GONE);
		answer_panel_number2.setVisibility(GONE);
		answer_panel_number3.setVisibility(GONE);
		answer_panel_number4.setVisibility(GONE);
		answer_panel_number5.setVisibility(GONE);
		answer_panel_number6.setVisibility(GONE);
		answer_panel_number7.setVisibility(GONE);
		answer_panel_number8.setVisibility(GONE);

	}
	
	/**
	 * Colours the chosen option n (1 to 4) with the correct-answer green after resetting all four
	 * options. Any other n leaves the colours unchanged.
	 */
	public void correctAnswerHandler(int n)
	{
		if(n==1)
		{
			colorResetter();
			content_panel_button1.setBackgroundColor(Color.parseColor("#1D6A00"));
		}
		else if(n==2)
		{
			colorResetter();
			content_panel_button2.setBackgroundColor(Color.parseColor("#1D6A00"));
		}
		else if(n==3)
		{
			colorResetter();
			content_panel_button3.setBackgroundColor(Color.parseColor("#1D6A00"));
		}
		else if(n==4)
		{
			colorResetter();
			content_panel_button4.setBackgroundColor(Color.parseColor("#1D6A00"));
		}
	}
	

	/**
	 * First paints the chosen wrong option red after a colour reset, then paints the correct
	 * option for the question in a second green. For example, question 1 with answer 2 gives
	 * button 2 red and button 3 green.
	 */
	public void wrongAnswerHandler(int question,int answer)
	{

		if(answer==1)
		{
			colorResetter();
			content_panel_button1.setBackgroundColor(Color.parseColor("#ED145B"));
		}
		else if(answer==2)
		{
			colorResetter();
			content_panel_button2.setBackgroundColor(Color.parseColor("#ED145B"));
		}
		else if(answer==3)
		{
			colorResetter();
			content_panel_button3.setBackgroundColor(Color.parseColor("#ED145B"));
		}
		else if(answer==4)
		{
			colorResetter();
			content_panel_button4.setBackgroundColor(Color.parseColor("#ED145B"));
		}
		// These correct indexes per question are written out here rather than read from the
		// correctButton_Number fields. Questions 5 and 6 share a branch because both expect button
		// 3.
		if(question==1)
		{
			content_panel_button3.setBackgroundColor(Color.parseColor("#227B00"));
		}
		else if(question==2)
		{
			content_panel_button4.setBackgroundColor(Color.parseColor("#227B00"));
		}
		else if(question==3)
		{
			content_panel_button3.setBackgroundColor(Color.parseColor("#227B00"));
		}
		else if(question==4)
		{
			content_panel_button1.setBackgroundColor(Color.parseColor("#227B00"));
		}
		else if(question==5 || question==6)
		{
			content_panel_button3.setBackgroundColor(Color.parseColor("#227B00"));
		}
		else if(question==7)
		{
			content_panel_button1.setBackgroundColor(Color.parseColor("#227B00"));
		}
		else if(question==8)
		{
			content_panel_button2.setBackgroundColor(Color.parseColor("#227B00"));
		}
		else if(question==9)
		{
			content_panel_button3.setBackgroundColor(Color.parseColor("#227B00"));
		}
	
	}
	/**
	 * Restores all four options to the default content colour. Every colouring path calls this
	 * first, so only the latest grading or selection remains visible.
	 */
	public void colorResetter()
	{
		content_panel_button1.setBackgroundColor(Color.parseColor("#BA68C8"));
		content_panel_button2.setBackgroundColor(Color.parseColor("#BA68C8"));
		content_panel_button3.setBackgroundColor(Color.parseColor("#BA68C8"));
		content_panel_button4.setBackgroundColor(Color.parseColor("#BA68C8"));
	}
	
	/**
	 * First choice from the centre grid: it swaps the grid for the right column and the content
	 * panel, highlights the matching right button, and loads question n fresh. It always calls
	 * dataSetter, since nothing can have been submitted before this point.
	 */
	public void centrePanelHandler(int n,View v)
	{
		rightOptionPanel.setVisibility(VISIBLE);
		centerOptionPanel.setVisibility(GONE);
		contentPanel.setVisibility(VISIBLE);
		
		// The tapped centre button is recoloured even though its panel has just been hidden.
		v.setBackgroundColor(Color.parseColor("#00B0FF"));
		if(n==1)
		{
			rightPanel_btn_1.setBackgroundColor(Color.parseColor("#00B0FF"));
			dataSetter(1);
		}
		else if(n==2)
		{
			rightPanel_btn_2.setBackgroundColor(Color.parseColor("#00B0FF"));
			dataSetter(2);
		}
		else if(n==3)
		{
			rightPanel_btn_3.setBackgroundColor(Color.parseColor("#00B0FF"));
			dataSetter(3);
		}
		else if(n==4)
		{
			rightPanel_btn_4.setBackgroundColor(Color.parseColor("#00B0FF"));
			dataSetter(4);
		}
		else if(n==5)
		{
			rightPanel_btn_5.setBackgroundColor(Color.parseColor("#00B0FF"));
			dataSetter(5);
		}
		else if(n==6)
		{
			rightPanel_btn_6.setBackgroundColor(Color.parseColor("#00B0FF"));
			dataSetter(6);
		}
		else if(n==7)
		{
			rightPanel_btn_7.setBackgroundColor(Color.parseColor("#00B0FF"));
			dataSetter(7);
		}
		else if(n==8)
		{
			rightPanel_btn_8.setBackgroundColor(Color.parseColor("#00B0FF"));
			dataSetter(8);
		}
		else if(n==9)
		{
			rightPanel_btn_9.setBackgroundColor(Color.parseColor("#00B0FF"));
			dataSetter(9);
		}
	}
	
	/**
	 * Replays a submitted question: it shows its explanation panel and reapplies the same colours
	 * Submit produced, using the stored answer. The answer argument comes from answerStateManager,
	 * which the right panel reaches only after statemanager is true, so it is never null there.
	 */
	public void maintainState(int n,int answer)
	{
		if(n==1)
		{
			// The panel is animated before the colours are applied. Both steps act on separate
			// views, and dataSetterRetainedState has already retracted any earlier panel.
			leftAnswerPanelAnimator(1);
			if(answer==correctButton_Number_ques1)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(1, answer);
			}
		}
		else if(n==2)
		{
			leftAnswerPanelAnimator(2);
			if(answer==correctButton_Number_ques2)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(2,answer);
			}
		}
	
		else if(n==3)
		{
			leftAnswerPanelAnimator(3);
			if(answer==correctButton_Number_ques3)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(3, answer);
			}
		}
		else if(n==4)
		{
			leftAnswerPanelAnimator(4);
			if(answer==correctButton_Number_ques4)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(4, answer);
			}
		}
		else if(n==5)
		{
			leftAnswerPanelAnimator(5);
			if(answer==correctButton_Number_ques5)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(5, answer);
			}
		}
		else if(n==6)
		{
			leftAnswerPanelAnimator(6);
			if(answer==correctButton_Number_ques6)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(6, answer);
			}
		}
		else if(n==7)
		{
			leftAnswerPanelAnimator(7);
			if(answer==correctButton_Number_ques7)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(7, answer);
			}
		}
		else if(n==8)
		{
			leftAnswerPanelAnimator(8);
			if(answer==correctButton_Number_ques8)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(8, answer);
			}
		}
		else if(n==9)
		{
			leftAnswerPanelAnimator(9);
			if(answer==correctButton_Number_ques9)
			{
				correctAnswerHandler(answer);
			}
			else
			{
				wrongAnswerHandler(9, answer);
			}
		}
	}
}
