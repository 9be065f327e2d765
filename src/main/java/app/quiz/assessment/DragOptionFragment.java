/*
 * Shows a question's image options in a grid where any number of them can be picked, and colours
 * each option according to the mode passed in its arguments. onCreateView works out one background
 * per option from the shared list ResourceUtil.attemptQuestion.selected and the answer indices. It
 * then hands that list and itself to a ChoiceOptionAdapter, and createChoiceOptionView builds a
 * cell by index from such a list. In mode 0 each cell gets an OptionToggleListener, which edits
 * the shared selection list and then calls updateScore. updateScore writes this question's result
 * into ResourceUtil.dimensionsPx at questionNo.
 */
package app.quiz.assessment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class DragOptionFragment extends Fragment implements QuizViewFactory
{
	/**
	 * Slot in ResourceUtil.dimensionsPx that updateScore writes; read from the qNo argument.
	 */
	public int questionNo;
    /**
     * Only mode 0 attaches click listeners; any value other than 1 and 2 is drawn the same way as
     * 0.
     */
    public int mode = 0;
	public RelativeLayout rootLayout;
    public ChoiceOptionAdapter adapter;
    
	/**
	 * Correct option indices as decimal strings, such as "0" and "2"; isAnswer compares them as
	 * text and updateScore parses them.
	 */
	public List<String> answers;

    @Override
    public View onCreateView( LayoutInflater LayoutInflater, ViewGroup container, Bundle savedInstanceState )
    {
        rootLayout = ( RelativeLayout ) LayoutInflater.inflate( R.layout.quiz_assessment_dnd_img_option_layout, container, false );
        
		int dragImageSize = ResourceUtil.getDpAsPixelX( 47 );
		int imgPadding = ResourceUtil.getPixelsForDpX( 3 );
		int imgBxPadding = ResourceUtil.getPixelsForDpX( 15 );
        
        // The arguments must carry optionsData, qNo, mode and answers; a missing bundle or options
        // list fails with a NullPointerException here or in the loops below.
        Bundle bundle = getArguments();
        ArrayList<String> optionsList = bundle.getStringArrayList( "optionsData" );
        questionNo = bundle.getInt( "qNo" );
        
        mode = bundle.getInt( "mode" );
        answers = bundle.getStringArrayList( "answers" );
        
        GridView gridview = ( GridView ) rootLayout.findViewById( R.id.quizOptionList );
        
        ArrayList<String> optionBackgroundColor = new ArrayList<String>();
        ArrayList<Integer> backgroundColor = new ArrayList<Integer>();
        ViewHelper.appendIntAndString(ViewHelper.newBuilderWithString(""), mode, " mode");
        // mode 2 previews the answers, mode 1 shows the result of an attempt
        if ( mode != 2 )
        {
        	ViewHelper.newBuilderWithString("").append(mode).append(" mode").toString();
            backgroundColor = new ArrayList<Integer>();
            // Each branch below adds exactly one background per option, so the list stays aligned
            // with option indices when createChoiceOptionView reads it.
            for ( ListIterator<String> i = optionsList.listIterator(); i.hasNext(); )
            {
                int n = i.nextIndex();
                String s = i.next();
                if ( mode == 1 )
                {
                    // Grading: a selected answer is green, a selected non-answer is red, and every
                    // unselected option is plain. With answers "1","3" and selection [1,2],
                    // options 0 to 3 become plain, green, red, plain.
                    boolean response = isSelected( n );
                    if ( isAnswer( n, answers ) && response )
                    {
                        backgroundColor.add( R.drawable.quiz_option_image_green_box_normal_state );
                        optionBackgroundColor.add( "" );
                    }
                    else if ( isAnswer( n, answers ) || (!isAnswer( n, answers ) && !response) )
                    {
                        backgroundColor.add( R.drawable.quiz_option_img_box_state );
                    }
                    else
                        backgroundColor.add( R.drawable.quiz_option_image_red_box_normal_state );
                }
                else
                {
                    ViewHelper.buildStringIntString( "", n, " " ).append( isSelected( n ) ).toString();
                    // Modes other than 1 and 2 restore earlier picks from the shared selection
                    // list, so a rebuilt view still shows them as selected.
                    backgroundColor.add( ( !isSelected( n ) ) ? R.drawable.quiz_option_img_box_state : R.drawable.quiz_option_img_box_selected_state );
                }
            }
        }
        else
        {
        	
            for ( ListIterator<String> i = optionsList.listIterator(); i.hasNext(); )
            {
                int n = i.nextIndex();
                String s = i.next();
                // Every answer is green here regardless of what was selected.
                backgroundColor.add( isAnswer( n, answers ) ? R.drawable.quiz_option_image_green_box_normal_state : R.drawable.quiz_option_img_box_state
                );
            }
        }
        
        adapter = new ChoiceOptionAdapter( optionsList, LayoutInflater, mode, this, backgroundColor );
        
        gridview.setAdapter( adapter );
        
        gridview.setColumnWidth( ResourceUtil.getDpAsPixelX( 150 ) );
        gridview.setHorizontalSpacing( ResourceUtil.getDpAsPixelX( 10 ) );
        gridview.setVerticalSpacing( ResourceUtil.getDpAsPixelX( 12 ) );
        
        return rootLayout;
    }

    @Override
    public int computeScore( int attempt, int quizType, int answerCount )
    {
        int score = 0;
        return score;
    }

    @Override
    public View createTextOptionView( android.view.LayoutInflater LayoutInflater, ArrayList<String> optionsList, int index, ArrayList<Integer> optionBackgrounds, ArrayList<String> optionLabels, ArrayList<Integer> answerIndicators )
    {
        return null;
    }

    @Override
    public View createHtmlOptionView( HtmlOptionAdapter htmlAdapter, android.view.LayoutInflater LayoutInflater, int index, ArrayList<String> optionsList, ArrayList<Integer> optionBackgrounds, ArrayList<String> optionLabels, ArrayList<Integer> answerIndicators )
    {
        return null;
    }

    @Override
    public View createChoiceOptionView( ChoiceOptionAdapter choiceAdapter, android.view.LayoutInflater LayoutInflater, final int index, ArrayList<String> optionsList, ArrayList<Integer> optionBackgrounds, ArrayList<String> optionLabels, ArrayList<Integer> answerIndicators )
    {
        RelativeLayout imageView = ( RelativeLayout ) LayoutInflater.inflate( R.layout.quiz_assessment_img_option_item, null, false );
        View optionView = imageView.findViewById( R.id.quizOptImgBox );
        
        // The option string is decoded into a bitmap; when decoding gives null, the cell keeps its
        // layout background.
        Bitmap bm = ResourceUtil.decodeAstBitmap( optionsList.get( index ) );
        if ( bm != null )
        {
            BitmapDrawable img = new BitmapDrawable( LayoutInflater.getContext().getResources(), bm );
			optionView.setBackground(img);
		}
        String TAG = "imggg" + index;
        String str = optionsList.get( index );
        // Only mode 0 is interactive; each cell gets its own toggle listener, whose selected flag
        // starts false.
        if ( mode == 0 )
            imageView.setOnClickListener( new OptionToggleListener( DragOptionFragment.this, index, imageView ) );
        
        // An empty list leaves the layout background; otherwise index must be within the list.
        if ( optionBackgrounds.size() > 0 )
            imageView.setBackgroundResource( optionBackgrounds.get( index ) );
        
        return imageView;
    }

    @Override
    public void recordAnswer( int attemptValue, int boxIndex )
    {
    }

    /**
     * Linear scan comparing n's decimal text, so "3" matches 3 but "03" does not; answers must not
     * be null.
     */
    public boolean isAnswer( int n, List<String> answers )
    {
        for ( String a : answers )
        {
            if ( a.equals( "" + n ) )
                return true;
        }
        return false;
    }
	
	// The question scores only when exactly the correct options are selected
	public void updateScore( int position, int factor )
	{
		// In mode 2 the stored value is left untouched.
		if ( mode != 2 )
		{
			// pass counts how many answers are currently selected, so it reaches answers.size()
			// only when all of them are picked.
			int pass = 0;
			for ( Iterator<String> iterator = answers.iterator(); iterator.hasNext(); )
			{
				// Each answer must parse as an int, or Integer.parseInt throws
				// NumberFormatException; the selection list must be non-null at this point.
				int id = Integer.parseInt( iterator.next() );
				String s = "" + id + "___";
				if ( ResourceUtil.attemptQuestion.selected.indexOf( id ) > -1 )
				{
					pass++;
				}
			}
			// Extra picks also fail. With answers 0 and 2, selection [0,2] stores 2, while [0,2,3]
			// stores 0 because the selection size is 3.
			if ( pass == answers.size() && pass == ResourceUtil.attemptQuestion.selected.size() )
				ResourceUtil.dimensionsPx[questionNo] = pass;
			else
				ResourceUtil.dimensionsPx[questionNo] = 0;
			ViewHelper.buildStringIntString( "scorechecking:", position, "  " ).append( ResourceUtil.dimensionsPx[questionNo] ).toString();
		}
	}

	public boolean isSelected( int n )
    {
        // A null selection list means nothing has been picked yet.
        if ( ResourceUtil.attemptQuestion.selected != null )
        {
        	ViewHelper.newBuilderWithString("nnn isSelected").append(ResourceUtil.attemptQuestion.selected.size()).toString();
            for ( ListIterator<Integer> i = ResourceUtil.attemptQuestion.selected.listIterator(); i.hasNext(); )
            {
                int selp = i.next();
                ViewHelper.logSelectedOption("", selp, " isSelected", n);
                if ( selp == n )
                    return true;
            }
        }
        return false;
    }
}
