/*
 * Tests the comment flow of equipment 1's screen against a local MerchandiseServer. Each test
 * signs in, serves the full-1 dump from a fresh temporary folder and runs a full update. It then
 * writes a comment through the comments tab and checks the database rows, the comment list and the
 * comments the server received. The server is stopped after each test, so every test starts its
 * own.
 */
package ru.melbedor.pepsicomerchandise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import nl.qbusict.cupboard.DatabaseCompartment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentActivity;
import ru.melbedor.pepsicomerchandise.entity.EquipmentComment;
import ru.melbedor.stubs.MerchandiseServer;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    private File dumps;
    private MerchandiseServer server;

    @Before
    public void setUp() throws Exception {
        TestApp.signIn(TestApp.TOKEN);
        dumps = TestApp.temporaryFolder();
        server = TestApp.startServer(dumps, "full-1");
        TestApp.fullUpdate();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static DatabaseCompartment db() {
        return TestApp.pepsico().dataBaseService.getDatabaseCompartment();
    }

    /** Opens the equipment screen of the fridge on its comments tab and sends the text. */
    private static Activity writeComment(String text) {
        // Id 1 picks the equipment whose screen the tests use; setup() takes the activity through
        // create, start and resume before the clicks.
        Intent intent = new Intent(TestApp.application(), EquipmentActivity.class).putExtra(EquipmentActivity.EQUIPMENT_ID, 1L);
        Activity equipmentScreen = Robolectric.buildActivity(EquipmentActivity.class, intent).setup().get();
        TestApp.click(equipmentScreen, R.id.equipment_comments_tab_button);
        ((EditText) equipmentScreen.findViewById(R.id.equipment_comment_text)).setText(text);
        TestApp.click(equipmentScreen, R.id.send_equipment_comment);
        return equipmentScreen;
    }

    /**
     * Counts unsent rows over all equipment; the dump's own comments are expected not to match, as
     * the second test's count of 1 after one comment shows.
     */
    private static int unsent() {
        return db().query(EquipmentComment.class).withSelection("SENT_TO_SERVER = 0").list().size();
    }

    @Test
    public void commentIsStoredListedSentAndMarkedSent() {
        Activity equipmentScreen = writeComment("Сломана дверца");

        // Waits for both the post and the cleared SENT_TO_SERVER flag, so the list is checked only
        // after the send has completed.
        TestApp.waitFor(() -> !server.getPostedComments().isEmpty() && unsent() == 0);
        assertTrue(server.getPostedComments().get(0).contains("Сломана дверца"));
        ListView comments = equipmentScreen.findViewById(R.id.equipment_comment_list);
        assertEquals(3, comments.getAdapter().getCount());
        assertEquals("Сломана дверца", ((EquipmentComment) comments.getAdapter().getItem(2)).getText());
    }

    @Test
    public void commentNotSentWhileServerIsDownGoesWithTheNextSend() throws Exception {
        server.stop();
        writeComment("Нет ценников");
        // Runs the main looper for about a second so the failed send can finish before the count
        // is taken.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, unsent());

        // Same port, so the URL already set in the system property still reaches it; tearDown now
        // stops this new server.
        server = new MerchandiseServer(dumps, TestApp.TOKEN, server.getPort());
        // Starting the launcher again is what the test expects to send the stored comment.
        TestApp.launch();
        TestApp.waitFor(() -> unsent() == 0);
        assertEquals(1, server.getPostedComments().size());
        assertTrue(server.getPostedComments().get(0).contains("Нет ценников"));
    }

    @Test
    public void blankCommentStoresNothing() {
        writeComment("   ");
        assertEquals(2, db().query(EquipmentComment.class).list().size());
    }
}
