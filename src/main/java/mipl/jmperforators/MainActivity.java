/*
 * Sets up the home screen. Each of six tile layouts from activity_main gets a click listener that
 * starts one screen activity, so tapping a tile opens that screen above this one.
 */
package mipl.jmperforators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Home screen. Each tile opens one of the app's screens.
 */
public class MainActivity extends Activity {

    LinearLayout llProducts, llGallery, llApplications, llProfile, llContactUs, llEnquiry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // These lookups must follow setContentView, because before it findViewById finds nothing
        // and open would throw on a null tile.
        llProducts = (LinearLayout) findViewById(R.id.llProducts);
        llGallery = (LinearLayout) findViewById(R.id.llGallery);
        llApplications = (LinearLayout) findViewById(R.id.llApplications);
        llProfile = (LinearLayout) findViewById(R.id.llProfile);
        llContactUs = (LinearLayout) findViewById(R.id.llContactUs);
        llEnquiry = (LinearLayout) findViewById(R.id.llEnquiry);

        open(llProducts, Products.class);
        open(llGallery, Gallery.class);
        open(llApplications, Applications.class);
        open(llProfile, Profile.class);
        open(llContactUs, ContactUs.class);
        open(llEnquiry, Enquiry.class);
    }

    /**
     * screen is final so the anonymous listener can capture it, and each call builds a separate
     * listener bound to its own class.
     */
    private void open(LinearLayout tile, final Class<? extends Activity> screen) {
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
