package com.mirario;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app as Android would, with Robolectric as the host and the stand-in
 * server behind it. It launches the manifest's launcher activity, lets its looper run through the timers, then
 * launches each activity the app starts in turn; for each screen it prints the activity's name and its visible
 * texts and writes a screenshot to target/screens/. No clicks and no checks: the host's part and no more.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        Intent intent = main.setClassName(main.getPackage(), launchers.get(0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; intent != null; n++) {
            Activity activity = launch(intent);
            intent = null;
            // let requests and timers run until the app starts another activity (or 15 s of app time pass)
            for (int i = 0; i < 30 && intent == null; i++) {
                idleFor(500);
                Thread.sleep(50);
                if (i == 0) {
                    show(n, activity, dir);
                }
                intent = nextIntent();
            }
        }
    }

    private static void show(int n, Activity activity, File dir) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + ": " + texts(root));
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", n, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + file);
    }
}
