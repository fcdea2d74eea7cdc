/*
 * Shows a swipeable gallery of 35 product images, opening at the page whose index arrives as a
 * string extra under TAG_POSITION. onCreate parses that index, builds a ViewPagerAdapter over
 * imageId and jumps the ViewPager to it. The previous and next handlers step that same ViewPager
 * one page either way, and the quote handler opens the enquiry screen.
 */
package mipl.jmperforators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

public class ProductDetails extends Activity  {

    ViewPagerAdapter adapter;

    /**
     * Drawable ids in page order. The adapter's caption ranges key off these positions, so
     * reordering or adding entries changes which caption each image gets.
     */
    Integer [] imageId = {
            R.drawable.emps1, R.drawable.emps2, R.drawable.emps3, R.drawable.ips1,
            R.drawable.ips2, R.drawable.ips4, R.drawable.ps12, R.drawable.pg9,
            R.drawable.ips5, R.drawable.ps10, R.drawable.ps8, R.drawable.ps6,
            R.drawable.ps7, R.drawable.ips6, R.drawable.ips7, R.drawable.ips8,
            R.drawable.ps9, R.drawable.ips9, R.drawable.ps1, R.drawable.ps2,
            R.drawable.ps3, R.drawable.ps4, R.drawable.ps5, R.drawable.fps2,
            R.drawable.fps1, R.drawable.fps3, R.drawable.fps4, R.drawable.fps5,
            R.drawable.fps6, R.drawable.fps7, R.drawable.fps4, R.drawable.fps9,
            R.drawable.fps10, R.drawable.fps1212, R.drawable.fps14};

    ViewPager viewPager;
    private int currentpage;
    private static final float MIN_SCALE = 0.75f;

    public static final String TAG_PRODUCT = "product";
    public static final String TAG_POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);


        // Enable Up / Back navigation
        getActionBar().setDisplayHomeAsUpEnabled(true);

        String position = getIntent().getExtras().getString(TAG_POSITION);
        Log.e("position in pager", position);

        // The index arrives as text, so a non-numeric value makes Integer.parseInt throw
        // NumberFormatException and the screen fails to open.
        int Position= Integer.parseInt(position);


        viewPager = (ViewPager) findViewById(R.id.pager);
        adapter = new ViewPagerAdapter(ProductDetails.this,imageId);
        viewPager.setAdapter(adapter);
        // ViewPager clamps an out-of-range index to the nearest valid page, e.g. 40 lands on page
        // 34.
        viewPager.setCurrentItem(Position);

    }


    public void QuoteButton(View view) {
        startActivity(new Intent(this, NewEnquiry.class));
    }

    /**
     * Animates one page back. On page 0 the target is -1, which ViewPager clamps to 0, so nothing
     * moves.
     */
    public void preProduct(View view) {

        viewPager.setCurrentItem(getPreviousItem(+1), true);
    }

    private int getPreviousItem(int i) {
        return viewPager.getCurrentItem() - 1;
    }

    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    public void nextProduct(View view) {

        viewPager.setCurrentItem(getItem(+1), true);
    }
    @Override
    public boolean onNavigateUp() {
        finish();
        return super.onNavigateUp();
    }

}
