/*
 * Runs a blood pressure reading exercise. One click listener sends the inflate, release, keypad,
 * submit and refresh controls to the methods below, and every method works on the view arrays
 * passed to the constructor. The intended order is: inflate, which enables text[12] after a delay;
 * release, which animates, pulses twice and later enables the two entry fields; keypad entry,
 * which shows the submit controls once both fields hold text; then submit and next. The third slot
 * of the shared index array picks the expected reading, and submit advances it in a cycle.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l06.t03.sc08;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class ClickListener implements View.OnClickListener{

	public ImageView[] image;
    public ViewAnimation viewAnimation = new ViewAnimation();
    /**
     * Views are addressed by fixed positions. Positions 0 to 9 get this listener in keyPadEnable,
     * 11 and 12 are toggled by inflate and release, the label of 13 decides what onClick does, and
     * 26 and 27 carry the focus highlight of the two fields.
     */
    public TextView[] text;
    public EditText[] editText;
    public RelativeLayout keypad;
    public DisposableRelativeLayout msView;
    public RelativeLayout [] relative;
    public ArrayList<ArrayList<AnimationProperty[]>> aims;
    /**
     * Obtained from the system vibrator service in the constructor; release buzzes it for 500 ms
     * at each pulse.
     */
    public Vibrator vibe;
    // index[2] selects the current blood pressure case (0 normal, 1 high, 2 low)
    public int[] index;
    public Context context;
    /**
     * These are scratch copies of the two fields' text. They are read again from the EditTexts
     * before each use, so an old value never decides a result.
     */
    public String editval1 = null, editval2 = null;
    // 101: first field has focus, 102: second field has focus
    public int onFocus = 100;

    /**
     * Stores the views and attaches touch handlers to both fields. The index array is kept by
     * reference, so index[2] is state shared with whatever code passed the array in.
     */
    public ClickListener(Context context,DisposableRelativeLayout msView,ImageView[] image,TextView[] text, EditText[] editText,RelativeLayout keypad, ArrayList<ArrayList<AnimationProperty[]>> aims, int[] index, RelativeLayout[] relative1)
    {
        this.keypad=keypad;
        this.msView=msView;
        this.editText=editText;
        this.image=image;
        this.text=text;
        this.aims=aims;
        this.index=index;
        this.relative=relative1;
        this.context=context;
        vibe=(Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
       // Touching the first field makes it the keypad target, puts the highlight on text[26],
       // resets text[27], then shows and arms the keypad. Returning false leaves the touch to the
       // EditText's own handling.
       editText[0].setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View v, MotionEvent event) {
               onFocus = 101;
               ResourceUtil.setBackgroundCompat(text[26], ResourceUtil.createColorStateDrawable("#5bd2f6", "#5bd2f6", 0));
               ResourceUtil.setBackgroundCompat(text[27], ResourceUtil.createColorStateDrawable("#e0e0e0", "#e0e0e0", 0));
               editText[0].requestFocus();
               keypad.setVisibility(RelativeLayout.VISIBLE);
               keyPadEnable();
               return false;
           }
       });
        // Same as the first handler, but for the second field, with the two highlights swapped.
        editText[1].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onFocus = 102;
                ResourceUtil.setBackgroundCompat(text[27], ResourceUtil.createColorStateDrawable("#5bd2f6", "#5bd2f6", 0));
                ResourceUtil.setBackgroundCompat(text[26], ResourceUtil.createColorStateDrawable("#e0e0e0", "#e0e0e0", 0));
                editText[1].requestFocus();
                keypad.setVisibility(RelativeLayout.VISIBLE);
                keyPadEnable();
                return false;
            }
        });
    }
    /**
     * Dims and disables text[11] and plays the scale animation on text[15]. After a delay of 800
     * it enables text[12], which release disables again.
     */
    public void inflate()
    {
        text[11].setAlpha(0.4f);
        text[11].setEnabled(false);
        viewAnimation.scaleAnimationInflate(text[15],1,1,1,36+1,0,1,500,0);
        msView.postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                text[12].setEnabled(true);
                text[12].setAlpha(1.0f);
            }
        },800);
    }
    /**
     * Disables text[12] and runs the animation for the current case. It schedules two
     * vibrate-and-click pulses at delays 1800 and 3000, then enables the fields at 4500, so entry
     * opens only after the last pulse.
     */
    private void release()
    {
        text[12].setEnabled(false);
        text[12].setAlpha(0.4f);

        // The three branches share the same timing and differ only in the numbers passed to
        // scaleAnimationRelease. If index[2] is outside 0 to 2, there is no animation and no
        // pulse, but the fields are still enabled below.
        if(index[2]==0)
        {
            viewAnimation.scaleAnimationRelease(text[15],1,1,36+1,18,20,13,15,1,1,1,800,500);
            msView.postThreadDelayed(new Runnable() {
                @Override
                public void run()
                {
                    vibe.vibrate(500);
                    ResourceUtil.releaseMediaPlayer();
                    ResourceUtil.playAudio("cbse_g10_s02_l06_t00_btn_click");

                }
            },1800);
            msView.postThreadDelayed(new Runnable() {
                @Override
                public void run()
                {
                    vibe.vibrate(500);
                    ResourceUtil.releaseMediaPlayer();
                    ResourceUtil.playAudio("cbse_g10_s02_l06_t00_btn_click");
                }
            },3000);
        }
        else if(index[2] ==1)
        {
            viewAnimation.scaleAnimationRelease(text[15],1,1,36+1,26,28,15.5f,18,1,1,1,800,500);
            msView.postThreadDelayed(new Runnable() {
                @Override
                public void run()
                {
                    vibe.vibrate(500);
                    ResourceUtil.releaseMediaPlayer();
                    ResourceUtil.playAudio("cbse_g10_s02_l06_t00_btn_click");
                }

            },1800);
            msView.postThreadDelayed(new Runnable() {
                @Override
                public void run()
                {
                    vibe.vibrate(500);
                    ResourceUtil.releaseMediaPlayer();
                    ResourceUtil.playAudio("cbse_g10_s02_l06_t00_btn_click");
                }
            },3000);
        }
        else if(index[2] ==2)
        {
            viewAnimation.scaleAnimationRelease(text[15],1,1,36+1,13,15,10,12,1,1,1,800,500);
            msView.postThreadDelayed(new Runnable() {
                @Override
                public void run()
                {
                    ResourceUtil.releaseMediaPlayer();
                    ResourceUtil.playAudio("cbse_g10_s02_l06_t00_btn_click");
                    vibe.vibrate(500);
                }
            },1800);
            msView.postThreadDelayed(new Runnable() {
                @Override
                public void run()
                {
                    vibe.vibrate(500);
                    ResourceUtil.releaseMediaPlayer();
                    ResourceUtil.playAudio("cbse_g10_s02_l06_t00_btn_click");
                }
            },3000);

        }

        msView.postThreadDelayed(new Runnable() {
            @Override
            public void run() {
                editTextEnable();
            }
        },4500);
    }

	/**
	 * Dispatches on the view id; any id not listed does nothing.
	 */
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
            case R.id.inflate:
                inflate();
                break;
            case R.id.release:
                release();
                break;
            case R.id.submitButton:
                {
                    // The label of text[13] picks the action: while it reads Submit the answer is
                    // checked, and once submit relabels it Next the same press resets the round
                    // through tryAgain. Any other label does nothing.
                    if(ViewHelper.equalsTextViewString(text[13],"Submit"))
                        submit();
                    else if(ViewHelper.equalsTextViewString(text[13],"Next"))
                        tryAgain();
                }
                break;
            case R.id.text1:
                setValue("1");
                break;
            case R.id.text2:
                setValue("2");
                break;
            case R.id.text3:
                setValue("3");
                break;
            case R.id.text4:
                setValue("4");
                break;
            case R.id.text5:
                setValue("5");
                break;
            case R.id.text6:
                setValue("6");
                break;
            case R.id.text7:
                setValue("7");
                break;
            case R.id.text8:
                setValue("8");
                break;
            case R.id.text9:
                setValue("9");
                break;
            case R.id.text0:
                setValue("0");
                break;
            case R.id.backSpace:
                setValue("back");
                break;
            // OK only hides the keypad; the typed values stay in the fields.
            case R.id.textOk:
                keypad.setVisibility(View.GONE);
                break;
            case R.id.refresh:
                refresh();
                break;

		}
	}

    /**
     * Arms the first ten text views, relative[8] and relative[9] with this listener. It runs on
     * every field touch, and calling setOnClickListener again just replaces the listener with the
     * same one.
     */
    public void keyPadEnable() {
        for (int i = 0; i < 10; i++) {
            text[i].setEnabled(true);
            text[i].setOnClickListener(this);
        }

        relative[8].setOnClickListener(this);
        relative[9].setOnClickListener(this);
    }

    /**
     * Relabels text[13] to Next, locks both fields, compares their exact text with the expected
     * pair for the current case, and then advances the case index.
     */
    public void submit()
    {
        text[13].setText("Next");
        editval1 = editText[0].getText().toString();
        editval2 = editText[1].getText().toString();
        editText[0].setEnabled(false);
        editText[1].setEnabled(false);
        // The expected pairs are 120/80, 180/100 and 80/60 for cases 0, 1 and 2. The check
        // compares strings, so leading zeros fail: for example, 0120 over 80 in case 0 takes the
        // wrong-answer branch.
        if(index[2]==0)
        {
            // A mismatch in either field fails the whole answer. Only this branch reveals text[24]
            // and text[25] and arms text[24] with this listener.
            if(!editval1.equals("120") || !editval2.equals("80"))
            {
                text[16].setVisibility(TextView.VISIBLE);
                text[17].setVisibility(TextView.VISIBLE);
                editText[0].setTextColor(Color.parseColor("#ff04ff"));
                editText[1].setTextColor(Color.parseColor("#ff04ff"));
                text[17].setTextColor(Color.parseColor("#ff04ff"));
                text[17].setText("Thats not correct!");
                text[24].setVisibility(TextView.VISIBLE);
                text[25].setVisibility(TextView.VISIBLE);
                text[24].setOnClickListener(this);
                text[24].setEnabled(true);
            }
            else
            {
                text[16].setVisibility(TextView.VISIBLE);
                text[17].setVisibility(TextView.VISIBLE);
                editText[0].setTextColor(Color.parseColor("#0dc089"));
                editText[1].setTextColor(Color.parseColor("#0dc089"));
                text[17].setTextColor(Color.parseColor("#0dc089"));
                text[17].setText("Thats correct!\nNormal blood pressure!");
            }
        }

        else if(index[2] == 1)
        {
            if(!editval1.equals("180") || !editval2.equals("100"))
            {
                text[16].setVisibility(TextView.VISIBLE);
                text[17].setVisibility(TextView.VISIBLE);
                editText[0].setTextColor(Color.parseColor("#ff04ff"));
                editText[1].setTextColor(Color.parseColor("#ff04ff"));
                text[17].setTextColor(Color.parseColor("#ff04ff"));
                text[17].setText("Thats not correct!");
                text[24].setVisibility(TextView.VISIBLE);
                text[25].setVisibility(TextView.VISIBLE);
                text[24].setOnClickListener(this);
                text[24].setEnabled(true);
            }
            else
            {
                text[16].setVisibility(TextView.VISIBLE);
                text[17].setVisibility(TextView.VISIBLE);
                editText[0].setTextColor(Color.parseColor("#0dc089"));
                editText[1].setTextColor(Color.parseColor("#0dc089"));
                text[17].setTextColor(Color.parseColor("#0dc089"));
                text[17].setText("Thats correct!\nHigh blood pressure!");
            }
        }

        else if(index[2] == 2)
        {
            if(!editval1.equals("80") || !editval2.equals("60"))
            {
                text[16].setVisibility(TextView.VISIBLE);
                text[17].setVisibility(TextView.VISIBLE);
                editText[0].setTextColor(Color.parseColor("#ff04ff"));
                editText[1].setTextColor(Color.parseColor("#ff04ff"));
                text[17].setTextColor(Color.parseColor("#ff04ff"));
                text[17].setText("Thats not correct!");
                text[24].setVisibility(TextView.VISIBLE);
                text[25].setVisibility(TextView.VISIBLE);
                text[24].setOnClickListener(this);
                text[24].setEnabled(true);
            }
            else
            {
                text[16].setVisibility(TextView.VISIBLE);
                text[17].setVisibility(TextView.VISIBLE);
                editText[0].setTextColor(Color.parseColor("#0dc089"));
                editText[1].setTextColor(Color.parseColor("#0dc089"));
                text[17].setTextColor(Color.parseColor("#0dc089"));
                text[17].setText("Thats correct!\nLow blood pressure!");
            }
        }
        // 0 becomes 1, 1 becomes 2 and 2 wraps to 0, so the next round always moves to another
        // case, whether this answer was right or wrong.
        if(index[2]<2)
            index[2]++;
        else if(index[2]==2)
            index[2]=0;
    }

    /**
     * Resets the round for the next inflate. The label goes back to Submit; the fields are
     * cleared, dimmed, disabled and recoloured black; both highlights return to the unfocused
     * colour; the submit controls are hidden; and text[11] is enabled again. Neither index[2] nor
     * onFocus is changed, so the case set by submit or refresh stays in place.
     */
    public void tryAgain()
    {
        text[13].setText("Submit");
        editText[0].setAlpha(0.4f);
        editText[1].setAlpha(0.4f);
        ResourceUtil.setBackgroundCompat(text[26],ResourceUtil.createColorStateDrawable("#e0e0e0", "#e0e0e0", 0));
        ResourceUtil.setBackgroundCompat(text[27],ResourceUtil.createColorStateDrawable("#e0e0e0", "#e0e0e0", 0));
        editText[0].setText(null);
        editText[1].setText(null);
        editText[0].setEnabled(false);
        editText[1].setEnabled(false);
        text[11].setAlpha(1.0f);
        text[11].setEnabled(true);
        text[13].setEnabled(false);
        text[16].setVisibility(TextView.INVISIBLE);
        text[17].setVisibility(TextView.INVISIBLE);
        text[13].setVisibility(TextView.INVISIBLE);
        text[14].setVisibility(TextView.INVISIBLE);
        editText[0].setTextColor(Color.parseColor("#000000"));
        editText[1].setTextColor(Color.parseColor("#000000"));
        editText[0].requestFocus();
    }

    /**
     * Called from the last delayed task in release. It enables and undims both fields and gives
     * focus and the highlight to the first one. It leaves onFocus unchanged, so keypad input still
     * goes to whichever field was touched last.
     */
    public void editTextEnable()
    {
        editText[0].setEnabled(true);
        editText[1].setEnabled(true);
        editText[0].requestFocus();
        editText[0].setAlpha(1.0f);
        editText[1].setAlpha(1.0f);
        ResourceUtil.setBackgroundCompat(text[26],ResourceUtil.createColorStateDrawable("#5bd2f6", "#5bd2f6", 0));
        ResourceUtil.setBackgroundCompat(text[27],ResourceUtil.createColorStateDrawable("#e0e0e0", "#e0e0e0", 0));
    }

    /**
     * Steps the case back by one (2 to 1, 1 to 0, 0 to 2), which undoes the advance made by submit
     * so the same reading is tried again. For example, failing case 1 moves the index to 2, and
     * refresh returns it to 1. It then resets the round and hides the retry views.
     */
    public void refresh()
    {
        if(index[2] == 2) index[2] = 1;
        else if(index[2] == 1) index[2] = 0;
        else if(index[2] == 0) index[2] = 2;
        tryAgain();
        text[24].setVisibility(TextView.INVISIBLE);
        text[25].setVisibility(TextView.INVISIBLE);
        text[24].setEnabled(false);

    }

    /**
     * Adds a digit to the field named by onFocus, or with back removes its last character. It
     * reads the field's current text first: 12 followed by back gives 1, then 0 gives 10. Back on
     * an empty field does nothing, and every call ends in enableSubmit.
     */
    public void setValue(String textValue)
    {

        if(onFocus == 101)
        {
            ViewHelper.log("backspace 101", textValue);
            editval1 = editText[0].getText().toString();
            if(textValue.equals("back"))
            {
                if(editval1.length() >0 )
                {
                    editval1 = new StringBuilder(editval1).deleteCharAt(editval1.length()-1).toString();
                    editText[0].setText(editval1);
                }

            }
            else
            {
                if(editval1.equals(null))
                    editText[0].setText(textValue);
                else
                    editText[0].setText(editval1 + textValue);
            }
        }
        else if(onFocus == 102)
        {
            ViewHelper.log("backspace 102", textValue);
            editval2 = editText[1].getText().toString();
            if(textValue.equals("back"))
            {
                if(editval2.length() > 0)
                {
                    editval2 = new StringBuilder(editval2).deleteCharAt(editval2.length()-1).toString();
                    editText[1].setText(editval2);
                }
            }
            else
            {
                if(editval2.equals(null))
                    editText[1].setText(textValue);
                else
                    editText[1].setText(editval2 + textValue);
            }
        }

        enableSubmit();
    }

    /**
     * When both fields hold text, it schedules a task at delay 1500 that hides the keypad and
     * shows and enables text[13] and text[14]. Each key press that meets this posts its own task,
     * and an empty field posts nothing.
     */
    public void enableSubmit()
    {
        editval1 = editText[0].getText().toString();
        editval2 = editText[1].getText().toString();
        if(!editval1.isEmpty() && !editval2.isEmpty()) {
            msView.postThreadDelayed(new Runnable() {
                @Override
                public void run()
                {
                    keypad.setVisibility(View.INVISIBLE);
                    text[13].setVisibility(TextView.VISIBLE);
                    text[14].setVisibility(TextView.VISIBLE);
                    text[13].setEnabled(true);
                    text[14].setEnabled(true);
                }
            }, 1500);
        }
    }
}
