/*
 * Shows a full-screen feedback window with a delayed screenshot that the user can mark up with
 * drawn line segments or pan and pinch-zoom, and sends that screenshot with a text and a JSON file
 * to a mail endpoint. The constructors store lesson context and then call setupDialog. setupDialog
 * picks a layout by orientation, builds feedbackText from feedbackType, shows the window and posts
 * a ScreenshotTask 500 ms later. showScreenshot, given a bitmap, wires the edit, refresh and zoom
 * buttons to onTouch, which sets the mode flags and matrices read by the inner ZoomTouchListener.
 * The static sendOkFeedback posts the mail request, and when the static hasExtraData flag is 1 it
 * also uploads the screenshot with device details.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.InputType;
import android.util.Base64;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;
import app.ui.draw.LayoutViewFactory;
import app.database.MsSystemDbHelper;
import app.gdx.helpers.ViewHelper;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.bradenor.dalbetro.util.MSConstants;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The object extends Dialog, but what appears on screen is the separate Dialog held in the dialog
 * field. The object itself listens to touches on the edit, refresh and zoom button layouts.
 */
@SuppressWarnings("all")
public class FeedbackDialog extends Dialog implements View.OnTouchListener {
    public AVLoadingIndicatorView screenshotProgress;
    /**
     * Stays null until setScreenshotFile assigns it.
     */
    public File screenshotFile = null;
    public RelativeLayout imageParentLayout, markerLayer;
    public ImageView screenshotView;
    public Bitmap screenshot;
    public Button cancelButton;
    public LinearLayout editButtonLayout, refreshButtonLayout, zoomButtonLayout;
    /**
     * isEditMode and isZoomMode are set as a pair by onTouch, so at most one of them is true after
     * a button press. isDrawing becomes true on the first pinch move. isTouchLocked becomes true
     * after the first drawn segment and keeps the zoom button inert until refresh.
     */
    public boolean isEditMode = false;
    public boolean isZoomMode = false;
    public boolean isDrawing = false;
    public boolean isTouchLocked = false;
    public String feedbackType;
    public String feedbackSource;
    /**
     * Start of the next segment in edit mode. It is moved to the end of each drawn segment, so
     * successive moves chain into one continuous line.
     */
    public int startX, startY;
    /**
     * Transform shown on screenshotView once isDrawing is true. Every pan or pinch step rebuilds
     * it from savedMatrix instead of adding to its current value.
     */
    public Matrix drawMatrix = new Matrix();
    public Matrix savedMatrix = new Matrix(drawMatrix);
    /**
     * 0 means no gesture, 1 a single-finger drag started by ACTION_DOWN in zoom mode, 2 a pinch
     * started by a second finger whose span exceeded 5 pixels.
     */
    public int touchMode=0;
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Finger span at the start of the pinch, used as the divisor for the zoom factor. It is reset
     * to 1 by refresh.
     */
    public float oldDistance = 1f;
    public LayoutViewFactory annotator;
    /**
     * Endpoints of each drawn segment, keyed by the same id passed to the annotator for that
     * segment.
     */
    public SparseArray<int[][]> markedPoints;
    /**
     * Starts at 10000 and is pre-incremented for each segment, so the first segment gets id 10001.
     */
    public int markerIdCounter;
    public Context context;
    public String feedbackText;
    public Button sendButton;
    public EditText feedbackInput;
    public Dialog dialog;
    public View anchorView;
    /**
     * Shared by every instance. It is written by both constructors and read by the static
     * sendOkFeedback to decide on the second upload.
     */
    public static int hasExtraData = 0;
    public static boolean isFeedbackEnabled = false;
    public String lessonName;
    public String subjectName;
    public String chapterTitle;
    public int topicNumber;
    public int screenNumber;
    public static Prefs prefs;
    /**
     * Static, so the most recent 12-argument construction decides the question and topic ids that
     * sendOkFeedback sends.
     */
    public static int questionId;
    public static int topicId;
    /**
     * Compared with Configuration.ORIENTATION_PORTRAIT to choose the layout in setupDialog.
     */
    public int layoutMode;

    /**
     * A single listener serves both annotation and zoom. Which branch runs depends on isEditMode
     * and isZoomMode at the time of each event, not on when the listener was attached.
     */
    class ZoomTouchListener implements View.OnTouchListener{
        public ZoomTouchListener(){}
        @Override
        public boolean onTouch( View v, MotionEvent event ){
            // setImageMatrix only has a visible effect with the MATRIX scale type, so zoom mode
            // switches to it before any matrix is applied.
            if(isZoomMode) {
                screenshotView.setScaleType( ImageView.ScaleType.MATRIX );
            }
            logActionEvent( event );
            // Masking removes the pointer-index bits, so a second finger's down or up event
            // matches ACTION_POINTER_DOWN or ACTION_POINTER_UP.
            switch(event.getAction() & MotionEvent.ACTION_MASK ){
                case MotionEvent.ACTION_DOWN:
                    // In edit mode, a down event only records where the first segment begins;
                    // nothing is drawn until a move arrives.
                    if(isEditMode) {
                        String actionDown = "ACTION_DOWN " + screenshotView;
                        startX = (int)event.getX();
                        startY = (int)event.getY();
                    } else if(isZoomMode) {
                        screenshotView.setScaleType( ImageView.ScaleType.MATRIX );
                        // Fixes the base transform for the drag, so each later move translates
                        // from this snapshot by the total offset from startPoint.
                        savedMatrix.set( drawMatrix );
                        startPoint.set( event.getX(), event.getY() );
                        touchMode = 1;
                    }
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    // The pinch only starts when the fingers are more than 5 pixels apart. This
                    // keeps a very small span from becoming the divisor of the zoom factor.
                    oldDistance = measureFingerSpan( event );
                    String oldDist = "oldDist dwn=" + oldDistance;
                    if( oldDistance > 5f ) {
                        // Snapshot taken at the start of the pinch. Every later pinch MOVE is
                        // rebuilt from this matrix.
                        savedMatrix.set( drawMatrix );
                        computeMidpoint( midPoint, event );
                        touchMode = 2;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting one finger of a pinch sets touchMode to 0. The remaining finger then
                    // does not pan until a fresh ACTION_DOWN sets touchMode back to 1.
                    touchMode = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Each move event in edit mode adds one short segment from the previous point
                    // to the current one. For example, moves from (10,10) to (14,12) to (20,15)
                    // add the segments (10,10)-(14,12) and (14,12)-(20,15).
                    if(isEditMode == true) {
                        int stopX = (int) event.getX();
                        int stopY = (int) event.getY();

                        // Adds a view for the segment to markerLayer under the new id. The colour,
                        // size and angle arguments are the fixed values written here.
                        annotator.addLabeledPoint(context,
                                markerLayer,  ++markerIdCounter,
                                new int[][] { { startX, startY }, { stopX, stopY } }, Color.parseColor( "#000000" ),
                                ResourceUtil.getDpAsPixelX(8), 90 );
                        markedPoints.put( markerIdCounter, new int[][] { { startX, startY }, { stopX, stopY } } );
                        startX = stopX;
                        startY = stopY;
                        // Once anything is drawn, zoom is blocked and its button is dimmed until
                        // refresh clears the markers.
                        isTouchLocked = true;
                        zoomButtonLayout.setAlpha( 0.4f );
                    } else if(isZoomMode) {
                        float newDist;
                        if(touchMode == 1) { // moving single finger
                            // Panning only takes effect after a pinch has set isDrawing. Before
                            // the first pinch, single-finger moves in zoom mode do nothing. The
                            // translation is measured from startPoint and applied to the matrix
                            // saved at the last finger down.
                            if(isDrawing) {
                                drawMatrix.set( savedMatrix );
                                drawMatrix.postTranslate( event.getX() - startPoint.x, event.getY() - startPoint.y );
                            }
                        } else if(touchMode == 2) { // Pinch zoom
                            isDrawing=true;
                            float f[]=new float[9];
                            newDist = measureFingerSpan( event );
                            // Moves with a span of 10 pixels or less keep the previous scaled
                            // matrix instead of rescaling.
                            if(newDist > 10f) {
                                String newDist1 = "newDist" + newDist+"n ";
                                drawMatrix.set( savedMatrix );
                                // The zoom is relative to the span at pinch start and is applied
                                // about the pinch midpoint. With oldDistance 100 and newDist 150,
                                // tScale is 1.5, so the saved transform is enlarged by 1.5 around
                                // midPoint.
                                float tScale = (newDist / oldDistance);
                                String tScale1 = "tScale" + tScale;
                                drawMatrix.postScale( tScale, tScale, midPoint.x, midPoint.y );
                            }
                            // The matrix entries are read back to clamp the total zoom. MSCALE_X
                            // and MSCALE_Y are treated as the scale because this code only ever
                            // scales and translates.
                            drawMatrix.getValues( f );
                            float scalex = f[Matrix.MSCALE_X];
                            float scaley = f[Matrix.MSCALE_Y];
                            String scalex1 = "scaleX" + scalex;
                            // A scale of 0.7 or below is pulled to 0.6, and one of 2.5 or above is
                            // pulled to 2.5. For example, a scalex of 0.5 gets a further postScale
                            // of 1.2, which gives 0.6.
                            if(scalex <= 0.7f) {
                                String scalex2 = "scaleX va" + scalex;
                                drawMatrix.postScale( 0.6f / scalex, 0.6f / scaley, midPoint.x, midPoint.y );
                            } else if(scalex >= 2.5f) {
                                String scalex3 = "scaleX else " + scalex;
                                drawMatrix.postScale( 2.5f / scalex, 2.5f / scaley, midPoint.x, midPoint.y );
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    touchMode=0;
                    break;
            }
            // Runs after every event in zoom mode. Until the first pinch the image is stretched to
            // fill the view, and after that the current drawMatrix is shown.
            if(isZoomMode) {
                if(!isDrawing) {
                    screenshotView.setScaleType( ImageView.ScaleType.FIT_XY );
                } else {
                    String newDist="else newDist=set matrix"+drawMatrix;
                    screenshotView.setImageMatrix( drawMatrix );
                    screenshotView.invalidate();
                }
            }
            // Consuming the down event means the rest of the gesture's move and up events are
            // delivered to this listener.
            return true; // indicate event was handled
        }
    }

    /**
     * Straight-line distance between pointers 0 and 1, so the event must carry at least two
     * pointers. For example, offsets of 3 and 4 give a span of 5.
     */
    public final float measureFingerSpan( MotionEvent event ){
        float x = event.getX( 0 ) - event.getX( 1 );
        float y = event.getY( 0 ) - event.getY( 1 );
        return (float)Math.sqrt(x * x + y * y);
    }
	
	/**
	 * Writes the average of the first two pointers into the caller's PointF, so no new object is
	 * made per event.
	 */
	public final void computeMidpoint( PointF mid, MotionEvent event ){
		float x = event.getX( 0 ) + event.getX( 1 );
		float y = event.getY( 0 ) + event.getY( 1 );
		mid.set( x / 2, y / 2 );
	}
	
	/**
	 * Builds a one-line text of the masked action name followed by each pointer's id and integer
	 * coordinates. Names are looked up by indexing actionNames with the masked action code.
	 */
	public final void logActionEvent(MotionEvent event){
		String[] actionNames = { "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE", "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?" };
		StringBuilder sb = new StringBuilder();
		final int actionCode = event.getAction();
		final int actionId = actionCode & MotionEvent.ACTION_MASK;
		sb.append("event ACTION_").append(actionNames[actionId]);
		// we're only interested in multi touch events here 
		if(actionId == MotionEvent.ACTION_POINTER_DOWN || actionId == MotionEvent.ACTION_POINTER_UP) {
			// For pointer down and up, also adds the value left after shifting the raw action by
			// ACTION_POINTER_ID_SHIFT.
			sb.append("(pid ").append(actionCode >> MotionEvent.ACTION_POINTER_ID_SHIFT).append(")");
		}

		sb.append("[");
		for(int i = 0; i < event.getPointerCount(); i++) {
			sb.append("#").append(i);
			sb.append("(pid ").append(event.getPointerId(i));
			sb.append(")=").append((int)event.getX(i));
			sb.append(",").append((int)event.getY(i));
			if(i + 1 < event.getPointerCount()) sb.append(";");
		}
		sb.append("]");
	}

	/**
     * Builds the feedback dialog and schedules the screenshot capture.
     */
    public final void setupDialog() {
        // A translucent full-screen Dialog is created and shown instead of this object's own
        // window. All views below are looked up in that Dialog.
        dialog = new Dialog( context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen );
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
        int landscapeLayout=R.layout.custom_feedback_dialog_landscape;
        // The portrait layout is used only on a portrait phone. Tablets get the landscape layout
        // in either orientation.
        if(layoutMode == Configuration.ORIENTATION_PORTRAIT && !context.getResources().getBoolean( R.bool.isTablet )){
            dialog.setContentView( R.layout.custom_feedback_dialog_portrait );
        } else {
            dialog.setContentView( landscapeLayout );
        }

        TextView feedbackLessonDetails = (TextView)dialog.findViewById( R.id.feedbackLessonDetails );
        feedbackInput = (EditText)dialog.findViewById( R.id.feedback_text );
        sendButton = (Button)dialog.findViewById( R.id.feedbackSendBtn );
        cancelButton = (Button)dialog.findViewById( R.id.feedbackCancelBtn );

        feedbackInput.setInputType( InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT );

        StringBuilder gradeBuilder = new StringBuilder();
        ViewHelper.appendStringResource( context, R.string.grade, gradeBuilder, " ", 8 );
        // Header text for lesson-based types: the grade line from the resource helper, then the
        // lesson word, a dash and chapterTitle.
        String lessonDetails = gradeBuilder.append( " " ).append( context.getString( R.string.lesson ) )
                .append( " - " ).append( chapterTitle ).toString();
        // Header text for grade-only types, with the digit appended straight after the grade
        // string.
        String gradeDetails = context.getString( R.string.grade ) + "8";
        String feedbackLessonText = null;
        StringBuilder builder;

        // A switch on a String throws a NullPointerException when feedbackType is null. A type
        // matching no case leaves feedbackLessonText null and the header as the layout defines it.
        switch (feedbackType) {
            case "content":
                String str = Prefs.getPrefs( context ).getCountryCode();
                boolean isIndonesia = str.equals( "Indonesia" );
                // For content feedback lessonName is set to empty, so the message shows "Lesson"
                // followed directly by the separator.
                lessonName = "";

                feedbackLessonDetails.setText( lessonDetails );

                builder = new StringBuilder();
                ViewHelper.appendStringResource( context, R.string.content_feedback, builder,
                        " -: Screen of grade ", 8 );
                // The pre-increment changes the screenNumber field as well as the text. A
                // screenNumber of 0 is reported as screen number 1.
                feedbackLessonText = builder.append( " " ).append( subjectName ).append( " - Lesson " ).append( lessonName ).append( " - " )
                        .append( chapterTitle ).append( ", Topic - " ).append( topicNumber ).append( " Screen number - " )
                        .append( ++screenNumber ).toString();
                break;

            case "global":
                feedbackLessonDetails.setText( gradeDetails );
                builder = new StringBuilder();
                ViewHelper.appendStringResource( context, R.string.content_feedback, builder,
                        " -: Global of grade ", 8 );
                feedbackLessonText = builder.toString();
                break;

            case "pre-Test":
                // screenNumber selects the label: 0 gives Pre-test, 1 gives Post-test and 3 gives
                // Formative-test. Any other value leaves feedbackLessonText null.
                if (screenNumber == 0) {

                    feedbackLessonText = context.getString(R.string.content_feedback) + " -: Pre-test of grade " +
                            8 + " - Lesson  - " + chapterTitle;
                } else if (screenNumber == 1) {

                    feedbackLessonText = context.getString( R.string.content_feedback ) +
                            " -: Post-test of grade " + 8 + " - Lesson  - " + chapterTitle;
                } else if (screenNumber == 3) {

                    feedbackLessonText = context.getString( R.string.content_feedback ) + " -: Formative-test of grade " +
                            8 + " - Lesson  - " + chapterTitle;
                }
                feedbackLessonDetails.setText( lessonDetails );
                break;

            case "revision":
                feedbackLessonDetails.setText( gradeDetails );
                builder = new StringBuilder();
                ViewHelper.appendStringResource( context, R.string.content_feedback, builder,
                        " -: Revision tool of grade ", 8 );
                feedbackLessonText = builder.append( " - " ).append( subjectName ).append( " - Lesson  - " ).append( chapterTitle ).toString();
                break;

            case "post-Test":
                feedbackLessonDetails.setText( lessonDetails );

                // Here the grade comes from MSConstants for the lesson id that getLessonId finds
                // by title. Every other case writes 8 directly.
                feedbackLessonText = context.getString( R.string.content_feedback ) +
                        " -: Post-test of grade " + MSConstants.getGradeForLesson( getLessonId( chapterTitle ) )
                        + " - Lesson  - " + chapterTitle;
                break;

            case "formative-Test":
                feedbackLessonDetails.setText( lessonDetails );
                builder = new StringBuilder();
                ViewHelper.appendStringResource( context, R.string.content_feedback, builder,
                        " -: Pre/Formative of grade ", 8 );
                feedbackLessonText = builder.append( " - Lesson " ).append( lessonName ).append( " - " ).append( chapterTitle ).toString();
                break;

            case "glossary":
                feedbackLessonDetails.setText( gradeDetails );
                builder = new StringBuilder();
                ViewHelper.appendStringResource( context, R.string.content_feedback, builder,
                        " -: Glossary of grade ", 8 );
                feedbackLessonText = builder.append( " : " ).append( subjectName ).append( " - " ).append( chapterTitle ).toString();
                break;

            case "userAnalytice":
                feedbackLessonDetails.setText( gradeDetails );
                builder = new StringBuilder();
                ViewHelper.appendStringResource( context, R.string.content_feedback, builder,
                        " -: UserAnalytics of grade ", 8 );
                feedbackLessonText = builder.append( " - " ).append( subjectName ).toString();
                break;

            case "solvedQuestion":
                StringBuilder gradeTitle = new StringBuilder();
                ViewHelper.appendStringResource( context, R.string.grade, gradeTitle, " ", 8 );
                feedbackLessonDetails.setText( gradeTitle.append( " - " ).append( chapterTitle ).toString() );

                builder = new StringBuilder();
                ViewHelper.appendStringResource( context, R.string.content_feedback, builder,
                        " -: SolvedQuestion of grade ", 8 );
                feedbackLessonText = builder.append( " - " ).append( subjectName ).append( " - " ).append( chapterTitle ).toString();
                break;

            case "Sample Paper":
                feedbackLessonDetails.setText( gradeDetails );
                builder = new StringBuilder();
                ViewHelper.appendStringResource( context, R.string.content_feedback, builder,
                        " -: Sample paper of grade ", 8 );
                feedbackLessonText = builder.append( " - " ).append( chapterTitle ).toString();
                break;
        }

        // Stored for the send listener, which reads it back through getFeedbackText.
        this.feedbackText = feedbackLessonText;

        screenshotProgress = (AVLoadingIndicatorView)dialog.findViewById( R.id.screeshotProgress );
        markerLayer = (RelativeLayout)dialog.findViewById( R.id.imageMarkerLay );
        imageParentLayout = (RelativeLayout)dialog.findViewById( R.id.imageParentLay );
        editButtonLayout = (LinearLayout)dialog.findViewById( R.id.edit );
        refreshButtonLayout = (LinearLayout)dialog.findViewById( R.id.refresh );
        zoomButtonLayout = (LinearLayout)dialog.findViewById( R.id.zoom );
        // The window is shown before the touch listener is attached and before the screenshot task
        // is posted.
        dialog.show();

        // Both mode flags are false at this point, so touches on the marker layer do nothing until
        // the edit or zoom button sets a mode.
        markerLayer.setOnTouchListener( new ZoomTouchListener() );

        Handler screenShotDraw = new Handler();
        // new Handler() binds to the calling thread's looper. The ScreenshotTask therefore runs on
        // that thread about 500 ms after show() was called.
        screenShotDraw.postDelayed( new ScreenshotTask( this ), 500 );
    }

    /**
     * Gives both the edit and the zoom button their inactive icon and white label. Callers then
     * highlight the chosen button.
     */
    public final void applyButtonIcons() {
        ((ImageView)dialog.findViewById( R.id.editImage )).setBackgroundResource( R.drawable.ic_edit_white_24dp );
        ((ImageView)dialog.findViewById( R.id.zoomImage )).setBackgroundResource( R.drawable.ic_zoom_in_black_24dp );
        ((TextView)dialog.findViewById( R.id.editText )).setTextColor( Color.parseColor( "#ffffff" ) );
        ((TextView)dialog.findViewById( R.id.zoomText )).setTextColor( Color.parseColor( "#ffffff" ) );
    }

    public FeedbackDialog( Context context, String chapterTitle, int chapterFolderNumber, int topicFolderNumber,
                           int screenNumber, View anchorView, int subjectIndex, String feedbackType, int layoutMode,
                           String feedbackSource ){
        // The parent Dialog is built with the same context, but setupDialog shows a separate
        // Dialog.
        super( context );

        // Turns on a process-wide AppCompat setting that lets vector drawables load from
        // resources, which the button icons use.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        this.context = context;
        this.chapterTitle = chapterTitle;
        this.topicNumber = topicFolderNumber;
        this.screenNumber = screenNumber;
        this.anchorView = anchorView;
        this.feedbackType = feedbackType;
        this.layoutMode = layoutMode;
        // Clears the shared flag, so a later sendOkFeedback sends only the mail request.
        hasExtraData = 0;
        this.feedbackSource = feedbackSource;

        // Only index 1 maps to Maths; every other value, including 0 and negative numbers, maps to
        // Science.
        if(subjectIndex == 1) {
            this.subjectName = "Maths";
        } else {
            this.subjectName = "Science";
        }

        String chapterText = "chapterName " + chapterFolderNumber + " chapterName "
                + chapterTitle;

        annotator = LayoutViewFactory.getInstance( context );
        markedPoints = new SparseArray<int[][]>();
        // Ids for drawn segments start above this value.
        markerIdCounter = 10000;

        // Called last because setupDialog reads every field assigned above.
        setupDialog();
    }

    public FeedbackDialog( Context context, String chapterTitle, int chapterFolderNumber, int topicFolderNumber,
                           int screenNumber, View anchorView, int subjectIndex, String feedbackType, int layoutMode,
                           String feedbackSource, int questionId, int topicId ){
        super( context );

        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // hasExtraData is static. This constructor sets it to 1, and the other constructor sets it
        // back to 0.
        hasExtraData = 1;

        this.context = context;
        this.chapterTitle = chapterTitle;
        this.topicNumber = topicFolderNumber;
        this.screenNumber = screenNumber;
        this.anchorView = anchorView;
        this.feedbackType = feedbackType;
        // Assigning through this still writes the static fields, so this replaces the ids seen by
        // every instance and by sendOkFeedback.
        this.questionId = questionId;
        this.topicId = topicId;
        this.layoutMode = layoutMode;
        this.feedbackSource = feedbackSource;

        if(subjectIndex == 1) {
            this.subjectName = "Maths";
        } else {
            this.subjectName = "Science";
        }

        String chapterText = "chapterName " + chapterFolderNumber + " chapterName "
                + chapterTitle;

        annotator = LayoutViewFactory.getInstance( context );
        markedPoints = new SparseArray<int[][]>();
        markerIdCounter = 10000;
        // The country code decides how lessonName is found. For Indonesia it is the domain lesson
        // number of the lesson id looked up by title; otherwise it comes from chapterTitle through
        // ViewHelper.concatStrings.
        boolean str = Prefs.getPrefs(context).getCountryCode().equals("Indonesia");
        if (str == true){

            lessonName = Prefs.getPrefs(context).getDomainLessonNumber(getLessonId(chapterTitle));
        } else {
            lessonName = ViewHelper.concatStrings("", chapterTitle);
        }


        // Runs after lessonName is set, because the formative-Test case appends it.
        setupDialog();

    }

    /**
     * Static, so it does not depend on a live dialog. It shows a non-cancelable progress dialog
     * and queues the network calls, and their callbacks receive that progress dialog. Any
     * exception raised while setting up the requests dismisses the progress dialog.
     */
    public static void sendOkFeedback( final Context context, final String subjectName, String feedbackText,
                                       final String userEmailAddress, final String simpleMessage, final File file,
                                       final String htmlMessage ) {

        // The mail text is the context string, a newline, then the address given by the user.
        String cc = ViewHelper.concatThreeStrings( feedbackText, "\n", userEmailAddress );
        String subject = subjectName;

        ProgressDialog2 progressDialog = new ProgressDialog2( context, simpleMessage );
        prefs = Prefs.getPrefs( context );

        try {
            ( progressDialog ).setCancelable( false );
            ( progressDialog ).show();

            HTTPRequestCommunicator hTTPRequestCommunicator = HTTPRequestGenerator.getInstance()
                    .createService( HTTPRequestCommunicator.class );

            // The JSON attachment is read from the msdata folder under the app's external files
            // directory, with htmlMessage as the file name. If getExternalFilesDir returns null,
            // the NullPointerException is caught below and the progress dialog is dismissed.
            String userDirPath = context.getExternalFilesDir( null ).toString() + "/msdata/" + htmlMessage;
            File myFile = new File( userDirPath );
            // Authorization header value in HTTP Basic form: the Base64 of a fixed user:credential
            // pair, encoded with NO_WRAP so no newline ends up in the header.
            String msFile = "Basic " + Base64.encodeToString(("api:" + "YOUR_API_KEY").getBytes(), Base64.NO_WRAP);
            String htmlMessageQuery = cc + "";
            // An empty cc falls back to the content_feedback string as the mail text.
            if(cc.isEmpty())
                htmlMessageQuery = context.getString(R.string.content_feedback);

            String from = prefs.getEmailId();
            String to = "feedback@mail.example";
            String text = htmlMessageQuery;

            // The screenshot goes as an image/png part and the msdata file as an application/json
            // part of the same request.
            RequestBody reqFile = RequestBody.create( MediaType.parse("image/png"), file);

            RequestBody reqFile1 = RequestBody.create(MediaType.parse("application/json"), myFile);

            RequestBody fromhelper = buildRequestBody(from);
            RequestBody tohelper = buildRequestBody(to);
            RequestBody subhelper = buildRequestBody(subject);
            RequestBody texthelper = buildRequestBody(text);

            // The text fields are passed as a map of form parts keyed by field name.
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put( "from", fromhelper );
            map.put( "to", tohelper );
            map.put( "subject",subhelper);
            map.put("text", texthelper);

            // The call runs asynchronously, so this method returns before the response arrives.
            // FeedbackCallback receives the progress dialog for the result.
            hTTPRequestCommunicator.sendFeedbackMail( msFile, map, reqFile, reqFile1 )
                    .enqueue( new FeedbackCallback( context, progressDialog ) );

            // Only after a 12-argument construction is the screenshot also uploaded on its own.
            // The JSON of device and user details is not in this request; it is handed to
            // ScreenshotUploadCallback.
            if(hasExtraData == 1) {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 );
                JSONObject jsons = new JSONObject();
                jsons.put( "question_id", questionId +"" );
                jsons.put( "topic_id", topicId +"" );

                jsons.put( "device_manufacturer", Build.MANUFACTURER );
                jsons.put( "device_model", Build.MODEL );
                jsons.put( "userMailId", Prefs.getPrefs( context ).getEmailId() );
                jsons.put( "phone", Prefs.getPrefs( context ).loadUser().getPhone() );
                jsons.put( "app_name", context.getResources().getString(R.string.app_name) );
                jsons.put( "app_pkg", context.getPackageName() );
                jsons.put( "app_version", packageInfo.versionName);
                jsons.put( "os", "android" );
                jsons.put( "os_version", Build.VERSION.RELEASE );
                jsons.put( "user_id", Prefs.getPrefs( context ).getUserId() );
                jsons.put( "feedback_source_detail", feedbackText );
                jsons.put( "feedback_from_user", userEmailAddress );

                // The same screenshot file is wrapped again as a form part named files, with the
                // file's own name as its file name.
                RequestBody feedbackFilePart = RequestBody.create( MediaType.parse( "image/png" ), file);

                MultipartBody.Part fileFeedback;
                fileFeedback = MultipartBody.Part.createFormData( "files", file.getName(), feedbackFilePart );

                hTTPRequestCommunicator.apiSendFeedbackData(fileFeedback)
                        .enqueue( new ScreenshotUploadCallback( jsons, context, progressDialog ) );
            }
        } catch(Exception e) {
            // Getting package info, building the JSON or making a request body can all end here.
            // The stack trace is printed and the progress dialog is dismissed.
            e.printStackTrace();
            ( progressDialog ).dismiss();
        }
    }

    /**
     * With a null bitmap only the cancel button is wired: the progress indicator stays visible,
     * and the send and mode buttons get no listeners.
     */
    public static void showScreenshot( final FeedbackDialog feedBackDialog, Bitmap nullableBitmap ) {
        feedBackDialog.screenshotView = (ImageView)feedBackDialog.dialog.findViewById( R.id.feedbackScreenShot );
        feedBackDialog.screenshotView.clearAnimation();

        if(nullableBitmap != null) {
            feedBackDialog.screenshotProgress.hide();
            feedBackDialog.screenshotProgress.setVisibility( View.INVISIBLE );
            feedBackDialog.screenshotView.setImageDrawable( new BitmapDrawable( feedBackDialog.context.getResources(),
                    nullableBitmap ) );

            // Created as indefinite, but the later setDuration call replaces that with 8000 ms.
            // The Got it action dismisses it through SnackbarDismissListener.
            Snackbar vLSnackbar = Snackbar.make( feedBackDialog.markerLayer, feedBackDialog.context.getString( R.string.zoomEditFeedback ), Snackbar.LENGTH_INDEFINITE );
            vLSnackbar.setAction( "Got it", new SnackbarDismissListener( feedBackDialog, vLSnackbar ) );
            ((SnackbarContentLayout)((ViewGroup)vLSnackbar.getView()).getChildAt( 0 )).getActionView().setTextColor(
                    Color.WHITE );
            vLSnackbar.setDuration( 8000 );
            View snackbar_view = vLSnackbar.getView();
            snackbar_view.setBackgroundColor( Color.GRAY );
            // The cast assumes the snackbar view's layout params are FrameLayout params. The size
            // and margins set here are converted from dp to pixels.
            FrameLayout.LayoutParams par = (FrameLayout.LayoutParams)snackbar_view.getLayoutParams();
            par.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            par.width = FrameLayout.LayoutParams.MATCH_PARENT;
            par.bottomMargin = ResourceUtil.getPixelsForDpX( 40 );
            par.leftMargin = ResourceUtil.getPixelsForDpX( 80 );
            par.rightMargin = ResourceUtil.getPixelsForDpX( 80 );
            snackbar_view.setLayoutParams( par );

            vLSnackbar.show();

            // The FeedbackDialog itself is the listener, so presses on these three layouts reach
            // onTouch, which switches on the view id.
            feedBackDialog.editButtonLayout.setOnTouchListener( feedBackDialog );
            feedBackDialog.refreshButtonLayout.setOnTouchListener( feedBackDialog );
            feedBackDialog.zoomButtonLayout.setOnTouchListener( feedBackDialog );

            // Send is enabled only once a screenshot is on screen.
            feedBackDialog.sendButton.setOnClickListener( new SendFeedbackListener( feedBackDialog ) );
        }
        feedBackDialog.cancelButton.setOnClickListener( new CancelFeedbackListener( feedBackDialog ) );
    }

    /**
     * Wraps a plain string as a multipart form-data text part for the mail request map.
     */
    public static RequestBody buildRequestBody( String text ) {
        RequestBody requestBody = RequestBody.create( MultipartBody.FORM, text );
        return requestBody;
    }

    /**
     * Returns the lesson_id of the first lesson row whose title equals the argument. If no row
     * matches, getInt fails on the empty cursor, the exception is caught and 0 is returned, which
     * is also the result of any database error.
     */
    public final int getLessonId( String lessonName ) {
        // Initializing database
        MsSystemDbHelper msSystemDbHelper = new MsSystemDbHelper( context );
        int lessonId = 0;
        Cursor cursorString = null;
        try {
            SQLiteDatabase sqLiteDatabase = msSystemDbHelper.getReadableDatabase();

            // Getting lessonid
            String lessonNameSelectQuery = "SELECT lesson_id FROM lesson WHERE title = ?";
            String noOfScreens = "noOfScreensvzcfh  " + lessonNameSelectQuery;
            // The title is passed as a bound argument, not concatenated into the SQL.
            cursorString = sqLiteDatabase.rawQuery( lessonNameSelectQuery, new String[] { lessonName } );
            cursorString.moveToFirst();
            lessonId = cursorString.getInt( 0 );
            String lessId = "lessonId  " + lessonId;

            String noOfScreenscount  = "noOfScreensjkmj,gnfghrusrdg  "+String.valueOf( 0 ) ;

        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if(cursorString != null) {
                cursorString.close();
            }
            msSystemDbHelper.close();
        }
        return lessonId;
    }

    @Override
    public boolean onTouch( View v, MotionEvent event ) {
        switch(v.getId()) {
            case R.id.edit:
                // Edit mode replaces the marker layer's listener with a new ZoomTouchListener.
                // Drawing then goes to markerLayer while the zoom flag is cleared.
                isEditMode = true;
                isZoomMode = false;
                markerLayer.setOnTouchListener( new ZoomTouchListener() );

                applyButtonIcons();
                (((ImageView)dialog.findViewById( R.id.editImage )))
                        .setBackgroundResource( R.drawable.ic_edit_blue_24dp );
                ((TextView)dialog.findViewById( R.id.editText )).setTextColor( Color.parseColor( "#0B0F94" ) );
                break;

            case R.id.refresh:
                // Refresh removes every drawn view and clears all four flags, so zoom is usable
                // again. markedPoints and markerIdCounter keep their values.
                markerLayer.removeAllViews();
                isDrawing = false;
                isTouchLocked = false;
                isZoomMode = false;
                isEditMode = false;
                oldDistance = 1f;
                zoomButtonLayout.setAlpha( 1 );

                applyButtonIcons();
                // The new identity matrix discards pan and zoom; postScale of 1 leaves it
                // unchanged. With isDrawing false, the next zoom event shows the image as FIT_XY
                // again.
                drawMatrix = new Matrix();
                drawMatrix.postScale( 1f, 1f, midPoint.x, midPoint.y );
                screenshotView.setScaleType( ImageView.ScaleType.FIT_XY );
                screenshotView.invalidate();
                break;

            case R.id.zoom:
                // Zoom cannot be chosen while drawings exist; refresh must clear them first.
                if(!isTouchLocked) {
                    isZoomMode = true;
                    isEditMode = false;
                    applyButtonIcons();
                    ((ImageView)dialog.findViewById( R.id.zoomImage )).setBackgroundResource(
                            R.drawable.ic_zoom_in_blue_24dp );
                    ((TextView)dialog.findViewById( R.id.zoomText )).setTextColor( Color.parseColor( "#0B0F94" ) );
                    // Zoom attaches its listener to the image view itself, while the marker layer
                    // keeps the listener it already had.
                    screenshotView.setOnTouchListener( new ZoomTouchListener() );
                }
                break;

        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    // Accessors for the listeners and tasks of this package, which reach the dialog's state through them.
    public static Context getContext( FeedbackDialog d ) { return d.context; }
    public static Dialog getDialog( FeedbackDialog d ) { return d.dialog; }
    public static View getAnchorView( FeedbackDialog d ) { return d.anchorView; }
    public static EditText getFeedbackInput( FeedbackDialog d ) { return d.feedbackInput; }
    public static String getFeedbackText( FeedbackDialog d ) { return d.feedbackText; }
    public static String getFeedbackType( FeedbackDialog d ) { return d.feedbackType; }
    public static String getFeedbackSource( FeedbackDialog d ) { return d.feedbackSource; }
    public static String getSubjectName( FeedbackDialog d ) { return d.subjectName; }
    public static RelativeLayout getImageParentLayout( FeedbackDialog d ) { return d.imageParentLayout; }
    public static ImageView getScreenshotView( FeedbackDialog d ) { return d.screenshotView; }
    /**
     * The screenshot field is read and written only through these two accessors within this class.
     */
    public static Bitmap getScreenshot( FeedbackDialog d ) { return d.screenshot; }
    public static void setScreenshot( FeedbackDialog d, Bitmap bitmap ) { d.screenshot = bitmap; }
    public static File getScreenshotFile( FeedbackDialog d ) { return d.screenshotFile; }
    public static void setScreenshotFile( FeedbackDialog d, File file ) { d.screenshotFile = file; }
}
