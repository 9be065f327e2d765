/*
 * Holds one download job: its URL (kept in fileName), headers, priority, cancel flag, byte
 * progress and a destination under the cache directory. It orders itself for the priority queue.
 */
package app.download;

import android.net.Uri;

import com.bradenor.dalbetro.downloadManager.MSDownloadManager;

import java.util.HashMap;

public class DownloadRequest implements Comparable{

	public DownloadListener listener;
    public RetryPolicy policy;
	public int requestId;
    public String fileName;
    public int priority = 0;
    public boolean cancelled = false;
    public long downloadedBytes = 0;
    public HashMap<String, String> headers;
	public DownloadManager manager;
	public Uri destinationUri;
    
	public DownloadRequest(String url) {
        // An empty URL is rejected; a null one fails on isEmpty with a NullPointerException.
        if(url.isEmpty()) {
            throw new IllegalStateException();
        }
        this.fileName = url;
        headers = new HashMap<>();
    }

	public long getDownloadedBytes(){
		return downloadedBytes;
	}

   public void setDownloadedBytes(long dBytes) {
       downloadedBytes = dBytes;
	}

	public HashMap<String, String> getHeaders() {
		return headers;
	}
	
	public DownloadRequest setDestination(String filePath) {
        String message = " setDestinationURI > filename: " + filePath + " --  MSDownloadManager.CACHE_DIR: " + MSDownloadManager.cacheDir;

        String extension = "";
        // Any path containing "pdf" keeps its name, and others get ".7z": "lesson1" becomes
        // cacheDir/lesson1.7z, while "notes.pdf" stays cacheDir/notes.pdf.
        if (!filePath.contains("pdf")) {
            extension = ".7z";
		}
        destinationUri = Uri.parse(MSDownloadManager.cacheDir +"/"+ filePath + extension);
		return this;
	}
	
	public Uri getDestination() {
		return destinationUri;
	}
    
    public int getPriority(){
    	return priority;
    }
    
    public int getRequestId(){
    	return requestId;
    }
    
    public int compareTo(Object other) {
        final DownloadRequest p = (DownloadRequest) other;
        // Higher priority sorts first, with lower id first on a tie: for this=2 and other=0 the
        // result is 0-2=-2, so this comes first.
        if (p.getPriority() == getPriority()) {
            return getRequestId() - p.getRequestId();
        } else {
            return p.getPriority() - getPriority();
        }
    }

	public String getFileName() {
		return fileName;
	}


	public void setRetryLimit(int retryLimit) {
	}
}
