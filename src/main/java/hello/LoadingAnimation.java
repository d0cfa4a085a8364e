/*
 * Timer task that calls mypaint on its LoadingCanvas each time the timer fires.
 */
package hello;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask {

    LoadingCanvas lc;

    public LoadingAnimation(LoadingCanvas lc) {
        this.lc = lc;
    }

    public void run() {
        lc.mypaint();
    }
}
