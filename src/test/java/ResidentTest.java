/*
 * Starts the Resident MIDlet once in a headless emulator with in-memory record stores, then calls
 * its event methods directly and checks what the display paints. paint() logs every setColor,
 * fillRect and drawString call of one repaint into a semicolon-separated string. assertScreen
 * compares that log with a white fill of the whole canvas followed by two black text lines. All
 * tests share one static MIDlet, so state carries over between them in whatever order they run.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class ResidentTest {
    static final String NOTICE = "\u30a2\u30e9\u30fc\u30e0\u767a\u751f", STOPPED = "\u7740\u4fe1\u30b9\u30c8\u30c3\u30d7";
    static Resident resident;
    static String startScreen;

    @BeforeClass
    public static void start() throws InterruptedException {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Resident"});
        resident = (Resident) MIDletBridge.getCurrentMIDlet();
        // Polls up to 100 times, 100 ms apart (about ten seconds), until a repaint logs anything,
        // because the first screen may appear only after main returns.
        for (int i = 0; i < 100 && (startScreen = paint()).isEmpty(); i++) Thread.sleep(100);
        // Runs after the first screen is captured, so every test begins with the stopped text as
        // its second line.
        resident.ringStopped();
    }

    static String paint() {
        StringBuilder log = new StringBuilder();
        // Only these three calls are recorded, so other drawing calls leave no trace in the log.
        MIDletBridge.getMIDletAccess().getDisplayAccess().paint(new Graphics() {
            public void setColor(int rgb) { log.append(rgb + ";"); }
            public void fillRect(int x, int y, int width, int height) { log.append(x + "," + y + "," + width + "," + height + ";"); }
            public void drawString(String text, int x, int y, int anchor) { log.append(text + "," + x + "," + y + ";"); }
        });
        return log.toString();
    }

    // The default device's canvas is 176 x 176.
    static void assertScreen(String first, String second, String painted) {
        // The text x is 176 / 2 = 88, and the two lines sit at y 88 and 100.
        assertEquals("16777215;0,0,176,176;0;" + first + ",88,88;" + second + ",88,100;", painted);
    }

    @Test
    public void startShowsTwoDashLines() {
        assertScreen("-----", "-----", startScreen);
    }

    @Test
    public void ring() {
        resident.ring("090", "080");
        assertScreen("\u97f3\u58f0\u7740\u4fe1", STOPPED, paint());
    }

    @Test
    public void ignored() {
        resident.ignored();
        assertScreen("\u97f3\u58f0\u7740\u4fe1\u7d42\u4e86", STOPPED, paint());
    }

    @Test
    public void received() {
        resident.received("Subject", "hello", 2);
        assertScreen("\u30e1\u30fc\u30eb\u53d7\u4fe1", STOPPED, paint());
    }

    @Test
    public void notice() {
        resident.ignored();
        resident.notice("wake-up");
        assertScreen(NOTICE, STOPPED, paint());
    }

    @Test
    public void ringStarted() {
        resident.notice("wake-up");
        resident.ringStarted();
        assertScreen(NOTICE, "\u7740\u4fe1\u30b9\u30bf\u30fc\u30c8", paint());
        // Restores the stopped line so later tests still expect STOPPED.
        resident.ringStopped();
    }

    @Test
    public void ringStoppedReplacesRingStarted() {
        resident.ringStarted();
        resident.notice("wake-up");
        // The second line follows the last ring call even though a notice came in between.
        resident.ringStopped();
        assertScreen(NOTICE, STOPPED, paint());
    }
}
