/*
 * Holds a character sprite. LoadImage scales one bundled sheet to fractions of the Constants
 * screen size and cuts it into five equal-width frames, SetInitials puts it at the left edge on
 * top of the bottom banner, and draw paints frame n at img_X, img_Y.
 */
package hello;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Man {

    GameCanvas GC;
    int screenW;
    int screenH;
    Image man1;
    public Sprite spriteman;
    public int img_X;
    public int img_Y;
    Timer AnimationTimer;
    public int n;
    private double ScreenW = Constants.CANVAS_WIDTH;
    private double ScreenH = Constants.CANVAS_HEIGHT;

    public Man(GameCanvas aThis) {
        GC = aThis;
        screenW = GC.getWidth();
        screenH = GC.getHeight();
        LoadImage();
    }

    public void SetInitials() {
        img_X = 0;

        // The bottom of the sprite lands where the bottom banner starts: screenH 320, banner 50,
        // displacement 0 and sprite height 90 give y 180 and a bottom edge at 270.
        img_Y = (screenH- (MenuCanvas.addImg.getHeight() -GC.AdsHeightDisplacement+man1.getHeight()));
        n = 0;
    }

    public void LoadImage() {
        try {
            // For 240 x 320 the sheet becomes 150 x 90, giving 30 px frames. A width not divisible
            // by five makes Sprite throw, which lands in the catch below.
            man1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/Capture.png"), (int) (0.625 * ScreenW), (int) (0.28125 * ScreenH));

            createSprite();
        } catch (Exception e) {
            System.out.println("Exception in the hammer image");
        }
    }

    public void createSprite() {
        spriteman = new Sprite(man1, man1.getWidth() / 5, man1.getHeight());
    }

    public void draw(Graphics g) {
        spriteman.setFrame(n);
        spriteman.setPosition(img_X, img_Y);
        spriteman.paint(g);
    }

    public void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new ManAnimation(this), 300, 10);
        }
    }

    public void endTimer() {
    }

    static class ManAnimation extends TimerTask {

        Man mc;

        public ManAnimation(Man mc) {
            this.mc = mc;
        }

        public void run() {
        }
    }

}
