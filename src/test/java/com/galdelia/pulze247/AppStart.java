package com.galdelia.pulze247;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.galdelia.pulze247.activity.LoginActivity;
import com.galdelia.pulze247.activity.MainActivity;
import com.galdelia.pulze247.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app as a user would, for a look at it (not a test: surefire's default patterns skip
 * this class). Run: mvn -B test -Dtest=AppStart [-Dpulze.user=ravi -Dpulze.password=ravi@247]
 *
 * The server's stand-in runs on pulze.server with its data file. The splash is launched and
 * followed; with a user and password it signs in and follows to the dashboard. Each screen's
 * title and visible texts are printed, and its picture is written to target/appstart-NAME.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart extends PulzeTestCase {

    @Test
    public void start() throws IOException {
        SplashActivity splash = start(SplashActivity.class);
        show("splash", splash);
        // Runs three seconds of main-looper time so the splash has started its next screen before
        // follow reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        String user = System.getProperty("pulze.user");
        String password = System.getProperty("pulze.password");
        // If either property is missing, it shows the login and stops there.
        if (user == null || password == null) {
            show("login", follow(splash, LoginActivity.class));
            return;
        }
        LoginActivity login = follow(splash, LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_login_username)).setText(user);
        ((EditText) login.findViewById(R.id.edt_login_password)).setText(password);
        CheckBox terms = (CheckBox) login.findViewById(R.id.chk_login_terms);
        // performClick toggles the box, so it is only clicked when unticked; a click on a ticked
        // box would untick it.
        if (!terms.isChecked()) {
            terms.performClick();
        }
        show("login", login);
        ((Button) login.findViewById(R.id.btn_login)).performClick();
        // Any of three outcomes ends the wait: a started screen, the login closing, or a toast
        // such as a refusal.
        waitFor("the login's answer", () -> shadowOf(login).peekNextStartedActivity() != null || login.isFinishing()
                || latestToast() != null);
        // peek, not get, leaves the started intent for follow below.
        if (shadowOf(login).peekNextStartedActivity() == null) {
            System.out.println("Login stayed: " + latestToast());
            show("login-failed", login);
            return;
        }
        MainActivity main = follow(login, MainActivity.class);
        // Waits until rows show and the header text no longer contains "null".
        waitFor("the dashboard", () -> MainActivity.listView.getCount() > 0
                && !MainActivity.textView.getText().toString().contains("null"));
        // The offline-properties answer changes nothing to wait for when there are none.
        long end = System.currentTimeMillis() + 1000;
        // The condition depends on time alone, so queued work gets about a second to run.
        waitFor("a second", () -> System.currentTimeMillis() > end);
        show("dashboard", main);
    }

    /** Prints the screen's title and visible texts, and writes its picture under target/. */
    private static void show(String name, Activity activity) throws IOException {
        // lets the pending layout and frames run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        CharSequence title = activity.getTitle();
        // On AppCompat screens with a support action bar, that bar's title is the one printed.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            title = ((AppCompatActivity) activity).getSupportActionBar().getTitle();
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + title);
        System.out.println("   " + texts(decor));

        decor.jumpDrawablesToCurrentState(); // a ticked box shows ticked, not mid-animation
        // createBitmap throws for a zero width or height, so the decor must already be laid out;
        // the idle above sees to that.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", "appstart-" + name + ".png");
        // Creates target/ when it is missing. The result is ignored, and a failure shows as the
        // FileOutputStream's exception.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   " + file.getAbsolutePath());
    }
}
