/*
 * Starts the app from its launcher and follows each activity it hands off to, for up to five hops.
 * It then prints the screen reached and its texts, saves a PNG of it, and asserts that a fresh
 * install shows the terms dialog. Between hops it runs the main looper for two seconds of real
 * time, so replies made on background threads can land.
 */
package com.dy.yzjs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start command (mvn -B -q test -Dtest=AppStartTest): starts the app from its launcher as a
 * fresh install, follows the screens it opens, prints the screen showing and its texts, and saves
 * a screenshot to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void startFromTheLauncher() throws IOException {
        Activity a = launchLauncher();
        // The loop stops when nothing more was started, or when the current activity started
        // something yet stays open, since it is then still the screen reported.
        for (int i = 0; i < 5; i++) {
            // Each pass idles every 50 ms for 2 s of wall time, about 40 idles that each advance
            // the looper by 20 ms.
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end) {
                idle();
                sleep(50);
            }
            Intent next = nextStarted();
            if (next == null || !a.isFinishing()) break;
            a = launch(next);
        }
        Dialog d = ShadowDialog.getLatestDialog();
        boolean dialog = d != null && d.isShowing();
        System.out.println("Screen: " + a.getClass().getName() + (dialog ? " (with a dialog)" : ""));
        for (String t : texts(screen(a))) System.out.println("  " + t);
        File png = new File("target/start.png");
        save(a.getWindow().getDecorView(), dialog ? d.getWindow().getDecorView() : null, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());

        // A fresh install first asks to accept the terms.
        assertTrue(dialog && d.findViewById(R.id.tv_sure).isShown());
    }

    private static void save(View screen, View dialog, File png) throws IOException {
        // Math.max keeps a 0×0 view from failing Bitmap.createBitmap, which needs both sizes to be
        // at least 1.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        screen.draw(c);
        if (dialog != null) {
            // Dims the screen with black at alpha 0x99 (about 60%), then centres the dialog: a
            // 900-wide dialog on a 1080-wide bitmap is shifted right by 90.
            c.drawColor(0x99000000);
            c.translate((bmp.getWidth() - dialog.getWidth()) / 2f, (bmp.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(c);
        }
        // Makes target/ when a run starts without it, so the stream can open.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Turns the checked exception into a test failure.
            throw new AssertionError(e);
        }
    }
}
