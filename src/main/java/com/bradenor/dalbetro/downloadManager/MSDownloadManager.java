/*
 * Resolves where a content archive named by a base name can be found, and hands download requests
 * to the shared DownloadManager. The constructor stores the Context and the app's external,
 * internal and cache directory paths in static fields, then starts the downloader. getSourcePath
 * and getStorageSpace read those statics, so an instance must be built first. getSourcePath
 * returns a local file path for the storage types, a remote address for the server types, or null.
 */
package com.bradenor.dalbetro.downloadManager;

import android.content.Context;

import app.download.DownloadManager;
import app.download.DownloadMarker;
import app.download.DownloadRequest;
import app.gdx.helpers.ViewHelper;
import app.store.AppUtils;

import com.bradenor.dalbetro.preference.Prefs;
import com.bradenor.dalbetro.util.MSConstants;

import java.io.File;
import java.util.Map;

public class MSDownloadManager implements DownloadMarker {
		public static Context context;
	/**
	 * Numeric codes passed to getSourcePath as its type; toString gives the code as text, so
	 * SDCARD prints as 1.
	 */
	public enum SourceType {
		EXTERNAL_STORAGE(0),
		SDCARD(1),
		ORGANISATION_SERVER(2),
		DALBETRO_lIBRARY_SERVER(3),
		DALBETRO_SERVER(4),
		DALBETRO_SAMPLEPAPER_SERVER(5);

		public int code;

		private SourceType(int code) {
			this.code = code;
		}

		public int getCode() {
			return code;
		}

		@Override public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(code);
			builder.append("");
			return builder.toString();
		}

		/**
		 * Each branch adds .7z to file_url. The local types return an absolute path only when that
		 * file exists, and the server types return a string without any check. Example: type 0
		 * with "ch1" looks for externalDir + /msdata/ch1.7z.
		 */
		public static String getSourcePath(int type, String file_url) {
			String tag = "getSourcePath > type: " + type + " -- filename: " + file_url;
			switch (type) {
			case 0:
				try {
					File file = new File(externalDir + "/msdata/" + file_url + ".7z");
					if (file.exists())
						return file.getAbsolutePath();
				}
				catch (Exception e) {
				}
				return null;

			case 1:
				try {
					Map<String, File> externalLocations = AppUtils.getStorageDirectories();
					// The secondary card, when an "externalSdCard" entry exists, is tried before
					// "sdCard". Any exception gives null.
					if(externalLocations.get("externalSdCard") != null){
						File secondary = new File(externalLocations.get("externalSdCard").getAbsoluteFile() + "/msdata/" + file_url + ".7z");
						if (secondary.exists())
							return secondary.getAbsolutePath();
					}

					// If there is no sdCard entry, get returns null and this dereference throws,
					// which the catch below turns into a null result.
					File primary = new File(externalLocations.get("sdCard").getAbsoluteFile() + "/msdata/" + file_url + ".7z");
					if (primary.exists())
						return primary.getAbsolutePath();
				}
				catch (Exception e) {
				}
				return null;

			case 2:
				return ViewHelper.concatThreeStrings("http://www.google.com/", file_url
						, ".7z");

			case 3:
				return ViewHelper.concatThreeStrings("http://www.google.com/", file_url
						, ".7z");

			case 4:
				return ViewHelper.appendThreeStrings(new StringBuilder(), MSConstants.storageBaseUrl, file_url
						, ".7z");

			// Relies on the static context that the constructor sets.
			case 5:
				ViewHelper.newBuilderWithString("getSourcePath > case 5: url: ")
						.append(Prefs.getPrefs(context).getSamplePaperUrl(file_url)).toString();
				return Prefs.getPrefs(context).getSamplePaperUrl(file_url);
			default:
				return null;
			}

		}

	}

	public DownloadManager downloader;
	public static String externalDir;
	public static String msDataDir;
	public static String internalDir;
	public static String cacheDir;
	public static int[] statusCodes = { 1225, 1210 };

	/**
	 * An exception on any path lookup, such as a null external files directory, skips the
	 * remaining assignments but still starts the downloader.
	 */
	public MSDownloadManager(int threadPool, Context context) {
		MSDownloadManager.context = context;
		try {
			externalDir = context.getExternalFilesDir(null).getAbsolutePath();
			msDataDir = context.getExternalFilesDir(null).getAbsolutePath()+"/msdata/";
			internalDir = context.getFilesDir().getAbsolutePath();
			cacheDir = context.getCacheDir().getAbsolutePath();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		downloader = DownloadManager.getInstance();
		downloader.start();
	}

	/**
	 * Returns the free bytes on the internal files directory and the same value in whole
	 * megabytes, so 5,242,880,000 bytes gives 5000. Needs internalDir to be set by the
	 * constructor.
	 */
	public static long[] getStorageSpace() {

		long space = new File(internalDir).getFreeSpace();
		long mbSpace = space / (1024 * 1024);
		return new long[] { space, mbSpace };
	}

	/**
	 * Rejects a null request before delegating, and returns whatever int the downloader gives for
	 * the queued request.
	 */
	public int enqueue(DownloadRequest requestItem) throws IllegalArgumentException {

		if (requestItem != null) {
			return downloader.enqueue(requestItem);
		}
		else {
			throw new IllegalArgumentException("DownloadRequestItem cannot be null");
		}

	}

}
