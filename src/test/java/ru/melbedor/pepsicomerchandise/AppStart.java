package ru.melbedor.pepsicomerchandise;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way Android does: the application, then the launcher screen for a signed-in
 * user, then the screen it opens, whose activity name and visible texts are printed. The app talks
 * to the server stand-in, which serves the sample dumps. Run with
 * {@code mvn test -Dtest=AppStart}; {@code mvn test} leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server comes first so the sign-in and launch below find it running.
        TestApp.startServer(TestApp.temporaryFolder(), "full-1", "inc-2");
        TestApp.signIn(TestApp.TOKEN);
        // The launch gives the intent the launcher screen started; its component names the next
        // screen's class.
        Intent next = TestApp.launch();
        // setup drives the activity through create, start and resume, so its views exist before
        // they are read.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A hidden view hides its children too, so the whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
