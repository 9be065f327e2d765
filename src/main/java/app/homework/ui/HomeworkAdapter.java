/*
 * Drives a RecyclerView that shows one homework thread: position 0 is always a header row built
 * from the description, content and attachment URL passed in, and each later position p shows
 * items.get(p - 1) as either a sent student remark or a received teacher remark. Remark text is
 * rendered by loadRemarkHtml, which writes a page and loads it from a local server into a WebView.
 * Attachment taps go to openAttachment, which picks a single viewer (image, web, video or PDF) by
 * file extension and shows it inside the shared container overlay; the close control hides that
 * overlay again. The progressDialog field is shared: openAttachment's text branch sets it, and the
 * web clients dismiss it when a page they serve finishes.
 */
package app.homework.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.PermissionUtil;
import app.core.ResourceUtil;
import app.dialogs.ProgressDialog2;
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

import org.json.JSONObject;

import retrofit2.Call;

public class HomeworkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Thread entries. Adapter position p maps to items.get(p - 1) because position 0 is the
     * header, so getItemCount is one more than the list size.
     */
    public List<HomeworkRecord> items;
    public String content;
    public String description;
    public String attachmentUrl;
    public Activity activity;
    public WebView webView;
    public RelativeLayout container;
    public ImageView imageView;
    public PDFView pdfView;
    public VideoView videoView;
    /**
     * Set from the constructor's id argument and sent as given_to in the status request.
     */
    public int homeworkId;
    /**
     * Loader shared between openAttachment's text branch, which creates it, and the web clients,
     * which dismiss it when a page finishes; it stays null until a text attachment is opened.
     */
    public ProgressDialog2 progressDialog;
    /**
     * Set by saveResponseToFile to the PDF file it writes.
     */
    public File homeworkFile;
    /**
     * Local server port that loadRemarkHtml passes to the page writer and also uses in the URL it
     * loads.
     */
    public int port=8081;
    /**
     * A single map reused by every status click: each click overwrites the same keys and hands
     * this same map object to a new HomeworkRequestTask.
     */
    public HashMap<String,String> requestParams=new HashMap<>();

    public HomeworkAdapter(Activity activity, int id, int submissionId, List<HomeworkRecord> items, int pagerNum, WebView webView, RelativeLayout container, TextView closeTextView, String description, String content, String attachmentUrl, ImageView imageView, VideoView videoView, PDFView pdfView) {
        this.activity = activity;
        this.items = items;
        this.webView = webView;
        this.container = container;
        this.attachmentUrl = attachmentUrl;
        this.description = description;
        this.content = content;
        this.homeworkId = id;
        this.imageView = imageView;
        this.videoView = videoView;
        this.pdfView = pdfView;
        // The close control hides the overlay and clears the WebView's history and cache, so the
        // next attachment does not start from the previous page; a playing video is stopped as
        // well.
        closeTextView.setOnClickListener(view ->{
            container.setVisibility(View.GONE);
            webView.clearHistory();
            webView.clearCache(true);
            if (videoView.isPlaying())
                videoView.stopPlayback();
        });
        // Blocking loader shown while the list is built; the user cannot cancel it.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait loading homework");
        progressDialog.setCancelable(false);
        progressDialog.show();
        try {
            // new Handler() binds to the calling thread's Looper, so the adapter must be
            // constructed on a thread that has one, such as the main thread; DialogDismisser then
            // runs with this dialog after 4000 ms.
            new Handler().postDelayed(new DialogDismisser(this, progressDialog), 4000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        View itemView;
        // Type 2 gets the received layout. Every other type, including the header's type 1, gets
        // the sent layout, which is why position 0 can be cast to SentViewHolder.
        switch (viewType) {
            case 2: {
                itemView = LayoutInflater.from(context).inflate(R.layout.homework_remarks_received_item, parent, false);
                return new ReceivedViewHolder(itemView);
            }
            default:
                itemView = LayoutInflater.from(context).inflate(R.layout.homework_remarks_sent_item, parent, false);
                return new SentViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header row: uses the sent layout with the description section shown and the remarks
        // section hidden.
        if (position == 0) {
            SentViewHolder sentViewHolder = (SentViewHolder) holder;
            sentViewHolder.descriptionLayout.setVisibility(View.VISIBLE);
            sentViewHolder.remarksLayout.setVisibility(View.GONE);
            sentViewHolder.titleView.setText(Html.fromHtml(description));
            loadRemarkHtml(content,sentViewHolder.descriptionWebView);
          // attachmentUrl must be non-null; an empty string hides the preview and download
          // controls.
          if (attachmentUrl.equals("")) {
                sentViewHolder.previewLayout.setVisibility(View.GONE);
            } else {
                sentViewHolder.previewLayout.setVisibility(View.VISIBLE);
                sentViewHolder.downloadButton.setOnClickListener(view -> {
                    // The filename is everything after the last '/'. For example, a URL ending in
                    // /files/hw1.pdf gives hw1.pdf. With no '/', lastIndexOf returns -1 and the
                    // whole string is used.
                    String filename = attachmentUrl.substring(attachmentUrl.lastIndexOf('/')+1);
                        HomeworkUtils.downloadWithProgress(activity, attachmentUrl, filename, 1);
                });
                sentViewHolder.viewTextButton.setOnClickListener(view -> openAttachment(attachmentUrl));
            }
        } else {
            // Shift past the header, so position 1 shows items.get(0).
            int i = position - 1;
            final HomeworkRecord message = items.get(i);
            String indexLog = "value of i" + i;
            switch (holder.getItemViewType()) {
                case 1: {
                    SentViewHolder sentViewHolder = (SentViewHolder) holder;
                    // Only status code 2 shows the send-status and edit controls. Rows bound with
                    // any other code hide them again, which matters because recycled holders keep
                    // their earlier visibility.
                    if(message.statusCode==2) {
                        sentViewHolder.sendStatusView.setVisibility(View.VISIBLE);
                        sentViewHolder.editButton.setVisibility(View.VISIBLE);

                        // Tapping send status posts this remark with status 1: description as
                        // filepath, pageNumber as homework_id, the HTML-stripped date text as
                        // remarks, and visibility as submission_id.
                        sentViewHolder.sendStatusView.setOnClickListener(v -> {
                            requestParams.put("filepath",message.description);
                            requestParams.put("homework_id",""+message.pageNumber);
                            String remarksLog = "message.getStudentsRemarks() "+message.date;
                            requestParams.put("given_to", ""+homeworkId);
                            requestParams.put("remarks", ""+ Html.fromHtml(message.date));
                            requestParams.put("status", "1");
                            requestParams.put("submission_id", "" + message.visibility);
                            HomeworkRequestTask homeworkRequestTask = new HomeworkRequestTask(activity, requestParams, 113);
                            homeworkRequestTask.execute(new JSONObject[0]);
                        });
                        // Editing is not done in the app; the tap only shows a toast.
                        sentViewHolder.editButton.setOnClickListener(v -> {
                            String clickLog = "clicked" +homeworkId;
                            AppUtils.showToast(activity,"Please go to web app to edit homework ",1,true);
                        });
                    } else {
                        sentViewHolder.sendStatusView.setVisibility(View.GONE);
                        sentViewHolder.editButton.setVisibility(View.GONE);
                    }
                    // For sent rows, the remark text is taken from message.date.
                    loadRemarkHtml(message.date,sentViewHolder.messageWebView);
                    ((SentViewHolder)holder).getRemarksView().setText("Student remarks");
                    // Here description holds the attachment path; an empty value means there is no
                    // attachment card.
                    if (message.description.equals("")) {
                        sentViewHolder.attachmentCard.setVisibility(View.GONE);
                    } else {
                        String path = message.description;
                        String filename = path.substring(path.lastIndexOf('/')+1);
                        sentViewHolder.attachmentCard.setVisibility(View.VISIBLE);
                        sentViewHolder.attachmentNameView.setText(filename);
                        HomeworkUtils.setFileTypeIcon(((SentViewHolder) holder).attachmentTypeIcon, filename);
                        // The icon downloads the file, while the view button opens it in the
                        // overlay through openAttachment.
                        sentViewHolder.attachmentIcon.setOnClickListener(view -> {
                            HomeworkUtils.downloadWithProgress(activity,path,filename,0);
                        });
                        sentViewHolder.viewFileButton.setOnClickListener(view -> {
                            String pathLog = "value of path " + message.description;
                            openAttachment(message.description);
                        });
                    }
                    // Layout sections are set explicitly because a holder recycled from the header
                    // row would still show its description section.
                    sentViewHolder.descriptionLayout.setVisibility(View.GONE);
                    sentViewHolder.remarksLayout.setVisibility(View.VISIBLE);
                    break;
                }
                case 2: {
                    ReceivedViewHolder receivedViewHolder = (ReceivedViewHolder) holder;
                       // Received rows are shown only for status code 1. Otherwise the whole row
                       // is hidden and binding returns early, leaving the attachment views as they
                       // were.
                       if (message.statusCode==1) {
                        receivedViewHolder.rootLayout.setVisibility(View.VISIBLE);
                        loadRemarkHtml(message.title, receivedViewHolder.messageWebView);
                        ((ReceivedViewHolder) holder).getRemarksView().setText("Teacher remarks");
                        ((ReceivedViewHolder) holder).getStatusView().setVisibility(View.INVISIBLE);
                    } else {
                        receivedViewHolder.rootLayout.setVisibility(View.GONE);
                        return;
                    }
                    String statusLog = "message.getSubmissionStatus() "+message.statusCode +" "+message.subjectName;
                    // subjectName holds the teacher's attachment path; an empty value hides the
                    // attachment card.
                    if (message.subjectName.equals(""))
                        receivedViewHolder.attachmentCard.setVisibility(View.GONE);
                    else {

                        receivedViewHolder.attachmentCard.setVisibility(View.VISIBLE);
                        String path = message.subjectName;
                        String filename = path.substring(path.lastIndexOf('/')+1);
                        HomeworkUtils.setFileTypeIcon(((ReceivedViewHolder) holder).attachmentTypeIcon, filename);
                        ((ReceivedViewHolder) holder).getFileNameView().setText(filename);
                        receivedViewHolder.attachmentView.setOnClickListener(view -> {
                            HomeworkUtils.downloadWithProgress(activity, path,filename,0);
                        });
                        receivedViewHolder.viewFileButton.setOnClickListener(view -> {
                            String pathLog = "value of path " + message.subjectName;
                            openAttachment(message.subjectName);
                        });
                    }
                    break;
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header is always type 1, so onCreateViewHolder gives it the sent layout.
        if (position == 0) return 1;
        int type = items.get(position - 1).messageType;
        // messageType 0 maps to the sent layout (1) and any other value to the received layout
        // (2). For example, items with types [0, 3] give types 1, 1, 2 for positions 0, 1, 2.
        return (type==0) ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows the homework description.
        return items.size() + 1;
    }

    /**
     * Holds the views of the sent layout, which serves both the header row and student remarks;
     * the binder switches between its description and remarks sections.
     */
    private class SentViewHolder extends RecyclerView.ViewHolder {
        public TextView remarksView;
        public TextView attachmentNameView,sendStatusView,editButton;
        public CardView attachmentCard;
        public TextView viewFileButton, viewTextButton;
        public ImageView attachmentTypeIcon,attachmentIcon;
        public WebView messageWebView,descriptionWebView;
        public RelativeLayout remarksLayout,descriptionLayout;
        public TextView titleView;
        public LinearLayout downloadButton,previewLayout;

        public SentViewHolder(final View itemView) {
            super(itemView);
            messageWebView = itemView.findViewById(R.id.sent_text_message);
            remarksView = (TextView) itemView.findViewById(R.id.sent_message_remarks);
            CardView chatCard = (CardView) itemView.findViewById(R.id.card_chat);
            RelativeLayout layoutOut = (RelativeLayout) itemView.findViewById(R.id.text_message_outlay);
            attachmentIcon = itemView.findViewById(R.id.attachmentSent);
            titleView = itemView.findViewById(R.id.title);
            descriptionWebView = (WebView) itemView.findViewById(R.id.description);
            downloadButton = (LinearLayout) itemView.findViewById(R.id.downloadButton);
            descriptionLayout = (RelativeLayout) itemView.findViewById(R.id.descriptionLay);
            remarksLayout = (RelativeLayout) itemView.findViewById(R.id.remarksLay);
            sendStatusView = (TextView) itemView.findViewById(R.id.sendStatus);
            editButton = (TextView) itemView.findViewById(R.id.editSent);
            RelativeLayout sentRoot = (RelativeLayout) itemView.findViewById(R.id.sentRoot);
            viewTextButton = itemView.findViewById(R.id.viewText);
            previewLayout = itemView.findViewById(R.id.previewLay);
            attachmentCard = (CardView) itemView.findViewById(R.id.attachmentLay);
            attachmentNameView = itemView.findViewById(R.id.attachmentName);
            attachmentTypeIcon = (ImageView) itemView.findViewById(R.id.attachmentType);
            viewFileButton = itemView.findViewById(R.id.viewFile);
        }

        TextView getRemarksView() {
            return remarksView;
        }

    }

    /**
     * Holds the views of the received layout used for teacher remarks.
     */
    private class ReceivedViewHolder extends RecyclerView.ViewHolder {
        public TextView remarksView;
        public TextView fileNameView,statusView;
        public CardView attachmentCard;
        public TextView viewFileButton;
        public ImageView attachmentTypeIcon,attachmentView;
        public WebView messageWebView;
        public RelativeLayout rootLayout;

        public ReceivedViewHolder(final View itemView) {
            super(itemView);
            RelativeLayout chatCard = (RelativeLayout) itemView.findViewById(R.id.text_message_layout);
            messageWebView = itemView.findViewById(R.id.text_message_received);
            remarksView = (TextView) itemView.findViewById(R.id.received_message_remarks);
            attachmentView = itemView.findViewById(R.id.attachmentReceived);
            statusView = itemView.findViewById(R.id.sendStatusReceived);
            rootLayout = itemView.findViewById(R.id.receiverRoot);
            attachmentCard = itemView.findViewById(R.id.receivedAttachmentLay);
            attachmentTypeIcon = itemView.findViewById(R.id.attachmentTypeReceived);
            viewFileButton = itemView.findViewById(R.id.viewReceivedFile);
            fileNameView = itemView.findViewById(R.id.receivedAttachmentName);
        }

        TextView getRemarksView() {
            return remarksView;
        }

        TextView getStatusView() {
            return statusView;
        }
        TextView getFileNameView() {
            return fileNameView;
        }
    }

    /**
     * Shows the file at path in the overlay using the viewer that matches its extension and hides
     * the other viewers. An extension not listed here leaves all views unchanged.
     */
    public final void openAttachment(String path) {
        // The extension includes the dot and is compared case-insensitively, so photo.JPG gives
        // .JPG and matches the image branch. The path must contain a '.', because otherwise
        // lastIndexOf returns -1 and substring(-1) throws.
        String fileExtension = path.substring(path.lastIndexOf("."));
        String extensionLog = "fileExtension  "+fileExtension;

        if (fileExtension.equalsIgnoreCase(".png") || fileExtension.equalsIgnoreCase(".jpeg")
                || fileExtension.equalsIgnoreCase(".jpg") || fileExtension.equalsIgnoreCase(".gif")) {

            imageView.setVisibility(View.VISIBLE);
            container.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            pdfView.setVisibility(View.GONE);
            // Picasso loads the image asynchronously into the overlay's ImageView.
            Picasso.get().load(path).into(imageView);

        } else if (fileExtension.equalsIgnoreCase(".txt") || fileExtension.equalsIgnoreCase(".text")) {

            container.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            pdfView.setVisibility(View.GONE);
            // Stored in the field rather than a local variable so that HomeworkWebViewClient can
            // dismiss it when the viewer page finishes.
            progressDialog = new ProgressDialog2(activity, "Loading...");
            progressDialog.setCancelable(false);
            if (progressDialog != null) {
                progressDialog.show();
            }
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.getAllowContentAccess();
            webSettings.getAllowUniversalAccessFromFileURLs();
            // The text file is not loaded directly: its path is URL-encoded into the query of an
            // online document viewer, which renders it inside the WebView.
            webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(path));
            webView.setWebViewClient(new HomeworkWebViewClient());


        } else if (fileExtension.equalsIgnoreCase(".htm") || fileExtension.equalsIgnoreCase(".html")) {

            container.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            pdfView.setVisibility(View.GONE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(path);
            // On Lollipop and later, an anonymous client forwards errors to the older callback and
            // dismisses the shared progressDialog on finish. Earlier versions get
            // HomeworkWebViewClient, which also strips the toolbar.
            webView.setWebViewClient(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new WebViewClient() {
                                         @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                                         @Override
                                         public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                             // Redirect to deprecated method, so you can use it in all SDK versions
                                             onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                                         }

                                         @Override
                                         public void onPageFinished(WebView view, String url) {
                                             // The HTML branch shows no dialog of its own, so this
                                             // only dismisses a dialog an earlier text attachment
                                             // left in the field.
                                             if (progressDialog != null)
                                                 progressDialog.dismiss();
                                         }
                                     } : new HomeworkWebViewClient()
            );


        } else if (fileExtension.equalsIgnoreCase(".mp4")) {

            container.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            pdfView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);

            // Playback needs a connection. When offline, the overlay stays open with the video
            // view shown, and only a toast is displayed.
            if (ResourceUtil.isOnline()){

                // A local dialog, separate from the progressDialog field, closed by either the
                // prepared listener or the error listener.
                final ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Loading...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                String uri = path;
                videoView.setVideoPath(uri);
                MediaController mediaController = new MediaController(activity);
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                videoView.setOnPreparedListener(mp -> {
                    progressDialog.dismiss();
                    String durationLog = "Duration = " + videoView.getDuration();
                });
                // Returning false leaves the error unhandled, so VideoView's default error
                // handling still runs after the dialog closes.
                videoView.setOnErrorListener((mp, what, extra) -> {
                    progressDialog.dismiss();
                    return false;
                });
                // start may be called before preparation finishes; VideoView begins playback once
                // it is prepared.
                videoView.start();
            } else {
                AppUtils.showToast(activity, activity.getString(R.string.ERR049), 1, true);
            }

        }  else if (fileExtension.equalsIgnoreCase(".pdf")) {

            // Without storage permission, the PDF branch does nothing.
            boolean permissionValue = PermissionUtil.checkStoragePermission(activity);
            if (permissionValue) {
            try{
                String urlValue = path;
                final ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Loading...");
                progressDialog.setCancelable(false);
                progressDialog.show();
                HTTPRequestCommunicator service =
                        HTTPRequestGenerator.getInstance().createService(HTTPRequestCommunicator.class);
                // The download is asynchronous. ResponseCallback2 receives this adapter, the
                // activity and the dialog, and handles the response after openAttachment has
                // returned.
                Call<ResponseBody> call = service.downloadFileWithDynamicUrlSync(urlValue);
                call.enqueue(new ResponseCallback2(this,activity,progressDialog));
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Client shared by the text viewer and every remark WebView. When a page starts and again when
     * it finishes, it runs a script that removes the first element with role toolbar; on finish it
     * also closes the shared progressDialog.
     */
    private class HomeworkWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            //add javascript code to remove the toolbar
            view.loadUrl("javascript:(function() { " +
                    "document.querySelector('[role=\"toolbar\"]').remove();})()");
            // Any page finishing, including a remark page, closes whatever dialog the field holds
            // at that moment.
            if (progressDialog != null)
                progressDialog.dismiss();
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            //add javascript code to remove the toolbar
            view.loadUrl("javascript:(function() { " +
                    "document.querySelector('[role=\"toolbar\"]').remove();})()");
        }
    }

    /**
     * Shows file in the PDF view as the only visible viewer, with vertical swiping. Failures are
     * only printed, and the overlay stays open.
     */
    public final void showPdf(File file) {
        try {
            container.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            PDFView.Configurator surface = pdfView.fromFile(file);
            surface.swipeVertical(true);
            surface.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // writing downloaded file into external storage
    public void saveResponseToFile(Context context, ResponseBody body) {
        // Writes to msdata/_hw.pdf under the app's external files directory, so each download
        // replaces the previous one; afterwards homeworkFile points at that file.
        try {
            // getExternalFilesDir can return null when storage is unavailable. The resulting
            // exception is caught below, and nothing is written.
            String filePath = context.getExternalFilesDir(null).toString() + "/msdata/";
            homeworkFile = new File(filePath);
            homeworkFile.mkdirs();
            String dataFileString = homeworkFile + "/_hw.pdf";
            homeworkFile = new File(dataFileString);
            homeworkFile.createNewFile();
            // Copies in 4 KB chunks until read returns -1. The finally block closes both streams
            // even if a write fails.
            byte[] buffer = new byte[4096];
            InputStream inputStream = body.byteStream();
            int numBytesRead;
            long contentLength = body.contentLength();
            FileOutputStream fileOutput = null;
            try {
                fileOutput  = new FileOutputStream(homeworkFile);
                while ((numBytesRead = inputStream.read(buffer)) != -1) {
                    fileOutput.write(buffer, 0, numBytesRead);
                }
                fileOutput.flush();
            } finally {
                if (fileOutput != null)
                    fileOutput.close();
                inputStream.close();
            }
        } catch (Exception e) {
            // Errors are only printed, so callers cannot tell a failed write from a successful
            // one.
            e.printStackTrace();
        }
    }

    /**
     * Renders one remark: converts it to text, writes it with HomeworkUtils.writeMathJaxPage under
     * a random name, then loads that page from the local server on port into the given WebView.
     */
    public final void loadRemarkHtml(String remark,WebView webView) {
        // The random suffix from 0 to 9999 gives each call a page name such as index_homework4821.
        String file="index_homework"+new Random().nextInt(10000);
        // Html.fromHtml drops real tags and decodes entities, so the replacements that follow only
        // affect markup that arrived escaped. For example, &lt;p&gt;x&lt;/p&gt; decodes to
        // <p>x</p> and then becomes x; NUL and U+FFFD characters are also removed.
        String remark_text=Html.fromHtml(remark).toString();
        remark_text = remark_text.replaceAll("\0", "").replaceAll("\uFFFD","").replaceAll("<p>","").replaceAll("</p>","").replaceAll("&nbsp;","").replaceAll("<table","<table border=\"1\"");
        HomeworkUtils.writeMathJaxPage(activity,remark_text,port,file);
        // Long presses are consumed and haptic feedback is disabled, so a long press on the remark
        // starts no action.
        webView.setOnLongClickListener(LongClickConsumer.INSTANCE);
        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setFocusable(false);
        webView.setFocusableInTouchMode(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setPadding(0,0,0,0);
        webView.requestFocus();
        webView.getSettings().setDomStorageEnabled(true);
        // Once this page finishes, HomeworkWebViewClient also dismisses the shared progressDialog.
        webView.setWebViewClient(new HomeworkWebViewClient());
        // This load must come after writeMathJaxPage above, because the page has to be written
        // before it can be served.
        webView.loadUrl("http://127.0.0.1:"+port+"/"+file+".html");
    }
}
