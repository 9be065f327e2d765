/*
 * Grades an 18-item yes/no exercise by comparing each spinner's choice with a fixed key and
 * colouring the matching text view by the result. On submit, submitCall copies every selection
 * into myanswerText and into the text views, hides the spinners, slides in the bottom layout and
 * then wires text[19] and text[20] to this listener. Those two views then toggle between replaying
 * the learner's answers (myAnswer) and showing the key (showAnswer); each press enables one of the
 * pair, disables the other and swaps their colour drawables. The text array must hold at least 21
 * views, and spinner, answerText and myanswerText 18 entries each.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l02.t03.sc04;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class ClickListener implements View.OnClickListener {
    public int                   first = 1;
    public ViewAnimation viewAnimation;
    public TextView[]    text;
    public RelativeLayout   bottom;
    public DisposableRelativeLayout msView;
    public Context       context;
    public Spinner[]        spinner;
    public RelativeLayout[] relative;
    public Button        submit;
    public String[]      answerText;
    public String[]      myanswerText;
    public String[]      select;

    public ClickListener( DisposableRelativeLayout view, TextView[] text, RelativeLayout bottom, Spinner[] spinner ) {
        myanswerText = new String[18];
        // The key is positional: entry i is the correct choice for spinner[i] and text[i], and
        // spinnerText hard-codes a mode for each index that must agree with it.
        answerText = new String[]{
                "Yes",
                "No",
                "No",
                "No",
                "Yes",
                "Yes",
                "No",
                "Yes",
                "Yes",
                "No",
                "No",
                "Yes",
                "No",
                "Yes",
                "Yes",
                "Yes",
                "No",
                "No"
        };
        viewAnimation = new ViewAnimation();
        msView = view;

        this.bottom = bottom;
        this.spinner = spinner;
        this.text = text;
    }

    /**
     * Puts the stored choices back into the text views after showAnswer overwrote them; the
     * colours come from the spinners' current selections through spinnerText, which match what
     * submitCall copied as long as the hidden spinners are not changed.
     */
    private void myAnswer () {
        for ( int i = 0; i < myanswerText.length; i++ ) {
            text[i].setText( myanswerText[i] );
        }
        spinnerText();
    }

    private void showAnswer () {

        // the helper returns the next index
        for ( int i = 0; i < answerText.length; ) {
            text[i].setText( answerText[i] );
            i = ViewHelper.setTextBackgroundColorSum( "#209604", text[i], i, 1 );
        }

    }

    /**
     * Mode 1 marks "Yes" with #209604, the colour showAnswer uses for the key, and "No" with
     * #de0a0a; mode 2 swaps the two. Any other checkAnswer value changes nothing.
     */
    public void checkSpinner ( Spinner spinner, TextView text, int checkAnswer ) {
        switch ( checkAnswer ) {
            case 1:
                if ( spinner.getSelectedItem().toString() == "Yes" ) {
                    text.setBackgroundColor( Color.parseColor( "#209604" ) );
                }
                else if ( spinner.getSelectedItem().toString() == "No" ) {
                    text.setBackgroundColor( Color.parseColor( "#de0a0a" ) );
                }
                break;
            case 2:
                if ( spinner.getSelectedItem().toString() == "Yes" ) {
                    text.setBackgroundColor( Color.parseColor( "#de0a0a" ) );
                }
                else if ( spinner.getSelectedItem().toString() == "No" ) {
                    text.setBackgroundColor( Color.parseColor( "#209604" ) );
                }
                break;
        }
    }

    @Override
    public void onClick ( View view ) {
        switch ( view.getId() ) {
            case R.id.myanswerText:
                ResourceUtil.playSfxSound();
                myAnswer();
                // After the learner's own answers are shown, text[19] is enabled and text[20]
                // disabled, each given the other colour pair; the correct-answer branch below
                // mirrors this exactly.
                text[19].setEnabled( true );
                text[20].setEnabled( false );
                ResourceUtil.setBackgroundCompat( text[19], ResourceUtil.createColorStateDrawable( "#49cef6", "#b843f2", 0 ) );
                ResourceUtil.setBackgroundCompat( text[20], ResourceUtil.createColorStateDrawable( "#49cef6", "#7607ae", 0 ) );
                break;
            case R.id.correctanswerText:
                showAnswer();
                ResourceUtil.playSfxSound();
                text[20].setEnabled( true );
                text[19].setEnabled( false );
                ResourceUtil.setBackgroundCompat( text[19], ResourceUtil.createColorStateDrawable( "#49cef6", "#7607ae", 0 ) );
                ResourceUtil.setBackgroundCompat( text[20], ResourceUtil.createColorStateDrawable( "#49cef6", "#b843f2", 0 ) );
                break;
            case R.id.submitText:
                ResourceUtil.playSfxSound();
                submitCall();
                spinnerText();
                text[20].setEnabled( false );

            default:
                break;
        }
    }

    public void spinnerText () {
        // Mode 1 is used where the key is "Yes" and mode 2 where it is "No", index for index; for
        // example index 1 expects "No", so it is checked with mode 2.
        checkSpinner( spinner[0], text[0], 1 );
        checkSpinner( spinner[1], text[1], 2 );
        checkSpinner( spinner[2], text[2], 2 );
        checkSpinner( spinner[3], text[3], 2 );
        checkSpinner( spinner[4], text[4], 1 );
        checkSpinner( spinner[5], text[5], 1 );
        checkSpinner( spinner[6], text[6], 2 );
        checkSpinner( spinner[7], text[7], 1 );
        checkSpinner( spinner[8], text[8], 1 );
        checkSpinner( spinner[9], text[9], 2 );
        checkSpinner( spinner[10], text[10], 2 );
        checkSpinner( spinner[11], text[11], 1 );
        checkSpinner( spinner[12], text[12], 2 );
        checkSpinner( spinner[13], text[13], 1 );
        checkSpinner( spinner[14], text[14], 1 );
        checkSpinner( spinner[15], text[15], 1 );
        checkSpinner( spinner[16], text[16], 2 );
        checkSpinner( spinner[17], text[17], 2 );

    }

    public void submitCall () {
        // Every spinner must have a selection here, since getSelectedItem().toString() is read for
        // each of the 18.
        text[18].setVisibility( View.INVISIBLE );
        for ( int i = 0; i < myanswerText.length; i++ ) {
            myanswerText[i] = spinner[i].getSelectedItem().toString();

            text[i].setText( spinner[i].getSelectedItem().toString() );
            text[i].setVisibility( View.VISIBLE );
            spinner[i].setVisibility( View.INVISIBLE );
        }

        viewAnimation.alphaTrans( bottom, 1f, 1f, 0, 0, ResourceUtil.getDpAsPixelX( 100 ), 0, 500, 1000, 500, 1000 );
        // The toggle views get this listener only after the answers have been copied, so myAnswer
        // has submitted values to restore when reached through them.
        text[19].setOnClickListener( this );
        text[20].setOnClickListener( this );

    }
}
