package app.conversion;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.res.Resources;

/**
 * Context that hands out a wrapped package manager and wrapped resources
 */
public class WrappedContext extends ContextWrapper {

	public final PackageManagerWrapper packageManager;
	public final ResourcesWrapper resources;

	public WrappedContext(Context context) {
		super(context);
		this.packageManager = new PackageManagerWrapper(context);
		this.resources = new ResourcesWrapper(context.getResources());
	}

	@Override
	public PackageManager getPackageManager() {
		return packageManager;
	}

	@Override
	public Resources getResources() {
		return resources;
	}
}
