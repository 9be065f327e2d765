/*
 * Sets the shared phase to 6, the value OptionClickListener requires before it reacts, then
 * highlights slot 0 and shows the tap image.
 */
package app.electromagnet;

public final class EnableTapRunnable implements Runnable {
  public final ElectromagnetScreen screen;

  public EnableTapRunnable(ElectromagnetScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    Globals.phase = 6;
    this.screen.highlightSlot(0);
    ElectromagnetScreen.getTapImage(this.screen).setVisible(true);
  }

}
