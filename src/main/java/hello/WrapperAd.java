/*
 * Full-screen canvas that shows an ad banner fetched by GetAddsData, or an animated "Loading Data"
 * text while it waits. AdsForm passes the canvas as the AddsResponce and starts a 500 ms timer
 * whose WrapperAnimation ticks count and repaints. adsReceived, adsReceivedError and the timer's
 * 30-tick limit end the wait. isOnStart picks where the app goes next: a start-up ad leads to
 * startMainApp and any other to midpStop, both when no ad arrives and through the Skip and Exit
 * commands.
 */
package hello;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce, CommandListener {

    Image addImg = null;
    Command Click;
    Command exit;
    Command Skip;
    String addURL;
    public static GetAddsData getAds;
    String[] loadingdata = {"Loading Data.", "Loading Data..", "Loading Data..."};
    /**
     * True for the ad shown at start-up; it chooses between Skip with startMainApp and Exit with
     * midpStop.
     */
    boolean isOnStart = true;
    ApplicationMidlet aMidlet;
    int ScreenW = getWidth();
    int ScreenH = getHeight();
    Timer Wrappertimer;
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    int count = 0;

    /**
     * Keeps the stored size in step with the canvas so paint fills the whole area after a resize.
     */
    public void sizeChanged(int w, int h) {
        this.ScreenH = h;
        this.ScreenW = w;
    }

    public void AdsForm(ApplicationMidlet appMidlet, boolean AdPosition) {
        
        // Resetting count restarts both the dot animation and the 30-tick timeout counted by
        // WrapperAnimation.
        count = 0;
        aMidlet = appMidlet;
        ScreenW = getWidth();
        ScreenH = getHeight();
        isOnStart = AdPosition;
        String PChannel;
       
                // for none ovi
                PChannel = "other";

        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, PChannel, "true");
        // The timer starts before the request so the loading text animates while the banner is
        // fetched.
        startTimer();
        getAds.getAdsBannerInThread();

    }

    protected void paint(Graphics g) {
        // The two literals never match, so the background is black and the text white.
        if ("other".equals("ovi")) {
            g.setColor(255, 255, 255);
        } else {
            g.setColor(0, 0, 0);
        }
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);

        if ("other".equals("ovi")) {
            g.setColor(0, 0, 0);
        } else {
            g.setColor(255, 255, 255);
        }


        if (addImg != null) {
            g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        } else {

            // count % 3 cycles the three strings: count 4 shows "Loading Data..".
            g.drawString(loadingdata[count % 3], ScreenW / 2, ScreenH / 2, Graphics.TOP | Graphics.HCENTER);

        }

    }

    public void startTimer() {
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);

        }
    }

    void endTimer() {
        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            Wrappertimer = null;

        }
    }

    void ShowAd() {
        repaint();
        serviceRepaints();
        Click = new Command("Click", Command.OK, 1);
        Skip = new Command("Skip", Command.CANCEL, 2);
        exit = new Command("Exit", Command.EXIT, 3);
        try {
            removeCommand(Click);
            removeCommand(Skip);
            removeCommand(exit);
        } catch (Exception e) {
        }
        // A start-up ad offers Skip into the app; otherwise it offers Exit, which stops the
        // MIDlet.
        if (isOnStart == true) {
            addCommand(Click);
            addCommand(Skip);
        } else {
            addCommand(Click);
            addCommand(exit);
        }

        setCommandListener(this);

    }

    public void adsReceived(Vector ad) {
        // The vector carries the banner image at index 0 and its click URL at index 1.
        addImg = (Image) ad.elementAt(0);
        addURL = (String) ad.elementAt(1);
        if (addImg != null) {
            ShowAd();
            // Stopping the timer here keeps the 30-tick timeout from leaving the ad screen while
            // the banner is shown.
            endTimer();
        } else {
            if (isOnStart == true) {
                aMidlet.startMainApp();
            } else {
                aMidlet.midpStop();
            }
            endTimer();
        }
    }

    public void adsReceivedError(int err) {
        if (isOnStart == true) {
            aMidlet.startMainApp();
        } else {
            aMidlet.midpStop();
        }
        endTimer();
    }

    public void commandAction(Command c, Displayable d) {
        if (c == Click) {
            try {
                // Asks the platform to open the ad URL; if no handler exists the exception is only
                // printed.
                aMidlet.platformRequest(addURL);
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
        }
        if (c == Skip) {
            aMidlet.startMainApp();
        }
        if (c == exit) {
            aMidlet.midpStop();
        }
    }
}
