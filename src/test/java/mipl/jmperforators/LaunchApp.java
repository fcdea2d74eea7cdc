/*
 * Walks the app from its launcher entry and prints what each screen shows, for a person to read
 * rather than to assert on. run starts the launch activity and fills and submits the sign-up form
 * if that activity did not move on by itself. It then waits for the home screen. The other tests
 * also use awaitNextScreen, to wait for navigation that depends on a network reply, and type, to
 * fill text fields.
 */
package mipl.jmperforators;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app the way the launcher does and prints each screen it reaches. Not part of the
 * suite: run it with -Dtest=LaunchApp (see README). A new user's form is filled from the system
 * properties name, phone, email and city and sent to register.url.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void run() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity form = Robolectric.buildActivity(RegisterUser.class, launch).setup().get();
        print(form);
        // A start straight away means the user is already registered, so the form is skipped.
        Intent next = shadowOf(form).getNextStartedActivity();
        if (next == null) {
            // Each value comes from the system property of the same name, with a default when that
            // property is not set.
            type(form, R.id.editname, System.getProperty("name", "Asha Rao"));
            type(form, R.id.editphone, System.getProperty("phone", "9876543210"));
            type(form, R.id.editemail, System.getProperty("email", "asha@example.com"));
            type(form, R.id.editcity, System.getProperty("city", "Pune"));
            System.out.println("Submit pressed");
            form.findViewById(R.id.bsubmit).performClick();
            // Submitting sends a request, so the next screen can only come once the reply has been
            // delivered. Up to 15 seconds are allowed for that.
            next = awaitNextScreen(form, 15000);
        }
        if (next == null) {
            System.out.println("Still on " + form.getClass().getSimpleName() + ", toast: " + ShadowToast.getTextOfLatestToast());
        } else {
            print(Robolectric.buildActivity(MainActivity.class, next).setup().get());
        }
    }

    /** Runs the main looper, where Volley delivers its answers, until the activity starts another. */
    static Intent awaitNextScreen(Activity activity, long millis) {
        long end = System.currentTimeMillis() + millis;
        Intent next = null;
        // Polls until a start is seen or the deadline passes, and returns null on timeout.
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
            // A toast beginning with Something is the form's failure message, so waiting longer
            // cannot bring a new screen.
            if (next == null && ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Something")) {
                break;
            }
            try {
                // The short sleep gives the network thread time to post its reply before the
                // looper runs again.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and the loop still runs until a screen starts or
                // the time is up.
                Thread.currentThread().interrupt();
            }
        }
        return next;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // TextView also covers EditText and Button. An empty one prints its hint in brackets
            // instead.
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
