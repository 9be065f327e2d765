package app.conversion;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.UserHandle;

import java.util.List;

/**
 * Wraps the {@link PackageManager} and reports a fixed Google Play services version
 * in the meta-data of this application
 */
public class PackageManagerWrapper extends PackageManager {

	public final Context context;
	public final PackageManager delegate;

	public PackageManagerWrapper(Context context) {
		this.context = context;
		this.delegate = context.getPackageManager();
	}

	@Override
	public PackageInfo getPackageInfo(String packageName, int flags) throws NameNotFoundException {
		return delegate.getPackageInfo(packageName, flags);
	}

	@Override
	public ApplicationInfo getApplicationInfo(String packageName, int flags) throws NameNotFoundException {
		ApplicationInfo applicationInfo = delegate.getApplicationInfo(packageName, flags);
		if(packageName.equals(context.getPackageName())
				&& (flags & PackageManager.GET_META_DATA) == PackageManager.GET_META_DATA) {
			if (applicationInfo.metaData == null) {
				applicationInfo.metaData = new Bundle();
			}

			applicationInfo.metaData.putInt("com.google.android.gms.version", 4323000);
		}

		return applicationInfo;
	}

	@Override
	public int[] getPackageGids(String packageName) throws NameNotFoundException {
		return delegate.getPackageGids(packageName);
	}

	@Override
	public String[] getPackagesForUid(int uid) {
		return delegate.getPackagesForUid(uid);
	}

	@Override
	public PermissionInfo getPermissionInfo(String name, int flags) throws NameNotFoundException {
		return delegate.getPermissionInfo(name, flags);
	}

	@Override
	public List<PermissionInfo> queryPermissionsByGroup(String group, int flags)
			throws NameNotFoundException {
		return delegate.queryPermissionsByGroup(group, flags);
	}

	@Override
	public PermissionGroupInfo getPermissionGroupInfo(String name, int flags)
			throws NameNotFoundException {
		return delegate.getPermissionGroupInfo(name, flags);
	}

	@Override
	public List<PermissionGroupInfo> getAllPermissionGroups(int flags) {
		return delegate.getAllPermissionGroups(flags);
	}

	@Override
	public ActivityInfo getActivityInfo(ComponentName component, int flags)
			throws NameNotFoundException {
		return delegate.getActivityInfo(component, flags);
	}

	@Override
	public ActivityInfo getReceiverInfo(ComponentName component, int flags)
			throws NameNotFoundException {
		return delegate.getReceiverInfo(component, flags);
	}

	@Override
	public ServiceInfo getServiceInfo(ComponentName component, int flags) throws NameNotFoundException {
		return delegate.getServiceInfo(component, flags);
	}

	@Override
	public ProviderInfo getProviderInfo(ComponentName component, int flags)
			throws NameNotFoundException {
		return delegate.getProviderInfo(component, flags);
	}

	@Override
	public List<PackageInfo> getInstalledPackages(int flags) {
		return delegate.getInstalledPackages(flags);
	}

	@Override
	public List<ApplicationInfo> getInstalledApplications(int flags) {
		return delegate.getInstalledApplications(flags);
	}

	@Override
	public ResolveInfo resolveActivity(Intent intent, int flags) {
		return delegate.resolveActivity(intent, flags);
	}

	@Override
	public List<ResolveInfo> queryIntentActivities(Intent intent, int flags) {
		return delegate.queryIntentActivities(intent, flags);
	}

	@Override
	public List<ResolveInfo> queryIntentActivityOptions(ComponentName caller, Intent[] specifics,
			Intent intent, int flags) {
		return delegate.queryIntentActivityOptions(caller, specifics, intent, flags);
	}

	@Override
	public List<ResolveInfo> queryIntentContentProviders(Intent intent, int flags) {
		return delegate.queryIntentContentProviders(intent, flags);
	}

	@Override
	public List<ResolveInfo> queryBroadcastReceivers(Intent intent, int flags) {
		return delegate.queryBroadcastReceivers(intent, flags);
	}

	@Override
	public ResolveInfo resolveService(Intent intent, int flags) {
		return delegate.resolveService(intent, flags);
	}

	@Override
	public List<ResolveInfo> queryIntentServices(Intent intent, int flags) {
		return delegate.queryIntentServices(intent, flags);
	}

	@Override
	public ProviderInfo resolveContentProvider(String name, int flags) {
		return delegate.resolveContentProvider(name, flags);
	}

	@Override
	public List<ProviderInfo> queryContentProviders(String processName, int uid, int flags) {
		return delegate.queryContentProviders(processName, uid, flags);
	}

	@Override
	public InstrumentationInfo getInstrumentationInfo(ComponentName className, int flags)
			throws NameNotFoundException {
		return delegate.getInstrumentationInfo(className, flags);
	}

	@Override
	public List<InstrumentationInfo> queryInstrumentation(String targetPackage, int flags) {
		return delegate.queryInstrumentation(targetPackage, flags);
	}

	@Override
	public Drawable getDrawable(String packageName, int resid, ApplicationInfo appInfo) {
		return delegate.getDrawable(packageName, resid, appInfo);
	}

	@Override
	public Drawable getActivityIcon(ComponentName activityName) throws NameNotFoundException {
		return delegate.getActivityIcon(activityName);
	}

	@Override
	public Drawable getActivityIcon(Intent intent) throws NameNotFoundException {
		return delegate.getActivityIcon(intent);
	}

	@Override
	public Drawable getActivityBanner(ComponentName activityName) throws NameNotFoundException {
		return delegate.getActivityBanner(activityName);
	}

	@Override
	public Drawable getActivityBanner(Intent intent) throws NameNotFoundException {
		return delegate.getActivityBanner(intent);
	}

	@Override
	public Drawable getDefaultActivityIcon() {
		return delegate.getDefaultActivityIcon();
	}

	@Override
	public Drawable getApplicationIcon(ApplicationInfo info) {
		return delegate.getApplicationIcon(info);
	}

	@Override
	public Drawable getApplicationIcon(String packageName) throws NameNotFoundException {
		return delegate.getApplicationIcon(packageName);
	}

	@Override
	public Drawable getApplicationBanner(ApplicationInfo info) {
		return delegate.getApplicationBanner(info);
	}

	@Override
	public Drawable getApplicationBanner(String packageName) throws NameNotFoundException {
		return delegate.getApplicationBanner(packageName);
	}

	@Override
	public Drawable getActivityLogo(ComponentName activityName) throws NameNotFoundException {
		return delegate.getActivityLogo(activityName);
	}

	@Override
	public Drawable getActivityLogo(Intent intent) throws NameNotFoundException {
		return delegate.getActivityLogo(intent);
	}

	@Override
	public Drawable getApplicationLogo(ApplicationInfo info) {
		return delegate.getApplicationLogo(info);
	}

	@Override
	public Drawable getApplicationLogo(String packageName) throws NameNotFoundException {
		return delegate.getApplicationLogo(packageName);
	}

	@Override
	public List<PackageInfo> getPackagesHoldingPermissions(String[] permissions, int flags) {
		return delegate.getPackagesHoldingPermissions(permissions, flags);
	}

	@Override
	public int checkPermission(String permName, String pkgName) {
		return delegate.checkPermission(permName, pkgName);
	}

	@Override
	public boolean addPermission(PermissionInfo info) {
		return delegate.addPermission(info);
	}

	@Override
	public boolean addPermissionAsync(PermissionInfo info) {
		return delegate.addPermissionAsync(info);
	}

	@Override
	public void removePermission(String name) {
		delegate.removePermission(name);
	}

	@Override
	public int checkSignatures(String pkg1, String pkg2) {
		return delegate.checkSignatures(pkg1, pkg2);
	}

	@Override
	public int checkSignatures(int uid1, int uid2) {
		return delegate.checkSignatures(uid1, uid2);
	}

	@Override
	public String getNameForUid(int uid) {
		return delegate.getNameForUid(uid);
	}

	@Override
	public String[] currentToCanonicalPackageNames(String[] names) {
		return delegate.currentToCanonicalPackageNames(names);
	}

	@Override
	public String[] canonicalToCurrentPackageNames(String[] names) {
		return delegate.canonicalToCurrentPackageNames(names);
	}

	@Override
	public Intent getLaunchIntentForPackage(String packageName) {
		return delegate.getLaunchIntentForPackage(packageName);
	}

	@Override
	public Intent getLeanbackLaunchIntentForPackage(String packageName) {
		return delegate.getLeanbackLaunchIntentForPackage(packageName);
	}

	@Override
	public List<PackageInfo> getPreferredPackages(int flags) {
		return delegate.getPreferredPackages(flags);
	}

	@Override
	public void addPackageToPreferred(String packageName) {
		delegate.addPackageToPreferred(packageName);
	}

	@Override
	public void removePackageFromPreferred(String packageName) {
		delegate.removePackageFromPreferred(packageName);
	}

	@Override
	public int getPreferredActivities(List<IntentFilter> outFilters, List<ComponentName> outActivities,
			String packageName) {
		return delegate.getPreferredActivities(outFilters, outActivities, packageName);
	}

	@Override
	public void addPreferredActivity(IntentFilter filter, int match, ComponentName[] set,
			ComponentName activity) {
		delegate.addPreferredActivity(filter, match, set, activity);
	}

	@Override
	public void clearPackagePreferredActivities(String packageName) {
		delegate.clearPackagePreferredActivities(packageName);
	}

	@Override
	public boolean isSafeMode() {
		return delegate.isSafeMode();
	}

	@Override
	public void extendVerificationTimeout(int id, int verificationCodeAtTimeout, long millisecondsToDelay) {
		delegate.extendVerificationTimeout(id, verificationCodeAtTimeout, millisecondsToDelay);
	}

	@Override
	public void verifyPendingInstall(int id, int verificationCode) {
		delegate.verifyPendingInstall(id, verificationCode);
	}

	@Override
	public CharSequence getText(String packageName, int resid, ApplicationInfo applicationInfo) {
		return delegate.getText(packageName, resid, applicationInfo);
	}

	@Override
	public XmlResourceParser getXml(String packageName, int resid, ApplicationInfo applicationInfo) {
		return delegate.getXml(packageName, resid, applicationInfo);
	}

	@Override
	public CharSequence getApplicationLabel(ApplicationInfo info) {
		return delegate.getApplicationLabel(info);
	}

	@Override
	public Resources getResourcesForActivity(ComponentName activityName) throws NameNotFoundException {
		return delegate.getResourcesForActivity(activityName);
	}

	@Override
	public Resources getResourcesForApplication(ApplicationInfo app) throws NameNotFoundException {
		return delegate.getResourcesForApplication(app);
	}

	@Override
	public Resources getResourcesForApplication(String appPackageName) throws NameNotFoundException {
		return delegate.getResourcesForApplication(appPackageName);
	}

	@Override
	public void setInstallerPackageName(String targetPackage, String installerPackageName) {
		delegate.setInstallerPackageName(targetPackage, installerPackageName);
	}

	@Override
	public String getInstallerPackageName(String packageName) {
		return delegate.getInstallerPackageName(packageName);
	}

	@Override
	public void setApplicationEnabledSetting(String packageName, int newState, int flags) {
		delegate.setApplicationEnabledSetting(packageName, newState, flags);
	}

	@Override
	public int getApplicationEnabledSetting(String packageName) {
		return delegate.getApplicationEnabledSetting(packageName);
	}

	@Override
	public void setComponentEnabledSetting(ComponentName componentName, int newState, int flags) {
		delegate.setComponentEnabledSetting(componentName, newState, flags);
	}

	@Override
	public int getComponentEnabledSetting(ComponentName componentName) {
		return delegate.getComponentEnabledSetting(componentName);
	}

	@Override public FeatureInfo[] getSystemAvailableFeatures() {
		return delegate.getSystemAvailableFeatures();
	}

	@Override public boolean hasSystemFeature(String name) {
		return delegate.hasSystemFeature(name);
	}

	@Override
	public Drawable getUserBadgedDrawableForDensity(Drawable drawable, UserHandle user, Rect badgeLocation, int badgeDensity) {
		return delegate.getUserBadgedDrawableForDensity(drawable, user, badgeLocation, badgeDensity);
	}

	@Override
	public Drawable getUserBadgedIcon(Drawable icon, UserHandle user) {
		return delegate.getUserBadgedIcon(icon, user);
	}

	@Override
	public CharSequence getUserBadgedLabel(CharSequence label, UserHandle user) {
		return delegate.getUserBadgedLabel(label, user);
	}

	@Override
	public String[] getSystemSharedLibraryNames() {
		return delegate.getSystemSharedLibraryNames();
	}

	@Override
	public PackageInstaller getPackageInstaller() {
		return delegate.getPackageInstaller();
	}
}
