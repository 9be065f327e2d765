package app.homework.ui;

/**
 * Callback interface with a single method that receives one boolean value.
 */
public interface ValueChangeListener {
    void onValueChanged(boolean value);
}
