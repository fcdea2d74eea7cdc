/*
 * Shows the HTML page for one product in a WebView, chosen by the label that Products or
 * WireMeshCategory put in the launching intent under TAG_PRODUCT. The label is compared with eight
 * exact strings. A match clears the WebView cache and loads the matching asset page, while an
 * unknown label leaves the WebView empty. The quote button opens NewEnquiry, and the home layout
 * opens MainActivity.
 */
package mipl.jmperforators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

public class details extends Activity {

    public static final String TAG_PRODUCT = "product";

    WebView detailsweb;
    Button quote;

    LinearLayout homeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // Enable Up / Back navigation
        getActionBar().setDisplayHomeAsUpEnabled(true);

        detailsweb = (WebView) findViewById(R.id.detailsWeb);
        quote=(Button) findViewById(R.id.quote);
        quote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i=new Intent(details.this, NewEnquiry.class);
                startActivity(i);
            }
        });

        // The comparison is exact and case-sensitive, so the sender's spelling must match one of
        // the labels below.
        String product = getIntent().getExtras().getString(TAG_PRODUCT);
        Log.e("product", product);

        if(product.equals("Metal Perforated Sheets")){
            // Passing true also drops disk-cached files, so the page is read fresh from the asset
            // each time.
            detailsweb.clearCache(true);
            detailsweb.loadUrl("file:///android_asset/metalperforatedsheets.html");
        }

        if(product.equals("Expanded Perforated Sheets")){
            detailsweb.clearCache(true);
            detailsweb.loadUrl("file:///android_asset/expandedmetalperforatedsheets.html");
        }

        if(product.equals("Finished Perforated Sheets")){
            detailsweb.clearCache(true);
            detailsweb.loadUrl("file:///android_asset/finishedperforatedsheets.html");
        }

        if(product.equals("Interior Perforated Sheets")){
            detailsweb.clearCache(true);
            detailsweb.loadUrl("file:///android_asset/interiorperforatedsheets.html");
        }

        if(product.equals("Wire Mesh")){
            detailsweb.clearCache(true);
            detailsweb.loadUrl("file:///android_asset/wiremeshes.html");
        }
        if(product.equals("Welded Wire Mesh")){
            detailsweb.clearCache(true);
            detailsweb.loadUrl("file:///android_asset/weldedwiremeshes.html");
        }
        if(product.equals("Knitted Wire Mesh")){
            detailsweb.clearCache(true);
            detailsweb.loadUrl("file:///android_asset/knittedwiremeshes.html");
        }
        // At most one branch matches, since each label is a distinct string.
        if(product.equals("Perforated Cable Tray")){
            detailsweb.clearCache(true);
            detailsweb.loadUrl("file:///android_asset/perforatedcabletray.html");
        }

        homeLayout=(LinearLayout) findViewById(R.id.homelayout);
        homeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i=new Intent(details.this,MainActivity.class);
                startActivity(i);
            }
        });

    }
    /**
     * Finishing first makes Up behave like Back, returning to the screen that sent the label.
     */
    @Override
    public boolean onNavigateUp() {
        finish();
        return super.onNavigateUp();
    }
}
