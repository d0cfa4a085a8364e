/*
 * Timer task that drives WrapperAd's loading animation and abandons the ad after 30 ticks.
 */
package hello;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {

    WrapperAd wrapper;

    public WrapperAnimation(WrapperAd wrapper) {
        this.wrapper = wrapper;
    }

    public void run() {
        wrapper.count++;
        System.out.println("count = " + wrapper.count);
        // At the 500 ms period, 30 ticks is about 15 seconds.
        if (wrapper.count >= 30) {
            if (wrapper.isOnStart == true) {
                wrapper.aMidlet.startMainApp();
            } else {
                wrapper.aMidlet.midpStop();
            }
            wrapper.endTimer();
        }
        wrapper.repaint();
        wrapper.serviceRepaints();
    }
}
