/*
 * Drives the whole app inside one Robolectric test. It registers each content provider the package
 * declares and runs a local HTTP server for splash_url. Then, for each launcher activity, it
 * follows a chain of up to five screens, each built from the Intent the previous screen started.
 * settle pumps the main looper until a start is recorded. printTexts and screenshot report each
 * screen. Intents aimed outside the package are printed and passed over for the next recorded
 * start.
 */
package garvivo.gbetanmu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The host's part, as Android would play it: Robolectric creates the Application, this sets up the
 * manifest's content providers and answers splash_url on this machine, starts each MAIN/LAUNCHER
 * activity in turn and each screen it opens next, lets the main looper run until the screen
 * settles, prints the texts on it and writes a PNG of it to target/screens/. Run it with the
 * README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Provider classes are loaded by the names in the manifest, so each is created under its
        // declared authority before any activity can query it.
        for (ProviderInfo provider : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(
                    Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        // The server is started before any activity, so it already listens when the first screen
        // requests splash_url.
        HttpServer server = serveSplashUrl();
        File dir = new File("target/screens");
        dir.mkdirs();
        int screen = 1;
        // setPackage keeps other apps' launcher activities out of the query.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo entry : pm.queryIntentActivities(launcher, 0)) {
            Intent next = new Intent(launcher).setClassName(app, entry.activityInfo.name);
            System.out.println("== launcher entry: " + entry.loadLabel(pm));
            // Up to five screens per launcher entry. screen keeps counting across entries so PNG
            // names never clash; for example, a second entry that follows three screens starts at
            // 4.
            for (int step = 1; next != null && step <= 5; step++, screen++) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // setup runs create, start, postCreate, resume and visible, so the screen is fully
                // shown before settling begins.
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                // The screen is printed and captured after settling, so it shows the state it
                // reached by the time the next start was recorded, or the end of the wait.
                next = settle();
                View decor = activity.getWindow().getDecorView();
                System.out.println("== screen " + screen + ": " + type.getSimpleName());
                printTexts(decor);
                File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
                screenshot(decor, png);
                System.out.println("   screenshot: " + png.getPath());
                // An Intent with no component or for another package cannot be built here. It is
                // printed, and the next recorded start is taken instead; the chain ends when none
                // is left.
                while (next != null && (next.getComponent() == null
                        || !next.getComponent().getPackageName().equals(app.getPackageName()))) {
                    System.out.println("   asks the system for: " + next);
                    next = shadowOf(app).getNextStartedActivity();
                }
            }
        }
        // Delay 0 stops the server at once and frees the port.
        server.stop(0);
    }

    /** Answers splash_url on this machine, as the start URL's server would. */
    public static HttpServer serveSplashUrl() throws Exception {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.splash_url));
        // Binds to the host and port written in splash_url, so the URL must name an address of
        // this machine and an explicit port. Uri.getPort gives -1 when there is none, which
        // InetSocketAddress rejects.
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        // HttpServer matches contexts by path prefix, so requests under the URL's path are
        // answered here too.
        server.createContext(url.getPath(), exchange -> {
            // The content length 2 matches the two bytes of "ok" written next.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Runs the main looper, in small real-time steps, until an activity is started or 5 s pass. */
    private static Intent settle() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // 50 rounds, each idling the looper for 100 ms of its clock and then sleeping 100 ms of
        // real time. When nothing starts, that gives at least 5 s of real time. The sleep lets
        // work done on other threads, such as the HTTP reply, arrive between rounds.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(app).getNextStartedActivity();
            // Returns at the first recorded start, leaving any later ones for the caller's loop.
            if (started != null) {
                return started;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void printTexts(View view) {
        // Invisible or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses are printed too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void screenshot(View decor, File png) throws Exception {
        // 1080 x 1920 pixels equals the configured 360 x 640 dp at xxhdpi's factor of 3.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Laid out at exactly the bitmap's size, so the drawing fills the bitmap from its top-left
        // corner.
        decor.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
