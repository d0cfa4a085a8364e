/*
 * Paints the game-over page across the whole game canvas and sends its input back to the menu.
 * Both scores come from the game canvas's static fields and are cast to int, so any fraction is
 * cut off.
 */
package hello;

import javax.microedition.lcdui.Graphics;

public class DrawResultPage {

    GameCanvas GC;
    ApplicationMidlet Midobj;

    public DrawResultPage(GameCanvas GC, ApplicationMidlet Midobj) {
        this.GC = GC;
        this.Midobj = Midobj;
    }

    void drawResultPage(Graphics g) {
        int W = GC.getWidth();
        int H = GC.getHeight();
        // Rows are one font height apart: the title sits two rows above the centre, the score at
        // the centre and the best score one row below it.
        int gap = GameCanvas.ScreenFont.getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setFont(GameCanvas.ScreenFont);
        g.setColor(255, 255, 255);
        g.drawString("GAME OVER", W / 2, H / 2 - 2 * gap, Graphics.TOP | Graphics.HCENTER);
        g.drawString("SCORE : " + (int) GameCanvas.score, W / 2, H / 2, Graphics.TOP | Graphics.HCENTER);
        g.drawString("BEST : " + (int) GameCanvas.MAXscore, W / 2, H / 2 + gap, Graphics.TOP | Graphics.HCENTER);
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == -7) {
            Midobj.StartMenuScreen();
        }
    }

    protected void pointerReleased(int x, int y) {
        // Only a tap inside the back image's footprint in the bottom-right corner counts; with a
        // 40x30 image on a 240x320 screen, x must exceed 200 and y must exceed 290.
        if (x > GameCanvas.screenW - LoadingCanvas.back.getWidth() && y > GameCanvas.screenH - LoadingCanvas.back.getHeight()) {
            Midobj.StartMenuScreen();
        }
    }
}
