/*
 * Checks which screen the launcher opens for a signed-in user: the update screen while no database
 * exists, and the main screen once a full update from the full-1 dump has run.
 */
package ru.melbedor.pepsicomerchandise;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.melbedor.pepsicomerchandise.activity.MainActivity;
import ru.melbedor.pepsicomerchandise.activity.UpdateDbActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void signedInUserWithoutDatabaseGoesToUpdateScreen() {
        TestApp.signIn(TestApp.TOKEN);
        // launch returns the intent of the next started activity, and its target class is
        // compared.
        assertEquals(UpdateDbActivity.class.getName(), TestApp.launch().getComponent().getClassName());
    }

    @Test
    public void signedInUserWithDatabaseGoesToMainScreen() throws Exception {
        TestApp.signIn(TestApp.TOKEN);
        TestApp.startServer(TestApp.temporaryFolder(), "full-1");
        TestApp.fullUpdate();
        assertEquals(MainActivity.class.getName(), TestApp.launch().getComponent().getClassName());
    }
}
