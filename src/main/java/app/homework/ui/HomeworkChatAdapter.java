/*
 * Drives a chat-like homework screen. Row 0 is a header with the homework title, HTML description
 * and optional file, and each later row shows one HomeworkRecord as either a student remark (sent
 * layout) or a teacher remark (received layout). HTML bodies are written as local pages by
 * renderHtml and loaded into per-row WebViews from a local HTTP port. View links go through
 * openAttachment, which picks one of the shared image, web, video or PDF views inside viewerLayout
 * by file extension. PDFs take the longer path DownloadCallback, SaveResponseTask2, savePdf and
 * showPdf.
 */
package app.homework.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.PermissionUtil;
import app.core.ResourceUtil;
import app.dialogs.ProgressDialog2;
import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.joanzapata.pdfview.PDFView;
import com.bradenor.dalbetro.cbse.g08.s02.R;
import com.bradenor.dalbetro.retrofit.HTTPRequestCommunicator;
import com.bradenor.dalbetro.retrofit.HTTPRequestGenerator;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

/**
 * Row positions are offset by one from items: adapter position p > 0 shows items.get(p - 1), and
 * position 0 is kept for the header built from titleHtml, descriptionHtml and fileUrl.
 */
public class HomeworkChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    WebView webView;

    List<HomeworkRecord> items;
    String titleHtml, descriptionHtml, fileUrl;
    /**
     * Request parameters for the teacher-remark status action; one map is shared by every row and
     * refilled on each click before the request starts.
     */
    HashMap<String, String> params = new HashMap<> ();
    /**
     * Port of the local HTTP server that renderHtml writes pages for and loads them from; fixed at
     * 8081 here.
     */
    int localPort = 8081;
    Activity activity;
    /**
     * Loading dialog for text attachments, created in openAttachment and dismissed by
     * ToolbarWebClient when the page finishes; it stays null until a text file is first opened.
     */
    ProgressDialog2 loadingDialog;
    /**
     * Container for the full-screen viewer; each openAttachment branch that shows it, and showPdf,
     * switches exactly one of imageView, webView, videoView or pdfView on inside it.
     */
    private RelativeLayout viewerLayout;
    int givenTo, submissionId;
    ImageView imageView;
    VideoView videoView;
    PDFView pdfView;
    File pdfFile;


    /**
     * Stores the views and homework data, wires the close control and shows a blocking dialog for
     * the initial load. It must run on a thread with a Looper, because new Handler() binds to the
     * calling thread's looper.
     */
    public HomeworkChatAdapter(Activity activity, int given, int submissionId, List<HomeworkRecord> list, ImageView imageView, int port, WebView webview, RelativeLayout viewerLayout, TextView closeText, String html, String descriptionHtml, String url, String book, int position, VideoView videoView, PDFView pdfView) {
        this.activity = activity;
        this.items = list;
        this.webView = webview;
        this.viewerLayout = viewerLayout;
        this.fileUrl = url;
        this.titleHtml = html;
        this.descriptionHtml = descriptionHtml;
        this.givenTo = given;
        this.submissionId = submissionId;
        this.imageView = imageView;
        this.videoView = videoView;
        this.pdfView = pdfView;


        // Closing the viewer clears the shared WebView's history and cache, hides viewerLayout,
        // and stops any playing video so it doesn't keep running behind the hidden viewer.
        closeText.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                webview.clearHistory ();
                webview.clearCache ( true );
                viewerLayout.setVisibility ( View.GONE );
                if (videoView.isPlaying ()) {
                    videoView.stopPlayback ();
                }
            }
        } );
        // The user can't cancel this dialog. It is handed to DismissDialogRunnable, which is
        // posted to run after 4000 ms, and nothing else in this class dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog ( activity );
        progressDialog.setMessage ( "Please wait loading homework" );
        progressDialog.setCancelable ( false );
        progressDialog.show ();
        try {
            new Handler ().postDelayed ( new DismissDialogRunnable ( this, progressDialog ), 4000 );
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }


    // 1 selects the sent layout, 2 the received layout
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and always uses the sent layout. Other positions look at
        // items.get(position - 1): a nonzero statusCode gives 2 and zero gives 1, so statusCodes
        // [0, 3] give view types 1, 1, 2 for positions 0, 1, 2.
        if (position == 0) {
            return 1;
        }
        if (items.get ( position - 1 ).statusCode != 0) {

            return 2;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext ();
        View view;

        if (viewType == 2) {
            view = LayoutInflater.from ( context ).inflate ( R.layout.homework_remarks_received_item, parent, false );
            return new ReceivedHolder ( view );
        } else {
            view = LayoutInflater.from ( context ).inflate ( R.layout.homework_remarks_sent_item, parent, false );
            return new SentHolder ( view );
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and student rows share SentHolder instances, which RecyclerView recycles between
        // them. The header therefore shows descriptionLayout and hides remarksLayout explicitly,
        // and student rows do the reverse.
        if (position == 0) {
            SentHolder holders = (SentHolder) holder;
            holders.sentRootLayout.setVisibility ( View.VISIBLE );
            holders.descriptionLayout.setVisibility ( View.VISIBLE );
            holders.remarksLayout.setVisibility ( View.GONE );
            holders.titleText.setText ( Html.fromHtml ( titleHtml ) );
            renderHtml ( descriptionHtml, holders.descriptionView );
            // fileUrl must be non-null; an empty string hides the preview block together with its
            // download and view actions.
            if (fileUrl.equals ( "" )) {
                holders.previewLayout.setVisibility ( View.GONE );
            } else {
                holders.previewLayout.setVisibility ( View.VISIBLE );
                holders.downloadButton.setOnClickListener ( new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        // The file name is the text after the last '/', so 'files/2/sheet.pdf'
                        // gives 'sheet.pdf'; with no '/', lastIndexOf returns -1 and the whole URL
                        // is used.
                        String fileName = fileUrl.substring ( fileUrl.lastIndexOf ( '/' ) + 1 );
                        HomeworkUtils.downloadWithProgress ( activity, fileUrl, fileName, 1 );
                    }
                } );
                holders.viewText.setOnClickListener ( new View.OnClickListener () {
                    @Override
                    public void onClick(View v) {
                        openAttachment ( fileUrl );
                    }
                } );
            }
        } else {

            int position1 = position - 1;
            HomeworkRecord item = items.get ( position1 );
            String filename;
            switch (holder.getItemViewType ()) {
                case 1:
                    SentHolder holder1 = (SentHolder) holder;

                    // Only records with subjectId 1 are shown as student remarks, and any other
                    // subjectId in a sent-type row collapses the row by hiding sentRootLayout. In
                    // these rows item.date is rendered as the remark HTML and item.description
                    // holds the attachment path.
                    if (item.subjectId == 1) {
                        ViewHelper.setVisibilityAndCreateBuilder ( holder1.sendStatusText, 4, "tag check " ).append ( item.date ).toString ();
                        renderHtml ( item.date, holder1.sentMessageView );
                        holder1.remarksText.setText ( "Student remarks" );
                        String fileNameLog = "filename bv " + item.description;
                        if (item.description.equals ( "" )) {

                            holder1.attachmentCard.setVisibility ( View.GONE );
                        } else {
                            String description = item.description;
                            filename = description.substring ( description.lastIndexOf ( '/' ) + 1 );
                            holder1.attachmentNameText.setText ( filename );
                            holder1.attachmentCard.setVisibility ( View.VISIBLE );
                            HomeworkUtils.setFileTypeIcon ( holder1.attachmentTypeIcon, filename );
                            holder1.sentAttachmentIcon.setOnClickListener ( new View.OnClickListener () {
                                @Override
                                public void onClick(View v) {
                                    HomeworkUtils.downloadWithProgress ( activity, description, filename, 0 );
                                }
                            } );

                            holder1.viewFileText.setOnClickListener ( new View.OnClickListener () {
                                @Override
                                public void onClick(View v) {
                                    ViewHelper.newBuilderWithString ( "value of path " ).append ( item.description ).toString ();
                                    openAttachment ( item.description );

                                }
                            } );
                        }
                        // Switches this possibly recycled SentHolder from the header layout to the
                        // remark layout, and shows the row again if an earlier bind hid it.
                        holder1.descriptionLayout.setVisibility ( View.GONE );
                        holder1.remarksLayout.setVisibility ( View.VISIBLE );
                        holder1.sentRootLayout.setVisibility ( View.VISIBLE );
                    } else {
                        holder1.sentRootLayout.setVisibility ( View.GONE );
                    }
                    break;
                case 2:
                    ReceivedHolder holder2 = (ReceivedHolder) holder;
                    // Received rows always render item.title as the remark, and item.subjectName
                    // holds any attachment path.
                    renderHtml ( item.title, holder2.receivedMessageView );
                    holder2.remarksText.setText ( "Teacher remarks" );
                    // The status and edit actions appear only for subjectId 2; setting them to
                    // GONE otherwise also resets recycled holders.
                    if (item.subjectId == 2) {
                        holder2.sendStatusText.setVisibility ( View.VISIBLE );
                        holder2.editText.setVisibility ( View.VISIBLE );
                        holder2.sendStatusText.setOnClickListener ( new View.OnClickListener () {
                            @Override
                            public void onClick(View v) {

                                // Fills the shared params map from this record and the adapter:
                                // typeId as remarkId, position as homeworkFileId, subjectName as
                                // filepath, pageNumber as homework_id, the plain-text form of the
                                // title HTML as remarks, plus given_to, submission_id and status
                                // "1". Every click rewrites the same eight keys.
                                ViewHelper.appendIntAndPut ( ViewHelper.newBuilderWithString ( "" ), item.typeId, params, "remarkId" );

                                ViewHelper.appendIntAndPut ( ViewHelper.newBuilderWithString ( "" ), item.position, params, "homeworkFileId" );

                                params.put ( "filepath", ViewHelper.newBuilderWithString ( "" ).append ( item.subjectName ).toString () );

                                ViewHelper.appendIntAndPut ( ViewHelper.newBuilderWithString ( "" ), givenTo, params, "given_to" );

                                ViewHelper.appendIntAndPut ( ViewHelper.newBuilderWithString ( "" ), item.pageNumber, params, "homework_id" );

                                params.put ( "remarks", ViewHelper.newBuilderWithString ( "" ).append ( Html.fromHtml ( item.title ) ).toString () );

                                ViewHelper.appendIntAndPut ( ViewHelper.newBuilderWithString ( "" ), submissionId, params, "submission_id" );
                                params.put ( "status", "1" );

                                new HomeworkRequestTask ( activity, params, 114 ).execute ();
                            }
                        } );

                        // The remark is not edited in the app; the click only shows a long toast.
                        holder2.editText.setOnClickListener ( new View.OnClickListener () {
                            @Override
                            public void onClick(View view) {
                                AppUtils.showToast ( activity, "Please go to web app to edit homework ", Toast.LENGTH_LONG, true );
                            }
                        } );
                    } else {
                        holder2.sendStatusText.setVisibility ( View.GONE );
                        holder2.editText.setVisibility ( View.GONE );
                    }
                    // subjectName must be non-null; empty hides the attachment card, and otherwise
                    // the name after the last '/' labels the card and picks its type icon.
                    if (item.subjectName.equals ( "" )) {

                        holder2.attachmentCard.setVisibility ( View.GONE );
                    } else {
                        holder2.attachmentCard.setVisibility ( View.VISIBLE );
                        final String path = item.subjectName;
                        String fileName = path.substring ( path.lastIndexOf ( '/' ) + 1 );
                        HomeworkUtils.setFileTypeIcon ( holder2.attachmentTypeIcon, fileName );
                        holder2.attachmentNameText.setText ( fileName );
                        holder2.attachmentIcon.setOnClickListener ( new View.OnClickListener () {
                            @Override
                            public void onClick(View v) {

                                HomeworkUtils.downloadWithProgress ( activity, path, fileName, 0 );
                            }
                        } );

                        holder2.viewFileText.setOnClickListener ( new View.OnClickListener () {
                            @Override
                            public void onClick(View v) {
                                ViewHelper.newBuilderWithString ( "value of path " ).append ( item.subjectName ).toString ();
                                openAttachment ( item.subjectName );

                            }
                        } );
                    }
                    break;
            }
        }
    }

    /**
     * Chooses a viewer by the extension of path, compared case-insensitively with the dot
     * included, so 'notes/Week1.JPG' gives '.JPG' and takes the image branch. Any extension
     * outside the listed groups returns without changing the UI. path must contain a '.', because
     * lastIndexOf returns -1 otherwise and substring(-1) throws. The last dot anywhere counts, so
     * 'v1.2/readme' yields '.2/readme'.
     */
    public final void openAttachment(String path) {
        String fileExtension = path.substring ( path.lastIndexOf ( "." ) );
        String extensionLog = "fileExtension  " + fileExtension;

        if (fileExtension.equalsIgnoreCase ( ".png" ) || fileExtension.equalsIgnoreCase ( ".jpeg" ) || fileExtension.equalsIgnoreCase ( ".jpg" ) || fileExtension.equalsIgnoreCase ( ".gif" )) {
            imageView.setVisibility ( View.VISIBLE );
            viewerLayout.setVisibility ( View.VISIBLE );
            webView.setVisibility ( View.GONE );
            videoView.setVisibility ( View.GONE );
            pdfView.setVisibility ( View.GONE );
            Picasso.get ().load ( path ).into ( imageView );

        } else if (fileExtension.equalsIgnoreCase ( ".txt" ) || fileExtension.equalsIgnoreCase ( ".text" )) {
            viewerLayout.setVisibility ( View.VISIBLE );
            imageView.setVisibility ( View.GONE );
            webView.setVisibility ( View.VISIBLE );
            videoView.setVisibility ( View.GONE );
            pdfView.setVisibility ( View.GONE );
            loadingDialog = new ProgressDialog2 ( activity, "Loading..." );
            loadingDialog.setCancelable ( false );
            if (loadingDialog != null) loadingDialog.show ();
            WebSettings webSettings = webView.getSettings ();
            webSettings.setJavaScriptEnabled ( true );
            webSettings.setDomStorageEnabled ( true );
            webSettings.getAllowContentAccess ();
            webSettings.getAllowUniversalAccessFromFileURLs ();
            // Text files are not loaded directly: path is appended unencoded to the embedded
            // Google Docs viewer URL, whose page renders the file.
            webView.loadUrl ( "https://docs.google.com/gview?embedded=true&url=" + path );
            // WebView reports page events later on the UI thread, so the client set just after
            // loadUrl still receives them for this load.
            webView.setWebViewClient ( new ToolbarWebClient () );
        } else if (fileExtension.equalsIgnoreCase ( ".htm" ) || fileExtension.equalsIgnoreCase ( ".html" )) {
            viewerLayout.setVisibility ( View.VISIBLE );
            imageView.setVisibility ( View.GONE );
            webView.setVisibility ( View.VISIBLE );
            videoView.setVisibility ( View.GONE );
            pdfView.setVisibility ( View.GONE );
            WebSettings webEnableSettings = webView.getSettings ();
            webEnableSettings.setJavaScriptEnabled ( true );

            // HTML attachments load straight from path with JavaScript on. From LOLLIPOP on,
            // HtmlWebViewClient, given this adapter, handles the page. Older versions use
            // ToolbarWebClient, which calls dismiss on any loadingDialog left from an earlier text
            // file.
            webView.loadUrl ( path );
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.setWebViewClient ( new HtmlWebViewClient ( this ) );
            } else {
                webView.setWebViewClient ( new ToolbarWebClient () );
            }
        } else if (fileExtension.equalsIgnoreCase ( ".mp4" )) {
            viewerLayout.setVisibility ( View.VISIBLE );
            imageView.setVisibility ( View.GONE );
            webView.setVisibility ( View.GONE );
            pdfView.setVisibility ( View.GONE );
            videoView.setVisibility ( View.VISIBLE );

            // Video needs the online check to pass. When offline, a long toast shows the ERR049
            // string, and the viewer stays open with an empty video view.
            if (ResourceUtil.isOnline ()) {
                ProgressDialog mProgressBar = new ProgressDialog ( activity );
                mProgressBar.setMessage ( "Loading..." );
                mProgressBar.setCancelable ( false );
                mProgressBar.show ();

                videoView.setVideoPath ( path );

                MediaController vidControl = new MediaController ( activity );
                vidControl.setAnchorView ( videoView );

                videoView.setMediaController ( vidControl );
                // VideoView.start below is called before preparation ends and playback begins once
                // the video is prepared; this listener then closes the local dialog.
                videoView.setOnPreparedListener ( new MediaPlayer.OnPreparedListener () {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mProgressBar.dismiss ();
                        String durationText = "Duration = " + videoView.getDuration ();
                    }
                } );
                // Returning false leaves the error unhandled by this listener, so VideoView's own
                // error handling still runs after the dialog closes.
                videoView.setOnErrorListener ( new MediaPlayer.OnErrorListener () {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        mProgressBar.dismiss ();
                        return false;
                    }
                } );
                videoView.start ();
            } else {
                AppUtils.showToast ( activity, activity.getString ( R.string.ERR049 ), Toast.LENGTH_LONG, true );
            }
        } else if (fileExtension.equalsIgnoreCase ( ".pdf" )) {
            // PDFs need storage permission, and nothing is shown when PermissionUtil reports none.
            // Otherwise the path is downloaded as a dynamic URL and DownloadCallback takes over:
            // on success SaveResponseTask2 saves through savePdf and calls showPdf, and on failure
            // the dialog closes and a toast appears.
            if (PermissionUtil.checkStoragePermission ( activity )) {
                try {


                    ProgressDialog progressDialog = new ProgressDialog ( activity );
                    progressDialog.setMessage ( "Loading..." );
                    progressDialog.setCancelable ( false );
                    progressDialog.show ();
                    HTTPRequestGenerator.getInstance ().createService ( HTTPRequestCommunicator.class ).downloadFileWithDynamicUrlSync ( path ).enqueue ( new DownloadCallback ( this, activity, progressDialog ) );
                } catch (Exception e) {
                    e.printStackTrace ();
                }

            }
        }

    }


    @Override
    public int getItemCount() {
        // The header row is always present, so both branches come to items.size() + 1: 0 items
        // give 1 row and 3 items give 4.
        if (items.size () > 0) {
            return items.size () + 1;

        } else {
            return 1;
        }
    }

    /**
     * Runs on SaveResponseTask2's background thread. It streams body into <external files
     * dir>/msdata/_hw.pdf in 4096-byte chunks, creating the directory when needed, so each
     * download replaces the previous file. pdfFile is assigned before the copy, so it names that
     * path even if writing fails. All exceptions are printed and swallowed.
     */
    public void savePdf(Context context, ResponseBody body) {
        try {
            // getExternalFilesDir(null) returns null when shared storage is unavailable; toString
            // then throws, and the outer catch ends the method.
            String path = context.getExternalFilesDir ( null ).toString ();
            pdfFile = new File ( path + "/msdata/" );
            pdfFile.mkdirs ();
            pdfFile = new File ( pdfFile + "/_hw.pdf" );
            pdfFile.createNewFile ();
            byte[] buf = new byte[4096];
            FileOutputStream fileOP = null;
            try {
                InputStream is = body.byteStream ();

                body.contentLength ();

                fileOP = new FileOutputStream ( pdfFile );

                int read;
                while ((read = is.read ( buf )) != -1) {
                    fileOP.write ( buf, 0, read );
                }
                fileOP.flush ();
            } finally {
                // The body and the output stream are closed even when copying throws; the
                // exception then reaches the outer catch.
                body.close ();
                if (fileOP != null) {
                    fileOP.close ();
                }
            }
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }


    /**
     * Must run on the UI thread, as SaveResponseTask2.onPostExecute calls it. It switches the
     * viewer to pdfView alone and loads file with vertical swiping; exceptions thrown here are
     * printed and swallowed.
     */
    public final void showPdf(File file) {
        try {
            viewerLayout.setVisibility ( View.VISIBLE );
            imageView.setVisibility ( View.GONE );
            webView.setVisibility ( View.GONE );
            videoView.setVisibility ( View.GONE );
            pdfView.setVisibility ( View.VISIBLE );
            PDFView.Configurator configurator = pdfView.fromFile(file);
            configurator.swipeVertical(true);
            configurator.load();

        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    // Writes the cleaned HTML as a page served on the local port and loads it into the view
    public final void renderHtml(String data, WebView view) {
        // n is drawn from 0 to 9999 and names the page, so calls usually get distinct file names;
        // any two calls share a name with a chance of 1 in 10000.
        Random generator = new Random ();
        int n = 10000;
        n = generator.nextInt ( n );
        String fileLog = "value of file  " + data + " view " + view;

        String fname = "index_homework_" + n;
        // Html.fromHtml turns data into plain text first, so the later replacements only see
        // tag-like text that was escaped in the source. For example, '&lt;table&gt;x' becomes
        // '<table>x' and then '<table border="1">x'. NUL and U+FFFD characters are dropped.
        String cleanedHtml = Html.fromHtml ( data ).toString ().replaceAll ( "\0", "" ).replaceAll ( "\ufffd", "" ).replaceAll ( "<p>", "" ).replaceAll ( "</p>", "" ).replaceAll ( "&nbsp;", "" ).replaceAll ( "<table", "<table border=\"1\"" );
        HomeworkUtils.writeMathJaxPage ( activity, cleanedHtml, localPort, fname );
        // The listener returns true, so it consumes long presses and the WebView's own long-press
        // handling doesn't run.
        view.setOnLongClickListener ( v -> true );
        view.setLongClickable ( false );
        view.setHapticFeedbackEnabled ( false );
        view.getSettings ().setDomStorageEnabled ( true );
        view.getSettings ().setAppCacheEnabled ( true );
        view.getSettings ().setLoadsImagesAutomatically ( true );
        view.getSettings ().setPluginState ( WebSettings.PluginState.ON );
        view.getSettings ().setLoadWithOverviewMode ( true );
        view.getSettings ().setLayoutAlgorithm ( WebSettings.LayoutAlgorithm.NORMAL );
        view.getSettings ().setRenderPriority ( WebSettings.RenderPriority.HIGH );
        view.getSettings ().setCacheMode ( WebSettings.LOAD_DEFAULT );
        view.getSettings ().setSupportZoom ( true );
        view.getSettings ().setBuiltInZoomControls ( true );
        view.getSettings ().setDisplayZoomControls ( false );
        view.getSettings ().setAllowFileAccess ( true );
        view.getSettings ().setJavaScriptEnabled ( true );
        view.getSettings ().setDefaultTextEncodingName ( "UTF-8" );
        view.setFocusable ( false );
        view.setFocusableInTouchMode ( false );
        view.setHorizontalScrollBarEnabled ( false );
        view.setWebChromeClient ( new WebChromeClient () );
        view.setPadding ( 0, 0, 0, 0 );
        view.requestFocus ();
        view.getSettings ().setUseWideViewPort ( false );
        // Loads the page just written from the loopback address on localPort; for n = 42 the path
        // is /index_homework_42.html on port 8081.
        view.loadUrl ( ViewHelper.newBuilderWithString ( "http://127.0.0.1:" ).append ( localPort ).append ( "/" ).append ( fname ).append ( ".html" ).toString () );


    }



    /**
     * Holds the views of a received-remark row, bound under view type 2: the attachment icon
     * starts a download and viewFileText opens the file through openAttachment.
     */
    static class ReceivedHolder extends RecyclerView.ViewHolder {
        ImageView attachmentIcon, attachmentTypeIcon;
        WebView receivedMessageView;
        TextView sendStatusText, editText, attachmentNameText, viewFileText;
        CardView attachmentCard;
        TextView remarksText;

        public ReceivedHolder(View itemView) {
            super ( itemView );
            RelativeLayout messageLayout = itemView.findViewById ( R.id.text_message_layout );
            receivedMessageView = itemView.findViewById ( R.id.text_message_received );
            remarksText = itemView.findViewById ( R.id.received_message_remarks );
            attachmentIcon = itemView.findViewById ( R.id.attachmentReceived );
            sendStatusText = itemView.findViewById ( R.id.sendStatusReceived );
            RelativeLayout receiverRoot = itemView.findViewById ( R.id.receiverRoot );
            editText = itemView.findViewById ( R.id.editReceived );
            attachmentCard = itemView.findViewById ( R.id.receivedAttachmentLay );
            attachmentTypeIcon = itemView.findViewById ( R.id.attachmentTypeReceived );
            viewFileText = itemView.findViewById ( R.id.viewReceivedFile );
            attachmentNameText = itemView.findViewById ( R.id.receivedAttachmentName );
        }
    }

    /**
     * Holds the views of the sent layout, which serves both the header (title, description,
     * preview and download) and student remark rows (message, remarks label, attachment card);
     * onBindViewHolder toggles which group shows.
     */
    static class SentHolder extends RecyclerView.ViewHolder {
        WebView sentMessageView, descriptionView;
        ImageView sentAttachmentIcon, attachmentTypeIcon;
        TextView titleText, sendStatusText, viewText, attachmentNameText, viewFileText;
        LinearLayout previewLayout, downloadButton;
        CardView attachmentCard;
        RelativeLayout descriptionLayout, remarksLayout, sentRootLayout;
        private TextView remarksText;

        public SentHolder(View itemView) {
            super ( itemView );
            sentMessageView = itemView.findViewById ( R.id.sent_text_message );
            remarksText = itemView.findViewById ( R.id.sent_message_remarks );

            CardView cardView = itemView.findViewById ( R.id.card_chat );
            RelativeLayout relativeLayout = itemView.findViewById ( R.id.text_message_outlay );
            sentAttachmentIcon = itemView.findViewById ( R.id.attachmentSent );
            titleText = itemView.findViewById ( R.id.title );
            descriptionView = itemView.findViewById ( R.id.description );
            downloadButton = itemView.findViewById ( R.id.downloadButton );
            descriptionLayout = itemView.findViewById ( R.id.descriptionLay );
            remarksLayout = itemView.findViewById ( R.id.remarksLay );
            sendStatusText = itemView.findViewById ( R.id.sendStatus );
            sentRootLayout = itemView.findViewById ( R.id.sentRoot );
            viewText = itemView.findViewById ( R.id.viewText );
            previewLayout = itemView.findViewById ( R.id.previewLay );
            attachmentCard = itemView.findViewById ( R.id.attachmentLay );
            attachmentNameText = itemView.findViewById ( R.id.attachmentName );
            attachmentTypeIcon = itemView.findViewById ( R.id.attachmentType );
            viewFileText = itemView.findViewById ( R.id.viewFile );
        }
    }

    // Removes the document viewer's toolbar and closes the loading dialog once the page is done
    private class ToolbarWebClient extends WebViewClient {

        /**
         * After the load, the script removes the first element with role toolbar from the page;
         * then the text-file loading dialog is dismissed, if one was ever created.
         */
        @Override
        public void onPageFinished(WebView view, String url) {

            view.loadUrl ( "javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()" );

            if (loadingDialog != null) {
                loadingDialog.dismiss ();
            }
            super.onPageFinished ( view, url );
        }

        /**
         * Runs the same removal when a load starts. If the toolbar isn't in the document yet,
         * querySelector returns null and the script stops inside the page, leaving the removal to
         * onPageFinished.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted ( view, url, favicon );
            view.loadUrl ( "javascript:(function() { document.querySelector('[role=\"toolbar\"]').remove();})()" );
        }
    }
}
