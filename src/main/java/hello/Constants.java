package hello;

public class Constants {

    /**
     * The tests run the emulator at this same 240 x 320 size.
     */
    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
    // the application's id for the ad library
    public static final String MLID = "hello-hammer";
}
