/*
 * Drives the catalogue screens under Robolectric and checks where each tap leads. Clicks go to
 * real views of activities built with buildActivity(...).setup(). The intents they start are read
 * back one at a time from the shadow's started-activity queue through started and productOf. Web
 * screens are judged by the URL last given to their WebView, which loadedPage also checks against
 * the app's assets. Pager screens are judged by the child page laid out at the current item's
 * offset, found after the main looper has run.
 */
package mipl.jmperforators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see successive
     * starts in order. When nothing was started it returns null, and the chained call throws and
     * fails the test.
     */
    private static String started(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Fails unless the tap started details, then yields the product name carried under
     * details.TAG_PRODUCT for the caller to compare.
     */
    private static String productOf(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(details.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra(details.TAG_PRODUCT);
    }

    /** The asset page that the WebView was told to load; fails unless that page is in the assets. */
    private static String loadedPage(Activity screen) throws IOException {
        String url = shadowOf((WebView) screen.findViewById(R.id.detailsWeb)).getLastLoadedUrl();
        String page = url.substring("file:///android_asset/".length());
        // AssetManager.open throws an IOException when the page is absent, which fails the test.
        // The stream is closed at once because only the page's presence matters.
        screen.getAssets().open(page).close();
        return page;
    }

    @Test
    public void productTilesOpenTheirScreens() {
        Products products = Robolectric.buildActivity(Products.class).setup().get();
        // tiles and texts are parallel, so a click on tiles[i] must start details with texts[i] as
        // its product.
        int[] tiles = {R.id.PerforatedSheets, R.id.ExpandedMetalPerforatedSheets, R.id.FinishedPerforatedSheets,
                R.id.InteriorPerforatedSheets, R.id.llPerforatedCableTray};
        String[] texts = {"Metal Perforated Sheets", "Expanded Perforated Sheets", "Finished Perforated Sheets",
                "Interior Perforated Sheets", "Perforated Cable Tray"};
        for (int i = 0; i < tiles.length; i++) {
            products.findViewById(tiles[i]).performClick();
            assertEquals(texts[i], productOf(products));
        }
        // Wire meshes lead to a category screen rather than straight to details. The home and
        // quote views use the same ids as on the other screens.
        products.findViewById(R.id.WireMeshes).performClick();
        assertEquals(WireMeshCategory.class.getName(), started(products));
        products.findViewById(R.id.homelayout).performClick();
        assertEquals(MainActivity.class.getName(), started(products));
        products.findViewById(R.id.quote).performClick();
        assertEquals(NewEnquiry.class.getName(), started(products));
    }

    @Test
    public void wireMeshCardsOpenDetailsWithTheirTexts() {
        WireMeshCategory category = Robolectric.buildActivity(WireMeshCategory.class).setup().get();
        category.findViewById(R.id.cardWireMesh).performClick();
        assertEquals("Wire Mesh", productOf(category));
        category.findViewById(R.id.cardWeldedWireMesh).performClick();
        assertEquals("Welded Wire Mesh", productOf(category));
        category.findViewById(R.id.cardKnittedWireMesh).performClick();
        assertEquals("Knitted Wire Mesh", productOf(category));
    }

    @Test
    public void detailsLoadsEachProductPageFromTheAssets() throws IOException {
        // Each pair holds a product name as sent under TAG_PRODUCT and the asset page that details
        // is expected to load for it.
        String[][] pages = {
                {"Metal Perforated Sheets", "metalperforatedsheets.html"},
                {"Expanded Perforated Sheets", "expandedmetalperforatedsheets.html"},
                {"Finished Perforated Sheets", "finishedperforatedsheets.html"},
                {"Interior Perforated Sheets", "interiorperforatedsheets.html"},
                {"Wire Mesh", "wiremeshes.html"},
                {"Welded Wire Mesh", "weldedwiremeshes.html"},
                {"Knitted Wire Mesh", "knittedwiremeshes.html"},
                {"Perforated Cable Tray", "perforatedcabletray.html"}};
        for (String[] page : pages) {
            Intent intent = new Intent().putExtra(Products.TAG_PRODUCT, page[0]);
            details screen = Robolectric.buildActivity(details.class, intent).setup().get();
            // The product name is the failure message, so a wrong page names the product that
            // caused it.
            assertEquals(page[0], page[1], loadedPage(screen));
            screen.findViewById(R.id.quote).performClick();
            assertEquals(NewEnquiry.class.getName(), started(screen));
            screen.findViewById(R.id.homelayout).performClick();
            assertEquals(MainActivity.class.getName(), started(screen));
        }
    }

    @Test
    public void profileAndContactUsLoadTheirPages() throws IOException {
        // These two screens are built with no extras, and each is expected to load one fixed page.
        assertEquals("profile.html", loadedPage(Robolectric.buildActivity(Profile.class).setup().get()));
        assertEquals("contactus.html", loadedPage(Robolectric.buildActivity(ContactUs.class).setup().get()));
    }

    @Test
    public void galleryTapOpensProductDetailsAtThatPosition() {
        Gallery gallery = Robolectric.buildActivity(Gallery.class).setup().get();
        GridView grid = (GridView) gallery.findViewById(R.id.grid);
        // The grid holds 35 items, positions 0 to 34, and every one is tapped.
        assertEquals(35, grid.getAdapter().getCount());
        for (int position = 0; position < 35; position++) {
            // The item click goes through the grid's listener with no view and an id of 0. The
            // position must come back as a string extra, so 7 arrives as "7".
            grid.performItemClick(null, position, 0);
            Intent next = shadowOf(gallery).getNextStartedActivity();
            assertEquals(ProductDetails.class.getName(), next.getComponent().getClassName());
            assertEquals(String.valueOf(position), next.getStringExtra(Gallery.TAG_POSITION));
        }
    }

    /** The page that the pager lays out for its current item. */
    private static View currentPage(ViewPager pager) {
        // Advancing the looper clock by 100 ms lets posted layout and page-scroll work finish
        // before child positions are read.
        shadowOf(pager.getContext().getMainLooper()).idleFor(Duration.ofMillis(100));
        // Pages sit side by side, one width plus margin apart. With a width of 480 and no margin,
        // item 13 has its left edge at 13 × 480 = 6240, and the child found there is the page
        // being checked.
        int left = pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == left) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + left);
    }

    private static void assertPage(Activity screen, int position, int image, String title) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        assertEquals(position, pager.getCurrentItem());
        View page = currentPage(pager);
        assertEquals(title, ((TextView) page.findViewById(R.id.title)).getText().toString());
        // getCreatedFromResId gives the resource the drawable was made from, so the check compares
        // resource ids, not pixels.
        assertEquals(image, shadowOf(((ImageView) page.findViewById(R.id.photo)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pagersOpenAtThePositionAndMoveOnePage() {
        // Both pager screens must behave alike. For each one, images holds the drawables expected
        // at positions 13, 14 and 12, in that order.
        List<Class<? extends Activity>> pagers = Arrays.asList(ProductDetails.class, Pager.class);
        int[][] images = {{R.drawable.ips6, R.drawable.ips7, R.drawable.ps7}, {R.drawable.ps3, R.drawable.ps4, R.drawable.ps2}};
        for (int i = 0; i < pagers.size(); i++) {
            // The position travels as a string, in the same form Gallery sends it.
            Intent intent = new Intent().putExtra(Gallery.TAG_POSITION, "13");
            Activity screen = Robolectric.buildActivity(pagers.get(i), intent).setup().get();
            ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
            assertPage(screen, 13, images[i][0], "Interior Perforated Sheets");
            // One next tap and two previous taps go from 13 to 14 and then back to 12. The page is
            // looked up again after every tap because the pager may then show a different child.
            currentPage(pager).findViewById(R.id.nextproduct).performClick();
            assertPage(screen, 14, images[i][1], "Interior Perforated Sheets");
            currentPage(pager).findViewById(R.id.prevproduct).performClick();
            currentPage(pager).findViewById(R.id.prevproduct).performClick();
            assertPage(screen, 12, images[i][2], "Perforated Sheets");
            currentPage(pager).findViewById(R.id.quote).performClick();
            assertEquals(NewEnquiry.class.getName(), started(screen));
        }
    }

    @Test
    public void applicationCategoryShowsItsImageAndTextAndHidesTheOthers() {
        // buttons and images are parallel, with one drawable for each category.
        int[] buttons = {R.id.automotive, R.id.furnitureandaccessories, R.id.fabricationandengg, R.id.constructionandarchitectural,
                R.id.acousticsandsoundcontrol, R.id.filtersandscreens, R.id.washingmachines, R.id.foodprocessingandpharma};
        int[] images = {R.drawable.automotive1, R.drawable.furnitureandaccessories, R.drawable.fabricationandengg,
                R.drawable.constructionandarchitectural, R.drawable.acousticsandsoundcontrol, R.drawable.filtersandscreens,
                R.drawable.washingmachines, R.drawable.foodprocessingandpharma};
        for (int i = 0; i < buttons.length; i++) {
            // A new screen is built for each category, because a click hides the other category
            // buttons and the next round checks their visibility afresh.
            Applications screen = Robolectric.buildActivity(Applications.class).setup().get();
            // The image view starts hidden and must appear only once a category is chosen.
            assertEquals(View.GONE, screen.findViewById(R.id.iv).getVisibility());
            screen.findViewById(buttons[i]).performClick();
            ImageView image = (ImageView) screen.findViewById(R.id.iv);
            assertEquals(View.VISIBLE, image.getVisibility());
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
            TextView text = (TextView) screen.findViewById(R.id.textView);
            assertEquals(View.VISIBLE, text.getVisibility());
            assertFalse(text.getText().toString().isEmpty());
            for (int other : buttons) {
                if (other != buttons[i]) {
                    assertEquals(View.GONE, screen.findViewById(other).getVisibility());
                }
            }
            // The back view restarts the Applications screen, while the system back key goes home.
            // Both starts are read from the same queue, in order.
            screen.findViewById(R.id.back).performClick();
            assertEquals(Applications.class.getName(), started(screen));
            screen.onBackPressed();
            assertEquals(MainActivity.class.getName(), started(screen));
        }
    }

    @Test
    public void upClosesEachScreenWithTheArrowAndMenusInflate() {
        // One intent carries both extras so that every listed screen gets whichever of them it
        // reads.
        Intent extras = new Intent().putExtra(Products.TAG_PRODUCT, "Wire Mesh").putExtra(Gallery.TAG_POSITION, "0");
        List<Class<? extends Activity>> screens = Arrays.asList(Products.class, WireMeshCategory.class, details.class,
                Gallery.class, ProductDetails.class, Pager.class, Applications.class, Profile.class, ContactUs.class,
                NewEnquiry.class);
        for (Class<? extends Activity> type : screens) {
            Activity screen = Robolectric.buildActivity(type, extras).setup().get();
            // android.R.id.home is the action bar's up arrow, and tapping it must leave each
            // screen finishing.
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(type.getName(), screen.isFinishing());
        }
        // Only these two screens are checked for an options menu that holds the action_settings
        // item.
        for (Class<? extends Activity> type : Arrays.asList(Enquiry.class, Pager.class)) {
            Activity screen = Robolectric.buildActivity(type, extras).setup().get();
            RoboMenu menu = new RoboMenu(screen);
            assertTrue(screen.onCreateOptionsMenu(menu));
            assertNotNull(menu.findItem(R.id.action_settings));
        }
    }
}
