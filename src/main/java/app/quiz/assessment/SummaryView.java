/*
 * Builds a full-screen summary card. It inflates the summary layout into itself, looks up its
 * parts, colours them for a light or dark theme, plays a sound and loads an HTML template into a
 * WebView, then runs a staggered entrance animation. Both constructors follow the same order:
 * inflate and add the layout, call setupViews, then call startAnimations. That order is required
 * because setupViews finds views inside the added layout, and startAnimations uses the fields that
 * setupViews assigns. The media player started during setup is stopped and released when the view
 * leaves its window.
 */
package app.quiz.assessment;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ResourceUtil;

import com.bradenor.dalbetro.cbse.g08.s02.R;

public class SummaryView extends RelativeLayout {
	
	public final RelativeLayout summaryLayout;
	public RelativeLayout textLayout;
	public RelativeLayout contentLayout;
	public RelativeLayout rootLayout;
	
	public TextView titleView;
	public TextView summaryView;
	public ImageView lineView;
	public WebView webView;
	public MediaPlayer player;
	
	public SummaryView(Context applicationContext, String title, String webRef, boolean isLightTheme)
	{
		super(applicationContext);
		
		LayoutInflater li = (LayoutInflater)applicationContext.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
		summaryLayout = (RelativeLayout)li.inflate(R.layout.ms_summary_screen, null);      
		
		// This must come before setupViews, since findViewById on this view only searches views
		// already added.
		addView(summaryLayout);
		ResourceUtil.forceGcAndNotify();
		setupViews(applicationContext, title, webRef, isLightTheme);
		startAnimations();
	}

	/**
	 * Same as the other constructor, except that pendingState is passed to ResourceUtil before the
	 * views are set up.
	 */
	public SummaryView(Context applicationContext, String title, String webRef, boolean isLightTheme, int pendingState)
	{
		super(applicationContext);
		
		LayoutInflater li = (LayoutInflater)applicationContext.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
		summaryLayout = (RelativeLayout)li.inflate(R.layout.ms_summary_screen, null);      
		
		addView(summaryLayout);
		ResourceUtil.forceGcAndNotify();
		
		ResourceUtil.setPendingStateW(pendingState);
		setupViews(applicationContext, title, webRef, isLightTheme);
		startAnimations();
	}
	
	/**
	 * Timeline from when the view starts animating: summary text at 1000 ms, content panel at 1500
	 * ms, title at 2500 ms, text panel at 3000 ms and the line at 4000 ms.
	 */
	public final void startAnimations() {
		animateSlideFade(summaryView, -48, 0, 500, 1000);
		animateSlideFade(contentLayout, 560, 0, 800, 1500);
		animateSlideFade(titleView, 48, 0, 500, 2500);
		
		// Unlike in animateSlideFade, this offset of 80 is passed as raw pixels, and fillAfter
		// keeps the panel at its end position once the move finishes.
		TranslateAnimation tranUp = new TranslateAnimation(0,0,80,0);
	    tranUp.setDuration(500);
	    tranUp.setStartOffset(3000);
	    tranUp.setFillAfter(true);
	    tranUp.setAnimationListener(new ShowPanelAnimationListener(this));
	    textLayout.startAnimation(tranUp);
	    
	    // Grows the line horizontally from zero width to full width about a pivot 280 dp from its
	    // left edge, leaving the vertical scale unchanged.
	    ScaleAnimation scaleAnim = new ScaleAnimation(0,1,1,1,ResourceUtil.getDpAsPixelX(280), 0);
	    scaleAnim.setDuration(200);
	    scaleAnim.setStartOffset(4000);
	    lineView.startAnimation(scaleAnim);
	}
	
	public final void setupViews(Context context, String titleString, String webRefString, boolean isLightTheme)
	{
		rootLayout = (RelativeLayout)findViewById(R.id.rootLayout);
		contentLayout = (RelativeLayout)findViewById(R.id.contentLayout);
		
		textLayout = (RelativeLayout)findViewById(R.id.textLayout);
		
		titleView = (TextView)findViewById(R.id.textViewTitle);
		summaryView = (TextView)findViewById(R.id.textViewSummary);
		
		lineView = (ImageView)findViewById(R.id.imageViewLine);
		
		// Starts playing as soon as the view is set up; onDetachedFromWindow stops and releases
		// it.
		player = MediaPlayer.create(context, R.raw.ms_summary);
		player.start();
		
		webView = (WebView)findViewById(R.id.webView1);
		WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // webRefString names a file inside the app's summary_templates asset folder, loaded with
        // JavaScript enabled.
        webView.loadUrl("file:///android_asset/summary_templates/" + webRefString);
	    
        textLayout.setVisibility(INVISIBLE);
	    webView.setVisibility(INVISIBLE);
	    
	    // Set colors
	    int bgColor = isLightTheme ? 
	    		context.getResources().getColor(R.color.lttheme_bg) :
	    		context.getResources().getColor(R.color.darktheme_bg);
	    
	    // Like bgColor, each colour below comes from the light or dark variant of the same
	    // resource pair, chosen by isLightTheme.
	    int lBgColor = isLightTheme ? 
	    		context.getResources().getColor(R.color.lttheme_textbg) :
	    		context.getResources().getColor(R.color.darktheme_textbg);	    
	    
	    int titleTextColor = isLightTheme ?	    		
	    		context.getResources().getColor(R.color.lttheme_titletextcolor) :
	    		context.getResources().getColor(R.color.darktheme_titletextcolor);
	    
	    int summaryTextColor = isLightTheme ?
	    		context.getResources().getColor(R.color.lttheme_textcolor) :
	    		context.getResources().getColor(R.color.darktheme_textcolor); 
	    
		rootLayout.setBackgroundColor(bgColor);
	    contentLayout.setBackgroundColor(lBgColor);        
	    titleView.setTextColor(titleTextColor);
	    summaryView.setTextColor(summaryTextColor);
	    titleView.setText(titleString);
	}
	
	/**
	 * Runs a fade-in and a vertical slide together, with the same duration and start offset.
	 * startY and endY are in dp and are converted to pixels. For example, animateSlideFade(v, -48,
	 * 0, 500, 1000) waits 1000 ms, then moves v down from 48 dp above its place to its place while
	 * fading it in over 500 ms.
	 */
	public final void animateSlideFade(View view, int startY, int endY, int dur, int startOffset)
    {		
		AlphaAnimation alpah_anim = new AlphaAnimation(0,1);
		alpah_anim.setDuration(dur);
		alpah_anim.setStartOffset(startOffset);
		
    	TranslateAnimation tranUp = new TranslateAnimation(0,0, 
    			ResourceUtil.getDpAsPixelX(startY), ResourceUtil.getDpAsPixelX(endY));
	    tranUp.setDuration(dur);
	    tranUp.setStartOffset(startOffset);
	    
	    // false lets each child animation keep its own interpolator.
	    AnimationSet set = new AnimationSet(false);
		set.addAnimation(tranUp);
		set.addAnimation(alpah_anim);
	    	    
	    view.startAnimation(set);
    }
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		
		// Releasing frees the player once the view is removed; it cannot be started again after
		// this.
		player.stop();
		player.release();
	}
}
