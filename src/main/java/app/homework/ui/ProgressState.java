package app.homework.ui;

public class ProgressState {
    
    public String label = "";
    
    public int progress = 0;
    
    public int total = 0;

    public ProgressState() {
    }
}
