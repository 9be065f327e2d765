package app.download;

/**
 * Empty marker interface that declares no methods to implement.
 */
public interface DownloadMarker {

	
}
