/*
 * Runs the sign-up form against a local HTTP server from RegisterServer, whose address reaches the
 * app through the register.url system property. Each test starts a fresh server on a free port and
 * uses a fresh registrations path. It fills and submits the form through fill, then checks the
 * outcomes together: whether MainActivity starts, what was written to the registrations file, and
 * what the form saved in its shared preferences.
 */
package mipl.jmperforators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.RegisterServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private HttpServer server;
    private Path registrations;

    @Before
    public void startStandIn() throws Exception {
        // A unique path is made and then deleted, so the file exists only if the server writes to
        // it. formRulesStopTheSendWithAHint relies on that.
        registrations = Files.createTempFile("registrations", ".txt");
        Files.delete(registrations);
        // Port 0 lets the system choose a free port, which is read back from the server's address
        // to build the URL.
        server = RegisterServer.start(0, registrations);
        System.setProperty("register.url", "http://127.0.0.1:" + server.getAddress().getPort() + RegisterServer.PATH);
    }

    @After
    public void stopStandIn() throws Exception {
        server.stop(0);
        // Clearing the property keeps later tests from picking up the URL of a server that is
        // gone.
        System.clearProperty("register.url");
        Files.deleteIfExists(registrations);
    }

    private static RegisterUser fill(String name, String phone, String email, String city) {
        RegisterUser form = Robolectric.buildActivity(RegisterUser.class).setup().get();
        LaunchApp.type(form, R.id.editname, name);
        LaunchApp.type(form, R.id.editphone, phone);
        LaunchApp.type(form, R.id.editemail, email);
        LaunchApp.type(form, R.id.editcity, city);
        // Submitting here leaves callers only the result to check.
        form.findViewById(R.id.bsubmit).performClick();
        return form;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(RegisterUser.MyPREFERENCES, Context.MODE_PRIVATE);
    }

    @Test
    public void registersWithTheServerAndGoesHome() throws Exception {
        RegisterUser form = fill("Asha Rao", "9876543210", "asha@example.com", "Pune");
        // One tab-separated line is expected, in the order name, email, phone, city, along with
        // the four values saved under Name, Email, Phone and City.
        assertEquals(MainActivity.class.getName(), LaunchApp.awaitNextScreen(form, 15000).getComponent().getClassName());
        assertEquals(List.of("Asha Rao\tasha@example.com\t9876543210\tPune"), Files.readAllLines(registrations));
        assertEquals("Asha Rao", prefs().getString("Name", null));
        assertEquals("asha@example.com", prefs().getString("Email", null));
        assertEquals("9876543210", prefs().getString("Phone", null));
        assertEquals("Pune", prefs().getString("City", null));
    }

    @Test
    public void serverDownShowsTheErrorAndStaysOnTheForm() {
        // With the server stopped, the request fails, and the form is expected to show its error
        // toast and save nothing.
        server.stop(0);
        RegisterUser form = fill("Asha Rao", "9876543210", "asha@example.com", "Pune");
        assertNull(LaunchApp.awaitNextScreen(form, 15000));
        assertEquals("Something went wrong, Please submit again!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("Email"));
    }

    @Test
    public void formRulesStopTheSendWithAHint() throws Exception {
        // Each row holds a name, phone and email, plus the hint expected on the field that fails.
        // The two phone cases are nine digits and ten digits starting with 6.
        String[][] cases = {
                {"", "9876543210", "asha@example.com", "Pl Enter your name here!!"},
                {"Asha Rao", "987654321", "asha@example.com", "Pl enter valid phone Number!!"},
                {"Asha Rao", "6876543210", "asha@example.com", "Pl enter valid phone Number!!"},
                {"Asha Rao", "9876543210", "", "Pl enter valid Email Id"}};
        int[] fields = {R.id.editname, R.id.editphone, R.id.editphone, R.id.editemail};
        for (int i = 0; i < cases.length; i++) {
            RegisterUser form = fill(cases[i][0], cases[i][1], cases[i][2], "Pune");
            assertEquals(cases[i][3], ((EditText) form.findViewById(fields[i])).getHint().toString());
            // 300 ms is enough here, since a rejected form makes no request to wait for.
            assertNull(LaunchApp.awaitNextScreen(form, 300));
        }
        assertFalse(prefs().contains("Email"));
        assertFalse(Files.exists(registrations));
    }

    @Test
    public void offlineAtStartWarns() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default shadow reports a connected network. Setting it to null makes
        // ConnectionDetector return false, which RegisterUser must warn about as it starts.
        assertTrue(new ConnectionDetector(RuntimeEnvironment.getApplication()).isConnectingToInternet());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(RegisterUser.class).setup();
        assertEquals("Connect Internet to register with Northwind Sheetworks...!", ShadowToast.getTextOfLatestToast());
    }
}
