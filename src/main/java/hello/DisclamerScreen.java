/*
 * A disclaimer page shown through the help screen; each '!' begins a new row.
 */
package hello;

public class DisclamerScreen extends HelpScreen {

    public DisclamerScreen(MenuCanvas GC) {
        super(GC);
        HelpText = "Disclaimer : !This game is for entertainment  only. ! The banners and the ad screen show ads of third parties; we are not responsible for their content. ";
    }
}
