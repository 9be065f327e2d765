/*
 * Highlights slot 0 on the given screen when run, delegating the work to
 * ElectromagnetScreen.highlightSlot.
 */
package app.electromagnet;

public final class LoadPage0Runnable implements Runnable {
  public final ElectromagnetScreen screen;

  public LoadPage0Runnable(ElectromagnetScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    this.screen.highlightSlot(0);
  }

}
