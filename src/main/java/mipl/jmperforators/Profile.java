/*
 * Displays a profile page by loading a bundled HTML asset into a WebView; the action bar's Up
 * arrow closes the screen.
 */
package mipl.jmperforators;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Profile extends Activity {

    WebView aboutweb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // Enable Up / Back navigation
        getActionBar().setDisplayHomeAsUpEnabled(true);


        aboutweb= (WebView) findViewById(R.id.detailsWeb);
        aboutweb.loadUrl("file:///android_asset/profile.html");
    }
    @Override
    public boolean onNavigateUp() {
        finish();
        return super.onNavigateUp();
    }
}
