package com.zalrador.phonelive;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zalrador.phonelive.activity.WelcomeActivity;
import com.zalrador.phonelive.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start (not a test: surefire's default includes leave it out). With the backend stand-in up,
 * it starts WelcomeActivity in its host, Robolectric, with the manifest's Application, lets the
 * splash pass and follows to the screen it opens, then prints the screen's texts and draws it to
 * target/start.png. -Dstart.activity=fully.qualified.Activity starts that activity instead, lets
 * 3 s pass (the magic part's launcher) and follows to the screen it opens, if any.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStub server = BackendStub.start();
        try {
            String name = System.getProperty("start.activity", "");
            Activity screen;
            if (name.isEmpty()) {
                Activity welcome = Screens.start(WelcomeActivity.class, null);
                shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
                Intent next = Screens.next(welcome);
                screen = Screens.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } else {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
                screen = Screens.start(Class.forName(name).asSubclass(Activity.class), intent);
                // A start screen (the magic part's launcher shows 3 s) then opens where it leads.
                shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
                Intent next = Screens.next(screen);
                if (next != null) {
                    screen = Screens.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                }
            }
            Screens.settle();
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getClass().getName());
            System.out.println("Texts: " + Screens.texts(root));
            for (BackendStub.Request request : server.requests()) {
                System.out.println("Server got: " + request.method + " " + request.path);
            }
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
