/*
 * Highlights slot 1 on the given screen when run, delegating the work to
 * ElectromagnetScreen.highlightSlot.
 */
package app.electromagnet;

public final class LoadPage1Runnable implements Runnable {
  public final ElectromagnetScreen screen;

  public LoadPage1Runnable(ElectromagnetScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    int phase = Globals.phase;
    this.screen.highlightSlot(1);
  }

}
