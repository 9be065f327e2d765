/*
 * Builds an interactive bar-graph exercise for screens 107, 108 or 110, and each screen has its
 * own data table, axis labels and target bar heights. The learner first types the Y-axis unit on
 * an on-screen keypad. validateUnit accepts only "10"; it then draws the axis numbers, lays out
 * zero-height bars along the grid baseline and enables the canvas. Dragging on the canvas picks a
 * bar in findTouchShape and resizes it in whole grid cells, storing each bar's top in
 * barTouchArea. evaluateResponse later compares those tops with per-screen targets, places a
 * result marker over each bar and colours the feedback panel. The reset, show-answer and close
 * buttons share one touch listener, which switches the overlay, keypad and instruction panels,
 * with isValidateUnit deciding which state a dismissal returns to.
 */
package com.bradenor.dalbetro.interaction.g07.s01.l03.t02.sc22;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;
import app.core.ResourceUtil;
import app.ui.draw.DrawUtils;
import app.ui.draw.LayoutViewFactory;
import app.quiz.assessment.DisposableRelativeLayout;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * Keeps every view reference and all exercise state in public fields that the inner touch
 * listeners read and write directly. Those listeners are attached in declareParams only after the
 * fields they use have been found.
 */
public class CustomView extends DisposableRelativeLayout {

    /**
     * Screen numbers that select the data set. SCNO1 and SCNO2 show four single bars, while SCNO3
     * shows four pairs (eight bars) with a second colour, legend entry and table column.
     */
    public final int SCNO1 = 107, SCNO2 = 108, SCNO3 = 110;

    public RelativeLayout      showAnsLayout;
    public RelativeLayout      keypadLayout, overlayLayout;
    public LinearLayout        instLayout;
    public EditText            edtTxtUnit;
    public RelativeLayout      graphArea;
    public TextView            txtVwReset, txtVwShowAns,txtVwHint;
    public ImageView           imgVwHint,imgVwHint2,imgVwCheck, imgVwBkSp, imgVwEnter, imgVwCloseInst, imgVwCloseAns;
    public TextView            txtVwInst, txtVwTable[][];
    public TextView           [] keypadTxtVw;
    public RelativeLayout      canvasLayout;
    public LinearLayout        bottomPanel;


    public RelativeLayout      rootContainer;
    /**
     * Side of one grid cell, 40 dp in pixels. Every bar x position, height step, target top and
     * marker size is a multiple of it, so the grid, bars and targets line up only while they all
     * use this value.
     */
    public final int           BLOCK_SIZE  = ResourceUtil.getDpAsPixelX( 40 );
    /**
     * initYPos is the grid baseline, eight cells down, set in initTouchArea; a bar whose top sits
     * there has zero height. screenNo is fixed at construction and read by nearly every method.
     */
    public int                 initYPos, screenNo;

    public Context             ctx;
    public LayoutViewFactory   canvasObj;
    public DrawUtils           mathUtilObj;

    /**
     * cursorPos is the caret index in edtTxtUnit, kept in step by the keypad and edit-text
     * listeners. endX and endY hold the last drag point snapped down to a grid line.
     */
    public int                 cursorPos, endX, endY;
    /**
     * Latest text of edtTxtUnit, refreshed after keypad and edit-text releases and cleared by
     * resetEditText.
     */
    public String              modStr;

    public int                 edtDefColor, highltColor, correctColor, incorrectColor, barColor1,barColor2;
    /**
     * isShowAns turns true once the answer panel is built, so generateShowAns runs at most once
     * per screen. isValidateUnit is true only from an accepted unit until the next reset, and it
     * picks how dismissals and reset animate.
     */
    public boolean             isShowAns, isValidateUnit;
    /**
     * Id of the bar being dragged, which is 1000 plus its index in barTouchArea, or -1 when the
     * last press hit no bar. The polygon drawn for a bar carries this same id so it can be found
     * and replaced.
     */
    public int                 selVwId;
    /**
     * Four corners of the bar being drawn. Entries 0 and 1 are the bottom-left and bottom-right on
     * the baseline, set on press; entries 2 and 3 are the top-right and top-left, set on each drag
     * step.
     */
    public Integer [][]        shapeCoords;
    /**
     * One row per bar: column 0 is the bar's left x and column 1 its top y. A top equal to
     * initYPos means zero height, and -2 * BLOCK_SIZE marks a bar already judged correct.
     */
    public int [][]            barTouchArea;

    /**
     * Inflates the layout into this view before any findViewById call, then stores the context and
     * screen number that declareParams and initValues read. The order declareParams, initValues,
     * animateScreen matters because each step uses views and colours found by the one before.
     */
    public CustomView( Context context, int screenNo ){
        super( context );

        LayoutInflater inflater = ( LayoutInflater ) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        rootContainer = ( RelativeLayout ) inflater.inflate( R.layout.cbse_g07_s01_l03_t02_sc18 , null );
        addView( rootContainer );
        ResourceUtil.forceGcAndNotify();

        this.ctx = context;
        this.screenNo = screenNo;
        declareParams();
        initValues();
        animateScreen();
        disposeMediaPlayer();
    }

    /**
     * Brings the header panels, graph and check button into view through AppUtils slide and fade
     * calls, passing different timing values for each part.
     */
    private void animateScreen(){
        AppUtils.slideFadeViewDp( findViewById( R.id.topPanel ), 0f, 1f, 0, -90, 0, 0, 450, 500, false );
        AppUtils.slideFadeViewDp( findViewById( R.id.subPanel ), 0f, 1f, 0, -60, 0, 0, 300, 1000, false );
        AppUtils.fadeView( findViewById( R.id.graphLayout ), 0f, 1f, 500, 1500 );
        AppUtils.fadeView( imgVwCheck, 0f, 1f, 500, 1500 );
    }

    /**
     * Finds every view, reads the colours, attaches the touch listeners and sets the starting
     * state, with canvas and check button disabled until a unit is accepted. It also starts the
     * narration clip for this screen.
     */
    private void declareParams(){
        canvasObj = LayoutViewFactory.getInstance( ctx );
        mathUtilObj = DrawUtils.getInstance();
        // Five rows by three columns of table cells. Row 0 is the header (label, first series,
        // second series) and rows 1 to 4 are the categories, matching the five-entry arrays in
        // initValues.
        int [][]tableIds = { { R.id.textViewTable11, R.id.textViewTable12, R.id.textViewTable13 },
                             { R.id.textViewTable21, R.id.textViewTable22, R.id.textViewTable23 },
                             { R.id.textViewTable31, R.id.textViewTable32, R.id.textViewTable33 },
                             { R.id.textViewTable41, R.id.textViewTable42, R.id.textViewTable43 },
                             { R.id.textViewTable51, R.id.textViewTable52, R.id.textViewTable53 } };

        bottomPanel = ( LinearLayout ) findViewById( R.id.bottomPanel );
        instLayout = ( LinearLayout ) findViewById( R.id.instLayout );
        keypadLayout = ( RelativeLayout ) findViewById( R.id.keypadLayout );
        showAnsLayout = ( RelativeLayout ) findViewById( R.id.showAnsLayout );
        graphArea = ( RelativeLayout ) findViewById( R.id.graphArea );
        canvasLayout = ( RelativeLayout ) findViewById( R.id.canvasLayout );
        overlayLayout = ( RelativeLayout ) findViewById( R.id.overlayLayout );

        //-------------------------Init values Start------------------------
        txtVwTable = new TextView[tableIds.length][3];
        for( int i = 0; i < tableIds.length; i++ ){
            txtVwTable[i][0] = ( TextView ) findViewById( tableIds[i][0] );
            txtVwTable[i][1] = ( TextView ) findViewById( tableIds[i][1] );
            txtVwTable[i][2] = ( TextView ) findViewById( tableIds[i][2] );
        }

        // Key ids in digit order, so keypadTxtVw[d] is the key for digit d. The digit inserted on
        // a press is read from the key's own text, not from this index.
        int [] keypadIds = { R.id.textViewKey0, R.id.textViewKey1, R.id.textViewKey2, R.id.textViewKey3, R.id.textViewKey4,
                             R.id.textViewKey5, R.id.textViewKey6, R.id.textViewKey7, R.id.textViewKey8, R.id.textViewKey9, };

        keypadTxtVw = new TextView[keypadIds.length];

        for( int i = 0; i < keypadIds.length; i++ ){
            keypadTxtVw[i] = ( TextView ) findViewById( keypadIds[i] );
            // Each key gets its own KeypadTouchListener, which tells keys apart by comparing the
            // view with imgVwEnter and imgVwBkSp and by id.
            keypadTxtVw[i].setOnTouchListener( new KeypadTouchListener() );
        }

        imgVwCheck = ( ImageView ) findViewById( R.id.imageViewCheck );
        imgVwCloseInst = ( ImageView ) findViewById( R.id.imageViewCloseInst );
        imgVwBkSp = ( ImageView ) findViewById( R.id.imageViewBckSp );
        imgVwEnter = ( ImageView ) findViewById( R.id.imageViewEnter );
        imgVwCloseAns = ( ImageView ) findViewById( R.id.imageViewCloseAns );
        imgVwHint = ( ImageView ) findViewById( R.id.imageViewHint );
        imgVwHint2 = ( ImageView ) findViewById( R.id.imageViewHint2 );

        txtVwReset = ( TextView ) findViewById( R.id.textViewReset );
        txtVwShowAns = ( TextView ) findViewById( R.id.textViewShowAns );
        txtVwInst = ( TextView ) findViewById( R.id.textViewInst );
        txtVwHint = ( TextView ) findViewById( R.id.textViewHint );
        edtTxtUnit = ( EditText ) findViewById( R.id.editTextUnit );

        edtDefColor = ctx.getResources().getColor( R.color.l05_edtcolor );
        highltColor = ctx.getResources().getColor( R.color.l03_hlcolor );
        correctColor = ctx.getResources().getColor( R.color.l05_correct );
        incorrectColor = ctx.getResources().getColor( R.color.l05_incorrect );
        // The first bar colour differs between SCNO1 and the other screens. barColor2 colours the
        // second series on SCNO3 and its legend swatch.
        barColor1 = screenNo == SCNO1? ctx.getResources().getColor( R.color.l05_barcolor1 ):ctx.getResources().getColor( R.color.l05_barcolor2 );
barColor2 = ctx.getResources().getColor( R.color.l05_barcolor3 );

        //-------------------------Listeners start--------------------------

        canvasLayout.setOnTouchListener( new canvasTouchListener() );
        // The check button, the reset and show-answer buttons, both close buttons and the overlay
        // share ToolsTouchListener, which switches on view id. The overlay's id matches no case,
        // so its touches are only consumed.
        imgVwCheck.setOnTouchListener( new ToolsTouchListener() );
        txtVwReset.setOnTouchListener( new ToolsTouchListener() );
        txtVwShowAns.setOnTouchListener( new ToolsTouchListener() );
        imgVwCloseInst.setOnTouchListener( new ToolsTouchListener() );
        imgVwCloseAns.setOnTouchListener( new ToolsTouchListener() );
        overlayLayout.setOnTouchListener( new ToolsTouchListener() );

        // Backspace and enter use the keypad listener too and take its separate branches.
        imgVwBkSp.setOnTouchListener( new KeypadTouchListener() );
        imgVwEnter.setOnTouchListener( new KeypadTouchListener() );

        // Replaces normal edit-text touch handling so the system keyboard stays hidden and the
        // caret is placed by hand.
        edtTxtUnit.setOnTouchListener( new EditTextTouchListener() );

        //-------------------------Init config start------------------------

        canvasLayout.setEnabled( false );
        // Long press is turned off so no selection menu appears, which leaves the keypad as the
        // only way the text changes.
        edtTxtUnit.setLongClickable( false );
        // Check stays off until validateUnit accepts a unit, and shapeCoords is sized for the four
        // corners of one bar.
        imgVwCheck.setEnabled( false );
        shapeCoords = new Integer[4][2];
        isShowAns = false;
        isValidateUnit = false;

        //-------------------------Utils config start-----------------------

        mathUtilObj.setStrokedBackground( txtVwReset, 0, highltColor, 1, 16f );
        mathUtilObj.setStrokedBackground( txtVwShowAns, 0, highltColor, 1, 16f );
        mathUtilObj.setStrokedBackground( edtTxtUnit, Color.WHITE, edtDefColor, 2, 4f );
        mathUtilObj.setRoundedBackground( txtVwHint, ctx.getResources().getColor( R.color.l05_textcolor ), 4f );
        // The narration clip depends on the screen: SCNO3 plays its own and the other two share
        // one.
        ResourceUtil.playAudio( screenNo == SCNO3 ? "cbse_g07_s01_l03_t03_sc18" : "cbse_g07_s01_l03_t02_sc07" );
    }

    /**
     * Registers a screen-destroy listener and releases nothing at this point. Only when that
     * listener fires are this view's resources disposed and the media player released.
     */
    private void disposeMediaPlayer(){
        ResourceUtil.setScreenDestroyListener( new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy(){
                disposeAll();
                ResourceUtil.releaseMediaPlayer();
            }
        } );
    }

    /**
     * Judges every bar against this screen's target tops, puts a result image above each one, then
     * shows the feedback panel. A bar is correct when its top equals the target exactly or when an
     * earlier check already locked it. Correct bars are locked by moving their top to -2 *
     * BLOCK_SIZE, which also keeps findTouchShape from removing their markers.
     */
    private void evaluateResponse(){
        int []yPosArr = null;

        // Targets are tops in pixels, so a smaller value means a taller bar. With unit 10 and an
        // eight-cell baseline, top 0 is 80, BLOCK_SIZE * 4 is 40 and BLOCK_SIZE * 2 is 60,
        // matching the SCNO1 table values 80, 40, 60, 20. Only SCNO1 has a second target set, used
        // when the unit text is not "10".
        if( screenNo == SCNO1 ){
            if( ViewHelper.equalsEditTextString( edtTxtUnit, "10" ))
                yPosArr = new int []{0, BLOCK_SIZE * 4,BLOCK_SIZE *2,BLOCK_SIZE *6};
            else
                yPosArr = new int []{BLOCK_SIZE*4,BLOCK_SIZE*6,BLOCK_SIZE*5,BLOCK_SIZE*7};
        }
        else if( screenNo == SCNO2 ){
            // SCNO2 tops of 3, 2, 5, 5 cells give 50, 60, 30, 30 at ten per cell. The SCNO3 row
            // interleaves the two series, with even indexes for the first column and odd for Boys;
            // for example, index 0 is 7 cells (10) and index 1 is 5 cells (30) for place A.
            yPosArr = new int []{BLOCK_SIZE*3,BLOCK_SIZE*2,BLOCK_SIZE*5,BLOCK_SIZE*5};
        }
        else if( screenNo == SCNO3 )
            yPosArr = new int []{BLOCK_SIZE*7,BLOCK_SIZE*5,BLOCK_SIZE*6,BLOCK_SIZE*3,BLOCK_SIZE*4,BLOCK_SIZE*4,BLOCK_SIZE*2,BLOCK_SIZE*5};

        // Set once any bar misses its target, and it then chooses the colour, message and whether
        // the canvas stays editable.
        boolean isMisplaced = false;

        // result markers above each bar use ids starting at 1500
        for( int i=0;i<yPosArr.length;i++ ) {
            String btnId = "";
            // The second test keeps a locked bar, whose top is -2 * BLOCK_SIZE, counted as correct
            // on later checks without comparing it with the target again.
            if( barTouchArea[i][1] == yPosArr[i] || barTouchArea[i][1] <= -BLOCK_SIZE ) {
                btnId = "t1_11_03";
                // Locks the bar: this negative top passes the test above on later checks and keeps
                // findTouchShape from removing its marker.
                this.barTouchArea[i][1] = -2 * BLOCK_SIZE;
            }
            else {
                isMisplaced = true;
                btnId = "t1_11_04";
            }

            // Removes any marker from a previous check for this bar before adding a new one under
            // the same id, i + 1500.
            canvasLayout.removeView( findViewById( i+1500 ) );
            ImageView imgVw = new ImageView( ctx );
            imgVw.setImageBitmap( ResourceUtil.getPngBitmap( btnId ) );
            imgVw.setX( barTouchArea[i][0] );
            // The marker normally sits one cell above the bar top. When that is negative, because
            // the bar reaches the grid top or is locked, the target is used instead: target
            // BLOCK_SIZE * 4 gives y = 3 cells, and a target of 0 puts the marker at 0.
            int yPos = barTouchArea[i][1] -BLOCK_SIZE;
            if(  yPos < 0 && yPosArr[i] == 0 )
                yPos = yPosArr[i];
            else if(  yPos < 0 && yPosArr[i] != 0 )
                yPos = yPosArr [i] - BLOCK_SIZE;

            imgVw.setY( yPos );
            imgVw.setId( i+1500 );
            canvasLayout.addView( imgVw , new RelativeLayout.LayoutParams( ResourceUtil.getDpAsPixelX( 40 )
                    , ResourceUtil.getDpAsPixelX( 40 ) ) );
        }
        // Feedback colour and text follow isMisplaced. The close button appears only after a miss,
        // so an all-correct result cannot be dismissed this way.
        int color = isMisplaced? incorrectColor:correctColor;
        bottomPanel.setBackgroundColor( color );
        String str = isMisplaced? ctx.getString( R.string.l05_incorrect_text ):ctx.getString( R.string.l05_correct_text );
        txtVwInst.setText( str );
        imgVwCloseInst.setVisibility( isMisplaced? View.VISIBLE:View.GONE );
        AppUtils.fadeView( overlayLayout, 0f, 1f, 300, 0 );
        AppUtils.slideFadeViewDp( instLayout, 0f, 1f, 0, 50, 0, 0, 300, 0, false );
        // The canvas stays editable only after a miss; an all-correct result stops dragging until
        // reset.
        canvasLayout.setEnabled( isMisplaced );

        // After a check the instruction panel is anchored to the bottom, while a rejected unit
        // anchors it to the top. The two shadow images swap to match.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT );
        params.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
        instLayout.setLayoutParams( params );

        findViewById( R.id.ImageViewShadowUp ).setVisibility( View.VISIBLE );
        findViewById( R.id.ImageViewShadowDown ).setVisibility( View.GONE );
    }

    /**
     * Runs on each press on the canvas. It hides the hints, then picks the first bar that
     * DrawUtils.isNear reports close to the touch, passing BLOCK_SIZE for both sizes. The hit
     * bar's baseline corners go into shapeCoords and its id into selVwId.
     */
    private void findTouchShape( int touchX, int touchY ){
        if( txtVwHint.getVisibility() == View.VISIBLE ) {
            AppUtils.fadeView( txtVwHint, 1f, 0f, 300, 0 );
            AppUtils.fadeView( imgVwHint, 1f, 0f, 300, 0 );
            if( screenNo == SCNO3 )
                AppUtils.fadeView( imgVwHint2, 1f, 0f, 300, 0 );
        }

        // Cleared first so a press that hits no bar cancels the previous selection, and later
        // moves do nothing.
        selVwId = -1;
        if( barTouchArea != null ){
            for( int i = 0; i < barTouchArea.length; i++ ){

                if( mathUtilObj.isNear( barTouchArea[i], touchX, touchY, BLOCK_SIZE, BLOCK_SIZE ) ){
                    selVwId = 1000 + i;
                    shapeCoords[0][0] = barTouchArea[i][0];
                    shapeCoords[0][1] = initYPos;

                    // Bars are one cell wide, so the right corner is the left x plus BLOCK_SIZE.
                    // Both corners sit on the baseline whatever the bar's current height.
                    shapeCoords[1][0] = barTouchArea[i][0] + BLOCK_SIZE;
                    shapeCoords[1][1] = initYPos;

                    break;
                }
            }
            // Removes the markers of bars whose top is at 0 or below it on the grid, so a pending
            // result vanishes once editing resumes. Locked bars, with negative tops, keep theirs.
            for( int i=0;i<barTouchArea.length;i++)
                if( barTouchArea[i][1] >= 0 && findViewById( i+1500 ) != null  )
                    canvasLayout.removeView( findViewById( i+1500 ) );
        }
    }

    /**
     * Builds the answer panel by copying the data table view into an image, loading the finished
     * graph picture for this screen and setting the unit caption. SCNO3 gets a wider panel (960 dp
     * against 770) and a larger graph (592 by 430 scaled, against 420 by 394).
     */
    private void generateShowAns(){
        isShowAns = true;
        // The canvas is disabled here. Closing the answer panel re-enables it only when no
        // instruction panel is showing.
        canvasLayout.setEnabled( false );
        RelativeLayout showAnsTable = (RelativeLayout) findViewById( R.id.showAnsTable );
        RelativeLayout.LayoutParams showAnsLP = new RelativeLayout.LayoutParams( ResourceUtil.getDpAsPixelX( screenNo==SCNO3? 960:770 ), ResourceUtil.getDpAsPixelX( 540 ) );
        showAnsLP.addRule( RelativeLayout.CENTER_IN_PARENT );
        showAnsTable.setLayoutParams( showAnsLP );

        ImageView ivTableShowAns = ( ImageView ) findViewById( R.id.ivTableShowAns );
        ImageView ivGraphShowAns = ( ImageView ) findViewById( R.id.ivGraphShowAns );

        mathUtilObj.copyViewToImage( findViewById( R.id.tableLayout ), ivTableShowAns );
        RelativeLayout.LayoutParams ivTableShowAnsLP = ViewHelper.createRelativeLayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL );
        ivTableShowAnsLP.setMargins( ResourceUtil.getDpAsPixelX( screenNo==SCNO3? 25:40 ), 0, 0, 0 );
        ivTableShowAns.setLayoutParams( ivTableShowAnsLP );

        int [] graphDim = null;
        if( screenNo==SCNO3 )
            graphDim = mathUtilObj.scaleAll(new int[]{592, 430});
        else
            graphDim = mathUtilObj.scaleAll( new int[] { 420, 394 } );
        String str = screenNo == SCNO1 ? "t1_07_01" : screenNo == SCNO2 ? "t1_08_01" : "t2_22";
        ivGraphShowAns.setImageBitmap( ResourceUtil.getPngBitmap( str ) );
        RelativeLayout.LayoutParams rlShow = new RelativeLayout.LayoutParams( graphDim[0], graphDim[1] );
        rlShow.setMargins( ResourceUtil.getDpAsPixelX( screenNo==SCNO3? 348:300 ), ResourceUtil.getDpAsPixelX( 64 ), 0, 0 );
        ivGraphShowAns.setLayoutParams( rlShow );

        TextView txtVwShowAnsUnit = ( TextView ) findViewById( R.id.textViewShowAnsUnit );
        // Only SCNO3's caption goes through Html.fromHtml, and it is also moved 38 dp to the
        // right.
        if( screenNo!=SCNO3 )
            txtVwShowAnsUnit.setText( "One unit on Y-axis = 10 children" );
        else{
            txtVwShowAnsUnit.setText( Html.fromHtml( "One unit on Y-axis = 10" ) );
            txtVwShowAnsUnit.setX( ResourceUtil.getDpAsPixelX( 38 ) );
        }
    }

    /**
     * Rebuilds barTouchArea with every bar at zero height on the baseline, eight cells down. SCNO1
     * and SCNO2 bars start at cells 2, 4, 6 and 8, while SCNO3's eight bars form adjacent pairs at
     * cells 1-2, 4-5, 7-8 and 10-11. It also loads the hint images and puts them over the first
     * bar, or over the first pair on SCNO3.
     */
    private void initTouchArea(){
        initYPos = BLOCK_SIZE * 8;
        int [] arrX = screenNo==SCNO3?new int[]{BLOCK_SIZE, BLOCK_SIZE*2, BLOCK_SIZE*4, BLOCK_SIZE*5, BLOCK_SIZE*7, BLOCK_SIZE*8, BLOCK_SIZE*10, BLOCK_SIZE*11}:
                new int[]{BLOCK_SIZE*2, BLOCK_SIZE*4, BLOCK_SIZE*6, BLOCK_SIZE*8};

        int dim[] = new int[]{arrX.length, 2};
        barTouchArea = new int[dim[0]][dim[1]];

        for( int i=0;i<arrX.length;i++ ){
            barTouchArea[i][0] = arrX[i];
            barTouchArea[i][1] = initYPos;
        }

        String filePath = screenNo==SCNO1?"t1_07_02":screenNo==SCNO2?"t1_08_02":"t1_10_02";

        imgVwHint.setImageBitmap( ResourceUtil.getPngBitmap( filePath ) );
        imgVwHint.setX( screenNo==SCNO3?arrX[1]:arrX[0] );
        // Sets the hint so its lower edge sits 6 dp below the baseline, using the view's height as
        // measured at this call.
        imgVwHint.setY( initYPos - imgVwHint.getHeight() + ResourceUtil.getDpAsPixelX( 6 ) );

        if( screenNo==SCNO3){
            imgVwHint2.setImageBitmap( ResourceUtil.getPngBitmap( "t1_08_02" ) );
            imgVwHint2.setX( arrX[0] );
            imgVwHint2.setY( initYPos - imgVwHint2.getHeight() + ResourceUtil.getDpAsPixelX( 6 ) );
        }
    }

    /**
     * Fills the fixed content for the chosen screen: table text, X-axis labels, legend, axis
     * titles and the background grid. Index 0 of each array is header text used only in the table,
     * and the X-axis labels take indexes 1 to 4.
     */
    private void initValues(){
        String [] arrX = screenNo==SCNO3?new String []{"Place", "A", "B", "C", "D"}: new String []{"Fruit", "Apple", "Grapes", "Strawberry", "Pineapple"};

        // SCNO1 and SCNO2 have one series of four values. SCNO3 uses Girls here and the Boys array
        // below as its second column.
        String [] arrY1 = screenNo==SCNO1?new String []{"Class 7", "80", "40", "60", "20"}
               :screenNo==SCNO2?new String []{"Class 8", "50", "60", "30", "30"}:new String []{"Girls", "10", "20", "40", "60"};

        String [] arrY2 = new String [] {"Boys", "30", "50", "40", "30"};
        int [] lpIds = { R.id.textViewXVal1, R.id.textViewXVal2, R.id.textViewXVal3, R.id.textViewXVal4 };

        // For single-bar screens each label is two cells wide, with left margins of half a cell,
        // 0, then a sixth of a cell. On SCNO3 the margins are 0 and then one cell, and the last
        // label is three cells wide with a half-cell margin.
        for( int i=0;i<lpIds.length;i++ ){
            ( ( TextView ) findViewById( lpIds[i] ) ).setText( arrX[i+1] );
            ResourceUtil.setScaledTextSize( ( ( TextView ) findViewById( lpIds[i] ) ), 16);
            ( ( TextView ) findViewById( lpIds[i] ) ).setLayoutParams(
                    screenNo != SCNO3?returnLayoutParams(BLOCK_SIZE * 2, i == 0 ? BLOCK_SIZE / 2 : (i == 1 ? 0 : BLOCK_SIZE / 6)):
                        returnLayoutParams(i==3? BLOCK_SIZE*3: BLOCK_SIZE*2, i == 0 ? 0: (i==3? BLOCK_SIZE / 2:BLOCK_SIZE )) );
        }
        RelativeLayout.LayoutParams rl = ViewHelper.createRelativeLayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_RIGHT );
        rl.setMargins( 0, ResourceUtil.getDpAsPixelX( 12 ), ResourceUtil.getDpAsPixelX( screenNo==SCNO3?42:24 ), 0 );
        findViewById( R.id.dimensLayout ).setLayoutParams( rl );
        ImageView imageViewDimen1 = ( ImageView ) findViewById( R.id.imageViewDimen1 );
        ImageView imageViewDimen2 = ( ImageView ) findViewById( R.id.imageViewDimen2 );
        TextView textViewDimen1 = ( TextView ) findViewById( R.id.textViewDimen1 );
        TextView textViewDimen2 = ( TextView ) findViewById( R.id.textViewDimen2 );

        imageViewDimen1.setBackgroundColor( barColor1 );
        imageViewDimen2.setBackgroundColor( barColor2 );
        textViewDimen1.setText( screenNo==SCNO1?"Class 7":screenNo==SCNO2? "Class 8":"Girls" );
        textViewDimen2.setText( "Boys" );

        // Single-series screens hide the third table column and the second legend entry.
        if( screenNo != SCNO3 ){
            findViewById( R.id.column3 ).setVisibility( View.GONE );
            imageViewDimen2.setVisibility( View.INVISIBLE );
            textViewDimen2.setVisibility( View.INVISIBLE );
        }

        findViewById( R.id.column1 ).setLayoutParams( new LinearLayout.LayoutParams( ResourceUtil.getDpAsPixelX( screenNo==SCNO3?124:102 ), LinearLayout.LayoutParams.WRAP_CONTENT ) );

        ( ( TextView ) ViewHelper.setHtmlTextAndFindView( screenNo==SCNO3? "":"children", ((TextView)findViewById( R.id.textViewUnit )), this, R.id.textViewUnitX ) )
                .setText( screenNo==SCNO3? "Places":"Favourite fruits" );

        View txtVwNumGirls =  ViewHelper.setHtmlTextAndFindView( screenNo==SCNO3? "Numbers of boys and girls":"Number of children" , ((TextView)findViewById( R.id.textViewUnitY )), this, R.id.textViewUnitY );

        // Moves the Y-axis title left by 75 dp on SCNO3 and by 48 dp otherwise.
        txtVwNumGirls.setX( -ResourceUtil.getDpAsPixelX( screenNo==SCNO3? 75:48 ));

        // SCNO3 colours the two header cells with the bar colours and uses its own question and
        // step strings.
        if(screenNo==SCNO3 ){
            txtVwTable[0][1].setBackgroundColor( barColor1 );
            txtVwTable[0][2].setBackgroundColor( barColor2 );
            ( ( TextView ) findViewById( R.id.textViewQues ) ).setText( ctx.getString( R.string.l05_t1sc10_header ) );
            ( ( TextView ) findViewById( R.id.textViewStep ) ).setText( ctx.getString( R.string.l05_t1sc10_subheader ) );
        }
        // Runs over all five table rows, passing the numeric columns through Html.fromHtml. The
        // third column is filled only on SCNO3.
        for( int i=0;i<txtVwTable.length;i++ ){
            txtVwTable[i][0].setText( arrX[i] );
            txtVwTable[i][1].setText( Html.fromHtml( arrY1[i] ) );
            if(screenNo==SCNO3)
                txtVwTable[i][2].setText( Html.fromHtml( arrY2[i] ) );
        }

        // The grid spans 11 by 8 cells plus one pixel, matching the eight-cell baseline used by
        // initTouchArea. colArr (9 and 11, or 9 and 9) and 128 are passed straight to
        // addSizedCircle.
        int colArr[] = screenNo==SCNO3? new int[]{9,11}:new int []{9,9};
        RelativeLayout gridlayout = (RelativeLayout) findViewById( R.id.gridLayout );
        RelativeLayout.LayoutParams rlGrid = new RelativeLayout.LayoutParams(
                BLOCK_SIZE*11+1,
                BLOCK_SIZE*8+1 );
        rlGrid.setMargins( BLOCK_SIZE-1, ResourceUtil.getDpAsPixelX( 6 ), 0, 0 );
        gridlayout.setLayoutParams( rlGrid );
        canvasObj.addSizedCircle( ctx, gridlayout, 128, BLOCK_SIZE, colArr );

        edtTxtUnit.requestFocus();
    }

    /**
     * Writes the nine Y-axis numbers from top to bottom, each being (8 - i) * unit; with unit 10
     * that gives 80, 70, down to 0, one per grid line. The left offset depends on digit count: 12
     * dp for one digit, 6 dp for two and 0 for three or more. The text box takes id 101 so
     * resetScreen can remove it.
     */
    private void insertVerticalText(){
        String [] strArr = new String[9];
        // This local array shadows the shapeCoords field, so the bar corners stored there are not
        // touched.
        Integer shapeCoords[][] = new Integer[strArr.length][2];
        int unit = ViewHelper.parseEditTextInt( edtTxtUnit );

        for( int i=0;i<strArr.length;i++ ){
            strArr [i] = String.valueOf( (strArr.length-i-1)*unit );
            shapeCoords[i][0] = Integer.parseInt(strArr[i]) < 10 ? ResourceUtil.getDpAsPixelX( 12 ):Integer.parseInt(strArr[i])<100? ResourceUtil.getDpAsPixelX( 6 ):0 ;
            shapeCoords[i][1] = ViewHelper.getDpPlusOffset( 12, (i)*BLOCK_SIZE );
        }

        canvasObj.addTextBox( ctx, graphArea, shapeCoords, strArr, ctx.getResources().getColor( R.color.l05_textcolor ), 16 ).setId( 101 );
    }

    /**
     * Returns the unit box and enter key to their starting state with the caret at 0. Used when a
     * rejected unit is dismissed and by resetScreen.
     */
    private void resetEditText(){
        edtTxtUnit.setText( "" );
        edtTxtUnit.setEnabled( true );
        edtTxtUnit.requestFocus();
        imgVwEnter.setEnabled( true );
        cursorPos = 0;
        modStr = "";
        mathUtilObj.setStrokedBackground( edtTxtUnit, Color.WHITE, edtDefColor, 2, 4f );
    }

    /**
     * Brings the exercise back to unit entry. It shows the overlay and keypad, hides the
     * instruction and hints, resets and disables Check, removes bars, markers and axis numbers,
     * and rebuilds the bars at zero height. isValidateUnit is read for the slide direction before
     * it is cleared, because the panel sits at the bottom after a check and at the top after a
     * rejection.
     */
    private void resetScreen(){
        if( overlayLayout.getVisibility() == View.INVISIBLE )
            AppUtils.fadeView( overlayLayout, 0f, 1f, 500, 0 );
        AppUtils.fadeView( keypadLayout, 0f, 1f, 500, 0 );

        if( instLayout.getVisibility() == View.VISIBLE )
            AppUtils.slideFadeViewDp( instLayout, 1f, 0f, 0, 0, 0, isValidateUnit?50:-50, 300, 0, false );

        if( imgVwHint.getVisibility() == View.VISIBLE ){
            AppUtils.fadeView( imgVwHint, 1f, 0f, 300, 0 );
            AppUtils.fadeView( txtVwHint, 1f, 0f, 500, 0 );
            if( screenNo==SCNO3 )
                AppUtils.fadeView( imgVwHint2, 1f, 0f, 500, 0 );
        }
        isValidateUnit = false;
        imgVwCheck.setImageBitmap( ResourceUtil.getPngBitmap( "t1_03_17" ) );
        imgVwCheck.setEnabled( false );
        imgVwCloseInst.setVisibility( View.VISIBLE );
        imgVwCloseInst.setEnabled( true );

        // Clears every drawn bar and result marker at once. initTouchArea below resets the stored
        // tops to match.
        canvasLayout.removeAllViews();
        canvasLayout.setEnabled( false );
        graphArea.removeView( findViewById( 101 ) );

        initTouchArea();
        resetEditText();
    }

    /**
     * Builds LinearLayout params of the given width with only a left margin, used for the X-axis
     * labels.
     */
    private LinearLayout.LayoutParams returnLayoutParams( int width, int marginLeft ){
        LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams( width, LinearLayout.LayoutParams.WRAP_CONTENT );
        lparam.setMargins( marginLeft, 0, 0, 0 );
        return lparam;
    }

    /**
     * Handles the enter key by locking entry, then branching on the typed text. Empty text
     * re-enables entry and does nothing else. Any text other than exactly "10", such as "010" or
     * "10.0", shows the rejection message at the top, hides the keypad and outlines the box in the
     * feedback colour.
     */
    private void validateUnit(){
        edtTxtUnit.setEnabled( false );
        imgVwCloseInst.setEnabled( true );
        imgVwEnter.setEnabled( false );

        // A local modStr is read fresh from the box here and shadows the field.
        String modStr = edtTxtUnit.getText().toString();
        if( !(modStr.equals( "" )) ){
            if( !(modStr.equals( "10" )) ){
                int color = ctx.getResources().getColor( R.color.l05_feedback );
                txtVwInst.setText( ctx.getString( R.string.l05_t1sc03_inst ) );
                bottomPanel.setBackgroundColor( color );
                AppUtils.slideFadeViewDp( instLayout, 0f, 1f, 0, -50, 0, 0, 300, 0, false );
                AppUtils.fadeView( keypadLayout, 1f, 0f, 300, 0 );
                mathUtilObj.setStrokedBackground( edtTxtUnit, Color.WHITE, color, 2, 4f );

                ViewHelper.setVisibilityWithId( imgVwCloseInst, View.VISIBLE, this, R.id.ImageViewShadowUp, View.GONE );
                findViewById( R.id.ImageViewShadowDown ).setVisibility( View.VISIBLE );

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT );
                params.addRule( RelativeLayout.ALIGN_PARENT_TOP );
                instLayout.setLayoutParams( params );
            }
            else{
                // For "10" the overlay and keypad go away, the hints appear, Check turns on, the
                // axis numbers are drawn and the bars are set up on an enabled canvas. The box and
                // enter key stay disabled.
                AppUtils.fadeView( overlayLayout, 1f, 0f, 500, 0 );
                AppUtils.fadeView( keypadLayout, 1f, 0f, 500, 0 );
                // Hints fade in only when they are currently hidden.
                if( txtVwHint.getVisibility() == View.INVISIBLE ){
                    AppUtils.fadeView( txtVwHint, 0f, 1f, 300, 300 );
                    AppUtils.fadeView( imgVwHint, 0f, 1f, 300, 300 );
                    if( screenNo==SCNO3 )
                        AppUtils.fadeView( imgVwHint2, 0f, 1f, 300, 300 );
                }

                imgVwCheck.setImageBitmap( ResourceUtil.getPngBitmap( "t1_03_18" ) );
                imgVwCheck.setEnabled( true );

                insertVerticalText();
                initTouchArea();
                canvasLayout.setEnabled( true );
                isValidateUnit = true;
            }
        }
        else{
            imgVwEnter.setEnabled( true );
            edtTxtUnit.setEnabled( true );
        }
    }

    /**
     * Shared by the buttons and the overlay. A press swaps in pressed images, and a release
     * performs the action. It always returns true, so it consumes every event it gets, including
     * those on the overlay.
     */
    class ToolsTouchListener implements View.OnTouchListener{
        @Override
        public boolean onTouch( View v, MotionEvent event ){
            if( event.getAction() == MotionEvent.ACTION_DOWN ){
                switch( v.getId() ){
                    // Reset and Show answer both thicken their outline on press. Whichever is
                    // pressed first builds the answer panel, and isShowAns prevents a rebuild.
                    case R.id.textViewReset:
                    case R.id.textViewShowAns:
                        mathUtilObj.setStrokedBackground( v, Color.TRANSPARENT, highltColor, 2, 16f );
                        if( !isShowAns )
                            generateShowAns();
                        return true;

                    case R.id.imageViewCheck:
                        imgVwCheck.setImageBitmap( ResourceUtil.getPngBitmap( "t1_03_19" ) );
                        break;

                    case R.id.imageViewCloseInst:
                        imgVwCloseInst.setImageBitmap( ResourceUtil.getPngBitmap( "t1_03_29" ) );
                        break;

                    case R.id.imageViewCloseAns:
                        imgVwCloseAns.setImageBitmap( ResourceUtil.getPngBitmap( "t1_03_31" ) );
                        break;
                }
            }
            else if( event.getAction() == MotionEvent.ACTION_UP ){
                switch( v.getId() ){
                    case R.id.textViewReset:
                        mathUtilObj.setStrokedBackground( v, Color.TRANSPARENT, highltColor, 1, 16f );
                        resetScreen();
                        break;

                    case R.id.textViewShowAns:
                        mathUtilObj.setStrokedBackground( v, Color.TRANSPARENT, highltColor, 1, 16f );
                        // Opens the answer panel with a scale-and-fade, and disables the canvas
                        // and the button until the panel is closed.
                        AppUtils.scaleFadeViewDp( showAnsLayout, 480, 270, 0, 1, 500 );
                        txtVwShowAns.setEnabled( false );
                        imgVwCloseAns.setEnabled( true );
                        canvasLayout.setEnabled( false );
                        showAnsLayout.setEnabled( true );
                        showAnsLayout.setClickable( true );
                        break;

                    // Releasing Check disables it again, so only dismissing the miss feedback
                    // allows another evaluation.
                    case R.id.imageViewCheck:
                        imgVwCheck.setImageBitmap( ResourceUtil.getPngBitmap( "t1_03_18" ) );
                        imgVwCheck.setEnabled( false );
                        evaluateResponse();
                        break;

                    case R.id.imageViewCloseAns:
                        imgVwCloseAns.setImageBitmap( ResourceUtil.getPngBitmap( "t1_03_30" ) );
                        AppUtils.scaleFadeViewDp( showAnsLayout, 480, 270, 1, 0, 500 );
                        txtVwShowAns.setEnabled( true );
                        imgVwCloseAns.setEnabled( false );
                        // The canvas comes back only if no instruction or feedback panel is up;
                        // otherwise that panel's dismissal decides.
                        if( instLayout.getVisibility() != View.VISIBLE ){
                            canvasLayout.setEnabled( true );
                            showAnsLayout.setEnabled( false );
                            showAnsLayout.setClickable( false );
                        }
                        break;

                    // Before a unit is accepted, this hides the rejection message, brings back the
                    // keypad and clears the box. After acceptance it hides the result feedback and
                    // overlay and enables Check for another try.
                    case R.id.imageViewCloseInst:
                        imgVwCloseInst.setImageBitmap( ResourceUtil.getPngBitmap( "t1_03_28" ) );
                        if( !isValidateUnit ){
                            AppUtils.slideFadeViewDp( instLayout, 1f, 0f, 0, 0, 0, -50, 300, 0, false );
                            AppUtils.fadeView( keypadLayout, 0f, 1f, 300, 0 );
                            imgVwCloseInst.setEnabled( false );
                            resetEditText();
                        }
                        else{
                            AppUtils.slideFadeViewDp( instLayout, 1f, 0f, 0, 0, 0, 50, 300, 0, false );
                            AppUtils.fadeView( overlayLayout, 1f, 0f, 300, 0 );
                            imgVwCheck.setEnabled( true );
                        }
                        break;
                }
            }
            return true;
        }
    }

    /**
     * Drives the on-screen keypad. A press swaps in a pressed image chosen by view. A release
     * restores the normal image and edits edtTxtUnit at cursorPos through DrawUtils, which returns
     * the new caret position.
     */
    class KeypadTouchListener implements View.OnTouchListener{
        @Override
        public boolean onTouch( View v, MotionEvent event ){
            if( event.getAction() == MotionEvent.ACTION_DOWN ){
                String str = v == imgVwEnter? "t1_03_41": v == imgVwBkSp?"t1_03_35": "t1_03_39";
                v.setBackground( new BitmapDrawable( ctx.getResources(), ResourceUtil.getPngBitmap( str ) ) );
            }
            else if( event.getAction() == MotionEvent.ACTION_UP ){
                if( v.getId() == R.id.imageViewBckSp ){
                    v.setBackground( new BitmapDrawable( ctx.getResources(), ResourceUtil.getPngBitmap( "t1_03_34" ) ) );
                    cursorPos = mathUtilObj.deleteCharAt( edtTxtUnit, cursorPos );
                }
                else if( v.getId() == R.id.imageViewEnter ){
                    v.setBackground( new BitmapDrawable( ctx.getResources(), ResourceUtil.getPngBitmap( "t1_03_40" ) ) );
                    // Enter returns before modStr is refreshed, and validateUnit reads the box
                    // itself.
                    validateUnit();
                    return true;
                }
                else{
                    v.setBackground( new BitmapDrawable( ctx.getResources(), ResourceUtil.getPngBitmap( "t1_03_38" ) ) );
                    String str = edtTxtUnit.getText().toString();
                    // Caps the entry at three characters, or four when it holds a dot. So "12"
                    // accepts another digit, "123" ignores it and "1.2" still accepts one.
                    int length = str.contains( "." ) ? 4:3;
                    if( str.length()>=length )
                        return true;
                    else{
                        cursorPos = mathUtilObj.insertTextAt( edtTxtUnit, ( ( TextView ) v ).getText().toString(), cursorPos );
                    }
                }
                modStr = edtTxtUnit.getText().toString();
            }
            return true;
        }
    }

    /**
     * Keeps the system keyboard hidden while the box takes focus, highlights the outline during
     * the press, then on release puts the caret at the touched offset and brings back the keypad
     * if hidden.
     */
    class EditTextTouchListener implements View.OnTouchListener{
        @Override
        public boolean onTouch( View v, MotionEvent event ){
            if( event.getAction() == MotionEvent.ACTION_DOWN ){
                v.requestFocus();
                InputMethodManager imm = ( InputMethodManager ) ctx.getSystemService( Context.INPUT_METHOD_SERVICE );
                imm.hideSoftInputFromWindow( v.getWindowToken(), 0 );

                mathUtilObj.setStrokedBackground( v, Color.WHITE, highltColor, 2, 4f );
            }
            else if( event.getAction() == MotionEvent.ACTION_UP ){
                mathUtilObj.setStrokedBackground( v, Color.WHITE, edtDefColor, 2, 4f );
                cursorPos  = ( ( EditText ) v ).getOffsetForPosition( event.getX(), event.getY() );
                ( ( EditText ) v ).setSelection( cursorPos );

                if( keypadLayout.getVisibility() == View.INVISIBLE )
                    AppUtils.fadeView( keypadLayout, 0f, 1f, 300, 0 );
                modStr = edtTxtUnit.getText().toString();
                imgVwEnter.setEnabled( true );
            }
            return true;
        }
    }

    /**
     * A press selects a bar through findTouchShape, and each move redraws that bar with its top
     * snapped to a grid line. Release has no branch, so the last drawn height and its barTouchArea
     * entry stay for evaluateResponse. While canvasLayout is disabled, this listener gets no
     * events.
     */
    class canvasTouchListener implements View.OnTouchListener{
        @Override
        public boolean onTouch( View v, MotionEvent event ){

            if( event.getAction() == MotionEvent.ACTION_DOWN ){
                findTouchShape( ( int ) event.getX(), ( int ) event.getY() );
            }

            else if( event.getAction() == MotionEvent.ACTION_MOVE ){
                if( selVwId != -1 ){
                    // Snapping subtracts the remainder, so with a 40 px cell a y of 173 becomes
                    // 160.
                    endX = ( int ) event.getX() - ( int ) event.getX() % BLOCK_SIZE;
                    endY = ( int ) event.getY() - ( int ) event.getY() % BLOCK_SIZE;

                    // The bar's old polygon, found by selVwId, is removed before any redraw, so a
                    // drag at or below the baseline leaves the bar with no drawn shape.
                    canvasLayout.removeView( findViewById( selVwId ) );

                    // Negative values clamp to 0, the grid top. Tops from 0 to seven cells are
                    // drawn, and a top at the baseline or below resets the bar to zero height.
                    if( endY < 0 ) endY = 0;
                    if( endY < BLOCK_SIZE * 8 ){
                        shapeCoords[2][0] = shapeCoords[1][0];
                        shapeCoords[2][1] = endY;

                        shapeCoords[3][0] = shapeCoords[0][0];
                        shapeCoords[3][1] = endY;

                        barTouchArea[selVwId - 1000][1] = endY;

                        // On SCNO3, odd indexes (the Boys series) use barColor2 and even indexes
                        // use barColor1. Because ids start at 1000, selVwId has the same parity as
                        // the index.
                        int color = screenNo==SCNO3 &&( selVwId%2 != 0 ) ? barColor2: barColor1;
                        canvasObj.addPolygonStyled( ctx, canvasLayout, shapeCoords, color, color, 255 ).setId( selVwId );
                    }
                    else{
                        barTouchArea[selVwId - 1000][1] = BLOCK_SIZE*8;
                    }
                }
            }
            return true;
        }
    }
}
