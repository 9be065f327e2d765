/*
 * Builds an about screen from a library AboutPage holding a description, the app version and links
 * for email, website, Facebook, YouTube and the Play Store, plus three credit TextViews with
 * tappable HTML links. Each entry is an Element with a title, an optional icon and tint, and an
 * Intent fired when it is tapped. The finished page view is added to rootLayout, and only then is
 * the toolbar installed with a back arrow.
 */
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

import app.core.ResourceUtil;
import app.core.HtmlListTagHandler;
import app.gdx.helpers.ViewHelper;
import app.listeners.DeviceSessionActivity;
import app.store.AppUtils;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import mehdi.sakout.aboutpage.AboutPage;
import mehdi.sakout.aboutpage.Element;

public class OurStoryActivity extends DeviceSessionActivity {

	public androidx.appcompat.app.ActionBar actionBar;

	@Override
	public void onCreate(Bundle savedInstanceState){

		// Stays empty if the package lookup fails, so the version row then shows only its prefix.
		String versionName = "";
		super.onCreate(savedInstanceState);
		// Landscape is forced only while ResourceUtil.ttsBusy is true; otherwise the declared
		// orientation is kept.
		if(ResourceUtil.ttsBusy==true){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		setContentView(R.layout.activity_our_story);
		String packageName = "";
		// packageName is set before getPackageInfo, so the Play Store link still has it even when
		// the lookup throws.
		try {
			packageName = getApplicationContext().getPackageName();
			PackageInfo pInfo =getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		Element versionElement = new Element();
		versionElement.setTitle(ViewHelper.concat("Version : ", versionName));

		Element aboutReef = new Element();
		// The HTML is parsed with the custom tag handler and then turned into a String, so bold
		// and other spans are dropped; only the text and the line breaks from br tags reach the
		// title.
		aboutReef.setTitle(Html.fromHtml("Research shows that learning-by-doing:" +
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

				"LearnQuest<br/> Learning will never be the same again!", null, new HtmlListTagHandler()).toString());

		final TextView txtVwCredits1 = (TextView)findViewById(R.id.txtVwCredits1);
		final TextView txtVwCredits2 = (TextView)findViewById(R.id.txtVwCredits2);
		final TextView txtVwCredits3 = (TextView)findViewById(R.id.txtVwCredits3);

		String creditIcons = "<b><h5>Credits!</h5></b>"+
				"<br/>Our sincere thanks to the following websites/services " +
				"for allowing us to use some of their free resources: <br/>"+
				"<br/><b>Icons:</b><br/><br/>";
		// The credits keep their spans because the Spanned result is set directly on the TextView,
		// unlike the description.
		txtVwCredits1.setText(Html.fromHtml(creditIcons, null, new HtmlListTagHandler()));
		// Without LinkMovementMethod the links would show but would not open when tapped.
		txtVwCredits1.setMovementMethod(LinkMovementMethod.getInstance());

		// The wrapping string tags are not HTML; Html.fromHtml hands them to HtmlListTagHandler as
		// unknown tags, while the anchors inside are parsed by Html itself.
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

		AboutPage aboutPage = new AboutPage(this);
		aboutPage.isRTL(false);
		aboutPage.setImage(R.drawable.ic_launcher);
		aboutPage.setDescription("LearnQuest is a learning system that" +
				" teaches maths & science on mobile devices through ‘learning-by-doing’");
		aboutPage.addItem(aboutReef);
		aboutPage.addItem(versionElement);

		String message = OurStoryActivity.this.getString(R.string.about_contact_us);
		Element contactUsElement = new Element();
		contactUsElement.setTitle(message);
		contactUsElement.setIconDrawable(R.drawable.about_icon_email);
		contactUsElement.setIconTint(R.color.about_item_icon_color);
		// ACTION_SENDTO with bare mailto: data offers only email apps, and the recipient travels
		// in EXTRA_EMAIL.
		Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "enquiry@learnquest.example" });
		contactUsElement.setIntent(emailIntent);
		aboutPage.addItem(contactUsElement);

		message = OurStoryActivity.this.getString(R.string.about_website);
		Element websiteElement = new Element();
		websiteElement.setTitle(message);
		websiteElement.setIconDrawable(R.drawable.about_icon_link);
		websiteElement.setIconTint(R.color.about_item_icon_color);
		Uri webPage = Uri.parse("http://www.learnquest.example");
		websiteElement.setIntent(new Intent(Intent.ACTION_VIEW, webPage));
		aboutPage.addItem(websiteElement);

		message = OurStoryActivity.this.getString(R.string.about_facebook);
		Element facebookElement = new Element();
		facebookElement.setTitle(message);
		facebookElement.setIconDrawable(R.drawable.about_icon_facebook);
		facebookElement.setIconTint(R.color.about_facebook_color);
		Intent facebookIntent = new Intent();
		facebookIntent.setAction(Intent.ACTION_VIEW);
		facebookIntent.addCategory(Intent.CATEGORY_BROWSABLE);
		final String page = "mylearnquest";
		String facebookDataUrl;
		String facebookProfileUrl = "http://m.facebook.com/";
		// If the Facebook app is installed, the intent is pinned to it and a deep link form is
		// chosen; otherwise the mobile web URL opens in any app that handles it.
		if (AppUtils.isPackageInstalled(OurStoryActivity.this, "com.facebook.katana")) {
			facebookIntent.setPackage("com.facebook.katana");
			int versionCode = 0;
			try {
				versionCode = OurStoryActivity.this.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// Newer Facebook apps open the page through the web modal
			facebookDataUrl = versionCode >= 3002850 ? "fb://facewebmodal/f?href=" + facebookProfileUrl : "fb://page/";
		} else {
			facebookDataUrl = facebookProfileUrl;
		}

		facebookIntent.setData(Uri.parse(facebookDataUrl + page));
		facebookElement.setIntent(facebookIntent);
		aboutPage.addItem(facebookElement);

		message = OurStoryActivity.this.getString(R.string.about_youtube);
		Element youtubeElement = new Element();
		youtubeElement.setTitle(message);
		youtubeElement.setIconDrawable(R.drawable.about_icon_youtube);
		youtubeElement.setIconTint(R.color.about_youtube_color);
		final String ytChannelId = "YOUR_CHANNEL_ID";
		Intent youtubeDeeplinkIntent = new Intent();
		youtubeDeeplinkIntent.setAction(Intent.ACTION_VIEW);
		// The channel URL is built from ytChannelId as a plain http link, so a browser can open it
		// when no YouTube app is present.
		youtubeDeeplinkIntent.setData(Uri.parse(String.format("http://youtube.com/channel/%s", ytChannelId)));

		String youtubeBasePackage = "com.google.android.youtube";
		// The package is pinned only when the YouTube app is installed; otherwise Android resolves
		// the view intent to any matching app.
		if (AppUtils.isPackageInstalled(OurStoryActivity.this, youtubeBasePackage)) {
			youtubeDeeplinkIntent.setPackage(youtubeBasePackage);
		}

		youtubeElement.setIntent(youtubeDeeplinkIntent);
		aboutPage.addItem(youtubeElement);

		message = OurStoryActivity.this.getString(R.string.about_play_store);
		Element playStoreElement = new Element();
		playStoreElement.setTitle(message);
		playStoreElement.setIconDrawable(R.drawable.about_icon_google_play);
		playStoreElement.setIconTint(R.color.about_play_store_color);
		Uri playStoreUri = Uri.parse("market://details?id=" + packageName);
		playStoreElement.setIntent(new Intent(Intent.ACTION_VIEW, playStoreUri));
		aboutPage.addItem(playStoreElement);

		// create() renders every added element into one view, which becomes another child of
		// rootLayout.
		View naSoPage = aboutPage.create();
		RelativeLayout relay = (RelativeLayout) findViewById(R.id.rootLayout);
		relay.addView(naSoPage);

		/** To Create Toolbar */
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		// The toolbar is installed after the page is built, and getSupportActionBar() is
		// null-checked before the back arrow is enabled.
		setSupportActionBar(toolbar);
		actionBar = getSupportActionBar();
		if(null!=actionBar)
		{
			/** To show Back button on About Us  */
			actionBar.setDisplayHomeAsUpEnabled(true);
		}


	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		/** Close the screen when the home button is pressed */
		if(id==android.R.id.home){

			// Home closes this screen directly and returns true, so the event goes no further.
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}


}
