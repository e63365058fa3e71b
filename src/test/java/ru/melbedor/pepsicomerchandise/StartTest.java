package ru.melbedor.pepsicomerchandise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ru.melbedor.Utils;
import ru.melbedor.pepsicomerchandise.activity.AuthenticationActivity;
import ru.melbedor.pepsicomerchandise.activity.MainActivity;
import ru.melbedor.pepsicomerchandise.activity.UpdateDbActivity;
import ru.melbedor.pepsicomerchandise.json.UpdateInfoPresenter;
import ru.melbedor.pepsicomerchandise.restapi.MerchandiseRestService;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Stores an access token where a sign-in leaves it. */
    static void signIn(Context context) {
        context.getSharedPreferences("ru.melbedor.pepsicomerchandise.AuthenticationService", Context.MODE_PRIVATE)
                .edit().putString("ACCESS_TOKEN", "test-token").commit();
    }

    /** Starts the launcher screen, lets the splash delay pass and returns what it opens. */
    static Intent launch(Application application) {
        Robolectric.buildActivity(AuthenticationActivity.class).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return shadowOf(application).getNextStartedActivity();
    }

    @Test
    public void signedInUserWithoutDatabaseGoesToUpdateScreen() {
        Application application = RuntimeEnvironment.getApplication();
        signIn(application);
        assertEquals(UpdateDbActivity.class.getName(), launch(application).getComponent().getClassName());
    }

    @Test
    public void signedInUserWithDatabaseGoesToMainScreen() {
        Application application = RuntimeEnvironment.getApplication();
        signIn(application);
        MerchandiseRestService.UpdateInfo updateInfo = new MerchandiseRestService.UpdateInfo();
        updateInfo.id = 1;
        updateInfo.type = "FULL";
        UpdateInfoPresenter empty = Utils.GSON.fromJson("{theory:[],companyInformation:[],logistics:[],saleChannels:[],"
                + "comboOffers:[],equipments:[],products:[],layouts:[],productGroups:[],scoreCardGalleryItems:[],"
                + "saleChannelLayout:[],equipmentSaleChannel:[],productGroupProducts:[],productSaleChannel:[]}", UpdateInfoPresenter.class);
        ((PepsicoApplication) application).dataBaseService.resetDb(updateInfo, empty);
        assertEquals(MainActivity.class.getName(), launch(application).getComponent().getClassName());
    }
}
