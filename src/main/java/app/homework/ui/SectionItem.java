package app.homework.ui;

/**
 * Holds the display name and numeric id of one section, which SectionAdapter shows and reports.
 */
public class SectionItem {
    
    public String name = "";
    public int sectionId = 0;

    public SectionItem() {
    }
}
