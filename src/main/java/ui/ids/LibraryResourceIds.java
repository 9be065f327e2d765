/*
 * Gathers string resource ids from the app's generated R class into one final class. Other code
 * can then refer to the progress bar and pull-to-refresh strings through this class instead of R.
 */
package ui.ids;

import com.bradenor.dalbetro.cbse.g08.s02.R;

/**
 * String resource ids used by the bundled progress bar and pull to refresh libraries.
 */
public final class LibraryResourceIds {
    /**
     * Each constant is a resource id, not text.
     */
    public static final int define_smoothprogressbar = R.string.define_smoothprogressbar;
    /**
     * The library_smoothprogressbar_ ids hold the progress bar library's descriptive strings:
     * author, author site, open-source flag, description, name, version, website, license and
     * repository.
     */
    public static final int library_smoothprogressbar_author = R.string.library_smoothprogressbar_author;
    public static final int library_smoothprogressbar_authorWebsite = R.string.library_smoothprogressbar_authorWebsite;
    public static final int library_smoothprogressbar_isOpenSource = R.string.library_smoothprogressbar_isOpenSource;
    public static final int library_smoothprogressbar_libraryDescription = R.string.library_smoothprogressbar_libraryDescription;
    public static final int library_smoothprogressbar_libraryName = R.string.library_smoothprogressbar_libraryName;
    public static final int library_smoothprogressbar_libraryVersion = R.string.library_smoothprogressbar_libraryVersion;
    public static final int library_smoothprogressbar_libraryWebsite = R.string.library_smoothprogressbar_libraryWebsite;
    public static final int library_smoothprogressbar_licenseId = R.string.library_smoothprogressbar_licenseId;
    public static final int library_smoothprogressbar_repositoryLink = R.string.library_smoothprogressbar_repositoryLink;
    /**
     * These three ids name the labels shown for the pull, refreshing and release states.
     */
    public static final int pull_to_refresh_pull_label = R.string.pull_to_refresh_pull_label;
    public static final int pull_to_refresh_refreshing_label = R.string.pull_to_refresh_refreshing_label;
    public static final int pull_to_refresh_release_label = R.string.pull_to_refresh_release_label;
    /**
     * The default speed is also a string resource, so its value comes as text, not as a number.
     */
    public static final int spb_default_speed = R.string.spb_default_speed;
}
