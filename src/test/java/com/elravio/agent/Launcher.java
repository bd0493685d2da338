/*
 * Starts the app the way a device launcher would, prints the resulting screen's texts and saves a
 * screenshot of it. The stub server is started first. The launcher activity is then found through
 * the package manager's MAIN/LAUNCHER query, not by naming a class. The activity is built with
 * Robolectric and the main looper is run for three seconds of wall time, so network replies and
 * posted work land before the screen is read.
 */
package com.elravio.agent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the replacement server, launches the manifest's MAIN/LAUNCHER
 * activity through the real AgentApplication, prints the texts on screen and writes
 * target/screenshot.png. Run with: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void launch() throws Exception {
        stub.server.StubServer.start();
        // Limiting the query to the app's own package keeps activities from other packages out of
        // the result.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; if the manifest declared no launcher activity, this call fails
        // and the test errors.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // The class name is set on the same intent, so the activity receives an explicit intent
        // that still carries the MAIN action and LAUNCHER category.
        Activity activity = Robolectric.buildActivity(launcher, main.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
        long end = System.currentTimeMillis() + 3000;
        // Polls for a fixed time rather than a condition, because the launcher screen has no
        // single signal that its loading is done.
        while (System.currentTimeMillis() < end) {
            TestSupport.idle();
            Thread.sleep(20);
        }
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        for (String text : TestSupport.texts(activity.getWindow().getDecorView())) System.out.println("  " + text);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which is non-zero only after setup has
        // run layout.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshot.png");
        // Creates target/ when it is missing, so the file can be opened for writing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
