/*
 * Inflates a sleave layout and tags its root with a file URL, a version flag and the screen name.
 * All three are built from a "module:page" sitemap name.
 */
package app.quiz.assessment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.bradenor.dalbetro.activity.ScreenBrowseActivity;
import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.io.File;

public class SleaveBrowserView extends DisposableRelativeLayout {
	public RelativeLayout sleaveView;
	public String baseUrlPrefix="file:///";
	

	public SleaveBrowserView(ScreenBrowseActivity context,String sitemapName) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		sleaveView = (RelativeLayout) inflater.inflate(
				R.layout.cbse_g08_s02_l03_sleave, null);
		addView(sleaveView);
		// sitemapName must contain a colon. For example, "m1:p2" gives
		// "/shell/interface.html?module=m1&page=p2", while a name without a colon makes
		// seperated[1] throw.
		String[] seperated = sitemapName.split(":");
		String appendName="/shell/interface.html?module="+seperated[0]+"&page="+seperated[1];
		ViewHelper.newBuilderWithString("sub-url: ").append(ResourceUtil.getSleavePath())
		.append(" exists ").append(new File(ResourceUtil.getSleavePath()).exists()).toString();
		
		RelativeLayout webScreenLayout = (RelativeLayout) findViewById(R.id.rootLayoutSleave);
		
		// The tags are keyed by resource ids, as View.setTag(int, Object) requires, and are read
		// back by whoever looks up the root layout.
		webScreenLayout.setTag(R.string.sleave_base_url, baseUrlPrefix + ResourceUtil.getSleavePath()+appendName);
		webScreenLayout.setTag(R.string.updated_sleave_version, true);
		webScreenLayout.setTag(R.string.sleave_screen_name, sitemapName);
		
		ResourceUtil.forceGcAndNotify();
	}
}
