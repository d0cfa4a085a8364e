/*
 * Runs the whole game headlessly in MicroEmulator at 240x320 with a record store held in memory,
 * using the same key codes and tap points the screens handle. All tests share one MIDlet and its
 * screens, so each test first waits for the screen it needs and leaves the app where the next test
 * can pick it up. The helpers poll the display, place a mosquito and paint on the event thread,
 * and read pixels back from an offscreen image. They also collect the emulator's messages, where
 * opened URLs appear.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

// The game as MicroEmulator runs it; the exit test ends the MIDlet, so it runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

    static ApplicationMidlet midlet;
    /**
     * Holds the texts the emulator reports; the URL tests read the last one, so they clear the
     * list first.
     */
    static final Vector messages = new Vector();
    static Image screen;
    static Graphics g;

    @BeforeClass
    public static void start() throws Exception {
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable t) {
                messages.addElement(text);
            }
        });
        // Starts the MIDlet headlessly at the 240x320 size the game is built for.
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "--rms", "memory", "hello.ApplicationMidlet"});
        midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
        // Offscreen target for paint calls, so that tests can read pixels back.
        screen = Image.createImage(240, 320);
        g = screen.getGraphics();
    }

    static Displayable waitFor(Class screenClass) throws InterruptedException {
        // Polls for up to about 5 seconds (500 x 10 ms), because screen changes happen
        // asynchronously.
        for (int i = 0; i < 500 && !screenClass.isInstance(current()); i++) {
            Thread.sleep(10);
        }
        assertTrue("showing " + current(), screenClass.isInstance(current()));
        return current();
    }

    static Displayable current() {
        return Display.getDisplay(midlet).getCurrent();
    }

    static MenuCanvas menu() throws InterruptedException {
        return (MenuCanvas) waitFor(MenuCanvas.class);
    }

    static GameCanvas startRound() throws InterruptedException {
        MenuCanvas menu = menu();
        // Menu entry 1 followed by the select key (-5) starts a round.
        menu.selectedMenu = 1;
        menu.keyPressed(-5);
        GameCanvas game = (GameCanvas) waitFor(GameCanvas.class);
        // Cleared so the round stays still; a test sets it to true only where it wants movement.
        GameCanvas.beginGame = false;
        return game;
    }

    // places the first mosquito and paints on the event thread, in turn with the game's own repaints
    static void place(final GameCanvas game, final int x, final int y) throws InterruptedException {
        // Writes the position at the mosquito's current index i, the one the next paint uses.
        final Mosquito mosquito = game.arrayobj[0];
        final Object done = new Object();
        // The lock is taken before posting, so the notify cannot arrive before the wait begins.
        synchronized (done) {
            Display.getDisplay(midlet).callSerially(new Runnable() {
                public void run() {
                    mosquito.X[mosquito.i] = x;
                    mosquito.Y[mosquito.i] = y;
                    game.paint(g);
                    synchronized (done) {
                        done.notify();
                    }
                }
            });
            // Waits at most 5 seconds, so a stalled event thread fails the asserts instead of
            // hanging the run.
            done.wait(5000);
        }
    }

    // the green bar reaches the right end of its frame
    static boolean lifeBarIsFull() {
        int[] pixel = new int[1];
        // Samples pixel (199, 61) at the right end of the life bar; with alpha masked off, only
        // pure green counts as full.
        screen.getRGB(pixel, 0, 1, 199, 61, 1, 1);
        return (pixel[0] & 0xffffff) == 0x00ff00;
    }

    static String lastMessage() throws InterruptedException {
        // Waits up to 2 seconds for a message and returns null if none arrives.
        for (int i = 0; i < 200 && messages.isEmpty(); i++) {
            Thread.sleep(10);
        }
        return messages.isEmpty() ? null : (String) messages.lastElement();
    }

    @Test
    public void test01StartGoesPastTheAdScreenToTheMenu() throws Exception {
        menu();
        // With no ad delivered, the ad screen holds no image and the menu banner stays on the same
        // image as tempImg.
        assertEquals(null, midlet.wrapperAd.addImg);
        assertSame(MenuCanvas.tempImg, MenuCanvas.addImg);
    }

    @Test
    public void test02MenuWrapsThroughTheAdsAndOpensThePages() throws Exception {
        MenuCanvas menu = menu();
        menu.selectedMenu = 1;
        // Up (-1) moves from entry 1 to 0 and then wraps to 6; down (-2) wraps back to 0 and then
        // 1.
        menu.keyPressed(-1);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(-1);
        assertEquals(6, menu.selectedMenu);
        menu.keyPressed(-2);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(-2);
        assertEquals(1, menu.selectedMenu);
        // Entries 2, 3 and 4 open these pages in order, and -7 returns to the main screen each
        // time.
        int[] pages = {MenuCanvas.DScreen, MenuCanvas.HScreen, MenuCanvas.AScreen};
        for (int i = 0; i < pages.length; i++) {
            menu.keyPressed(-2);
            menu.keyPressed(-5);
            assertEquals(pages[i], MenuCanvas.Currentscreen);
            menu.paint(g);
            menu.keyPressed(-7);
            assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
        }
        HelpScreen page = new HelpScreen(menu);
        // Tripling the text makes it taller than the screen so that it scrolls; the loop stops
        // once ReduceHieghtBy drops, which is when the scroll has wrapped back to 0.
        page.HelpText = page.HelpText + page.HelpText + page.HelpText;
        int scrolled = 0;
        for (int i = 0; i < 400 && page.ReduceHieghtBy >= scrolled; i++) {
            scrolled = page.ReduceHieghtBy;
            page.draw(g);
        }
        assertTrue(scrolled > 0);
        assertEquals(0, page.ReduceHieghtBy);
    }

    @Test
    public void test03AdBannersOpenTheirURL() throws Exception {
        MenuCanvas menu = menu();
        messages.removeAllElements();
        // A tap at (120, 10) lands on the top banner.
        menu.pointerPressed(120, 10);
        assertTrue(lastMessage().endsWith(MenuCanvas.addURL));
        messages.removeAllElements();
        // Pressing select twice from entry 3 opens the second banner's URL.
        menu.selectedMenu = 3;
        menu.keyPressed(-5);
        menu.keyPressed(-5);
        assertTrue(lastMessage().endsWith(MenuCanvas.addURL1));
        menu.keyPressed(-7);
    }

    @Test
    public void test04RoundScoresHitsAndBringsTheSecondMosquito() throws Exception {
        GameCanvas game = startRound();
        // A null image with a null URL, and an ad error code, each leave the banner on the
        // fallback image.
        Vector noAd = new Vector();
        noAd.addElement(null);
        noAd.addElement(null);
        game.adsReceived(noAd);
        assertSame(MenuCanvas.tempImg, MenuCanvas.addImg);
        game.adsReceivedError(0);
        assertSame(MenuCanvas.tempImg, MenuCanvas.addImg1);
        Hammer hammer = game.hamobj;
        GameCanvas.beginGame = true;
        // Holding down (-2) lowers the hammer until ham1Y reaches the banner height; releasing the
        // key lets it rise back above 0.
        game.keyPressed(-2);
        for (int i = 0; i < 100 && hammer.ham1Y < MenuCanvas.addImg.getHeight(); i++) {
            Thread.sleep(10);
        }
        assertTrue(hammer.ham1Y >= MenuCanvas.addImg.getHeight());
        game.keyReleased(-2);
        for (int i = 0; i < 100 && hammer.ham1Y >= 0; i++) {
            Thread.sleep(10);
        }
        GameCanvas.beginGame = false;
        assertTrue(hammer.ham1Y < 0);

        // A mosquito placed at the hammer's ham2 point is hit: the score gains 10 and the mosquito
        // moves to y -50, off screen.
        place(game, hammer.ham2X, hammer.ham2Y);
        assertEquals(10, (int) GameCanvas.score);
        assertEquals(-50, game.arrayobj[0].Y[0]);
        assertFalse(GameCanvas.level[1]);
        // At 290, the next hit makes the score 300, which turns on level[1] but not level[2].
        GameCanvas.score = 290;
        place(game, hammer.ham2X, hammer.ham2Y);
        assertTrue(GameCanvas.level[1]);
        assertFalse(GameCanvas.level[2]);
        Field timer = GameCanvas.class.getDeclaredField("AnimationTimer");
        timer.setAccessible(true);
        // Leaving with -7, or with a tap in the bottom-right corner at (235, 315), clears the
        // private timer; starting a new round sets it again.
        game.keyPressed(-7);
        assertNull(timer.get(game));
        startRound();
        assertNotNull(timer.get(game));
        game.pointerPressed(235, 315);
        assertNull(timer.get(game));
    }

    @Test
    public void test05BitesEndTheRoundAndKeepTheBestScore() throws Exception {
        GameCanvas game = startRound();
        Man girl = game.manobj;
        // 120 is the score the best-score record must keep.
        GameCanvas.score = 120;
        game.paint(g);
        assertTrue(lifeBarIsFull());
        // Each placement on the girl is a bite; n grows by one every fourth bite, so after 16
        // bites n is 4 and the life bar is no longer full.
        for (int bite = 1; bite <= 16; bite++) {
            place(game, girl.img_X, girl.img_Y);
            assertEquals(bite / 4, girl.n);
            assertEquals(-50, game.arrayobj[0].X[0]);
        }
        game.paint(g);
        assertFalse(lifeBarIsFull());
        assertTrue(game.boolGameOver);
        // The best score is stored in its decimal form, so 120 reads back as "120.0".
        assertEquals("120.0", rms_counter.Get("MAXscore"));
        // The result page appears after a delay, polled here for up to 3 seconds.
        for (int i = 0; i < 300 && game.CurrentScreen != game.RScreen; i++) {
            Thread.sleep(10);
        }
        assertEquals(game.RScreen, game.CurrentScreen);
        game.paint(g);
        game.keyPressed(-7);

        // Zeroing the best score in memory shows that starting a round reads 120 back from the
        // record store.
        GameCanvas.MAXscore = 0;
        startRound();
        assertEquals(120, (int) GameCanvas.MAXscore);
        assertEquals(game.GScreen, game.CurrentScreen);
        game.pointerPressed(235, 315);
        menu();
    }

    @Test
    public void test06AdScreenWithAnAdOffersClickAndSkip() throws Exception {
        WrapperAd ad = midlet.wrapperAd;
        Display.getDisplay(midlet).setCurrent(ad);
        waitFor(WrapperAd.class);
        Vector received = new Vector();
        // A real image with a URL makes the ad screen offer Click and Skip; getCommands is not
        // public, so it is read by reflection.
        received.addElement(Image.createImage(100, 100));
        received.addElement("http://ad.example/");
        ad.adsReceived(received);
        Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
        getCommands.setAccessible(true);
        Vector commands = (Vector) getCommands.invoke(ad);
        assertEquals(2, commands.size());
        assertEquals("Click", ((Command) commands.elementAt(0)).getLabel());
        assertEquals("Skip", ((Command) commands.elementAt(1)).getLabel());
        messages.removeAllElements();
        ad.commandAction(ad.Click, ad);
        assertTrue(lastMessage().endsWith("http://ad.example/"));
        // Skip takes the ad screen to the menu.
        ad.commandAction(ad.Skip, ad);
        menu();
    }

    @Test
    public void test07WrongScreenSizeStopsTheGame() throws Exception {
        GameCanvas game = startRound();
        GameCanvas.beginGame = true;
        // A size other than 240x320 stops the round at the next paint and makes the menu ignore
        // keys; restoring the size lets play continue.
        game.sizeChanged(176, 220);
        game.paint(g);
        assertFalse(GameCanvas.beginGame);
        game.sizeChanged(240, 320);
        game.keyPressed(-7);
        MenuCanvas menu = menu();
        menu.sizeChanged(176, 220);
        menu.selectedMenu = 1;
        menu.keyPressed(-2);
        assertEquals(1, menu.selectedMenu);
        menu.sizeChanged(240, 320);
    }

    @Test
    public void test10TextRowsBreakAtBangAndWrapAtTheWidth() throws Exception {
        Font font = Font.getDefaultFont();
        // '!' forces a new row, the space before ':' is dropped and double spaces collapse into
        // one; a width of 1000 keeps each row whole.
        String[] rows = HelpScreen.getTextRows("Help : !1. Go  now. ! 2. Stop", font, 1000);
        assertEquals(3, rows.length);
        assertEquals("Help:", rows[0]);
        assertEquals("1. Go now.", rows[1]);
        assertEquals("2. Stop", rows[2]);
        // With room for exactly "aaa bbb", the third word wraps onto a second row.
        rows = HelpScreen.getTextRows("aaa bbb ccc", font, font.stringWidth("aaa bbb"));
        assertEquals(2, rows.length);
        assertEquals("aaa bbb", rows[0]);
        assertEquals("ccc", rows[1]);
    }

    @Test
    public void test11RecordStoreSetsNewAndExistingNames() throws Exception {
        // Setting a name that already exists must overwrite its record rather than add one, so the
        // record count stays the same.
        rms_counter.Set("testName", "1");
        assertEquals("1", rms_counter.Get("testName"));
        RecordStore store = RecordStore.openRecordStore(rms_counter.rsName, true);
        int records = store.getNumRecords();
        store.closeRecordStore();
        rms_counter.Set("testName", "2");
        assertEquals("2", rms_counter.Get("testName"));
        store = RecordStore.openRecordStore(rms_counter.rsName, true);
        assertEquals(records, store.getNumRecords());
        store.closeRecordStore();
    }

    @Test
    public void test12MosquitoHeightsStayBetweenHalfScreenAndBottomBanner() throws Exception {
        // Reuses the game canvas left by earlier tests.
        Mosquito mosquito = midlet.gameCanvas.arrayobj[0];
        // setposition must put the mosquito at x 240, the right edge, at a height from half the
        // screen (160) up to the banner's top minus the sprite's height, with a frame from 0 to 4.
        int bottom = 320 - MenuCanvas.addImg.getHeight() - mosquito.spritemos1.getHeight();
        int[] frames = new int[1];
        int[] x = new int[1];
        int[] y = new int[1];
        // Calls setposition 500 times to catch any value outside its range.
        for (int i = 0; i < 500; i++) {
            mosquito.setposition(frames, x, y, 0);
            assertEquals(240, x[0]);
            assertTrue(y[0] >= 160 && y[0] < bottom);
            assertTrue(frames[0] >= 0 && frames[0] < 5);
        }
    }

    @Test
    public void test99ExitShowsTheExitAdAndEndsTheMIDlet() throws Exception {
        final MenuCanvas menu = menu();
        // Entry 5 is exit.
        menu.selectedMenu = 5;
        // on the event thread, as the emulator presses a key: its repaint must not wait for a dispatcher that has stopped
        Display.getDisplay(midlet).callSerially(new Runnable() {
            public void run() {
                menu.keyPressed(-5);
            }
        });
        // Polls for up to 3 seconds for the emulator to drop this MIDlet.
        for (int i = 0; i < 300 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(10);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
        // isOnStart false shows the ad screen was opened for exit rather than for start.
        assertFalse(menu.wrapperAd.isOnStart);
    }
}
