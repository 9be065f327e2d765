/*
 * Shows a question's image options in a grid where only one option can be picked at a time,
 * colouring each option according to mode. onCreateView works out one background per option from
 * the shared list ResourceUtil.attemptQuestion.selected and the answer indices, then hands it to a
 * ChoiceOptionAdapter. createChoiceOptionView builds each cell by index. In mode 0 each cell gets
 * an OptionSelectListener, which uses selectedView and selectedPosition through the static
 * accessors. The listener releases the previous pick before recording the new one in the shared
 * list and in ResourceUtil.dimensionsPx.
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
import java.util.List;
import java.util.ListIterator;

public class ImageOptionFragment extends Fragment implements QuizViewFactory
{
	/**
	 * Slot in ResourceUtil.dimensionsPx that a pick sets to 1 or 0.
	 */
	public int questionNo;
    /**
     * Only mode 0 gets click listeners; any value other than 1 and 2 is drawn the same way as 0.
     */
    public int mode = 0;
	public RelativeLayout rootLayout;
    public ChoiceOptionAdapter adapter;
    
	/**
	 * Correct option indices as decimal strings, matched as text against the picked index.
	 */
	public List<String> answers;
	/**
	 * Cell of the current pick, disabled while it is selected; it is non-null whenever
	 * selectedPosition is not 99999.
	 */
	public View selectedView = null;
	/**
	 * 99999 means no option has been picked through a listener yet; any other value is the index
	 * of the option showing the selected background.
	 */
	public int selectedPosition = 99999;

    @Override
    public View onCreateView( LayoutInflater LayoutInflater, ViewGroup container, Bundle savedInstanceState )
    {
        rootLayout = ( RelativeLayout ) LayoutInflater.inflate( R.layout.quiz_assessment_dnd_img_option_layout, container, false );
        
		int dragImageSize = ResourceUtil.getDpAsPixelX( 47 );
		int imgPadding = ResourceUtil.getPixelsForDpX( 3 );
		int imgBxPadding = ResourceUtil.getPixelsForDpX( 15 );
        
        // The arguments must carry optionsData, qNo, mode and answers; a missing bundle or options
        // list fails with a NullPointerException before the grid is filled.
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
            // Exactly one background is added per option in every branch, keeping the list indexed
            // like the options.
            for ( ListIterator<String> i = optionsList.listIterator(); i.hasNext(); )
            {
                int n = i.nextIndex();
                String s = i.next();
                if ( mode == 1 )
                {
                    // With answers "2" and selection [0], option 0 turns red and option 2 stays
                    // plain because it was not picked; picking 2 alone would show it green.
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
                    // Earlier picks are restored from the shared list, so a recreated view keeps
                    // showing them.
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
                // Preview colours the answers green without looking at the selection.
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

    /**
     * Static accessors through which OptionSelectListener reads and writes the pick;
     * setSelectedPosition returns the value it stores.
     */
    public static int getSelectedPosition( ImageOptionFragment fragment )
    {
        return fragment.selectedPosition;
    }

    public static int setSelectedPosition( ImageOptionFragment fragment, int position )
    {
        fragment.selectedPosition = position;
        return position;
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
        ViewHelper.newBuilderWithString( "optionsList:" ).append( optionsList.get( index ) ).toString();
        View optionView = imageView.findViewById( R.id.quizOptImgBox );
        
        // When decoding the option string gives no bitmap, the cell keeps its layout background.
        Bitmap bm = ResourceUtil.decodeAstBitmap( optionsList.get( index ) );
        if ( bm != null )
        {
            BitmapDrawable img = new BitmapDrawable( LayoutInflater.getContext().getResources(), bm );
			optionView.setBackground(img);
		}
        String TAG = "imggg" + index;
        String str = optionsList.get( index );
        // The listener receives the same optionBackgrounds list, so its edits to the list match
        // what the cell shows.
        if ( mode == 0 )
            imageView.setOnClickListener( new OptionSelectListener( ImageOptionFragment.this, optionBackgrounds, index, imageView ) );
        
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
     * Compares n's decimal text with each stored answer; answers must not be null.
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

    /**
     * selp is unboxed for the == test, so values compare by number rather than by object identity;
     * a null list means no pick.
     */
    public boolean isSelected( int n )
    {
        Integer selp;
        if ( ResourceUtil.attemptQuestion.selected != null )
        {
            for ( ListIterator<Integer> i = ResourceUtil.attemptQuestion.selected.listIterator(); i.hasNext(); )
            {
                selp = i.next();
                if ( selp == n )
                    return true;
            }
        }
        return false;
    }
}
