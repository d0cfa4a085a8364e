/*
 * Renders the help page for MenuCanvas: draw wraps the fixed text with getTextRows, paints it in a
 * clipped band between the ad banners, and scrolls it up a little on each call when it overflows.
 * MenuCanvas forwards keys and taps while Currentscreen is HScreen. OK (-5) opens the bottom
 * banner link, while -7 or a tap on the back image returns to the menu.
 */
package hello;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {
    public MenuCanvas GC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int Helpj, Helpy;
    /**
     * Scroll offset subtracted from every row's y; it persists across draws, so each repaint moves
     * the text further up.
     */
    int ReduceHieghtBy = 0;
    String HelpText = "How to use application : !1. Launch application by clicking the app  icon. ! 2. Select Start Game to begin. ! 3. Press down to move hammer.  Hit the freaks using hammer by pressing 'down' button or touch the screen, Protect the Girl from freak attack  ";
    String[] Helparray;
    Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public HelpScreen(MenuCanvas GC) {
        this.GC = GC;
    }

    void draw(Graphics g) {
        Helparray = getTextRows(HelpText, HelpFont, screenW);
        Helpy = 55;
        Helpj = 0;
        g.setFont(HelpFont);
        g.setColor(255, 255, 255);
        // Clip to the band between the banners; with displacement 0 and screenH 320 that is y 55
        // to 265.
        g.setClip(0, 55 - GC.AdsHeightDisplacement, screenW, screenH - 2 * (55 - GC.AdsHeightDisplacement));
        while (Helpj < Helparray.length) {
            g.drawString(Helparray[Helpj], 2, Helpy - ReduceHieghtBy, 0);
            Helpy += HelpFont.getHeight();
            Helpj++;
        }
        // Helpy now equals 55 plus rows times font height. Example on a 320 px screen: 30 rows of
        // 12 px give 415, which exceeds 270, so the offset grows by 5 per draw until 415 minus it
        // falls below 55 at 365, then restarts at 0.
        if (Helpy > screenH - 50 + GC.AdsHeightDisplacement) {
            ReduceHieghtBy += 5;

            if (Helpy - ReduceHieghtBy < 55 - GC.AdsHeightDisplacement) {
                ReduceHieghtBy = 0;

            }
        }
        g.setClip(0, 0, screenW, screenH);
        drawAdd(g);
        drawBack(g);

    }

    /**
     * Yellow 2 px lines mark the banner edges; exceptions are swallowed so draw still reaches the
     * back image.
     */
    private void drawAdd(Graphics g) {
        try {
            if (GC.addImg != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, GC.addImg.getHeight() - GC.AdsHeightDisplacement, screenW, 2);
            }
            if (GC.addImg1 != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - GC.addImg1.getHeight() - 2 + GC.AdsHeightDisplacement, screenW, 2);
            }
        } catch (Exception e) {
        }
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void loadImage() {

    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case -1:
                HandleUp();
                break;
            case -2:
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

    private void HandleUp() {
    }

    private void HandleDown() {
    }

    private void HandelOKKey() {
        try {
            GC.AppMidlet.platformRequest(GC.addURL1);

        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        GC.Currentscreen = GC.MScreen;
    }

    void calculateSelectionitem(int x, int y) {
        if (y < GC.addImg.getHeight()) {
            System.out.println("Top ADS");
        } else if (y >= screenH - GC.addImg.getHeight()) {
            System.out.println("Bottum ADS");
        }

    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);

    }

    /**
     * Regions are tested in order: the bottom strip above the back image, then the bottom strip
     * left of it, then the top strip, each acting as OK (-5). The back image corner, reached only
     * when those miss, returns to the menu. Strip heights use addImg for both banners.
     */
    protected void pointerReleased(int x, int y) {
        if (x > 0 && x < screenW && y > screenH - GC.addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight()) {
            keyPressed(-5);
        } else if (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - GC.addImg.getHeight() && y < screenH) {
            keyPressed(-5);
        } else if (x > 0 && x < screenW && y > 0 && y < GC.addImg.getHeight()) {
            keyPressed(-5);
        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            GC.Currentscreen = GC.MScreen;
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Greedily fills rows no wider than width, splitting at spaces and measuring with font; a word
     * wider than width still gets a row to itself. Example with 30 px words, 5 px spaces and width
     * 70: 'aa bb cc' gives 'aa bb' (65) and 'cc', since adding cc would make 100; 'Hi !Go now'
     * gives 'Hi' and 'Go now'.
     */
    public static String[] getTextRows(String text, Font font, int width) {
        char spaceChar = ' ';
        String ispaceChar = "";
        // a "!" right after a space forces a line break
        String temp = "!";

        Vector rowsVector = new Vector();
        StringBuffer currentRowText = new StringBuffer();

        int prevIndex = 0;
        int currIndex = text.indexOf(spaceChar);
        if (currIndex == -1) {
            currIndex = text.length();
        }

        int rowWidth = 0;
        int tokenWidth = 0;
        int whitespaceWidth = font.stringWidth(" ");
        String currentToken = null;

        while (currIndex != -1) {
            currentToken = text.substring(prevIndex, currIndex);
            // The character after a space is re-read only while three or more characters follow
            // it; otherwise the previous value, initially empty, is kept.
            if (currIndex < text.length() - 3) {
                ispaceChar = (text.substring(currIndex + 1, currIndex + 2));
            }
            ispaceChar.trim();
            tokenWidth = font.stringWidth(currentToken);
            rowWidth += tokenWidth;
            if (currentRowText.length() > 0) {
                rowWidth += whitespaceWidth;
            }

            // && binds before ||, so the row closes when it has text and overflows, or whenever
            // '!' follows. With '!' the word ends the old row; otherwise it starts the new one.
            if ((currentRowText.length() > 0) && (rowWidth > width) || temp.equalsIgnoreCase(ispaceChar)) {
                if (temp.equalsIgnoreCase(ispaceChar)) {
                    currentRowText.append(currentToken);
                }
                rowsVector.addElement(currentRowText.toString());
                currentRowText.setLength(0);
                if (!(temp.equalsIgnoreCase(ispaceChar))) {
                    currentRowText.append(currentToken);
                }

                rowWidth = tokenWidth;
            } else {
                if (currentRowText.length() > 0) {
                    currentRowText.append(spaceChar);
                }
                currentRowText.append(currentToken);
            }

            if (currIndex == text.length()) {
                break;
            }
            if (temp.equalsIgnoreCase(ispaceChar)) {
                // Skip the space and the '!' so the marker never reaches a row.
                prevIndex = currIndex + 2;
            } else {
                prevIndex = currIndex + 1;
            }
            currIndex = text.indexOf(spaceChar, prevIndex);
            if (currIndex == -1) {
                currIndex = text.length();
            }

        }

        if (currentRowText.length() > 0) {
            rowsVector.addElement(currentRowText.toString());
        }

        String rowsArray[] = new String[rowsVector.size()];
        rowsVector.copyInto(rowsArray);

        return rowsArray;
    }
}
