package app.homework.ui;

/**
 * Pairs a text label with a count; the label starts empty and the count at zero.
 */
public class LabelCount {
    
    public String label = "";
    
    public int count = 0;

    public LabelCount() {
    }
}
