package app.homework.ui;

public class TitledValue {
    
    public String title = "";
    
    public int value = 0;

    public TitledValue() {
    }
}
