package app.homework.ui;

/**
 * Holds a message with current and total counters; the message starts empty and both counters at
 * zero.
 */
public class ProgressState {
    
    public String message = "";
    
    public int current = 0;
    
    public int total = 0;

    public ProgressState() {
    }
}
