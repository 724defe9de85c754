/*
 * Forwards the MIDP canvas callbacks for painting, keys, pointer and visibility to whatever
 * Application.screen holds at that moment. It also runs a background loop that calls the screen's
 * onIdle over and over. Each handler checks for a null screen first, so events that arrive with no
 * screen are dropped.
 */
package com.zaldaren.pvn.engine;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MainCanvas extends Canvas implements Runnable {

  private boolean running;

  protected void paint(Graphics g) {
      if (Application.screen != null) {
          Application.screen.onPaint(g);
      }
  }

  public void run() {
      // When a screen is set, the loop has no pause of its own; onIdle must pace it, which
      // Screen's default does by sleeping 150 ms.
      while (running) {
          if (Application.screen != null) {
                  Application.screen.onIdle();
          } else {
              Screen.sleep(250);
          }
    }
  }

  public void start() {
      // The guard stops a second loop thread from starting while one runs; stop only clears the
      // flag, so the thread ends after its current iteration.
      if (!running) {
        running = true;
        Thread t = new Thread(this);
        t.start();
      }
    }

  public void stop() {
    running = false;
  }

  protected void showNotify(){
      Application.activate();
  }

  protected void hideNotify(){
      Application.deactivate();
  }

  protected void keyPressed(int keyCode) {
      if (Application.screen != null)
          Application.screen.onKeyPressed(keyCode);
  }

  protected void keyReleased(int keyCode) {
      if (Application.screen != null)
          Application.screen.onKeyReleased(keyCode);
  }

  protected void keyRepeated(int keyCode) {
    if (Application.screen != null)
        Application.screen.onKeyRepeated(keyCode);
  }

  protected void pointerPressed(int x, int y) {
      if (Application.screen != null) {
          Application.screen.onPointerPressed(x, y);
      }
  }

  protected void pointerReleased(int x, int y) {
    if (Application.screen != null)
        Application.screen.onPointerReleased(x, y);
  }

  protected void pointerDragged(int x, int y) {
      if (Application.screen != null) {
          Application.screen.onPointerDragged(x, y);
      }
  }
}
