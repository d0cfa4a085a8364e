/*
 * Stand-in for MicroEmulator 2.0.4's Sprite, which comes after this class on
 * the classpath. Its pixel-level collidesWith finds a frame with frame % rows
 * where it means columns, and throws for any frame but 0 of a one-row strip.
 * Only what the game calls: frames laid left to right in one row.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite {

    private final Image image;
    private final int frameWidth;
    private final int frameHeight;
    private int frame;
    private int x;
    private int y;

    public Sprite(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /**
     * The frame is not range-checked in this stub, unlike MIDP's Sprite, which throws
     * IndexOutOfBoundsException.
     */
    public void setFrame(int frame) {
        this.frame = frame;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getHeight() {
        return frameHeight;
    }

    public void paint(Graphics g) {
        g.drawRegion(image, frame * frameWidth, 0, frameWidth, frameHeight, 0, x, y, Graphics.TOP | Graphics.LEFT);
    }

    // the frames' rectangles overlap and, with pixelLevel, a pixel there is opaque in both
    public boolean collidesWith(Sprite s, boolean pixelLevel) {
        int left = Math.max(x, s.x);
        int top = Math.max(y, s.y);
        int width = Math.min(x + frameWidth, s.x + s.frameWidth) - left;
        int height = Math.min(y + frameHeight, s.y + s.frameHeight) - top;
        if (width <= 0 || height <= 0) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        int[] mine = new int[width * height];
        int[] theirs = new int[width * height];
        image.getRGB(mine, 0, width, frame * frameWidth + left - x, top - y, width, height);
        s.image.getRGB(theirs, 0, width, s.frame * s.frameWidth + left - s.x, top - s.y, width, height);
        for (int i = 0; i < mine.length; i++) {
            if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
                return true;
            }
        }
        return false;
    }
}
