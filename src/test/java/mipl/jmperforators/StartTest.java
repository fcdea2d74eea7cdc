/*
 * Checks how the app starts. The launcher entry opens RegisterUser, which stays on the form for a
 * new user and moves straight to MainActivity once an Email is stored in its preferences. Each
 * home tile must start its screen, which is then built from that same intent to show that it
 * opens.
 */
package mipl.jmperforators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserStaysOnTheFormAndARegisteredOneGoesHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("mipl.jmperforators");
        assertEquals(RegisterUser.class.getName(), launch.getComponent().getClassName());
        RegisterUser form = Robolectric.buildActivity(RegisterUser.class, launch).setup().get();
        assertNotNull(form.findViewById(R.id.bsubmit));
        // No Email is stored yet, so nothing is started.
        assertNull(shadowOf(form).getNextStartedActivity());

        // commit writes synchronously, so the next RegisterUser finds the stored Email as soon as
        // it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences(RegisterUser.MyPREFERENCES, Context.MODE_PRIVATE)
                .edit().putString("Email", "asha@example.com").commit();
        RegisterUser registered = Robolectric.buildActivity(RegisterUser.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(registered).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachHomeTileOpensItsScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tiles = {R.id.llProducts, R.id.llGallery, R.id.llApplications, R.id.llProfile, R.id.llContactUs, R.id.llEnquiry};
        List<Class<? extends Activity>> screens = Arrays.asList(Products.class, Gallery.class, Applications.class, Profile.class, ContactUs.class, Enquiry.class);
        // tiles and screens are parallel, in the order MainActivity wires them up.
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            // the screen itself opens as the tile starts it
            Activity screen = Robolectric.buildActivity(screens.get(i), started).setup().get();
            assertNotNull(screen.getWindow().getDecorView());
        }
    }
}
