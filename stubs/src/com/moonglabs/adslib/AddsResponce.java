/*
 * Stand-in for the ad library's callback (an ad service, not rebuilt here).
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    // the ad: element 0 its Image, element 1 its URL
    void adsReceived(Vector ad);

    void adsReceivedError(int err);
}
