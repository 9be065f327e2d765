package ui.ids;

/**
 * String resource ids used by the bundled progress bar and pull to refresh libraries.
 */
public final class LibraryResourceIds {
    /**
     * Each constant is a raw resource id, not text. It must equal the id held in the app's
     * resource table, because nothing here looks the resource up by name.
     */
    public static final int define_smoothprogressbar = 2131886615;
    public static final int library_smoothprogressbar_author = 2131886964;
    public static final int library_smoothprogressbar_authorWebsite = 2131886965;
    public static final int library_smoothprogressbar_isOpenSource = 2131886966;
    public static final int library_smoothprogressbar_libraryDescription = 2131886967;
    public static final int library_smoothprogressbar_libraryName = 2131886968;
    public static final int library_smoothprogressbar_libraryVersion = 2131886969;
    public static final int library_smoothprogressbar_libraryWebsite = 2131886970;
    public static final int library_smoothprogressbar_licenseId = 2131886971;
    public static final int library_smoothprogressbar_repositoryLink = 2131886972;
    public static final int pull_to_refresh_pull_label = 2131887317;
    public static final int pull_to_refresh_refreshing_label = 2131887318;
    public static final int pull_to_refresh_release_label = 2131887319;
    public static final int spb_default_speed = 2131887571;
}
