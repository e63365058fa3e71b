package ru.melbedor.pepsicomerchandise;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import ru.melbedor.pepsicomerchandise.activity.AuthenticationActivity;
import ru.melbedor.pepsicomerchandise.activity.UpdateDbActivity;
import ru.melbedor.pepsicomerchandise.services.RestConfigurationService;
import ru.melbedor.stubs.MerchandiseServer;

/** Drives the app as a user does: sign-in state, the server stand-in, the update screen. */
final class TestApp {
    /**
     * Servers in these tests accept only this token. Any other, as in the expired-token test, gets
     * HTTP 401.
     */
    static final String TOKEN = "test-token";

    private TestApp() {
    }

    static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    static PepsicoApplication pepsico() {
        return (PepsicoApplication) application();
    }

    /** Stores an access token where a sign-in leaves it. */
    static void signIn(String token) {
        // The file name and key must match the ones the app reads. commit writes synchronously, so
        // the token is there before any screen starts.
        application().getSharedPreferences("ru.melbedor.pepsicomerchandise.AuthenticationService", Context.MODE_PRIVATE)
                .edit().putString("ACCESS_TOKEN", token).commit();
    }

    /** Starts the launcher screen, lets the splash delay pass and returns what it opens. */
    static Intent launch() {
        Robolectric.buildActivity(AuthenticationActivity.class).setup();
        // 3 s of looper time must exceed the splash delay. Otherwise nothing is started and the
        // next line returns null.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return shadowOf(application()).getNextStartedActivity();
    }

    /** A server stand-in over a copy of the named sample dumps, with the app pointed at it. */
    static MerchandiseServer startServer(File dumps, String... names) throws Exception {
        for (String name : names) {
            addDump(dumps, name);
        }
        MerchandiseServer server = new MerchandiseServer(dumps, TOKEN);
        // The app takes its endpoint from this system property.
        System.setProperty(RestConfigurationService.SERVER_URL_PROPERTY, server.getUrl());
        return server;
    }

    static void addDump(File dumps, String name) throws Exception {
        // Dumps come from the test resources and are copied, so a test may rewrite its copy.
        // Adding the same name twice to one folder fails, because Files.copy throws on an existing
        // target.
        Path source = new File(TestApp.class.getResource("/dumps/" + name).toURI()).toPath();
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = dumps.toPath().resolve(name).resolve(source.relativize(file).toString());
                // Files.walk lists a directory before its contents, so the folder exists before
                // its files are copied.
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
    }

    /** Runs the main looper, with the app's worker threads going on, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // At most 600 × 50 ms, about 30 s. A condition that already holds returns without running
        // the looper.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static String string(int id) {
        return application().getString(id);
    }

    static boolean toastShown(int id) {
        // Only the latest toast is compared, so a toast from an earlier step still counts until
        // another replaces it.
        return string(id).equals(ShadowToast.getTextOfLatestToast());
    }

    /** Clicks a view and lets the main looper run what the click posted. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the update screen's button and confirms the dialog. */
    static void runUpdate(Activity updateScreen) {
        click(updateScreen, R.id.db_setup_button);
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    static void pressDialogButton(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the update screen and runs a full update from it until it has finished. */
    static Activity fullUpdate() {
        // Cleared so that the "finished" toast of an earlier update cannot satisfy the wait at
        // once.
        ShadowToast.reset();
        Activity updateScreen = Robolectric.buildActivity(UpdateDbActivity.class).setup().get();
        runUpdate(updateScreen);
        waitFor(() -> toastShown(R.string.update_finished));
        return updateScreen;
    }

    static File temporaryFolder() throws IOException {
        // A new folder on every call, so dumps copied by one test never reach another.
        return Files.createTempDirectory("dumps").toFile();
    }
}
