/*
 * Runs a tap-and-hold game loop. A java.util.Timer task calls HandleDownKey while key1 is set and
 * HandleUpKey otherwise, then forces a synchronous repaint, and paint both draws the frame and
 * runs the collision logic. Key and pointer handlers only change key1, beginGame and selectedMenu,
 * and the Hammer moves itself when those flags allow it. Mosquito hits on the Man sprite drain the
 * life bar and push manobj.n toward game over. Hammer hits add score and unlock more mosquitoes
 * through the static level array. gameOver saves a new best score and, one second later on its own
 * thread, switches paint to the DrawResultPage screen.
 */
package hello;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;

public class GameCanvas extends Canvas implements AddsResponce {

    /**
     * Only the exact size from Constants counts as valid. Any other size makes paint return early
     * and clear beginGame, and key and pointer input is ignored until the size matches again.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            this.screen_size = true;
        } else {
            this.screen_size = false;
        }
    }
    public static Font ScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    public static int screenH = Constants.CANVAS_HEIGHT;
    public static int screenW = Constants.CANVAS_WIDTH;
    String str_score = "";
    int selectedMenuMinValue, selectedMenuMaxValue;
    /**
     * Index 1 decides both whether the ad banners are drawn and whether selectedMenu may reach the
     * ad slots.
     */
    public static boolean isAdsOn[] = {true, true};
    boolean screen_size = true;
    boolean boolGameOver = false;
    /**
     * Static flag that Hammer checks before it moves. It is cleared on hide, on ad selection, on
     * the back action and at game over.
     */
    public static boolean beginGame = false;
    Image tempImg = MenuCanvas.tempImg;
    /**
     * Set in the constructor to 15 on screens under 320 px tall, else 0. It shifts the ad bands
     * and the hammer limits.
     */
    public static int AdsHeightDisplacement = 0;
    /**
     * Starts at 0 in setInitialValues and is raised by 10 for each hammer hit in paint.
     */
    public static double score = 0;
    /**
     * Loaded from storage in setInitialValues and written back in gameOver when beaten.
     */
    public static double MAXscore;
    Hammer hamobj;
    ApplicationMidlet Midobj;
    Man manobj;
    Mosquito arrayobj[];
    private Image imgbackground;
    private Timer AnimationTimer;
    public boolean key1 = false;
    private final int MaxLevels = 3;
    /**
     * Enables mosquitoes in index order. Every loop over this array stops at the first false
     * entry, so level[2] has no effect while level[1] is false.
     */
    public static boolean[] level = {true, false, false};
    DrawResultPage drawResult;
    public Image backimg;

    /**
     * Order matters here. tempScreenW/H must be set before LoadImages sizes the mosquitoes. hamobj
     * and manobj must exist before setInitialValues reads their images. mosquitocall must run
     * before createSprite hands each Mosquito its image.
     */
    public GameCanvas(ApplicationMidlet midobj) {
        this.setFullScreenMode(true);
        if (GameCanvas.screenH < 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }

        // Keeps the shorter side in tempScreenW and the longer in tempScreenH, so image sizes are
        // computed as in portrait. For example, 320x240 gives 240 and 320.
        if (screenW < screenH) {
            tempScreenW = screenW;
            tempScreenH = screenH;
        } else {
            tempScreenW = screenH;
            tempScreenH = screenW;
        }

        Midobj = midobj;
        drawResult = new DrawResultPage(this, Midobj);
        LoadImages();
        hamobj = new Hammer(this);
        manobj = new Man(this);
        setInitialValues();
        mosquitocall();
        createSprite();

    }
    int GScreen = 1;
    int RScreen = 2;
    int CurrentScreen = GScreen;

    /**
     * Resets a round. level[0] is left as it is, so the first mosquito stays enabled, and
     * startTimer does nothing while the timer still exists.
     */
    void setInitialValues() {
        beginGame = true;
        CurrentScreen = GScreen;
        selectedMenu = 1;
        MaxMenuItem = 1;
        boolGameOver = false;
        selectedMenuMinMaxValue();
        level[1] = false;
        level[2] = false;
        // countlife fixes the outline width and MaxLife the fill that shrinks. Width 240 gives 60,
        // and each hit removes 240/60 = 4, so fifteen hits empty the bar.
        countlife = screenW / 4;
        MaxLife = screenW / 4;
        // The ouch image is drawn bottom-anchored at this y, which lies the banner height, the
        // displacement and the man image height above the bottom of the screen.
        ouchY = screenH - (MenuCanvas.addImg.getHeight() + GameCanvas.AdsHeightDisplacement + manobj.man1.getHeight());


        // An empty stored value means no best score yet. A value that fails to parse is ignored
        // and keeps the previous MAXscore.
        str_score = rms_counter.Get("MAXscore");
        if (str_score.length() == 0) {
            GameCanvas.MAXscore = 0.0;
        } else {
            try {
                GameCanvas.MAXscore = Double.parseDouble(str_score);
            } catch (Exception e) {
            }
        }
        score = 0.0;
        count = 0;
        hamobj.SetInitials();
        manobj.SetInitials();
        startTimer();
    }

    /**
     * Clearing beginGame stops the hammer, since Hammer checks it before moving. The animation
     * timer itself keeps running.
     */
    protected void hideNotify() {
        super.hideNotify();
        beginGame = false;
    }

    /**
     * Creates one Mosquito per level slot; createSprite gives them their images afterwards.
     */
    public void mosquitocall() {
        arrayobj = new Mosquito[MaxLevels];
        for (int i = 0; i < MaxLevels; i++) {
            arrayobj[i] = new Mosquito();
        }
    }
    public Image mos1;
    public Image mos2;
    public Image mos3;

    public void LoadImages() {//loads all the required images..
        try {


            {

                this.imgbackground = LoadingCanvas.scaleImage(Image.createImage("/res/item/game_background.png"), screenW, screenH);

                // Mosquito images are sized as five columns by one row. Each column is one eighth
                // of the short side and the row is 7.5% of the long side, so 240x320 gives 30*5 =
                // 150 by 24.
                int MaxCol_man1_ = 5;
                int MaxRow_man1_ = 1;

                try {
                    int Tempx = (int) (tempScreenW * 0.125);
                    int Tempy = (int) (tempScreenH * 0.075);

                    Tempx *= MaxCol_man1_;
                    Tempy *= MaxRow_man1_;
                    if (Tempx % MaxCol_man1_ != 0) {
                        int Tempx1 = (Tempx % MaxCol_man1_);
                        Tempx = Tempx - Tempx1;
                    }
                    if (Tempy % MaxRow_man1_ != 0) {
                        int Tempy1 = (Tempy % MaxRow_man1_);
                        Tempy = Tempy - Tempy1;
                    }
                    // All three mosquito images share the same scaled size.
                    mos1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/m1.png"), Tempx, Tempy);
                    mos2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/m2.png"), Tempx, Tempy);

                    mos3 = LoadingCanvas.scaleImage(Image.createImage("/res/item/m3.png"), Tempx, Tempy);



                } catch (Exception e) {
                }

                try {
                    // The ouch image uses the same five-column multiplier: 4.58% of the short side
                    // times five, by 10.9% of the long side. For 240x320 that is 11*5 = 55 by 35.
                    int Tempx = (int) (tempScreenW * 0.04583333333333334);
                    int Tempy = (int) (tempScreenH * 0.109375);

                    Tempx *= MaxCol_man1_;
                    Tempy *= MaxRow_man1_;
                    if (Tempx % 1 != 0) {
                        int Tempx1 = (Tempx % 1);
                        Tempx = Tempx - Tempx1;
                    }
                    if (Tempy % MaxRow_man1_ != 0) {
                        int Tempy1 = (Tempy % MaxRow_man1_);
                        Tempy = Tempy - Tempy1;
                    }
                    ouch1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/ouch.png"), Tempx, Tempy);
                } catch (Exception e) {
                }

            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needs both mosquitocall and LoadImages to have run first, since it indexes arrayobj and
     * passes the loaded images.
     */
    void createSprite() {
        arrayobj[0].createSprite1(mos1);
        arrayobj[1].createSprite1(mos2);
        arrayobj[2].createSprite1(mos3);
    }
    final private int tempScreenW;
    final private int tempScreenH;

    /**
     * With ads on, the selection runs from 0 (top banner) to MaxMenuItem + 1 (bottom banner).
     * Otherwise it stays on the game items, so with MaxMenuItem 1 the range is 0..2 versus 1..1.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[1]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }

        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Runs on every timer tick through mypaint, so the loops below are the per-frame game update
     * as well as the drawing. They run after whichever screen was drawn.
     */
    public void paint(Graphics g) {//main painting of game..
        if (!screen_size) {
            beginGame = false;
            return;
        }

        if (CurrentScreen == GScreen) {
            drawGamesection(g);
        } else if (CurrentScreen == RScreen) {
            drawResult.drawResultPage(g);
        }


        // Damage pass over the enabled mosquitoes. A hit on the man sets that mosquito's current X
        // entry to -50, shows the ouch image for about 500 ms and shrinks the life bar.
        for (int j = 0; j < MaxLevels; j++) {
            if (!level[j]) {
                break;
            }
            // The three score bands run the same body. At 1500 or more, no damage is checked.
            if (score < 300) {
                if (arrayobj[j].spritemos1.collidesWith(manobj.spriteman, true)) {

                    ouchkey = true;
                    count++;
                    life--;
                    MaxLife -= screenW / 60;

                    arrayobj[j].X[arrayobj[j].i] = -50;
                    showReady();
                    // Every fourth hit advances manobj.n, and the round ends when one of these
                    // steps brings n to 4. If n starts at 0, that is the sixteenth hit.
                    if (count == 4) {
                        manobj.n = manobj.n + 1;
                        if (manobj.n == 4) {
                            boolGameOver = true;
                            gameOver();
                        }
                    }
                    if (count == 8) {
                        manobj.n = manobj.n + 1;
                        if (manobj.n == 4) {
                            boolGameOver = true;
                            gameOver();
                        }
                    }
                    if (count == 12) {
                        manobj.n = manobj.n + 1;
                        if (manobj.n == 4) {
                            boolGameOver = true;
                            gameOver();
                        }
                    }
                    if (count == 16) {
                        manobj.n = manobj.n + 1;
                        if (manobj.n == 4) {
                            boolGameOver = true;
                            gameOver();
                        }
                    }
                }
            } else if (score >= 300 && score < 800) {
                if (arrayobj[j].spritemos1.collidesWith(manobj.spriteman, true)) {

                    ouchkey = true;
                    count++;
                    life--;
                     MaxLife -= screenW / 60;
                    arrayobj[j].X[arrayobj[j].i] = -50;
                    showReady();
                    if (count == 4) {
                        manobj.n = manobj.n + 1;
                        if (manobj.n == 4) {
                            boolGameOver = true;
                            gameOver();
                        }
                    }
                    if (count == 8) {
                        manobj.n = manobj.n + 1;
                        if (manobj.n == 4) {
                            boolGameOver = true;
                            gameOver();
                        }
                    }
                    if (count == 12) {
                        manobj.n = manobj.n + 1;
                        if (manobj.n == 4) {
                            boolGameOver = true;
                            gameOver();
                        }
                    }
                    if (count == 16) {
                        manobj.n = manobj.n + 1;
                        if (manobj.n == 4) {
                            boolGameOver = true;
                            gameOver();
                        }
                    }
                }
            } else if (score >= 800 && score < 1500) {
                if (arrayobj[j].spritemos1.collidesWith(manobj.spriteman, true)) {
                    ouchkey = true;
                    count++;
                    life--;
                     MaxLife -= screenW / 60;
                    arrayobj[j].X[arrayobj[j].i] = -50;
                    showReady();
                    if (count == 4) {
                        manobj.n = manobj.n + 1;
                        if (manobj.n == 4) {
                            boolGameOver = true;
                            gameOver();
                        }
                    }
                    if (count == 8) {
                        manobj.n = manobj.n + 1;
                        if (manobj.n == 4) {
                            boolGameOver = true;
                            gameOver();
                        }
                    }
                    if (count == 12) {
                        manobj.n = manobj.n + 1;
                        if (manobj.n == 4) {
                            boolGameOver = true;
                            gameOver();
                        }
                    }
                    if (count == 16) {
                        manobj.n = manobj.n + 1;
                        if (manobj.n == 4) {
                            boolGameOver = true;
                            gameOver();
                        }
                    }
                }
            }

        }
        // Scoring pass. A mosquito touching the hammer's second sprite gives 10 points and has its
        // current Y entry set to -50. Reaching 300 enables the second mosquito and 800 the third.
        for (int j = 0; j < MaxLevels; j++) {
            if (!level[j]) {
                break;
            }
            if (arrayobj[j].spritemos1.collidesWith(hamobj.spriteham2, true)) {
                score += 10;
                if (score >= 300) {
                    level[1] = true;
                }
                if (score >= 800) {
                    level[2] = true;

                }
                // An exact match works because score starts at 0 and is raised here by 10 at a
                // time, and a double holds such sums exactly.
                if (score == 1500) {
                    boolGameOver = true;
                    gameOver();
                }
                arrayobj[j].Y[arrayobj[j].i] = -50;
            }
        }

        // Ads and the back icon are drawn last, so they cover the play field.
        drawAdd(g);
        drawBack(g);
    }

    private void showisOrientationChange(Graphics g) {
        int W = this.getWidth();
        int H = this.getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, g.HCENTER | g.TOP);
        g.drawString("is not supported", W / 2, 75, g.HCENTER | g.TOP);
        g.drawString("Please switch back to", W / 2, 95, g.HCENTER | g.TOP);
        g.drawString("previous screen orientation", W / 2, 115, g.HCENTER | g.TOP);
    }

    /**
     * Draws back to front: background, hammer, man, then mosquitoes. The score appears only while
     * play is running.
     */
    public void drawGamesection(Graphics g) {//draws game..
        drawBackground(g);
        hamobj.draw(g);
        manobj.draw(g);
        loadofmosquito(g);
        if (beginGame) {
            drawScore(g);
        }
        Draw_Port_life(g);
        if (ouchkey) {
            Drawouch(g);
        }
    }

    /**
     * The score is drawn one font height in from the left and one font height below the top
     * banner, truncated to a whole number.
     */
    public void drawScore(Graphics g) {
        int x = 0;
        int y = 0;

        int gap = GameCanvas.ScreenFont.getHeight();
        g.setFont(GameCanvas.ScreenFont);
        g.setColor(0x0);

        x = gap;
        y = GameCanvas.ScreenFont.getHeight() + MenuCanvas.addImg.getHeight();

        g.drawString("SCORE :" + (int) score + "", x, y, g.LEFT | g.TOP);

    }

    /**
     * The life bar sits right of centre, Space below the top banner. With 240x320, Space is 10 and
     * x is 120 + 20 = 140. The green fill shrinks while the black outline keeps its starting
     * width.
     */
    public void Draw_Port_life(Graphics g) {

        BottumRectBotMargin = MenuCanvas.addImg.getHeight() + Space - AdsHeightDisplacement;

        {
            g.setColor(0, 255, 0);
            g.fillRect(screenW / 2 + 2 * Space, BottumRectBotMargin, MaxLife, (int) (screenH * 0.04));
            g.setColor(0, 0, 0);
            g.drawRect(screenW / 2 + 2 * Space, BottumRectBotMargin, countlife, (int) (screenH * 0.04));
        }

    }

    public void Drawouch(Graphics g) {
        g.drawImage(ouch1, 0, ouchY, g.LEFT | g.BOTTOM);
    }

    /**
     * Each hit starts its own thread, and whichever finishes its sleep first clears ouchkey. A
     * quick second hit can therefore be hidden less than 500 ms after it.
     */
    public void showReady() {
        Thread t1 = new Thread(new Runnable() {//hides the ouch image after half a second..
            public void run() {
                try {
                    int counter = 0;
                    boolean flag = true;
                    while (flag) {
                        try {
                            counter++;
                            Thread.sleep(500);
                            if (counter == 1) {
                                flag = false;
                                ouchkey = false;
                            }
                        } catch (Exception ee) {
                        }
                    }



                } catch (Exception e) {
                }
            }
        });
        t1.start();

    }

    /**
     * Draws only the enabled mosquitoes, stopping at the first level that is off.
     */
    public void loadofmosquito(Graphics g) {
        for (int j = 0; j < MaxLevels; j++) {
            if (!level[j]) {
                break;
            }
            arrayobj[j].draw(g);
        }
    }

    /**
     * serviceRepaints waits until the pending paint has run, so each timer tick finishes a full
     * frame and collision pass before returning.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Down sets key1, so the timer keeps pushing the hammer down until keyReleased clears it.
     */
    public void keyPresssedMenu(final int keyCode) {
        switch (keyCode) {
            case -1: // up
                HandleUpKey();
                break;
            case -3: // left

                HandleLeftKey();
                break;
            case -2: // down
                key1 = true;
                HandleDownKey();
                break;
            case -4: // right

                HandleRightKey();
                break;
            case -5: // fire / ok

                HandleOkKey();
                break;
            case -7: // right soft key

                HandleRightSoft();
                break;
            case -6: // left soft key

                HandleLeftSoft();
                break;
            
            default:
                break;
        }

    }

    /**
     * Routes keys to the game or the result page depending on the current screen, then repaints at
     * once.
     */
    protected void keyPressed(final int keyCode) {
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyPresssedMenu(keyCode);
            } else {
                drawResult.keyPressed(keyCode);
            }
            mypaint();
        }
    }

    /**
     * Clearing key1 makes the next timer tick call HandleUpKey, which raises the hammer.
     */
    protected void keyReleased(final int keyCode) {
        if (screen_size) {

            key1 = false;
            if (beginGame) {

            }

        }

    }

    private void drawBackground(Graphics g) {
        g.drawImage(imgbackground, screenW / 2, screenH / 2, g.HCENTER | g.VCENTER);

    }

    /**
     * Draws the back icon in the bottom-right corner; calculateSelectionitem tests taps against
     * the same rectangle.
     */
    public void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back,
                screenW - LoadingCanvas.back.getWidth(),
                screenH - LoadingCanvas.back.getHeight(),
                g.TOP | g.LEFT);

    }

    /* After game over */
    public void gameOver() {
        // The best score is saved only when it is beaten. The switch to the result screen happens
        // on a separate thread after one second, and the timer keeps repainting in the meantime.
        beginGame = false;
        if (score > MAXscore) {
            MAXscore = score;
            rms_counter.Set("MAXscore", "" + MAXscore);
        }

        Thread t1 = new Thread(new Runnable() {//switches to the result screen after a second..

            public void run() {
                try {
                    int counter = 0;
                    boolean flag = true;
                    while (flag) {
                        try {

                            counter++;

                            Thread.sleep(1000);
                            if (counter == 1) {
                                flag = false;
                                changeScreen();
                            }

                        } catch (Exception ee) {
                        }
                    }
                } catch (Exception ee) {
                }
            }
        });
        t1.start();


    }

    void changeScreen() {
        CurrentScreen = RScreen;
    }

    /**
     * beginGame is set from the decremented value before wrapping. So going below the minimum, for
     * example 0 to -1, clears beginGame and then wraps to selectedMenuMaxValue.
     */
    protected void HandleLeftKey() {
        selectedMenu--;

        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Same rule as HandleLeftKey in the other direction: a value above the maximum clears
     * beginGame, then wraps to selectedMenuMinValue.
     */
    protected void HandleRightKey() {
        selectedMenu++;

        if (selectedMenu != MaxMenuItem) {
            beginGame = false;
        }
        if (selectedMenu == MaxMenuItem) {
            beginGame = true;
        }

        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    /**
     * Both ad slots pause play and request the link through openTopURl. Any other selection
     * resumes play.
     */
    protected void HandleOkKey() {
        if (selectedMenu == 0) {
            beginGame = false;
            openTopURl();
        } else if (selectedMenu == MaxMenuItem + 1) {
            beginGame = false;
            openTopURl();
        } else {

            beginGame = true;


        }
    }

  
    protected void HandleUpKey() {

        hamobj.accelerateup();


    }

    protected void HandleDownKey() {

        hamobj.acceleratedown();

    }

    void HandleLeftSoft() {
    }

    /**
     * Pauses play and hands control back to the midlet's menu screen.
     */
    void HandleRightSoft() {

        beginGame = false;
        Midobj.StartMenuScreen();
    }

    /**
     * Ticks every 1 ms after a 10 ms delay. The null check prevents a second task, and endTimer
     * nulls the field so a later start can create a new timer.
     */
    public void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new java.util.Timer();
            AnimationTimer.schedule(new Animationgame(this), 10, 1);
        }
    }

    public void endTimer() {
        if (AnimationTimer != null) {
            AnimationTimer.cancel();
            AnimationTimer = null;
        }
    }
    private int selectedMenu = 1;

    private int MaxMenuItem = 1;
    private int count = 0;

    /**
     * Regions are tested in order: the back icon, the bottom 50 px band, the top 50 px band, then
     * the play area between the banners, where a tap starts the hammer's descent.
     */
    void calculateSelectionitem(int x, int y) {


        if (x > screenW - LoadingCanvas.back.getWidth()
                && y > screenH - LoadingCanvas.back.getHeight()) {

            beginGame = false;
            Midobj.StartMenuScreen();

        } else if (y >= screenH - 50 + AdsHeightDisplacement) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
            HandleOkKey();
        } else if (y <= 50 - AdsHeightDisplacement) {
            System.out.println("Top ADS");
            selectedMenu = 0;
            HandleOkKey();
        } else if (y > MenuCanvas.addImg.getHeight() - AdsHeightDisplacement && y < screenH - (MenuCanvas.addImg1.getHeight() + AdsHeightDisplacement)) {


            key1 = true;
            selectedMenu = 1;
            beginGame = true;
            HandleDownKey();

        }
        mypaint();
    }
    /**
     * Initialised from the static screenH before the constructor body runs; a height of 320 gives
     * 10.
     */
    private int Space = screenH / 30;

    protected void pointerPressed(final int x, final int y) {
        if (screen_size) {

            if (CurrentScreen == GScreen) {
                calculateSelectionitem(x, y);
            } else {
                drawResult.pointerReleased(x, y);
            }
        }
    }

    /**
     * Lifting the finger clears key1 and starts the hammer back up at once, without waiting for a
     * timer tick.
     */
    protected void pointerReleased(int x, int y) {

        key1 = false;
        HandleUpKey();

    }

    /**
     * Element 0 is taken as the image and element 1 as the link, and both slots get the same pair.
     * A null image falls back to tempImg and the default link.
     */
    public void adsReceived(Vector vector) {//receive ad list..
        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);
        MenuCanvas.addImg1 = (Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);
        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = tempImg;
            MenuCanvas.addURL = "http://www.gamestudio.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = tempImg;
            MenuCanvas.addURL1 = "http://www.gamestudio.example/";
        }
        mypaint();
    }

    /**
     * On any ad error, both slots fall back to tempImg and the default link.
     */
    public void adsReceivedError(int i) {
        try {
            MenuCanvas.addImg1 = MenuCanvas.addImg = tempImg;
            MenuCanvas.addURL = "http://www.gamestudio.example/";
            MenuCanvas.addURL1 = "http://www.gamestudio.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * While an ad slot is selected, each frame clears beginGame, so play stays paused until the
     * selection moves back. The top banner's bottom edge and the bottom banner's top edge sit 50
     * px from the screen edges, moved inward by AdsHeightDisplacement.
     */
    private void drawAdd(Graphics g) {//draw add..
        try {

            if (selectedMenu == 0) {
                beginGame = false;
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);

            }
            if (selectedMenu == MaxMenuItem + 1) {
                beginGame = false;

                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - 50 - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());

            }


            if (isAdsOn[1]) {
                g.drawImage(MenuCanvas.addImg1, 0, 50 - AdsHeightDisplacement, g.BOTTOM | g.LEFT);

            }
            if (isAdsOn[1]) {
                g.drawImage(MenuCanvas.addImg, 0, screenH - 50 + AdsHeightDisplacement, g.TOP | g.LEFT);

            }

        } catch (Exception e) {
        }
    }

    void openBottumURl() {
        try {
            Midobj.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    void openTopURl() {
        try {
            Midobj.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }
    }

    /**
     * Runs on the Timer's thread, not the UI thread, and reaches the canvas only through owner.
     */
    static class Animationgame extends TimerTask {

        private final GameCanvas owner;

        public Animationgame(GameCanvas canvas) {
            this.owner = canvas;
        }

        public void run() {

            if (owner.key1) {
                owner.HandleDownKey();
            } else {
                owner.HandleUpKey();
            }
            owner.mypaint();
        }
    }
    public static int life = 15;



    private int BottumRectBotMargin;
    private int countlife;
    private int MaxLife;

    private boolean ouchkey = false;
    private static int ouchY;
    private Image ouch1;
}
