/*
 * Shows a full-screen "Loading..." message, loads the shared back image and then hands control to
 * the menu. The constructor schedules a LoadingAnimation on a timer every 100 ms. mypaint forces
 * one paint, cancels that timer and asks the midlet for the menu screen. scaleImage is a separate
 * nearest-pixel resize.
 */
package hello;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

    /**
     * Static so that other screens can read its size, as the result page does for its back-button
     * area; it stays null if the resource fails to load.
     */
    static Image back;
    ApplicationMidlet Midobj;
    Timer AnimationTimer;
    Font LoadingFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    public LoadingCanvas(ApplicationMidlet midobj) {
        this.setFullScreenMode(true);
        Midobj = midobj;
        try {
            back = Image.createImage("/res/back.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        AnimationTimer = new Timer();
        AnimationTimer.schedule(new LoadingAnimation(this), 100, 100);
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setFont(LoadingFont);
        g.setColor(255, 255, 255);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
    }

    // the loading screen is up: make the menu, then stop
    public void mypaint() {
        repaint();
        // serviceRepaints blocks until the message has been painted, so the text is on screen
        // before the menu is built.
        serviceRepaints();
        // Cancelling here keeps the 100 ms period from running the hand-over again.
        AnimationTimer.cancel();
        Midobj.StartMenuScreen();
    }

    // the image resized to exactly width x height, nearest pixel, alpha kept
    static Image scaleImage(Image src, int width, int height) {
        int srcW = src.getWidth();
        int srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each target pixel maps back by integer proportion: scaling a width of 100 down
                // to 50, target x 7 reads source column 7*100/50 = 14.
                rgb[y * width + x] = srcRGB[(y * srcH / height) * srcW + x * srcW / width];
            }
        }
        return Image.createRGBImage(rgb, width, height, true);
    }
}
