/*
 * Moves one mosquito sprite leftward across the lower half of the screen and respawns it at the
 * right edge with a random frame and height once it passes the left edge. A Timer task calls
 * Serial every 5 ms after a 300 ms delay, and Serial shifts the positions by 2 pixels only while
 * GameCanvas.beginGame is set. draw paints the entry at index i. createSprite1 must run before
 * setposition, because the Y range subtracts the sprite's height.
 */
package hello;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Mosquito {
    /**
     * Number of mosquitoes tracked; it sizes the frames, X and Y arrays, so with 1 each array
     * holds a single entry.
     */
    private static int maxmos=1;
    GameCanvas GC;
    Hammer HC;
    int screenW = Constants.CANVAS_WIDTH;
    int screenH = Constants.CANVAS_HEIGHT;
    public  Image mos1;
    public  Sprite spritemos1,spritemos2,spritemos3;
    Timer AnimationTimer;
    public int i;
    public int frames[],X[],Y[];
    public int img_X;
    
    public Mosquito(){
        this.screenW = GameCanvas.screenW;
        this.screenH = GameCanvas.screenH;
        startTimer();
    frames = new int[Mosquito.maxmos];
    X = new int[maxmos];
    Y = new int[maxmos];

    }


    public void SetInitials(){
    
        img_X = screenW;
    }
    
    /**
     * Picks a frame and a Y through the one-element array r, then places mosquito i at the right
     * edge; r still holds the frame pick when the Y is drawn, so a Y equal to it is redrawn.
     */
    public void setposition(int frames[], int X[], int Y[], int i){
int r[] = new int[1];
ExactRandomMosquito(r);
                // randam(1, 6) yields 1 to 5, so subtracting 1 gives 0 to 4, the five frame
                // indices of the strip cut in createSprite1.
                frames[i] = r[0] - 1;
                    
            ExactRandom_forY(r);
           X[i] = screenW;
                Y[i] = r[0];
    }
    
    public void createSprite1(Image Img){
        mos1 = Img;
        // Treats the image as a horizontal strip of five equal frames; a 100x20 image gives 20x20
        // frames.
        spritemos1 = new Sprite(mos1, mos1.getWidth() / 5, mos1.getHeight());
    }
    
    public void draw(Graphics g){
        this.spritemos1.setFrame(frames[i]);
        this.spritemos1.setPosition(X[i], Y[i]);
        this.spritemos1.paint(g);
    }
    
    protected void Serial() {
            if(GameCanvas.beginGame){
            for (int j = 0; j < Mosquito.maxmos; j++) {
                    X[j]= X[j]-2;
                    // Respawns once the mosquito reaches or passes the left edge: X at 1 becomes
                    // -1 after the step and is reset to screenW.
                    if (X[j] <= 0) {
                        
						setposition( frames, X, Y, i);

                    }
                }
        }
        }
    public void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            AnimationTimer.schedule(new MosquitoAnimation(this), 300, 5);
           
        }
    }

    
    /**
     * Fills values with distinct numbers from 1 to 5, redrawing any number already present; it
     * cannot end if the array is longer than five.
     */
    public void ExactRandomMosquito(int[] values) {

		int s = 0;
		boolean UnfilledArray = true;
		boolean Found = false;
    while (UnfilledArray) {
			int RandomNumber = randam(1, 6);
			for (int i = 0; i < values.length; i++) {
				if (values[i] == RandomNumber) {
					Found = true;
					break;
				}
			}
			if (Found == true) {
				Found = false;
			} else {
				values[s] = RandomNumber;
				s++;

			}
			if (s >= values.length) {

				UnfilledArray = false;
			}
		}
    }
    
    public void ExactRandom_forY(int[] values) {

		int s = 0;
		int index = 0;
		boolean UnfilledArray = true;
		boolean Found = false;
		
   while (UnfilledArray) {
			// Draws Y from the middle of the screen down to just above the ad strip; with screenH
			// 320, an ad image 50 high, displacement 0 and a sprite 20 high, Y falls in 160 to
			// 249.
			int RandomNumber = randam((screenH/2),(screenH-MenuCanvas.addImg.getHeight()+GameCanvas.AdsHeightDisplacement)-spritemos1.getHeight());

			for (int i = 0; i < values.length; i++) {
				if (values[i] == RandomNumber) {
					index = i;
					Found = true;
					break;
				}
			}
			if (Found == true) {
				Found = false;
			} else {
				values[s] = RandomNumber;
				s++;

			}
			if (s > values.length-1) {

				UnfilledArray = false;
			}
		}

    }
    
    /**
     * Returns from plus |nextInt| modulo (to - from), a value in from to to-1; to must exceed
     * from, since equal bounds divide by zero.
     */
    public static int randam(int from, int to) {
        int no, sno;
        Random random = new Random();
        no = Math.abs(random.nextInt());
        sno = from + no % (to - from);
        return sno;
    }
    public void endTimer() {
        
    }
    static class MosquitoAnimation extends TimerTask{
        Mosquito mosquito;
    public MosquitoAnimation(Mosquito mos){
    this.mosquito =mos;
    }
    public void run(){
       mosquito.Serial();
    }
    }
}
