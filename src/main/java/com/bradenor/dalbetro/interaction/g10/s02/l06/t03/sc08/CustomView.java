/*
 * Builds an interactive screen: it inflates a layout, gathers its views into indexed arrays, and
 * runs a timed script of fades, slides and narration audio. Each array follows its id array, so
 * text[i] is the view for textid[i] and relative[i] the view for relativeid[i]. The constructor
 * also builds lists of scaleY animation steps and passes them, with the views and a shared index
 * array, to a ClickListener that handles taps on four text views. Those controls start disabled
 * and dimmed, and open only after the instruction audio ends and the play area is tapped.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc08;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class CustomView extends DisposableRelativeLayout {
	
	public RelativeLayout rootContainer;
	/**
	 * Ten slots filled in relativeid order: 0 firstlay, 1 leftlay, 2 rightlay, 3 secondlay, 4
	 * instructionLay, 5 play, 6 paralay, 7 keypadLay, 8 backSpace, 9 textOk.
	 */
	public RelativeLayout[] relative = new RelativeLayout[10];
	public ViewAnimation viewAnimation = new ViewAnimation();
	public ImageView[] image = new ImageView[4];
	/**
	 * Twenty-eight slots, one per textid entry; for example text[11] is inflate, text[12] release,
	 * text[13] submitButton, text[14] its shadow and text[15] para.
	 */
	public TextView[] text = new TextView[28];
	public EditText[] editText = new EditText[2];
	public LinearLayout keypad;
	public int[] textid={R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6, R.id.text7,
			R.id.text8, R.id.text9, R.id.text0, R.id.text0, R.id.inflate, R.id.release,
			R.id.submitButton, R.id.submitButtonShadow, R.id.para, R.id.correctIncorrectShadow,
			R.id.correctIncorrect, R.id.text0, R.id.ost1, R.id.ost2, R.id.ost3, R.id.text0,
			R.id.playShadow, R.id.refresh, R.id.refreshShadow, R.id.systolicHighlighter,
	R.id.diastolicHighlighter};
			public int[] editId={R.id.systolic, R.id.diastolic};
			public int[] relativeid={R.id.firstlay, R.id.leftlay, R.id.rightlay, R.id.secondlay, R.id.instructionLay,
					R.id.play, R.id.paralay, R.id.keypadLay, R.id.backSpace, R.id.textOk};
					/**
					 * Handed to ClickListener as the same array object, so changes it makes to
					 * these three ints are seen here too.
					 */
					public int []index={0,0,0};
					public ClickListener click;
					public int k=0;
					public CustomView(Context context) {
						super(context);						
						//setting the parent view
						LayoutInflater inflater = (LayoutInflater) context
								.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						// Inflated with no parent and then attached, so the layout's views join
						// this view's tree.
						rootContainer = (RelativeLayout) inflater.inflate(R.layout.cbse_g10_s02_l06_t01_sc02, null);
						addView(rootContainer);

						//initialise all view objects 

						for(int i=0;i<text.length;i++){
							// findViewById searches this view's children, so the lookups only
							// succeed because rootContainer was added just above.
							text[i]=(TextView)findViewById(textid[i]);
						}

						for(int i=0;i<editText.length;i++){
							editText[i]=(EditText)findViewById(editId[i]);
						}

						
						
						keypad=(LinearLayout)findViewById(R.id.keypad);
						ArrayList<AnimationProperty []> A = new ArrayList<AnimationProperty[]>();				
						// Each array added to A1 is one step of the sequence; all entries in one
						// array run together, and the next step starts when the first entry's
						// animator ends.
						ArrayList<AnimationProperty []> A1=ViewHelper.addAndCreateList(A, new AnimationProperty[]{
								new AnimationProperty(1f, 70f, "scaleY", 400, 500)});
						
						A1.add(new AnimationProperty[]{new AnimationProperty(70f, 50f, "scaleY", 800, 0)});
						
						// Four properties in one step, so ViewAnimation plays them as one
						// AnimatorSet rather than one after another.
						A1.add(new AnimationProperty[]{new AnimationProperty(50f, 60f, "scaleY", 1800, 0),
								
								new AnimationProperty(60f, 50f, "scaleY", 1800, 0),
										
										new AnimationProperty(50f, 60f, "scaleY", 1800, 0),
												
												new AnimationProperty(60f, 20f, "scaleY", 1800, 0)});
						
						A1.add(new AnimationProperty[]{new AnimationProperty(20f, 30f, "scaleY", 1800, 0),
								
								new AnimationProperty(30f, 20f, "scaleY", 1800, 0),
										
										new AnimationProperty(20f, 30f, "scaleY", 1800, 0),
												
												new AnimationProperty(30f, 1f, "scaleY", 1800, 0)});
						
						for(int i=0;i<relative.length;i++){
							relative[i]=(RelativeLayout)findViewById(relativeid[i]);
						}


						/************************ make text color style ****************************************/
						ResourceUtil.setBackgroundCompat(text[24],ResourceUtil.createColorStateDrawable("#7fd4ff","#e040fc",180));						
						ResourceUtil.setBackgroundCompat(text[13],ResourceUtil.createColorStateDrawable("#7fd4ff","#e040fc",180));
						ResourceUtil.setBackgroundCompat(text[14],ResourceUtil.createColorStateDrawable("#000000","#000000",180));						
						ResourceUtil.setBackgroundCompat(relative[5],ResourceUtil.createColorStateDrawable("#7fd4ff","#fd1745",180));

						ResourceUtil.setBackgroundCompat(text[23],ResourceUtil.createColorStateDrawable("#000000","#000000",180));
						ResourceUtil.setBackgroundCompat(text[25],ResourceUtil.createColorStateDrawable("#000000","#000000",180));
						
						// The loop moves on only through the index the helper returns, so it must
						// return a value past the one it styled or the loop never ends; it styles
						// text[0] through text[10].
						for(int i=0;i<11;)
						{
							i=ViewHelper.setBackgroundStateSum("#7fd4ff", "#ffffff",0f, text[i], i, 1);
						}
						ResourceUtil.setBackgroundCompat(relative[8], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ffffff", 0));
						ResourceUtil.setBackgroundCompat(relative[9], ResourceUtil.createColorStateDrawable("#7fd4ff", "#ffffff", 0));
/**********************************************************************************************************/

						/**fade in first line**/
						viewAnimation.alphaTrans(relative[1], 0f, 1f, 0f, 0f, 0f, 0f, 500, 500, 500, 500);
						
						// Narration chain: when the first clip ends, its player is released,
						// text[20] fades in after 1 s, and the second clip plays.
						ResourceUtil.playAudio("cbse_g10_s02_l06_t3_2_2a", new MediaPlayer.OnCompletionListener() {
							
							@Override
							public void onCompletion(MediaPlayer player) {
								player.release();
								viewAnimation.alphaTrans(text[20], 0f, 1f, 0f, 0f, 0f, 0f, 500, 1000, 500, 1000);
								ResourceUtil.playAudio("cbse_g10_s02_l06_t3_2_2b");								
							}
						});

						/***********aligning graph horizontally ************/
						RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(120), ResourceUtil.getDpAsPixelX(430));
						param.addRule(RelativeLayout.CENTER_VERTICAL);
						param.setMargins(ResourceUtil.getDpAsPixelX(120), 0, 0, 0);
						relative[6].setLayoutParams(param);
						RelativeLayout.LayoutParams param1=new RelativeLayout.LayoutParams(ResourceUtil.getDpAsPixelX(25), ResourceUtil.getDpAsPixelX(10));
						param1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						param1.setMargins(ResourceUtil.getDpAsPixelX(12), 0, 0, ResourceUtil.getDpAsPixelX(30));
						text[15].setLayoutParams(param1);
						LinearLayout.LayoutParams param2=new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(40));
						text[12].setLayoutParams(param2);
						LinearLayout.LayoutParams param3=new LinearLayout.LayoutParams(ResourceUtil.getDpAsPixelX(200), ResourceUtil.getDpAsPixelX(40));
						param3.setMargins(0, ResourceUtil.getDpAsPixelX(6), 0,0);
						text[11].setLayoutParams(param3);

						//Setting text size and adding graph
						text[12].setTextSize(ResourceUtil.getTextSizeForResolution(18));
						text[11].setTextSize(ResourceUtil.getTextSizeForResolution(18));
						// The graph image becomes the background of paralay, the box sized just
						// above.
						ResourceUtil.setBackgroundCompat(relative[6], new BitmapDrawable(getResources(), ResourceUtil.getPngBitmap("T3_2_2a_2b_c")));
						text[11].setAlpha(0.4f);

						// At 25 s leftlay slides 960 dp to the left while fading out, rightlay
						// slides in from 960 dp to the right, and the next clip plays.
						postThreadDelayed(new Runnable() {
							
							@Override
							public void run() {
								viewAnimation.alphaTrans(relative[1], 1f, 0f, 0f, ResourceUtil.getDpAsPixelX(-960), 0f, 0f, 1500, 500, 1500, 500);
								viewAnimation.alphaTrans(relative[2], 0f, 1f, ResourceUtil.getDpAsPixelX(960), 0f, 0f, 0f, 1500, 500, 1500, 500);
								ResourceUtil.playAudio("cbse_g10_s02_l06_t3_2_2c");		
						}
					}, 25000);

						postThreadDelayed(new Runnable() {
							
							@Override
							public void run() {
								// At 33 s firstlay fades out over 500 ms.
								viewAnimation.alphaTrans(relative[0],1f, 0f, 0f, 0f, 0f, 0f, 500, 0, 500, 0);
					}
					}, 33000);

						// Started now but with a 33000 ms offset, so secondlay fades in at the
						// same moment firstlay fades out.
						viewAnimation.alphaTrans(relative[3], 0f, 1f, 0f, 0f, 0f, 0f, 500, 33000, 500, 33000);

						// TYPE_NULL together with disabling keeps the system keyboard from opening
						// for these two fields.
						editText[0].setInputType(InputType.TYPE_NULL);
						editText[1].setInputType(InputType.TYPE_NULL);	
						editText[0].setEnabled(false);
						editText[1].setEnabled(false);		

						ArrayList<ArrayList<AnimationProperty[]>> animtion = new ArrayList<ArrayList<AnimationProperty[]>>();
						animtion.add(A);
						animtion.add(A1);
						// Gets the keypad layout, both animation lists (A at position 0, A1 at
						// position 1), the shared index array and every relative layout.
						click=new ClickListener(context, CustomView.this, image, text, editText, relative[7], animtion, index,relative);
						text[11].setOnClickListener(click);
						text[12].setOnClickListener(click);
						text[13].setOnClickListener(click);
						text[14].setOnClickListener(click);
						
						// All four tap targets stay disabled; text[11] is enabled only by the play
						// handler set up in playAudio.
						text[11].setEnabled(false);
						text[13].setEnabled(false);
						text[14].setEnabled(false);
						text[12].setEnabled(false);
						
						
						text[12].setAlpha(0.4f);
						editText[0].setAlpha(0.4f);
						editText[1].setAlpha(0.4f);
						
						/********************* play instruction audio ********************/
						postThreadDelayed(new Runnable() {
							
							@Override
							public void run() {
								playAudio("cbse_g10_s02_l06_sc_t3_2_2");
							}
						}, 33500);
						// On screen destruction, disposes this layout's resources and releases the
						// shared media player.
						ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

							@Override
							public void onScreenDestroy() {
								disposeAll();
								ResourceUtil.releaseMediaPlayer();
							}
						});
						ResourceUtil.forceGcAndNotify();
					}

					//Method to play audio
					public void playAudio(String filePath){
						ResourceUtil.playAudio(filePath, new MediaPlayer.OnCompletionListener() {
							
							@Override
							public void onCompletion(MediaPlayer player) {
								relative[5].setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										text[11].setAlpha(1);
										text[11].setEnabled(true);
										text[13].setVisibility(View.INVISIBLE);
										relative[4].setVisibility(View.INVISIBLE);

									}
								});								
							}
						});
					}

					public void callClick(){
						
					}
	
}
