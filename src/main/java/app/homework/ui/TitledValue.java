package app.homework.ui;

/**
 * Pairs a text string with an integer value; the text starts empty and the value at zero.
 */
public class TitledValue {
    
    public String text = "";
    
    public int value = 0;

    public TitledValue() {
    }
}
