/*
 * Lets the user pick one of three wire mesh kinds from card views. Each card opens details with
 * its own label under TAG_PRODUCT, so details can load the matching HTML page. Up navigation
 * finishes this screen.
 */
package mipl.jmperforators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;

public class WireMeshCategory extends Activity {

    /**
     * Same key as details.TAG_PRODUCT; the two must match for the label to arrive.
     */
    public static final String TAG_PRODUCT = "product";

    CardView cardWireMesh,cardWeldedWireMesh,cardKnittedWireMesh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wire_mesh_category);

        // Enable Up / Back navigation
        getActionBar().setDisplayHomeAsUpEnabled(true);

        cardWireMesh = (CardView)findViewById(R.id.cardWireMesh);
        cardWeldedWireMesh = (CardView) findViewById(R.id.cardWeldedWireMesh);
        cardKnittedWireMesh = (CardView)findViewById(R.id.cardKnittedWireMesh);

        cardWireMesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WireMeshCategory.this,details.class);
                // Labels must equal the strings compared in details: "Wire Mesh", "Welded Wire
                // Mesh" and "Knitted Wire Mesh" select the three mesh pages.
                intent.putExtra(TAG_PRODUCT, "Wire Mesh");
                startActivity(intent);
            }
        });
        cardWeldedWireMesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WireMeshCategory.this,details.class);
                intent.putExtra(TAG_PRODUCT, "Welded Wire Mesh");
                startActivity(intent);
            }
        });
        cardKnittedWireMesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WireMeshCategory.this,details.class);
                intent.putExtra(TAG_PRODUCT, "Knitted Wire Mesh");
                startActivity(intent);
            }
        });
    }
    /**
     * finish closes the chooser before the default Up handling runs.
     */
    @Override
    public boolean onNavigateUp() {
        finish();
        return super.onNavigateUp();
    }
}
