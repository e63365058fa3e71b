/*
 * Robolectric tests that drive the app's browsing screens through the UI against a stub server.
 * Each test starts signed in, after a full update against the server that serves the "full-1"
 * sample dump, and the counts and titles asserted below come from that data. Screens are opened
 * from intents with open. follow checks the next intent a screen started and opens it. search
 * types into the search view and idles the main looper so that filtered lists have settled before
 * they are read.
 */
package ru.melbedor.pepsicomerchandise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.VideoView;

import nl.qbusict.cupboard.DatabaseCompartment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.melbedor.pepsicomerchandise.activity.ComboOfferCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.CompanyInformationCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.FoodServiceActivity;
import ru.melbedor.pepsicomerchandise.activity.FoodServiceCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.FullImageActivity;
import ru.melbedor.pepsicomerchandise.activity.ImageGalleryActivity;
import ru.melbedor.pepsicomerchandise.activity.InfopackActivity;
import ru.melbedor.pepsicomerchandise.activity.InfopackImagesActivity;
import ru.melbedor.pepsicomerchandise.activity.LogisticsCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.MainActivity;
import ru.melbedor.pepsicomerchandise.activity.ModernTradingActivity;
import ru.melbedor.pepsicomerchandise.activity.ModernTradingCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.PlanogramActivity;
import ru.melbedor.pepsicomerchandise.activity.PresenterActivity;
import ru.melbedor.pepsicomerchandise.activity.SellingStoryActivity;
import ru.melbedor.pepsicomerchandise.activity.SellingStoryImagesActivity;
import ru.melbedor.pepsicomerchandise.activity.TheoryCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.TraditionalTradingActivity;
import ru.melbedor.pepsicomerchandise.activity.TraditionalTradingCollectionActivity;
import ru.melbedor.pepsicomerchandise.activity.UpdateDbActivity;
import ru.melbedor.pepsicomerchandise.activity.VideoActivity;
import ru.melbedor.pepsicomerchandise.activity.assortiment.AssortmentActivity;
import ru.melbedor.pepsicomerchandise.activity.assortiment.AssortmentsActivity;
import ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentActivity;
import ru.melbedor.pepsicomerchandise.activity.equipment.EquipmentCollectionActivity;
import ru.melbedor.pepsicomerchandise.entity.Album;
import ru.melbedor.pepsicomerchandise.entity.Layout;
import ru.melbedor.pepsicomerchandise.fragment.ComboOfferSaleChannelFragment;
import ru.melbedor.pepsicomerchandise.fragment.ToolbarFragment;
import ru.melbedor.pepsicomerchandise.services.RestConfigurationService;
import ru.melbedor.stubs.MerchandiseServer;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Started anew in setUp for each test and stopped in tearDown.
     */
    private MerchandiseServer server;

    @Before
    public void setUp() throws Exception {
        TestApp.signIn(TestApp.TOKEN);
        server = TestApp.startServer(TestApp.temporaryFolder(), "full-1");
        // The full update runs last, after the token is stored and the server is up.
        TestApp.fullUpdate();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity open(Intent intent) {
        // setup takes the activity through create, start, resume and visible, so the returned
        // screen is laid out and ready for clicks.
        return start(intent).get();
    }

    private static ActivityController<? extends Activity> start(Intent intent) {
        try {
            // The class is looked up from the intent's component name, so any intent a screen
            // starts can be opened; a missing class fails the test as an AssertionError instead of
            // a checked exception.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Activity open(Class<? extends Activity> screen) {
        return open(new Intent(TestApp.application(), screen));
    }

    /** Clicks the view and opens the screen the click started. */
    private static Activity clickThrough(Activity activity, int id, Class<? extends Activity> expected) {
        TestApp.click(activity, id);
        return follow(activity, expected);
    }

    private static Activity follow(Activity activity, Class<? extends Activity> expected) {
        // getNextStartedActivity hands back the oldest start not yet read and removes it. Every
        // click that starts a screen must therefore be followed before the next one, or this reads
        // a stale intent; a click that starts nothing gives null here.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(next);
    }

    private static Activity clickItem(Activity activity, int listId, int position, Class<? extends Activity> expected) {
        AdapterView<?> list = activity.findViewById(listId);
        // The clicked view is built fresh from the adapter instead of being found on screen, and
        // the position also serves as the id, so listeners see exactly these values.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return follow(activity, expected);
    }

    private static List<String> items(Activity activity, int listId) {
        AdapterView<?> list = activity.findViewById(listId);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Relies on each item's toString, which for the channel lists gives the channel name.
            result.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return result;
    }

    private static int count(Activity activity, int listId) {
        return ((AdapterView<?>) activity.findViewById(listId)).getAdapter().getCount();
    }

    private static void search(Activity activity, String text) {
        ((SearchView) activity.findViewById(R.id.search_input_view)).setQuery(text, false);
        // Idling runs the work the change posted to the main looper before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void mainScreenButtonsToolbarAndDrawerMenuNavigate() {
        Activity main = open(MainActivity.class);
        clickThrough(main, R.id.show_presenter_activity, PresenterActivity.class);
        clickThrough(main, R.id.show_infopack_activity, InfopackActivity.class);
        clickThrough(main, R.id.show_selling_story_activity, SellingStoryActivity.class);
        clickThrough(main, R.id.show_video_activity, VideoActivity.class);

        // The toolbar shows the activity's title, and the update date as two digits, two digits
        // and four digits joined by hyphens.
        assertEquals(main.getTitle().toString(), text(main, R.id.toolbar_title));
        assertTrue(text(main, R.id.update_db_date).matches("\\d\\d-\\d\\d-\\d{4}"));
        assertTrue(shown(main, R.id.toolbar_menu_button));
        clickThrough(main, R.id.toolbar_update_db_button, UpdateDbActivity.class);

        TestApp.click(main, R.id.toolbar_menu_button);
        ListView menu = main.findViewById(R.id.main_menu);
        // There are six entries. The first leads to the main screen, so tapping it while on main
        // starts nothing and null is read.
        assertEquals(6, menu.getAdapter().getCount());
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        clickItem(main, R.id.main_menu, 1, AssortmentsActivity.class);
        clickItem(main, R.id.main_menu, 2, EquipmentCollectionActivity.class);
        clickItem(main, R.id.main_menu, 3, LogisticsCollectionActivity.class);
        clickItem(main, R.id.main_menu, 4, CompanyInformationCollectionActivity.class);
        // The same first entry, tapped on another screen, does start the main screen.
        Activity theory = clickItem(main, R.id.main_menu, 5, TheoryCollectionActivity.class);
        ListView theoryMenu = theory.findViewById(R.id.main_menu);
        theoryMenu.performItemClick(theoryMenu.getAdapter().getView(0, null, theoryMenu), 0, 0);
        Intent toMain = shadowOf(theory).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // the task under the main screen is cleared
        int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags passes only when both are set, and it ignores any other flags.
        assertEquals(clearTask, toMain.getFlags() & clearTask);

        Activity presenter = open(PresenterActivity.class);
        TestApp.click(presenter, R.id.toolbar_back_button);
        // The toolbar back button finishes the screen instead of starting one.
        assertTrue(presenter.isFinishing());
    }

    @Test
    public void recreatedScreensKeepOneToolbarAndOneBody() {
        // Layout 1 and Album 2 must exist after setUp's update, because the intents for those
        // screens are built from them.
        DatabaseCompartment db = TestApp.pepsico().dataBaseService.getDatabaseCompartment();
        List<Intent> screens = new ArrayList<>();
        for (Class<? extends Activity> screen : Arrays.asList(PresenterActivity.class, CompanyInformationCollectionActivity.class,
                ComboOfferCollectionActivity.class, ModernTradingCollectionActivity.class, SellingStoryActivity.class)) {
            screens.add(new Intent(TestApp.application(), screen));
        }
        screens.add(new Intent(TestApp.application(), FoodServiceActivity.class).putExtra(FoodServiceActivity.SALES_CHANE_ID, 4L));
        screens.add(new Intent(TestApp.application(), ModernTradingActivity.class).putExtra(ModernTradingActivity.SALES_CHANE_ID, 3L));
        screens.add(new Intent(TestApp.application(), AssortmentActivity.class).putExtra(AssortmentActivity.ASSORTMENT_ID, 1L));
        screens.add(PlanogramActivity.createIntent(TestApp.application(), db.get(Layout.class, 1L)));
        screens.add(SellingStoryImagesActivity.createIntent(TestApp.application(), db.get(Album.class, 2L)));
        for (Intent intent : screens) {
            ActivityController<? extends Activity> controller = start(intent);
            // recreate destroys the activity and builds a new one from its saved state; fragments
            // restored from that state and any the new onCreate adds would both show up in the
            // count below.
            controller.recreate();
            int toolbars = 0;
            int comboBodies = 0;
            // After recreate, controller.get() returns the new activity.
            for (android.app.Fragment fragment : controller.get().getFragmentManager().getFragments()) {
                toolbars += fragment instanceof ToolbarFragment ? 1 : 0;
                comboBodies += fragment instanceof ComboOfferSaleChannelFragment ? 1 : 0;
            }
            // The class name is the failure message, so a failure names the screen that ended up
            // with no toolbar or with two.
            assertEquals(intent.getComponent().getClassName(), 1, toolbars);
            // Only some of these screens hold a combo body, so zero is allowed but two is not.
            assertTrue(comboBodies <= 1);
        }
    }

    @Test
    public void channelListsAreFilteredBySearchTextAndOpenTheChannel() {
        Activity presenter = open(PresenterActivity.class);
        Activity traditional = clickThrough(presenter, R.id.show_traditional_trading_collection_activity, TraditionalTradingCollectionActivity.class);
        assertEquals(Arrays.asList("Магазин у дома", "Павильон"), items(traditional, R.id.sales_channel_list));
        // Search matches part of a name: "Пав" keeps only the pavilion.
        search(traditional, "Пав");
        assertEquals(Arrays.asList("Павильон"), items(traditional, R.id.sales_channel_list));
        // Lowercase input still finds the capitalised name, so matching ignores case.
        search(traditional, "магазин");
        assertEquals(Arrays.asList("Магазин у дома"), items(traditional, R.id.sales_channel_list));
        // The opened channel screen takes the channel's name as its title.
        assertEquals("Магазин у дома", clickItem(traditional, R.id.sales_channel_list, 0, TraditionalTradingActivity.class).getTitle());

        Activity modern = clickThrough(presenter, R.id.show_modern_trading_collection_activity, ModernTradingCollectionActivity.class);
        assertEquals(Arrays.asList("Гипермаркет"), items(modern, R.id.sales_channel_list));
        // A query with no match empties the list, and the empty query that follows restores it
        // before the click.
        search(modern, "нет такого");
        assertEquals(0, count(modern, R.id.sales_channel_list));
        search(modern, "");
        assertEquals("Гипермаркет", clickItem(modern, R.id.sales_channel_list, 0, ModernTradingActivity.class).getTitle());

        Activity foodService = clickThrough(presenter, R.id.show_food_service_collection_activity, FoodServiceCollectionActivity.class);
        assertEquals(Arrays.asList("Кафе"), items(foodService, R.id.sales_channel_list));
        assertEquals("Кафе", clickItem(foodService, R.id.sales_channel_list, 0, FoodServiceActivity.class).getTitle());
    }

    private static Activity channel(Class<? extends Activity> screen, long id) {
        // The extra key comes from ModernTradingActivity whatever screen class is passed.
        return open(new Intent(TestApp.application(), screen).putExtra(ModernTradingActivity.SALES_CHANE_ID, id));
    }

    @Test
    public void channelScreenTabsSwitchTheBodyAndItsSearch() {
        Activity shop = channel(TraditionalTradingActivity.class, 1);
        // Channel 1 opens on its layouts tab, which shows the search view.
        assertTrue(shown(shop, R.id.search_input_view));
        assertEquals(Arrays.asList("Полка напитков", "Прикассовая зона"), layoutTitles(shop));
        search(shop, "касс");
        assertEquals(Arrays.asList("Прикассовая зона"), layoutTitles(shop));
        // Each layout row holds its own strip of images; the row is built from the adapter and its
        // strip is taken from it.
        AdapterView<?> strip = ((ListView) shop.findViewById(R.id.planogram_list)).getAdapter()
                .getView(0, null, shop.findViewById(R.id.planogram_list)).findViewById(R.id.planogram_list_item_images);
        // The strip's first cell is clicked with no view, and that is enough for its listener to
        // start the planogram.
        strip.performItemClick(null, 0, 0);
        // The start is recorded on the channel screen, so its queue is the one read.
        Activity planogram = follow(shop, PlanogramActivity.class);
        assertEquals("Прикассовая зона", text(planogram, R.id.planogram_title));
        clickItem(planogram, R.id.planogram_info_images, 0, ImageGalleryActivity.class);
        // Clears the query so that later tabs start with an empty search view.
        search(shop, "");

        TestApp.click(shop, R.id.sale_channel_score_cards_tab);
        // The score cards tab hides the search view; the equipment tab shows it again.
        assertTrue(!shown(shop, R.id.search_input_view));
        assertEquals(2, count(shop, R.id.grid_of_images));
        clickItem(shop, R.id.grid_of_images, 0, ImageGalleryActivity.class);

        TestApp.click(shop, R.id.sale_channel_model_shop_tab);
        clickThrough(shop, R.id.model_shop_image, FullImageActivity.class);

        TestApp.click(shop, R.id.sale_channel_standard_fill_tab);
        assertEquals(1, count(shop, R.id.grid_of_images));
        clickItem(shop, R.id.grid_of_images, 0, ImageGalleryActivity.class);

        TestApp.click(shop, R.id.sale_channel_combo_offers_tab);
        assertEquals(2, count(shop, R.id.grid_of_images));

        TestApp.click(shop, R.id.sale_channel_equipment_tab);
        assertTrue(shown(shop, R.id.search_input_view));
        assertEquals(Arrays.asList("Холодильник"), equipmentTitles(shop));
        // The equipment tab adds a type menu fragment under this tag; leaving for the assortment
        // tab removes it, as checked below.
        assertTrue(shop.getFragmentManager().findFragmentByTag("EQUIPMENT_MENU_FRAGMENT_TAG") != null);
        // Choosing the snacks type swaps the list. A search then filters within that type, and a
        // text with no match empties the grid.
        TestApp.click(shop, R.id.equipment_grid_menu_second_trading_snacks);
        assertEquals(Arrays.asList("Стеллаж"), equipmentTitles(shop));
        search(shop, "нет такого");
        assertEquals(0, count(shop, R.id.equipments_grid));

        // The query is cleared first so the assortment titles below are not filtered by the
        // earlier text.
        search(shop, "");
        TestApp.click(shop, R.id.sale_channel_assortment_tab);
        assertEquals(null, shop.getFragmentManager().findFragmentByTag("EQUIPMENT_MENU_FRAGMENT_TAG"));
        assertEquals(Arrays.asList("Апельсиновый сок", "Яблочный сок"), assortmentTitles(shop));

        Activity cafe = channel(FoodServiceActivity.class, 4);
        // For channel 4 the score cards tab is GONE, not merely INVISIBLE.
        assertEquals(View.GONE, cafe.findViewById(R.id.sale_channel_score_cards_tab).getVisibility());
        TestApp.click(cafe, R.id.sale_channel_equipment_tab);
        assertEquals(Arrays.asList("Витрина"), equipmentTitles(cafe));
    }

    private static List<String> layoutTitles(Activity activity) {
        AdapterView<?> list = activity.findViewById(R.id.planogram_list);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The items here are Layout objects, so titles come from getTitle rather than
            // toString.
            result.add(((Layout) list.getAdapter().getItem(i)).getTitle());
        }
        return result;
    }

    private static List<String> equipmentTitles(Activity activity) {
        AdapterView<?> grid = activity.findViewById(R.id.equipments_grid);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Titles are read from the built item views, not from the adapter items.
            result.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.equipment_item_title)).getText().toString());
        }
        return result;
    }

    private static List<String> assortmentTitles(Activity activity) {
        ListView rows = activity.findViewById(R.id.assortment_groups);
        List<String> result = new ArrayList<>();
        // Each group row holds a horizontal strip. The titles of all strips are joined row by row,
        // so the asserted lists check both the contents and the order.
        for (int row = 0; row < rows.getAdapter().getCount(); row++) {
            AdapterView<?> strip = rows.getAdapter().getView(row, null, rows).findViewById(R.id.assortment_two_way_view);
            for (int i = 0; i < strip.getAdapter().getCount(); i++) {
                result.add(((TextView) strip.getAdapter().getView(i, null, strip).findViewById(R.id.assortment_item_title)).getText().toString());
            }
        }
        return result;
    }

    @Test
    public void comboOffersOpenTheGallery() {
        Activity combos = clickThrough(open(PresenterActivity.class), R.id.show_combo_offer_collection_activity, ComboOfferCollectionActivity.class);
        assertEquals(2, count(combos, R.id.grid_of_images));
        // Clicking position 1 of two images opens the gallery on the second one, so the title
        // reads "2 из 2".
        Activity gallery = clickItem(combos, R.id.grid_of_images, 1, ImageGalleryActivity.class);
        assertEquals("2 из 2", text(gallery, R.id.toolbar_title));
    }

    @Test
    public void equipmentCatalogueFiltersByTypeAndSearchAndOpensEquipment() {
        Activity catalogue = open(EquipmentCollectionActivity.class);
        assertEquals(Arrays.asList("Холодильник"), equipmentTitles(catalogue));
        TestApp.click(catalogue, R.id.equipment_grid_menu_first_foodservice);
        assertEquals(Arrays.asList("Витрина"), equipmentTitles(catalogue));
        TestApp.click(catalogue, R.id.equipment_grid_menu_first_trading);
        TestApp.click(catalogue, R.id.equipment_grid_menu_second_trading_snacks);
        assertEquals(Arrays.asList("Стеллаж"), equipmentTitles(catalogue));
        search(catalogue, "холод");
        // Search applies within the chosen type, so "холод" finds nothing among snacks even though
        // the fridge exists under another type.
        assertEquals(0, count(catalogue, R.id.equipments_grid));
        search(catalogue, "");
        TestApp.click(catalogue, R.id.equipment_grid_menu_second_trading_juice);

        // Under the juice type the fridge comes first.
        Activity fridge = clickItem(catalogue, R.id.equipments_grid, 0, EquipmentActivity.class);
        assertEquals("Холодильник", text(fridge, R.id.equipment_info_title));
        // Only part of the size text is checked, so the text around 120 may vary.
        assertTrue(text(fridge, R.id.equipment_info_size).contains("120"));
        clickThrough(fridge, R.id.equipment_description_image, FullImageActivity.class);
        TestApp.click(fridge, R.id.equipment_comments_tab_button);
        // The comments tab lists the two comments stored for this equipment.
        assertEquals(2, count(fridge, R.id.equipment_comment_list));
    }

    @Test
    public void assortmentFiltersByTypeAndSearchAndOpensTheProduct() {
        Activity assortments = open(AssortmentsActivity.class);
        assertEquals(Arrays.asList("Апельсиновый сок", "Яблочный сок"), assortmentTitles(assortments));
        search(assortments, "яблоч");
        assertEquals(Arrays.asList("Яблочный сок"), assortmentTitles(assortments));
        search(assortments, "");
        TestApp.click(assortments, R.id.assortment_filter_snack_button);
        assertEquals(Arrays.asList("Чипсы"), assortmentTitles(assortments));
        TestApp.click(assortments, R.id.assortment_filter_drinks_button);
        assertEquals(Arrays.asList("Лимонад"), assortmentTitles(assortments));

        ListView rows = assortments.findViewById(R.id.assortment_groups);
        // The first row's strip is built from the adapter, and its first cell is clicked with no
        // view.
        AdapterView<?> strip = rows.getAdapter().getView(0, null, rows).findViewById(R.id.assortment_two_way_view);
        strip.performItemClick(null, 0, 0);
        Activity product = follow(assortments, AssortmentActivity.class);
        assertEquals("Лимонад", text(product, R.id.assortment_info_title));
        assertEquals("2 л", text(product, R.id.assortment_info_size));
        clickThrough(product, R.id.assortment_image, FullImageActivity.class);
    }

    @Test
    public void imageCollectionsOpenTheGallery() {
        Activity logistics = open(LogisticsCollectionActivity.class);
        assertEquals(2, count(logistics, R.id.grid_of_images));
        clickItem(logistics, R.id.grid_of_images, 0, ImageGalleryActivity.class);
        Activity company = open(CompanyInformationCollectionActivity.class);
        assertEquals(1, count(company, R.id.grid_of_images));
        clickItem(company, R.id.grid_of_images, 0, ImageGalleryActivity.class);
        Activity theory = open(TheoryCollectionActivity.class);
        assertEquals(2, count(theory, R.id.grid_of_images));
        clickItem(theory, R.id.grid_of_images, 1, ImageGalleryActivity.class);
    }

    @Test
    public void albumsOpenTheirImagesAndTheGallery() {
        Activity infopack = open(InfopackActivity.class);
        assertEquals(2, count(infopack, R.id.grid_of_images));
        // a cell that shows a cover is cleared when recycled for the album without images
        GridView covers = infopack.findViewById(R.id.grid_of_images);
        ImageView cell = (ImageView) covers.getAdapter().getView(0, null, covers);
        // Any drawable will do here; the check is that reusing the cell for position 1 leaves no
        // drawable behind.
        cell.setImageDrawable(new ColorDrawable(Color.RED));
        assertNull(((ImageView) covers.getAdapter().getView(1, cell, covers)).getDrawable());
        Activity infopackImages = clickItem(infopack, R.id.grid_of_images, 0, InfopackImagesActivity.class);
        assertEquals(2, count(infopackImages, R.id.grid_of_images));
        clickItem(infopackImages, R.id.grid_of_images, 0, ImageGalleryActivity.class);

        Activity sellingStory = open(SellingStoryActivity.class);
        assertEquals(1, count(sellingStory, R.id.grid_of_images));
        Activity storyImages = clickItem(sellingStory, R.id.grid_of_images, 0, SellingStoryImagesActivity.class);
        assertEquals(1, count(storyImages, R.id.grid_of_images));
        clickItem(storyImages, R.id.grid_of_images, 0, ImageGalleryActivity.class);
    }

    @Test
    public void galleryTitleFollowsThePageAndFullImageShowsTheImage() {
        // theory2.png is at index 1 of 3, so the title reads "2 из 3".
        Activity gallery = open(ImageGalleryActivity.createIntent(TestApp.application(),
                Arrays.asList("theory1.png", "theory2.png", "logistic1.png"), "theory2.png"));
        assertEquals("2 из 3", text(gallery, R.id.toolbar_title));
        ((ViewPager) gallery.findViewById(R.id.image_gallery_pager)).setCurrentItem(2);
        // Idling lets any work the page change posted run before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3 из 3", text(gallery, R.id.toolbar_title));
        Activity single = open(ImageGalleryActivity.createIntent(TestApp.application(), Arrays.asList("theory1.png"), "theory1.png"));
        // A gallery of one image shows an empty title instead of a counter.
        assertEquals("", text(single, R.id.toolbar_title));
        Activity fullImage = clickThrough(single, R.id.image_fragment_image, FullImageActivity.class);
        assertTrue(((ImageView) fullImage.findViewById(R.id.full_image_view)).getDrawable() != null);
    }

    @Test
    public void videoScreenPlaysTheServersVideo() {
        Activity video = open(VideoActivity.class);
        VideoView videoView = video.findViewById(R.id.video_view);
        // The URI played is the video URL that RestConfigurationService gives, checked here with a
        // fresh instance.
        assertEquals(new RestConfigurationService().getVideoUrl(), shadowOf(videoView).getVideoURIString());
        // setup alone leaves the video playing, so playback starts as the screen comes up.
        assertTrue(videoView.isPlaying());
    }
}
