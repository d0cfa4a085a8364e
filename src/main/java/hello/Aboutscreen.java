/*
 * An about page shown through the help screen; each '!' in its text starts a new row.
 */
package hello;

public class Aboutscreen extends HelpScreen {

    public Aboutscreen(MenuCanvas GC) {
        super(GC);
        HelpText = "About : !Hammer, a MIDP 2.0 phone  game. ! Version  1.0 ! Drive the hammer down on the mosquitoes before they bite the girl. Every hit scores 10 points. ";
    }
}
