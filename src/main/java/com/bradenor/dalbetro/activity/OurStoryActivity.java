package com.bradenor.dalbetro.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.core.AssetUtils;
import app.core.HtmlListTagHandler;
import app.gdx.helpers.ViewHelper;
import app.listeners.DeviceSessionActivity;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import m.a.a.b_2;
import m.a.a.c_2;
import m.a.a.e_2;
import m.a.a.g_2;
import m.a.a.h_2;
import m.a.a.j_2;

public class OurStoryActivity extends DeviceSessionActivity {

	public a.b.a.a_2 actionBar;

	@Override
	public void onCreate(Bundle savedInstanceState){

		String versionName = "";
		super.onCreate(savedInstanceState);
		if(AssetUtils.ttsBusy==true){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		setContentView(R.layout.activity_our_story);
		String packageName = "";
		try {
			packageName = getApplicationContext().getPackageName();
			PackageInfo pInfo =getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		c_2 versionElement = new c_2();
		versionElement.a = ViewHelper.concat("Version : ", versionName);

		c_2 aboutReef = new c_2();
		aboutReef.a = Html.fromHtml("Research shows that learning-by-doing:" +
				" <br/> " +
				"1. Increases conceptual clarity & retention<br/>" +
				"2. Makes learning exciting & rewarding <br/>" +
				"3. Improves student performance by up to 20%<br/><br/>"+

				"Our expert educationists along with our innovative tech team " +
				"have ‘digitized’ learning-by-doing. So you DON’T" +
				"require expensive equipment or labs to partake in" +
				"experiential learning – all you need is your favorite " +
				"tablet, phablet or smartphone!<br/><br/>"+

				"Our apps leverage the power of mobile devices to teach" +
				"concepts through simulations, virtual experiments & 3-D models " +
				"so children can start learning in  a 21st century way.<br/><br/>"+

				"LearnQuest<br/> Learning will never be the same again!", null, new HtmlListTagHandler()).toString();

		final TextView txtVwCredits1 = (TextView)findViewById(R.id.txtVwCredits1);
		final TextView txtVwCredits2 = (TextView)findViewById(R.id.txtVwCredits2);
		final TextView txtVwCredits3 = (TextView)findViewById(R.id.txtVwCredits3);

		String creditIcons = "<b><h5>Credits!</h5></b>"+
				"<br/>Our sincere thanks to the following websites/services " +
				"for allowing us to use some of their free resources: <br/>"+
				"<br/><b>Icons:</b><br/><br/>";
		txtVwCredits1.setText(Html.fromHtml(creditIcons, null, new HtmlListTagHandler()));
		txtVwCredits1.setMovementMethod(LinkMovementMethod.getInstance());

		String creditMusic1 = "<string name=\"my_link\"><a href=\"https://fontawesome.com\">"+
				"https://fontawesome.com</a></string><br/>"+
				"<string name=\"my_link\"><a href=\"https://icons8.com\">"+
				"https://icons8.com</a></string><br/><br/>"+
				"<b>Music & Sound:</b>";
		txtVwCredits2.setText(Html.fromHtml(creditMusic1, null, new HtmlListTagHandler()));
		txtVwCredits2.setMovementMethod(LinkMovementMethod.getInstance());

		String creditMusic2 = "<br/><br/><string name=\"my_link\"><a href=\"http://www.freesfx.co.uk\">"+
				"http://www.freesfx.co.uk</a></string><br/>"+"<string name=\"my_link\"><a href=\"https://www.zapsplat.com\">"+
				"https://www.zapsplat.com</a></string><br/>"+

				"<string name=\"my_link\"><a href=\"https://freesound.org\">https://freesound.org</a></string>";
		txtVwCredits3.setText(Html.fromHtml(creditMusic2 , null, new HtmlListTagHandler()));
		txtVwCredits3.setMovementMethod(LinkMovementMethod.getInstance());

		b_2 aboutPage = new b_2(this);
		aboutPage.f = false;
		aboutPage.e = R.drawable.ic_launcher;
		aboutPage.d = "LearnQuest is a learning system that" +
				" teaches maths & science on mobile devices through ‘learning-by-doing’";
		aboutPage.a(aboutReef);
		aboutPage.a(versionElement);

		String message = aboutPage.a_5.getString(j_2.about_contact_us);
		c_2 contactUsElement = new c_2();
		contactUsElement.a = message;
		contactUsElement.b = g_2.about_icon_email;
		contactUsElement.c = e_2.about_item_icon_color;
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "enquiry@learnquest.example" });
		contactUsElement.e = emailIntent;
		aboutPage.a(contactUsElement);

		message = aboutPage.a_5.getString(j_2.about_website);
		c_2 websiteElement = new c_2();
		websiteElement.a = message;
		websiteElement.b = g_2.about_icon_link;
		websiteElement.c = e_2.about_item_icon_color;
		Uri webPage = Uri.parse("http://www.learnquest.example");
		websiteElement.e = new Intent(Intent.ACTION_VIEW, webPage);
		aboutPage.a(websiteElement);

		message = aboutPage.a_5.getString(j_2.about_facebook);
		c_2 facebookElement = new c_2();
		facebookElement.a = message;
		facebookElement.b = g_2.about_icon_facebook;
		facebookElement.c = e_2.about_facebook_color;
		Intent facebookIntent = new Intent();
		facebookIntent.setAction(Intent.ACTION_VIEW);
		facebookIntent.addCategory(Intent.CATEGORY_BROWSABLE);
		final String page = "mylearnquest";
		String facebookDataUrl;
		String facebookProfileUrl = "http://m.facebook.com/";
		if (AppUtils.isPackageInstalled(aboutPage.a_5, "com.facebook.katana")) {
			facebookIntent.setPackage("com.facebook.katana");
			int versionCode = 0;
			try {
				versionCode = aboutPage.a_5.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// Newer Facebook apps open the page through the web modal
			facebookDataUrl = versionCode >= 3002850 ? "fb://facewebmodal/f?href=" + facebookProfileUrl : "fb://page/";
		} else {
			facebookDataUrl = facebookProfileUrl;
		}

		facebookIntent.setData(Uri.parse(facebookDataUrl + page));
		facebookElement.e = facebookIntent;
		aboutPage.a(facebookElement);

		message = aboutPage.a_5.getString(j_2.about_youtube);
		c_2 youtubeElement = new c_2();
		youtubeElement.a = message;
		youtubeElement.b = g_2.about_icon_youtube;
		youtubeElement.c = e_2.about_youtube_color;
		final String ytChannelId = "YOUR_CHANNEL_ID";
		Intent youtubeDeeplinkIntent = new Intent();
		youtubeDeeplinkIntent.setAction(Intent.ACTION_VIEW);
		youtubeDeeplinkIntent.setData(Uri.parse(String.format("http://youtube.com/channel/%s", ytChannelId)));

		String youtubeBasePackage = "com.google.android.youtube";
		if (AppUtils.isPackageInstalled(aboutPage.a_5, youtubeBasePackage)) {
			youtubeDeeplinkIntent.setPackage(youtubeBasePackage);
		}

		youtubeElement.e = youtubeDeeplinkIntent;
		aboutPage.a(youtubeElement);

		message = aboutPage.a_5.getString(j_2.about_play_store);
		c_2 playStoreElement = new c_2();
		playStoreElement.a = message;
		playStoreElement.b = g_2.about_icon_google_play;
		playStoreElement.c = e_2.about_play_store_color;
		Uri playStoreUri = Uri.parse("market://details?id=" + packageName);
		playStoreElement.e = new Intent(Intent.ACTION_VIEW, playStoreUri);
		aboutPage.a(playStoreElement);

		View pageView = aboutPage.c;
		TextView description = (TextView) pageView.findViewById(h_2.description);
		ImageView imageDrawable = (ImageView) pageView.findViewById(h_2.image);
		if (aboutPage.e > 0) {
			imageDrawable.setImageResource(aboutPage.e);
		}
		if (!TextUtils.isEmpty(aboutPage.d)) {
			description.setText(aboutPage.d);
		}
		description.setGravity(Gravity.CENTER);
		if (aboutPage.g != null) {
			description.setTypeface(aboutPage.g);
		}
		View naSoPage = aboutPage.c;
		RelativeLayout relay = (RelativeLayout) findViewById(R.id.rootLayout);
		relay.addView(naSoPage);

		/** To Create Toolbar */
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		actionBar = getSupportActionBar();
		if(null!=actionBar)
		{
			/** To show Back button on About Us  */
			actionBar.c(true);
		}


	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		/** Close the screen when the home button is pressed */
		if(id==android.R.id.home){

			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}


}
