package app.conversion;

import android.content.res.Resources;

/**
 * Wraps the {@link Resources} so that every string lookup is empty
 */
public class ResourcesWrapper extends Resources {

	public ResourcesWrapper(Resources resources) {
		super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
	}

	//Always return an empty string
	@Override
	public String getString(int resId) {
		return "";
	}
}
