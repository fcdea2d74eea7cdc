/*
 * Shows a swipeable gallery of drawable images that opens at a position given by the caller, with
 * buttons to step one image back or forward and one to open the enquiry form. onCreate reads the
 * position string from the launching intent, parses it, hands imageId to ViewPagerAdapter and then
 * jumps to that page.
 */
package mipl.jmperforators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.View;

public class Pager extends Activity {

    public static final String TAG_PRODUCT = "product";
    public static final String TAG_POSITION = "position";
    private static final float MIN_SCALE = 0.75f;
    private int currentpage;
    ViewPager viewPager;
    ViewPagerAdapter adapter;
    /**
     * Array order defines the page indices, so the incoming position is an index into this array.
     */
    Integer[] imageId = {
            R.drawable.emps1,
            R.drawable.emps2,
            R.drawable.emps3,

            R.drawable.ips1,
            R.drawable.ips2,
            R.drawable.ips4,
            R.drawable.ips5,
            R.drawable.ips6,
            R.drawable.ips7,
            R.drawable.ips8,
            R.drawable.ips9,

            R.drawable.ps1,
            R.drawable.ps2,
            R.drawable.ps3,
            R.drawable.ps4,
            R.drawable.ps5,
            R.drawable.ps6,
            R.drawable.ps7,
            R.drawable.ps8,
            R.drawable.pg9,
            R.drawable.ps10,
            R.drawable.ps12,

            R.drawable.fps1,
            R.drawable.fps2,
            R.drawable.fps3,
            R.drawable.fps4,
            R.drawable.fps4,
            R.drawable.fps5,
            R.drawable.fps6,
            R.drawable.fps7,
            R.drawable.fps9,
            R.drawable.fps10,
            R.drawable.fps1212,
            R.drawable.fps14

    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        // The caller must send the position as a string extra; a non-numeric value makes parseInt
        // throw.
        String position = bundle.getString(TAG_POSITION);
        Log.e("position in pager",position);
        int gpos = Integer.parseInt(position);

        viewPager = (ViewPager) findViewById(R.id.pager);
        adapter = new ViewPagerAdapter(Pager.this, imageId);
        viewPager.setAdapter(adapter);
        // Set after the adapter so the index refers to its pages.
        viewPager.setCurrentItem(gpos);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_pager, menu);
        return true;
    }

    public void QuoteButton(View view) {
        // Opens NewEnquiry on top of the gallery, which is shown again when that screen finishes.
        Intent in = new Intent(Pager.this, NewEnquiry.class);
        startActivity(in);
    }

    public void preProduct(View view) {
        // Scrolls back one page with animation; from the first page the target is -1, which
        // ViewPager clamps to 0.
        viewPager.setCurrentItem(getPreviousItem(1), true);
    }
    private int getPreviousItem(int i) {
        return viewPager.getCurrentItem() - 1;
    }
    private int getItem(int i) {
        // Offset from the current page; nextProduct passes 1, and a target past the last page is
        // clamped to the last index by ViewPager.
        return viewPager.getCurrentItem() + i;
    }

    public void nextProduct(View view) {
        viewPager.setCurrentItem(getItem(1), true);
    }
    @Override
    public boolean onNavigateUp() {
        finish();
        return super.onNavigateUp();
    }
}
