/*
 * Walks the app from splash to sign-in, and into the main screen when start.user is set, against a
 * GatewayStub it prints the address of. picture numbers its files through shot, so they sort in
 * the order taken: 1-splash.png, then 2-sign-in.png. Every step waits on what the app does next
 * rather than on a fixed time.
 */
package io.alrotia.upg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import io.alrotia.upg.mvp.login.LoginActivity;
import io.alrotia.upg.mvp.splash.SplashActivity;
import io.alrotia.upg.mvp.upgmain.UpgMainActivity;
import io.alrotia.upg.stub.GatewayStub;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: runs the app in its host, Robolectric, against the gateway stand-in on a
 * free loopback port, as a user would as far as sign-in (and, given -Dstart.user and
 * -Dstart.password, into the main screen), saving a picture of each screen under target/screens.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private int shot;

    private void picture(Activity activity, String name) throws Exception {
        // A condition that already holds still idles the main looper once, so pending layout and
        // drawing run before the view is captured.
        AppTestSupport.waitFor(() -> true);
        View view = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels. The decor view must already be laid
        // out, because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + (++shot) + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
    }

    @Test
    public void start() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GatewayStub gateway = AppTestSupport.startGateway(host);
        System.out.println("Gateway stand-in: " + gateway.url());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        picture(splash, "splash");
        LoginActivity login = AppTestSupport.next(splash, LoginActivity.class);
        picture(login, "sign-in");
        String user = System.getProperty("start.user");
        if (user != null) {
            AppTestSupport.type(login, R.id.user_name, user);
            // Without start.password the password is empty, and the sign-in attempt still runs
            // with the user name alone.
            AppTestSupport.type(login, R.id.password, System.getProperty("start.password", ""));
            picture(login, "sign-in-filled");
            login.findViewById(R.id.sign_in).performClick();
            UpgMainActivity main = AppTestSupport.next(login, UpgMainActivity.class);
            // The main screen counts as loaded once total_all has text, so the picture is taken
            // after its data arrives.
            AppTestSupport.waitFor(() -> ((android.widget.TextView) main.findViewById(R.id.total_all)).getText().length() > 0);
            picture(main, "main");
        }
        gateway.stop();
    }
}
