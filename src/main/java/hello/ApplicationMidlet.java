/*
 * Moves the display from the ad screen to the loading screen, then between the menu and the game.
 * The menu and game canvases are each built once and reused. Going back to the menu stops the
 * game's timer. Starting another round resets the game's values on the existing canvas.
 */
package hello;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet {

    WrapperAd wrapperAd;
    MenuCanvas menuCanvas;
    GameCanvas gameCanvas;

    public void startApp() {
        // MIDP calls startApp again when the app resumes after a pause, and the null check keeps
        // the ad screen from being shown a second time.
        if (wrapperAd == null) {
            wrapperAd = new WrapperAd();
            Display.getDisplay(this).setCurrent(wrapperAd);
            wrapperAd.AdsForm(this, true);
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    void startMainApp() {
        Display.getDisplay(this).setCurrent(new LoadingCanvas(this));
    }

    void StartMenuScreen() {
        if (menuCanvas == null) {
            menuCanvas = new MenuCanvas(this);
        }
        if (gameCanvas != null) {
            gameCanvas.endTimer();
        }
        Display.getDisplay(this).setCurrent(menuCanvas);
    }

    void StartGameScreen() {
        if (gameCanvas == null) {
            gameCanvas = new GameCanvas(this);
        } else {
            gameCanvas.setInitialValues();
        }
        Display.getDisplay(this).setCurrent(gameCanvas);
    }

    void midpStop() {
        destroyApp(true);
        notifyDestroyed();
    }
}
