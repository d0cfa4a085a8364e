/*
 * Positions a two-part hammer, a tall sprite above a wide one, and moves both parts together by a
 * tenth of the tall image's height per call. GameCanvas drives it: its timer calls acceleratedown
 * while key1 is set and accelerateup otherwise. Both methods act only while GameCanvas.beginGame
 * is true and stop at limits tied to the top banner.
 */
package hello;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Hammer {

            GameCanvas GC;
    int screenW = Constants.CANVAS_WIDTH;
    int screenH = Constants.CANVAS_HEIGHT;

    public Image hammer1;
    public Image hammer2;

    public Sprite spriteham1, spriteham2;
    public int ham1X;
    public int ham1Y;
    public int ham2X;
    public int ham2Y;
    Timer AnimationTimer;
    Mosquito mosobj;
    public int keyvalue;
    private double ScreenW = Constants.CANVAS_WIDTH;
    private double ScreenH = Constants.CANVAS_HEIGHT;
    public boolean keyGame;

    public Hammer(GameCanvas aThis) {
        this.GC = aThis;
        this.screenW = GC.getWidth();
        this.screenH = GC.getHeight();
        LoadImage();
        startTimer();
    }

    public void SetInitials() {
        // Centres the tall part and hides most of it above the screen, leaving its bottom 6% of
        // height below the banner.
        this.ham1X = screenW / 2 - hammer1.getWidth() / 2;
        this.ham1Y = (int) (MenuCanvas.addImg.getHeight() + (0.06 * hammer1.getHeight()) - hammer1.getHeight());

        // Centres the wide part under the tall one, overlapping it by 5 px.
        this.ham2X = ham1X - (hammer2.getWidth() - hammer1.getWidth()) / 2;
        this.ham2Y = ham1Y + hammer1.getHeight() - 5;


    }

    public void LoadImage() {
        try {
            // Sizes come from Constants while positions use the canvas size. For 240x320, the
            // parts are 15x224 and 49x29 after truncation.
            hammer1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/hammer1.png"), (int) (0.066666 * ScreenW), (int) (0.7 * ScreenH));
            hammer2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/hammer2.png"), (int) (0.208333 * ScreenW), (int) (0.0925 * ScreenH));

            createSprite();

        } catch (Exception e) {
            System.out.println("Exception in the hammer image");
        }
    }

    public void createSprite() {
        spriteham1 = new Sprite(hammer1, hammer1.getWidth(), hammer1.getHeight());
        spriteham2 = new Sprite(hammer2, hammer2.getWidth(), hammer2.getHeight());
    }


    public void draw(Graphics g) {
        spriteham1.setFrame(0);
        spriteham1.setPosition(ham1X, ham1Y);
        spriteham1.paint(g);

        spriteham2.setFrame(0);
        spriteham2.setPosition(ham2X, ham2Y);
        spriteham2.paint(g);
    }

    public void acceleratedown() {
        if (GameCanvas.beginGame && GC.key1) {
            keyGame = true;
            // Moves down until the tall part's top passes the banner's lower edge; the last step
            // can overshoot that edge by up to one step.
            if (this.ham1Y < MenuCanvas.addImg.getHeight() - GameCanvas.AdsHeightDisplacement) {
                this.ham1Y = this.ham1Y + hammer1.getHeight() / 10;
                ham2Y = ham2Y + hammer1.getHeight() / 10;

            }
        }
    }

    public void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new java.util.Timer();
            AnimationTimer.schedule(new HammerAnimation(this), 10, 1);
        }
    }

    public void endTimer() {
    }

    public void accelerateup() {
        if (GameCanvas.beginGame && !GC.key1) {
            keyGame = false;

            // Moves up until the tall part's top drops below the resting height plus 22% of its
            // height.
            if (this.ham1Y >= (int) (MenuCanvas.addImg.getHeight() - GameCanvas.AdsHeightDisplacement + (0.22 * hammer1.getHeight()) - hammer1.getHeight())) {
                this.ham1Y = this.ham1Y - hammer1.getHeight() / 10;
                ham2Y = ham2Y - hammer1.getHeight() / 10;

            }
        }
    }

    static class HammerAnimation extends TimerTask {

        private final Hammer owner;

        public HammerAnimation(Hammer hammer) {
            owner = hammer;
        }

        public void run() {
        }
    }
}
