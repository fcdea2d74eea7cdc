/*
 * Checks the two enquiry forms. NewEnquiry is filled field by field through filledQuote,
 * submitted, and judged by the mail it starts. sentMail reads that mail from the shadow's queue,
 * returning the wrapped send intent or null. Enquiry is filled and submitted through
 * filledEnquiry, and its spinner decides which product section is shown and sent. Every spinner
 * choice goes through select, which runs the main looper so the selection listener has acted
 * before fields are read or the form is submitted.
 */
package mipl.jmperforators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnquiryTest {

    /** NewEnquiry's text fields in screen order, material and hole type left to their spinners. */
    private static final int[] QUOTE_FIELDS = {R.id.etQuantity, R.id.etMaterialFinishing, R.id.etMaterialThickness,
            R.id.etWidth, R.id.etLength, R.id.etDim1, R.id.etDim2, R.id.etPitch1, R.id.etPitch2, R.id.etAppOfPlate,
            R.id.eteMail, R.id.etCompany, R.id.etAddress, R.id.etCity, R.id.etContact};

    private static void select(Activity screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        // Spinner selection callbacks are posted to the main looper. Without idle, the form would
        // not yet have shown or hidden the fields tied to the new choice.
        shadowOf(screen.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    /** A quote form filled as a user would: a chosen material, a typed thickness, every field. */
    private static NewEnquiry filledQuote() {
        // Positions 6, 1, 2 and 1 are the ones quoteFormSendsWhatWasTyped expects to read back as
        // the chosen material, hole type and arrangements. Position 0 is the prompt in the later
        // tests.
        NewEnquiry screen = Robolectric.buildActivity(NewEnquiry.class).setup().get();
        select(screen, R.id.spinMaterial, 6);
        select(screen, R.id.spinHoleType, 1);
        select(screen, R.id.spinHoleArrangement, 2);
        select(screen, R.id.spinHoleArrangement1, 1);
        for (int field : QUOTE_FIELDS) {
            // Each field gets v followed by its id, so every value differs and can be found in the
            // mail body on its own.
            LaunchApp.type(screen, field, "v" + field);
        }
        // The email field is overwritten last with a well-formed address so that it passes the
        // address check.
        LaunchApp.type(screen, R.id.eteMail, "buyer@example.com");
        return screen;
    }

    /** The mail handed to the chooser, or null when nothing was sent. */
    private static Intent sentMail(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // No start at all means the form stopped before sending.
        if (chooser == null) {
            return null;
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual mail under EXTRA_INTENT. The recipient and subject are
        // fixed by the form, so only the body differs between tests.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
        assertEquals("sales@vendor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Enquiry From Android Application", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        return mail;
    }

    @Test
    public void quoteFormSendsWhatWasTyped() {
        NewEnquiry screen = filledQuote();
        // Choosing a material from the spinner hides the typed-material field and leaves the
        // thickness field shown.
        assertEquals(View.GONE, screen.findViewById(R.id.etMaterial).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.etMaterialThickness).getVisibility());
        screen.findViewById(R.id.btnSubmit).performClick();
        String body = sentMail(screen).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Quantity : " + text(screen, R.id.etQuantity) + " Pieces"));
        assertTrue(body, body.contains("Material : AISI 304"));
        assertTrue(body, body.contains("Thickness Expressed in MM : " + text(screen, R.id.etMaterialThickness)));
        assertTrue(body, body.contains("Type of Hole : ROUND (R)"));
        assertTrue(body, body.contains("Hole Arrangement : AT 45°"));
        assertTrue(body, body.contains("E-Mail : buyer@example.com"));
        // Besides the labelled lines, every typed value must appear somewhere in the body.
        for (int field : QUOTE_FIELDS) {
            assertTrue(body, body.contains(text(screen, field)));
        }
    }

    @Test
    public void quoteFormStopsAtTheFirstProblem() {
        // Each field in turn is blanked on a fresh form. The submit must flag that field with an
        // error and send nothing, and the field's resource name serves as the failure message.
        for (int field : QUOTE_FIELDS) {
            NewEnquiry screen = filledQuote();
            LaunchApp.type(screen, field, "");
            screen.findViewById(R.id.btnSubmit).performClick();
            assertNotNull(screen.getResources().getResourceEntryName(field), ((EditText) screen.findViewById(field)).getError());
            assertNull(sentMail(screen));
        }
        NewEnquiry screen = filledQuote();
        // Position 0 of the second arrangement spinner is its prompt. That problem is reported by
        // a toast rather than by a field error.
        select(screen, R.id.spinHoleArrangement1, 0);
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Select hole arrangement", ShadowToast.getTextOfLatestToast());
        assertNull(sentMail(screen));

        screen = filledQuote();
        LaunchApp.type(screen, R.id.eteMail, "buyer.example.com");
        screen.findViewById(R.id.btnSubmit).performClick();
        // An address without @ is refused with an error set on the field.
        assertEquals("Please enter valid email.", ((EditText) screen.findViewById(R.id.eteMail)).getError().toString());
        assertNull(sentMail(screen));
        // a corrected form then goes out
        LaunchApp.type(screen, R.id.eteMail, "buyer@example.com");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertNotNull(sentMail(screen));
        // a spinner left on its prompt with its text typed still lets the later checks run
        for (int[] fallback : new int[][] {{R.id.spinMaterial, R.id.etMaterial}, {R.id.spinHoleType, R.id.etHoleType}}) {
            screen = filledQuote();
            // Contact is the field blanked here, giving the submit a known place to stop once the
            // typed fallback has been accepted.
            select(screen, fallback[0], 0);
            LaunchApp.type(screen, fallback[1], "typed");
            LaunchApp.type(screen, R.id.etContact, "");
            screen.findViewById(R.id.btnSubmit).performClick();
            assertNotNull(((EditText) screen.findViewById(R.id.etContact)).getError());
            assertNull(sentMail(screen));
        }
    }

    @Test
    public void enquiryTypeShowsOnlyItsSection() {
        Enquiry screen = Robolectric.buildActivity(Enquiry.class).setup().get();
        int[] sections = {R.id.perforatedsheets, R.id.expandedsheet, R.id.wiremesh};
        // Types run from 0 to 3, and section i shows only when the type is i + 1. Type 0 therefore
        // shows no section, and type 2 shows only expandedsheet.
        for (int type = 0; type <= 3; type++) {
            select(screen, R.id.spinner, type);
            for (int i = 0; i < sections.length; i++) {
                assertEquals(i + 1 == type ? View.VISIBLE : View.GONE, screen.findViewById(sections[i]).getVisibility());
            }
        }
    }

    /**
     * The contact fields, in the same order as the values filledEnquiry types into them.
     */
    private static final int[] CONTACT = {R.id.contactperson, R.id.companyname, R.id.email, R.id.phone, R.id.message};

    private static Enquiry filledEnquiry(String name, String phone, String email) {
        Enquiry screen = Robolectric.buildActivity(Enquiry.class).setup().get();
        // Type 2 is chosen. materialtype and wiredia are filled as well, so the send test can
        // check that they are not sent with this type.
        select(screen, R.id.spinner, 2);
        for (int field : new int[] {R.id.materialtype1, R.id.thickness1, R.id.openning1, R.id.sheetsize1, R.id.quantity1,
                R.id.materialtype, R.id.wiredia}) {
            LaunchApp.type(screen, field, "v" + field);
        }
        String[] contact = {name, "Acme Fabricators", email, phone, "Please quote"};
        for (int i = 0; i < CONTACT.length; i++) {
            LaunchApp.type(screen, CONTACT[i], contact[i]);
        }
        // The form is submitted here, so callers see only the outcome.
        screen.findViewById(R.id.submit).performClick();
        return screen;
    }

    @Test
    public void enquirySendsTheChosenSectionAndContact() {
        Enquiry screen = filledEnquiry("Asha Rao", "9876543210", "asha@example.com");
        String body = sentMail(screen).getStringExtra(Intent.EXTRA_TEXT);
        // The body must name the chosen section and hold its five values and every contact value,
        // but neither of the two extra fields.
        assertTrue(body, body.contains("For Expanded Metal"));
        for (int field : new int[] {R.id.materialtype1, R.id.thickness1, R.id.openning1, R.id.sheetsize1, R.id.quantity1}) {
            assertTrue(body, body.contains(text(screen, field)));
        }
        for (int field : CONTACT) {
            assertTrue(body, body.contains(text(screen, field)));
        }
        assertFalse(body, body.contains(text(screen, R.id.materialtype)));
        assertFalse(body, body.contains(text(screen, R.id.wiredia)));
    }

    @Test
    public void enquiryContactRulesStopTheSendWithAHint() {
        // Each case breaks one rule: an empty name, a ten-digit phone starting with 6, or an
        // address without @. fields and hints line up with cases by index.
        String[][] cases = {{"", "9876543210", "asha@example.com"}, {"Asha Rao", "6876543210", "asha@example.com"},
                {"Asha Rao", "9876543210", "asha.example.com"}};
        int[] fields = {R.id.contactperson, R.id.phone, R.id.email};
        String[] hints = {"Pl Enter your name here!!", "Pl enter valid phone Number!!", "Pl enter valid email address!!"};
        for (int i = 0; i < cases.length; i++) {
            Enquiry screen = filledEnquiry(cases[i][0], cases[i][1], cases[i][2]);
            // These rules report through the field's hint, not through setError.
            assertEquals(hints[i], ((EditText) screen.findViewById(fields[i])).getHint().toString());
            assertNull(sentMail(screen));
        }
    }
}
