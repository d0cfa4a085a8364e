/*
 * Timer task that calls the menu canvas's mypaint on each tick.
 */
package hello;

import java.util.TimerTask;

class Animation extends TimerTask {

    MenuCanvas mc;

    public Animation(MenuCanvas mc) {
        this.mc = mc;
    }

    public void run() {
        mc.mypaint();
    }
}
