/*
 * Shows the product catalogue as tappable layout tiles and routes each tap to another screen. Most
 * tiles open details with a fixed product label under TAG_PRODUCT, and details matches that label
 * by exact string to pick an HTML page. The wire mesh tile goes to WireMeshCategory for a further
 * choice, the home tile goes to MainActivity and the quote button goes to NewEnquiry. All wiring
 * happens once in onCreate, after the layout is inflated.
 */
package mipl.jmperforators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class Products extends Activity {

    LinearLayout PerforatedSheets, FinishedPerforatedSheets, InteriorPerforatedSheets,llPerforatedCableTray,
            WireMeshes, ExpandedMetalPerforatedSheets, homelayout;

    Button quote;

    /**
     * Extra key that details reads the label from; it must stay equal to details.TAG_PRODUCT.
     */
    public static final String TAG_PRODUCT = "product";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);

        // Enable Up / Back navigation
        getActionBar().setDisplayHomeAsUpEnabled(true);


        // These lookups must run after setContentView, otherwise findViewById returns null and the
        // listener setup below throws.
        WireMeshes = (LinearLayout) findViewById(R.id.WireMeshes);
        ExpandedMetalPerforatedSheets = (LinearLayout) findViewById(R.id.ExpandedMetalPerforatedSheets);

        FinishedPerforatedSheets = (LinearLayout) findViewById(R.id.FinishedPerforatedSheets);
        InteriorPerforatedSheets = (LinearLayout) findViewById(R.id.InteriorPerforatedSheets);
        PerforatedSheets = (LinearLayout) findViewById(R.id.PerforatedSheets);
        llPerforatedCableTray = (LinearLayout) findViewById(R.id.llPerforatedCableTray);


        homelayout=(LinearLayout) findViewById(R.id.homelayout);
        homelayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i=new Intent(Products.this,MainActivity.class);
                startActivity(i);
            }
        });


        // Wire meshes have three sub-kinds, so this tile goes to a chooser screen instead of
        // straight to details.
        WireMeshes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Products.this, WireMeshCategory.class));
            }
        });


        ExpandedMetalPerforatedSheets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent ins = new Intent(Products.this, details.class);
                // details matches the label exactly. This one selects the expanded metal page, and
                // any change in spelling leaves that page blank.
                ins.putExtra(TAG_PRODUCT, "Expanded Perforated Sheets");
                startActivity(ins);
            }
        });


        PerforatedSheets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ins = new Intent(Products.this, details.class);
                // The label differs from the tile name: details looks for "Metal Perforated
                // Sheets", not "Perforated Sheets".
                ins.putExtra(TAG_PRODUCT, "Metal Perforated Sheets");
                startActivity(ins);
            }
        });


        InteriorPerforatedSheets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ins = new Intent(Products.this, details.class);
                ins.putExtra(TAG_PRODUCT, "Interior Perforated Sheets");
                startActivity(ins);
            }
        });


        FinishedPerforatedSheets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ins = new Intent(Products.this, details.class);
                ins.putExtra(TAG_PRODUCT, "Finished Perforated Sheets");
                startActivity(ins);
            }
        });


        llPerforatedCableTray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ins = new Intent(Products.this, details.class);
                // Sent as "Perforated Cable Tray", which details maps to the cable tray page.
                ins.putExtra(TAG_PRODUCT, "Perforated Cable Tray");
                startActivity(ins);
            }
        });

        quote=(Button) findViewById(R.id.quote);
        quote.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i=new Intent(Products.this, NewEnquiry.class);
                startActivity(i);
            }
        });
    }


    /**
     * Closing the activity before the default Up handling returns the user to the screen that
     * launched this one.
     */
    @Override
    public boolean onNavigateUp() {
        finish();
        return super.onNavigateUp();
    }
}
