/*
 * Tests database updates through the update screen against a local MerchandiseServer that zips
 * sample dump folders. It covers full and incremental updates and their merge, and what happens
 * after a failed download, a failed merge, an unreachable server, an HTTP error and an update cut
 * off halfway. Each test starts signed in with only the full-1 dump in a fresh folder. A test
 * copies in more dumps (inc-2, full-3) just before the update that should receive them, which
 * works because the server lists the folder on each request. Results are read straight from the
 * app's database, files folder, default shared preferences, broadcasts and dialogs.
 */
package ru.melbedor.pepsicomerchandise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import nl.qbusict.cupboard.DatabaseCompartment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.melbedor.pepsicomerchandise.activity.MainActivity;
import ru.melbedor.pepsicomerchandise.activity.UpdateDbActivity;
import ru.melbedor.pepsicomerchandise.entity.Album;
import ru.melbedor.pepsicomerchandise.entity.AlbumImage;
import ru.melbedor.pepsicomerchandise.entity.Assortment;
import ru.melbedor.pepsicomerchandise.entity.ComboOffer;
import ru.melbedor.pepsicomerchandise.entity.CompanyInfo;
import ru.melbedor.pepsicomerchandise.entity.Equipment;
import ru.melbedor.pepsicomerchandise.entity.Equipment2SaleChannel;
import ru.melbedor.pepsicomerchandise.entity.EquipmentComment;
import ru.melbedor.pepsicomerchandise.entity.Layout;
import ru.melbedor.pepsicomerchandise.entity.Logistic;
import ru.melbedor.pepsicomerchandise.entity.Product2SaleChannel;
import ru.melbedor.pepsicomerchandise.entity.ProductGroup;
import ru.melbedor.pepsicomerchandise.entity.ProductGroup2Product;
import ru.melbedor.pepsicomerchandise.entity.ProductGroup2SaleChannel;
import ru.melbedor.pepsicomerchandise.entity.SaleChannel2Layout;
import ru.melbedor.pepsicomerchandise.entity.SalesChannel;
import ru.melbedor.pepsicomerchandise.entity.ScoreCardGallery;
import ru.melbedor.pepsicomerchandise.entity.Theory;
import ru.melbedor.pepsicomerchandise.restapi.MerchandiseRestService;
import ru.melbedor.pepsicomerchandise.services.DataBaseService;
import ru.melbedor.pepsicomerchandise.services.RestConfigurationService;
import ru.melbedor.pepsicomerchandise.services.UpdateService;
import ru.melbedor.stubs.MerchandiseServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private File dumps;
    private MerchandiseServer server;

    @Before
    public void setUp() throws Exception {
        TestApp.signIn(TestApp.TOKEN);
        dumps = TestApp.temporaryFolder();
        server = TestApp.startServer(dumps, "full-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static DatabaseCompartment db() {
        return TestApp.pepsico().dataBaseService.getDatabaseCompartment();
    }

    /**
     * Rows of an entity matching a SQL selection, such as "E_DELETED = 0" for rows not marked
     * deleted.
     */
    private static int count(Class<?> entity, String selection) {
        return db().query(entity).withSelection(selection).list().size();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Both full-1 and inc-2 are served before the first run. Theory has 2 rows after full-1 alone,
     * as the interrupted-update test shows, and 3 here, so the full update is expected to apply
     * the increment as well.
     */
    @Test
    public void fullUpdateStoresEveryRowAndImageOfTheDumpAndItsIncrements() throws Exception {
        TestApp.addDump(dumps, "inc-2");
        Activity updateScreen = TestApp.fullUpdate();

        // A visible fifth checkmark and a green fifth step label mark the last update step as
        // done.
        assertEquals(View.VISIBLE, updateScreen.findViewById(R.id.fifth_checkmark).getVisibility());
        assertEquals(updateScreen.getResources().getColor(R.color.pepsico_green),
                ((TextView) updateScreen.findViewById(R.id.fifth_update_step)).getCurrentTextColor());
        // Once an update has run, the screen shows its date.
        assertFalse(text(updateScreen, R.id.update_db_date).isEmpty());
        TestApp.click(updateScreen, R.id.toolbar_menu_button);
        assertEquals(6, ((android.widget.ListView) updateScreen.findViewById(R.id.main_menu)).getAdapter().getCount());
        // Insertion order keeps failures reported in this order, each labelled with the entity's
        // simple name.
        Map<Class<?>, Integer> rows = new LinkedHashMap<>();
        rows.put(Theory.class, 3);
        rows.put(CompanyInfo.class, 1);
        rows.put(Logistic.class, 2);
        rows.put(SalesChannel.class, 4);
        rows.put(ComboOffer.class, 2);
        rows.put(Equipment.class, 3);
        rows.put(EquipmentComment.class, 2);
        rows.put(Assortment.class, 4);
        rows.put(Layout.class, 2);
        rows.put(ProductGroup.class, 2);
        rows.put(ScoreCardGallery.class, 3);
        rows.put(SaleChannel2Layout.class, 5);
        rows.put(Equipment2SaleChannel.class, 4);
        rows.put(ProductGroup2Product.class, 4);
        rows.put(ProductGroup2SaleChannel.class, 3);
        rows.put(Product2SaleChannel.class, 4);
        rows.put(Album.class, 3);
        rows.put(AlbumImage.class, 3);
        for (Map.Entry<Class<?>, Integer> entry : rows.entrySet()) {
            assertEquals(entry.getKey().getSimpleName(), (int) entry.getValue(), db().query(entry.getKey()).list().size());
        }
        // The newest comment by CREATED_DATE.
        assertEquals("Нужна подсветка", db().query(EquipmentComment.class).orderBy("CREATED_DATE desc").get().getText());
        // Two Logistic rows are kept but only one is live: a deleted row stays in the table with
        // E_DELETED set.
        assertEquals(1, count(Logistic.class, "E_DELETED = 0"));
        // Images named in the dumps are saved in the images folder under the app's files folder.
        assertTrue(new File(TestApp.application().getFilesDir(), "images/theory1.png").isFile());
        assertTrue(new File(TestApp.application().getFilesDir(), "images/theory3.png").isFile());
    }

    /**
     * inc-2 is added only after the full update, so the second run, on the incremental tab, is
     * what brings it in.
     */
    @Test
    public void incrementalUpdateIsMergedIntoTheFullDatabase() throws Exception {
        Activity updateScreen = TestApp.fullUpdate();
        TestApp.addDump(dumps, "inc-2");

        TestApp.click(updateScreen, R.id.update_tab_update_db_tab);
        TestApp.runUpdate(updateScreen);
        // The latest toast is already update_finished from fullUpdate, so waiting on the toast
        // alone could pass at once; waiting first for Theory row 3 makes sure the increment has
        // been merged.
        TestApp.waitFor(() -> count(Theory.class, "_id = 3") == 1);
        TestApp.waitFor(() -> TestApp.toastShown(R.string.update_finished));

        // Three live Theory rows after the merge, and channel 2 carries the increment's new title.
        assertEquals(3, count(Theory.class, "E_DELETED = 0"));
        assertEquals("Павильон у остановки", db().get(SalesChannel.class, 2L).getTitle());
        assertEquals(1, count(Logistic.class, "E_DELETED = 0"));
        // These are the same counts as the full update that included inc-2, so applying it as an
        // increment gives the same rows.
        assertEquals(4, db().query(SalesChannel.class).list().size());
        assertEquals(5, db().query(SaleChannel2Layout.class).list().size());
        assertEquals(1, count(SaleChannel2Layout.class, "SALE_CHANNEL_ID = 2"));
        assertTrue(new File(TestApp.application().getFilesDir(), "images/theory3.png").isFile());
        // the increment's layout and channel come without image lists
        assertTrue(db().get(Layout.class, 2L).getImageAsList().isEmpty());
        assertTrue(db().get(SalesChannel.class, 2L).getImagesAsList().isEmpty());
    }

    /**
     * The screen is paused before the update ends; the finish delivered while paused must still
     * reach it on resume and enable the setup button again.
     */
    @Test
    public void updateEndingWhileTheScreenIsPausedFreesTheScreen() {
        ActivityController<UpdateDbActivity> controller = Robolectric.buildActivity(UpdateDbActivity.class).setup();
        TestApp.runUpdate(controller.get());
        controller.pause();
        TestApp.waitFor(() -> TestApp.toastShown(R.string.update_finished));
        controller.resume();
        assertTrue(controller.get().findViewById(R.id.db_setup_button).isEnabled());
    }

    /**
     * Taps the download notification of the running update and expects the update to finish
     * anyway, with the tap opening the update screen.
     */
    @Test
    public void tappingTheDownloadNotificationLeavesTheUpdateGoing() {
        Activity updateScreen = Robolectric.buildActivity(UpdateDbActivity.class).setup().get();
        TestApp.click(updateScreen, R.id.db_setup_button);
        // Pressed directly rather than through pressDialogButton, which would idle the whole main
        // looper.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // one main looper task at a time, so the tap comes before the download's completion
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TestApp.application());
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        TestApp.waitFor(() -> {
            if (!looper.isIdle()) {
                looper.runOneTask();
            }
            return !preferences.getStringSet("DOWNNLOAD_IDS", Collections.<String>emptySet()).isEmpty();
        });
        // The first stored id, kept as a string in the set.
        long downloadId = Long.parseLong(preferences.getStringSet("DOWNNLOAD_IDS", null).iterator().next());
        TestApp.application().sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED)
                .putExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS, new long[]{downloadId}));

        TestApp.waitFor(() -> TestApp.toastShown(R.string.update_finished));
        assertEquals(UpdateDbActivity.class.getName(), shadowOf(TestApp.application()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * After full-1, inc-2 is served but its archive cannot be saved. The update should show the
     * network error, leave the database at dump 1 and offer retry or cancel.
     */
    @Test
    public void failedDownloadPutsTheDatabaseBackAndOffersRetry() throws Exception {
        Activity updateScreen = TestApp.fullUpdate();
        TestApp.addDump(dumps, "inc-2");
        // a folder where the archive is to be saved makes its download fail
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "pepsico-incremental-update2.zip/taken").mkdirs());
        TestApp.click(updateScreen, R.id.update_tab_update_db_tab);
        TestApp.runUpdate(updateScreen);
        TestApp.waitFor(() -> errorText().equals(TestApp.string(R.string.network_error)));

        // The increment is not applied: the last dump id stays 1 and Theory row 3 is absent.
        assertEquals(1L, (long) TestApp.pepsico().dataBaseService.getLastDumpId());
        assertEquals(0, count(Theory.class, "_id = 3"));
        // the failed download is no longer polled: only the full dump's download may still report its 100
        shadowOf(TestApp.application()).clearBroadcastIntents();
        // Gives about 3.5 seconds for any remaining progress polling to report; each progress
        // broadcast seen must carry 100.
        Thread.sleep(3500);
        for (Intent intent : shadowOf(TestApp.application()).getBroadcastIntents()) {
            if (UpdateService.PROGRESS_BAR_PERCENT.equals(intent.getAction())) {
                assertEquals(100, intent.getIntExtra("percentage", -1));
            }
        }
        // Cancel on the error dialog frees the setup button.
        TestApp.pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(updateScreen.findViewById(R.id.db_setup_button).isEnabled());
    }

    /**
     * A full database whose Theory table no longer matches the increment's makes the merge fail.
     * The unexpected-error dialog shows, and the dump id and rows stay as after full-1.
     */
    @Test
    public void failedMergePutsTheDatabaseBackAndIsShown() throws Exception {
        Activity updateScreen = TestApp.fullUpdate();
        TestApp.addDump(dumps, "inc-2");
        // the full database's Theory table has a column that the increment's lacks
        for (File file : TestApp.application().getDatabasePath("x").getParentFile().listFiles()) {
            if (file.getName().matches("pepsico_db_full_1_\\d+")) {
                SQLiteDatabase full = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
                full.execSQL("ALTER TABLE Theory ADD COLUMN NOTE TEXT");
                full.close();
            }
        }
        TestApp.click(updateScreen, R.id.update_tab_update_db_tab);
        TestApp.runUpdate(updateScreen);
        TestApp.waitFor(() -> errorText().equals(TestApp.string(R.string.unexpected_error)));

        assertEquals(1L, (long) TestApp.pepsico().dataBaseService.getLastDumpId());
        assertEquals(0, count(Theory.class, "_id = 3"));
        // Channel 2 keeps its full-1 title; the increment would rename it, as the incremental test
        // shows.
        assertEquals("Павильон", db().get(SalesChannel.class, 2L).getTitle());
    }

    @Test
    public void logoutAndApiVersionCallsReachTheServer() {
        // One slot per call, filled by its failure callback; an array because the anonymous
        // classes can only capture effectively final locals.
        RetrofitError[] errors = new RetrofitError[2];
        // A new service, which startServer pointed at the local server through a system property.
        MerchandiseRestService service = new RestConfigurationService().getMerchandiseRestService();
        service.logout(TestApp.TOKEN, new Callback<Response>() {
            @Override
            public void success(Response response, Response ignored) {
            }

            @Override
            public void failure(RetrofitError error) {
                errors[0] = error;
            }
        });
        service.getApiVersion(new Callback<String>() {
            @Override
            public void success(String version, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
                errors[1] = error;
            }
        });
        // the stand-in serves neither call, so each reaches it and gets an HTTP error back
        TestApp.waitFor(() -> errors[0] != null && errors[1] != null);
        assertEquals(RetrofitError.Kind.HTTP, errors[0].getKind());
        assertEquals(RetrofitError.Kind.HTTP, errors[1].getKind());
    }

    /**
     * With no database yet, the incremental tab disables the setup button and shows that a full
     * update is needed; the setup tab enables it again.
     */
    @Test
    public void incrementalTabNeedsAFullDatabaseFirst() {
        Activity updateScreen = Robolectric.buildActivity(UpdateDbActivity.class).setup().get();
        TestApp.click(updateScreen, R.id.update_tab_update_db_tab);
        assertFalse(updateScreen.findViewById(R.id.db_setup_button).isEnabled());
        assertEquals(View.VISIBLE, updateScreen.findViewById(R.id.full_update_required).getVisibility());
        TestApp.click(updateScreen, R.id.update_tab_setup_db_tab);
        assertTrue(updateScreen.findViewById(R.id.db_setup_button).isEnabled());
    }

    /**
     * Only full-1 is served, and the server lists only increments with ids above the lastUpdateId
     * the app sends, so the incremental run finds none.
     */
    @Test
    public void noNewUpdatesIsToldAndTheButtonFreed() {
        Activity updateScreen = TestApp.fullUpdate();

        TestApp.click(updateScreen, R.id.update_tab_update_db_tab);
        TestApp.runUpdate(updateScreen);
        TestApp.waitFor(() -> TestApp.toastShown(R.string.no_new_updates));

        assertTrue(updateScreen.findViewById(R.id.db_setup_button).isEnabled());
    }

    /**
     * With the server stopped, the first attempt fails with the network error and the setup button
     * stays disabled. Retry must fail again with a new dialog, and cancel resets the screen.
     */
    @Test
    public void unreachableServerOffersRetryAndCancel() {
        server.stop();
        Activity updateScreen = Robolectric.buildActivity(UpdateDbActivity.class).setup().get();
        TestApp.runUpdate(updateScreen);
        TestApp.waitFor(() -> errorText().equals(TestApp.string(R.string.network_error)));
        assertFalse(updateScreen.findViewById(R.id.db_setup_button).isEnabled());

        AlertDialog firstError = ShadowAlertDialog.getLatestAlertDialog();
        TestApp.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Compared with the first dialog object, since the message alone would still match the old
        // dialog.
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != firstError
                && errorText().equals(TestApp.string(R.string.network_error)));

        TestApp.pressDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(updateScreen.findViewById(R.id.db_setup_button).isEnabled());
        assertEquals(View.GONE, updateScreen.findViewById(R.id.first_checkmark).getVisibility());
    }

    /**
     * The server answers 401 to any token but the one it was given, so this sign-in makes the
     * first request fail with an HTTP error.
     */
    @Test
    public void httpErrorShowsTheServerErrorDialog() {
        TestApp.signIn("expired-token");
        Activity updateScreen = Robolectric.buildActivity(UpdateDbActivity.class).setup().get();
        TestApp.runUpdate(updateScreen);
        TestApp.waitFor(() -> errorText().equals(TestApp.string(R.string.server_error)));
    }

    /**
     * The second full update takes the highest full dump the server lists, full-3, and replaces
     * everything from full-1. What remains is its single Theory row 5 and one channel, with no
     * logistics and with full-1's theory1.png removed.
     */
    @Test
    public void fullUpdateOverAnExistingDatabaseLeavesOnlyTheNewDump() throws Exception {
        TestApp.fullUpdate();
        TestApp.addDump(dumps, "full-3");
        TestApp.fullUpdate();

        assertEquals(1, db().query(Theory.class).list().size());
        assertEquals(1, count(Theory.class, "_id = 5"));
        assertEquals(1, db().query(SalesChannel.class).list().size());
        assertEquals(0, db().query(Logistic.class).list().size());
        assertFalse(new File(TestApp.application().getFilesDir(), "images/theory1.png").exists());
        // A database still exists after the replacement, so the launcher goes to the main screen.
        assertEquals(MainActivity.class.getName(), TestApp.launch().getComponent().getClassName());
    }

    /**
     * A full update of full-3 breaks partway. The next launch must undo it, going back to full-1's
     * database, dump id and update date, and must clear the download state.
     */
    @Test
    public void interruptedFullUpdateIsRolledBackAtTheNextStart() throws Exception {
        TestApp.fullUpdate();
        DataBaseService dataBaseService = TestApp.pepsico().dataBaseService;
        long updateDate = dataBaseService.getDatabaseUpdateDate();
        TestApp.addDump(dumps, "full-3");
        // its lists end after theory, so building its database throws halfway
        Files.write(new File(dumps, "full-3/updateInfo.json").toPath(),
                "{\"theory\": [{\"id\": 5, \"deleted\": false, \"imageBig\": \"theory5.png\"}]}".getBytes(StandardCharsets.UTF_8));
        // A leftover archive in the downloads folder, which the rollback is expected to delete.
        File partial = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "pepsico-incremental-update4.zip");
        partial.getParentFile().mkdirs();
        assertTrue(partial.createNewFile());
        TestApp.runUpdate(Robolectric.buildActivity(UpdateDbActivity.class).setup().get());
        // Waits only until the app records dump 3 as the full dump, leaving the update interrupted
        // in that state.
        TestApp.waitFor(() -> dataBaseService.getFullDumpId() == 3);

        // Launching again runs the rollback and still reaches the main screen, since full-1's
        // database remains.
        assertEquals(MainActivity.class.getName(), TestApp.launch().getComponent().getClassName());

        assertTrue(TestApp.toastShown(R.string.update_error));
        assertFalse(partial.exists());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(TestApp.application());
        // The saved download ids and PROGRESS go back to their starting values.
        assertTrue(preferences.getStringSet("DOWNNLOAD_IDS", null).isEmpty());
        assertEquals("NOT_STARTED", preferences.getString("PROGRESS", null));
        assertEquals(1L, (long) dataBaseService.getFullDumpId());
        assertEquals(updateDate, (long) dataBaseService.getDatabaseUpdateDate());
        assertEquals(2, db().query(Theory.class).list().size());
        assertEquals(0, count(Theory.class, "_id = 5"));
    }

    /**
     * Message of the latest alert dialog, or empty when none has been shown, so waiting conditions
     * can be checked before any dialog exists.
     */
    private static String errorText() {
        return ShadowAlertDialog.getLatestAlertDialog() == null ? ""
                : String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
