package com.zaldaren.pvn.engine;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zaldaren.pvn.game.MyWorld;
import com.zaldaren.pvn.screens.GameScreen;
import com.zaldaren.pvn.screens.HomeScreen;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Display;

import org.microemu.app.Headless;

/**
 * Starts the MIDlet once in MicroEmulator's headless host (record store in memory), with its ad
 * server setting pointed at a local HTTP server whose answers the tests choose. The canvas loop is
 * stopped: tests drive the screens themselves.
 */
public final class GameHost {

    /** path -> body the local ad server answers */
    public static final Hashtable<String, byte[]> responses = new Hashtable<String, byte[]>();

    /** the local ad server answers without a length */
    public static boolean chunked;

    /**
     * Set only after the home screen was reached, so a start that threw is tried again by the next
     * caller.
     */
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started)
            return;
        // Port 0 takes any free port. It is read back below for the ad server setting.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body = responses.get(exchange.getRequestURI().getPath());
                if (body == null) {
                    // A length of -1 sends no body. The app sees this as no answer.
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    // A length of 0 makes the server send the body chunked, without a
                    // Content-Length.
                    exchange.sendResponseHeaders(200, chunked ? 0 : body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                }
                exchange.close();
            }
        });
        server.start();
        // These defaults are in place before the MIDlet starts, so its first requests already get
        // them.
        answer("/params", "{\"extra\":{\"refresh_rate\":\"1\",\"ads_free_rate\":\"1\"},\"networks\":[],\"inetworks\":[]}");
        answer("/ad", "<p>no ads</p>");
        // Must be set before Headless.main, or the app would not ask the local server.
        System.setProperty("pvn.ad.server", "http://localhost:" + server.getAddress().getPort());

        Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "640", "360",
                "com.zaldaren.pvn.engine.Application" });
        // Waits at most 200 x 100 ms = 20 s for the home screen.
        for (int i = 0; i < 200 && !(Application.getScreen() instanceof HomeScreen); i++)
            Thread.sleep(100);
        // With the canvas loop stopped, only the tests call onIdle. The sleep gives the loop time
        // to end.
        Application.canvas.stop();
        Thread.sleep(300);
        started = true;
    }

    /** the host started, progress back to the XML and no level ending */
    public static void fresh() throws Exception {
        start();
        Application.dataManager.clearAllLevels();
        GameScreen.end = false;
    }

    /** a field of an object, as its own class declares it */
    public static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** the text of a screen's label field */
    public static String label(Object screen, String name) throws Exception {
        java.lang.reflect.Field text = CustomLabelField.class.getDeclaredField("text");
        text.setAccessible(true);
        return (String) text.get(field(screen, name));
    }

    public static void answer(String path, String body) throws Exception {
        responses.put(path, body.getBytes("UTF-8"));
    }

    /** loads a level the way SelectLevelScreen does, past its tutorial and the ad popup */
    public static GameScreen play(int scenario, int level) {
        GameScreen screen = GameScreen.getInstance();
        screen.loadLevel(scenario, level);
        Application.setScreen(screen);
        MyWorld.onTutorial = false;
        com.zaldaren.pvn.ad.CustomAd.showPopupDialog = false;
        return screen;
    }

    /**
     * runs the job on the host's event thread, where it delivers input and paints: a repaint from
     * another thread can meet the host's own clearing of its scheduled paint and throw
     */
    private static void onEventThread(final Runnable job) {
        // Filled on the event thread and read after the latch, to hand a failure back to the
        // caller.
        final Throwable[] failure = new Throwable[1];
        final CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(Application.getInstance()).callSerially(new Runnable() {
            public void run() {
                try {
                    job.run();
                } catch (Throwable t) {
                    failure[0] = t;
                } finally {
                    done.countDown();
                }
            }
        });
        try {
            // Blocks until the job has run. An interrupt becomes a RuntimeException.
            done.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Rethrown on the caller's thread so JUnit sees assertion errors and runtime exceptions.
        // Runnable.run cannot throw checked ones.
        if (failure[0] instanceof Error)
            throw (Error) failure[0];
        if (failure[0] != null)
            throw (RuntimeException) failure[0];
    }

    /** runs the current screen's own loop */
    public static void frames(final int count) {
        onEventThread(new Runnable() {
            public void run() {
                for (int i = 0; i < count; i++)
                    Application.getScreen().onIdle();
            }
        });
    }

    public static void press(final int x, final int y) {
        onEventThread(new Runnable() {
            public void run() {
                Application.canvas.pointerPressed(x, y);
            }
        });
    }

    public static void drag(final int x, final int y) {
        onEventThread(new Runnable() {
            public void run() {
                Application.canvas.pointerDragged(x, y);
            }
        });
    }

    public static void release(final int x, final int y) {
        onEventThread(new Runnable() {
            public void run() {
                Application.canvas.pointerReleased(x, y);
            }
        });
    }

    /**
     * Press and release run as two separate jobs on the event thread, at the same point.
     */
    public static void touch(int x, int y) {
        press(x, y);
        release(x, y);
    }
}
