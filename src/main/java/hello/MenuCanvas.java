/*
 * Drives the main menu and hosts the help, about and disclaimer pages: paint and the input
 * handlers branch on the static Currentscreen, and key presses and taps end with mypaint so the
 * change shows at once. selectedMenu runs from 0 (top banner) through 1 to 5 (menu entries) to 6
 * (bottom banner), and OK acts on whichever is chosen. Banners start as the bundled placeholder
 * tempImg and are replaced through the adsReceived or adsReceivedError callbacks of the ads
 * fetcher started in the constructor. When the canvas size differs from Constants, paint shows a
 * notice and input is ignored.
 */
package hello;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class MenuCanvas extends Canvas implements AddsResponce {

    static int MScreen = 1;
    static int HScreen = 2;
    static int AScreen = 3;
    static int DScreen = 4;
    static int RScreen = 5;
    int shareScreen = 9;
    Timer AnimationTimer;
    /**
     * Static and shared with the pages; HelpScreen sets it back to MScreen directly. paint has no
     * branch for RScreen or other values, and then draws only the background and banners.
     */
    static int Currentscreen = MScreen;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int OneMenuHight = 30;
    int MenuGap = 0;
    int MaxMenuItem = 5;
    int StartPosXMenuItem = screenW / 2;
    int StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
    int selectedMenu = 1;
    boolean[] isAdsOn = {true, true};
    Vector v = null;
    Vector v1 = null;
    int selectedMenuMinValue;
    int selectedMenuMaxValue;
    Image[] MenuImage = new Image[MaxMenuItem];
    Image logo;
    Image[] MenuImageSelected = new Image[MaxMenuItem];
    public static Image BackGround;
    public static Image tempImg;
    /**
     * Static banner images that HelpScreen and Man also read; both start as the placeholder and
     * are swapped by the ads callbacks.
     */
    static Image addImg = null;
    static Image addImg1 = null;
    static String addURL = "";
    static String addURL1 = "";
    ApplicationMidlet AppMidlet;
    /**
     * Pixels by which each banner is pushed off-screen, 20 on screens at most 240 px tall; drawing
     * shifts the top banner up and the bottom one down by this amount.
     */
    int AdsHeightDisplacement = 0;
    private GetAddsData getAds = null;
    private final HelpScreen HPage;
    private final Aboutscreen APage;
    private final DisclamerScreen DPage;
    int tempw;
    int temph;
    static int h = 0;
    static int w = 0;
    boolean screen_size = true;
    WrapperAd wrapperAd;
    Image iFScreen;

    /**
     * Any size other than the exact Constants dimensions, as after a rotation, disables drawing
     * and input until the size matches again.
     */
    protected void sizeChanged(int w, int h) {
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            screen_size = true;
        } else {
            screen_size = false;
        }
    }
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    String[][] MenuData = {{"Start", "Disclaimer", "Help", "About", "Exit"}};

    public MenuCanvas(ApplicationMidlet appMidlet) {

        this.setFullScreenMode(true);
        System.out.println("..............COnstructor is called");
        screenH = Constants.CANVAS_HEIGHT;
        screenW = Constants.CANVAS_WIDTH;
        screen_size = true;

        wrapperAd = new WrapperAd();
        if (screenH <= 240) {
            AdsHeightDisplacement = 20;
            MenuGap = 0;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
        } else {
            AdsHeightDisplacement = 0;
            MenuGap = 5;
            MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        }

        AppMidlet = appMidlet;
        getAds = new GetAddsData(AppMidlet, Constants.MLID, getWidth(), getHeight(), this, "other", "false");
        getAdd();
        // The pages must exist before LoadImage, which calls their loadImage.
        HPage = new HelpScreen(this);
        APage = new Aboutscreen(this);
        DPage = new DisclamerScreen(this);
        LoadImage();
        // tempImg is only set inside LoadImage, so this placeholder assignment must follow it.
        addImg = addImg1 = MenuCanvas.tempImg;

        addURL1 = "http://www.gamestudio.example/";
        addURL = "http://www.gamestudio.example/";
        // The real item height comes from the scaled image. With screenH 320 (0.125 of it gives
        // 40), gap 5 and five items, the block is 220 px and starts at 160 minus 110, y 50.
        OneMenuHight = MenuImage[0].getHeight();
        StartPosXMenuItem = screenW / 2;
        StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + (MenuGap * (MaxMenuItem - 1))) / 2;
        startTimer();
        selectedMenuMinMaxValue();
    }

    /**
     * With both banners on, selectedMenu ranges 0 to 6; turning one off removes 0 or 6 from the
     * wrap-around range of HandleUp and HandleDown.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0]) {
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

    public void getAdd() {
        getAds.getAdsBannerInThread();
    }

    void LoadImage() {
        try {
            // The same scaled normal and selected images serve every entry; only the label drawn
            // over them differs. A load failure is printed and leaves the remaining fields
            // unassigned.
            MenuCanvas.tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/add.png"), screenW, 50);
            Image temp = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1.png"), (int) (0.5833333333333334 * screenW), (int) (screenH * .125));
            Image tempSelected = LoadingCanvas.scaleImage(Image.createImage("/res/menu/1s.png"), (int) (0.5833333333333334 * screenW), (int) (screenH * .125));
            for (int i = 0; i < MaxMenuItem; i++) {
                System.out.println("Loading " + i);
                MenuImage[i] = temp;
                MenuImageSelected[i] = tempSelected;
            }

            iFScreen = LoadingCanvas.scaleImage(Image.createImage("/res/background.png"), screenW, screenH);

            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();
        } catch (Exception e) {
            System.out.println(e.toString());
        }
    }

    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            // The null check keeps a second call from adding another timer; the first run comes
            // after 5 s, then every 500 ms.
            AnimationTimer.schedule(new Animation(this), 5000, 500);
        }
    }

    void endTimer() {
    }

    public void paint(Graphics g) {
        if (!screen_size) {
            showisOrientationChange(g);
            return;
        }
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        drawAdd(g);
        if (Currentscreen == MScreen) {
            drawMenuItem(g);
        } else if (Currentscreen == HScreen) {
            HPage.draw(g);
        } else if (Currentscreen == AScreen) {
            APage.draw(g);
        } else if (Currentscreen == DScreen) {
            DPage.draw(g);
        }
    }

    private void showisOrientationChange(Graphics g) {
        int W = getWidth();
        int H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);

        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP | Graphics.HCENTER);

    }

    private void drawBackground(Graphics g) {
        g.drawImage(iFScreen, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    /**
     * A selected banner gets a yellow rectangle behind it, the top one 2 px taller so an edge
     * shows below it, and the banners are then drawn over it. A missing image throws and is
     * swallowed, skipping the rest.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, -AdsHeightDisplacement, addImg.getWidth(), addImg.getHeight() + 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - addImg1.getHeight() - 2 + AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight());
            }
            // Example: screenH 240, a 50 px banner and displacement 20 put the bottom banner at y
            // 210 and the top at -20, so 30 px of each is visible.
            g.drawImage(addImg1, 0, screenH - addImg1.getHeight() + AdsHeightDisplacement, 0);
            g.drawImage(addImg, 0, -AdsHeightDisplacement, 0);
        } catch (Exception e) {
        }
    }

    private void drawMenuItem(Graphics g) {
        int menuYPosition = StartPosYMenuItem;

        for (int i = 0; i < MaxMenuItem; i++) {
            if (selectedMenu == i + 1) {
                g.drawImage(MenuImageSelected[i], screenW / 2, menuYPosition, Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(MenuImage[i], screenW / 2, menuYPosition, Graphics.TOP | Graphics.HCENTER);
            }
            g.setFont(MenuFont);
            g.setColor(255, 255, 255);
            // The label is centered vertically on its item image: item top plus half the image
            // height minus half the font height.
            g.drawString(MenuData[0][i], screenW / 2, menuYPosition + MenuImage[0].getHeight() / 2 - MenuFont.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
            menuYPosition += (MenuGap + OneMenuHight);
        }

    }

    /**
     * serviceRepaints blocks until paint has run, so callers see the new frame before returning.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {
            case -1:
                System.out.println("selectedMenu =" + selectedMenu);
                HandleUp();
                break;
            case -2:
                System.out.println("selectedMenu =" + selectedMenu);
                HandleDown();
                break;
            case -6:
                HandleLeft();
                break;
            case -7:
                HandleRight();
                break;
            case -5:
                HandelOKKey();
                break;
        }
    }

    /**
     * Routes the key to the current page, then repaints once, whatever the page did.
     */
    protected void keyPressed(int keyCode) {
        if (!screen_size) {
            return;
        }
        if (Currentscreen == MScreen) {
            keyPresssedMenu(keyCode);
        } else if (Currentscreen == HScreen) {
            HPage.keyPressed(keyCode);
        } else if (Currentscreen == AScreen) {
            APage.keyPressed(keyCode);
        } else if (Currentscreen == DScreen) {
            DPage.keyPressed(keyCode);
        }

        mypaint();
    }

    /**
     * Wraps around: stepping up from the minimum selects the maximum, e.g. 0 to 6 with both
     * banners on.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > (selectedMenuMaxValue)) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
    }

    void ShowHelp() {
        Currentscreen = HScreen;
    }

    void ShowAbout() {
        Currentscreen = AScreen;
    }

    void ShowDisclamer() {
        Currentscreen = DScreen;
    }

    static void ShowResult() {
        Currentscreen = RScreen;
    }

    /**
     * Shows wrapperAd instead of the menu and passes it the midlet.
     */
    void ExitApp() {
        Display.getDisplay(AppMidlet).setCurrent(wrapperAd);
       wrapperAd.AdsForm(AppMidlet,false);
    }

    void ShowGame() {
        GameCanvas.beginGame = true;
        System.out.println("VALUE OF BEGIN GAME at START Game:::::::::::::::::::::::::" + GameCanvas.beginGame);
        AppMidlet.StartGameScreen();

    }

    /**
     * Acts on selectedMenu: 0 and 6 open the top and bottom banner links, and 1 to 5 follow the
     * order of MenuData. Other values do nothing, and failed link requests are only printed.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0) {
            try {
                AppMidlet.platformRequest(addURL);

            } catch (Exception ee) {
                System.out.println("Add");
            }
        } else if (selectedMenu == 1) {
            ShowGame();
        } else if (selectedMenu == 2) {
            ShowDisclamer();
        } else if (selectedMenu == 3) {
            ShowHelp();
        } else if (selectedMenu == 4) {
            ShowAbout();
        } else if (selectedMenu == 5) {
            ExitApp();
        } else if (selectedMenu == 6) {
            try {
                AppMidlet.platformRequest(addURL1);

            } catch (Exception ee) {
                System.out.println("Add");
            }
        }
    }

    /**
     * Top and bottom strips as tall as addImg pick the banners; between them the row is (y -
     * StartPosYMenuItem) / (OneMenuHight + MenuGap) + 1. Example: start 50, height 40, gap 5 and y
     * 100 give 50 / 45 = 1, so entry 2, Disclaimer.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < addImg.getHeight()) {
            System.out.println("Top ADS");
            selectedMenu = 0;
        } else if (y >= screenH - addImg.getHeight()) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
        } else {
            selectedMenu = ((y - StartPosYMenuItem) / (OneMenuHight + MenuGap)) + 1;
            System.out.println("selectedMenu = " + selectedMenu);
        }

    }

    protected void pointerPressed(int x, int y) {
        if (!screen_size) {
            return;
        }
        System.out.println("menu X = " + x + " y = " + y);
        if (Currentscreen == MScreen) {
            // A tap both selects and activates: the synthetic OK key runs HandelOKKey, and
            // keyPressed already repaints before the repaint below.
            calculateSelectionitem(x, y);
            keyPressed(-5);
        } else if (Currentscreen == HScreen) {
            HPage.pointerPressed(x, y);

        } else if (Currentscreen == AScreen) {
            APage.pointerPressed(x, y);

        } else if (Currentscreen == DScreen) {
            DPage.pointerPressed(x, y);

        }
        mypaint();

    }

    protected void pointerReleased(int x, int y) {
        if (!screen_size) {
            return;
        }
        if (Currentscreen == HScreen) {
            HPage.pointerReleased(x, y);

        } else if (Currentscreen == AScreen) {
            APage.pointerReleased(x, y);

        } else if (Currentscreen == DScreen) {
            DPage.pointerReleased(x, y);

        }
        mypaint();

    }

    protected void pointerDragged(int x, int y) {
    }

    public void adsReceived(Vector vector) {

        // The same banner, with its image in element 0 and its link in element 1, fills both
        // slots. A null image falls back to the placeholder and its link is reset.
        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);
        addImg1 = (Image) vector.elementAt(0);
        addURL1 = (String) vector.elementAt(1);
        if (addImg == null) {
            addImg = MenuCanvas.tempImg;
            addURL = "http://www.gamestudio.example/";
        }
        if (addImg1 == null) {
            addImg1 = MenuCanvas.tempImg;
            addURL1 = "http://www.gamestudio.example/";
        }
        mypaint();

    }

    public void adsReceivedError(int i) {
        try {
            // Falls back to the placeholder for both banners; unlike adsReceived this does not
            // repaint, so the change shows on the next paint.
            addImg1 = addImg = MenuCanvas.tempImg;
            addURL = "http://www.gamestudio.example/";
            addURL1 = "http://www.gamestudio.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
