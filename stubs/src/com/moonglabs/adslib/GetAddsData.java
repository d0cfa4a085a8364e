/*
 * Stand-in for the ad library's request (an ad service, not rebuilt here).
 * It serves no ads: on a thread of its own it answers once with a null
 * Image and a null URL, and the game goes on without an ad.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    private final AddsResponce responce;

    public GetAddsData(MIDlet midlet, String id, int width, int height, AddsResponce responce, String channel, String flag) {
        this.responce = responce;
    }

    public void getAdsBannerInThread() {
        new Thread(new Runnable() {
            public void run() {
                Vector ad = new Vector();
                ad.addElement(null);
                ad.addElement(null);
                responce.adsReceived(ad);
            }
        }).start();
    }
}
