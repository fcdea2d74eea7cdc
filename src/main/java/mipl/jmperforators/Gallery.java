/*
 * Shows a grid of product thumbnails and opens a ProductDetails screen for the tapped cell.
 * onCreate inflates the layout, attaches a CustomProdGrid adapter and installs a click listener.
 * For positions 0 to 38, the listener starts ProductDetails with the tapped position passed as a
 * decimal string under TAG_POSITION. The action bar's up button closes this activity through
 * onNavigateUp.
 */
package mipl.jmperforators;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

/**
 * Activity hosting the product grid; all of its setup happens in onCreate, so the fields below are
 * only usable after that call.
 */
public class Gallery extends Activity
{
	/**
	 * Intent extra key for the tapped cell's index. The value is always put as a String such as
	 * "7", so a receiver has to read it with getStringExtra and parse it, not with getIntExtra.
	 */
	public static final String TAG_POSITION = "position";
	/**
	 * Assigned in onCreate from the inflated layout; null before then.
	 */
	GridView grid;
	
	/**
	 * Holds 34 drawable resource ids at indices 0 to 33, built when the activity instance is
	 * constructed.
	 */
	Integer[] imageId = {
			R.drawable.emps1, R.drawable.emps2,R.drawable.emps3,
			R.drawable.ips1, R.drawable.ips2,R.drawable.ips4,
			R.drawable.ips5,R.drawable.ips6, R.drawable.ips7,
			R.drawable.ips8,R.drawable.ips9,
			R.drawable.ps1,R.drawable.ps2,R.drawable.ps3,
			R.drawable.ps4, R.drawable.ps5,
			R.drawable.ps6,R.drawable.ps7,R.drawable.ps8,
			R.drawable.pg9,R.drawable.ps10,
			R.drawable.ps12,R.drawable.fps1,R.drawable.fps2,
			R.drawable.fps3, R.drawable.fps4,R.drawable.fps4,
			R.drawable.fps5,R.drawable.fps6,
			R.drawable.fps7,R.drawable.fps9,
			R.drawable.fps10,R.drawable.fps1212,R.drawable.fps14
			
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The superclass call must come first so the activity is initialised before the layout is
		// set and views are looked up.
		super.onCreate(savedInstanceState);
		// Inflating this layout must happen before findViewById, which searches only the current
		// content view.
		setContentView(R.layout.activity_gallery);
		// Shows the up affordance; a tap on it reaches onNavigateUp below. getActionBar returns
		// null when the theme has no action bar, and this call would then throw.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// The cast requires the layout's view with id grid to be a GridView; any other view type
		// throws ClassCastException here.
		grid=(GridView)findViewById(R.id.grid);
		// The adapter takes this activity as its Context.
		grid.setAdapter(new CustomProdGrid(Gallery.this));
		// Both spacings are in pixels, so cells sit one pixel apart in each direction whatever the
		// screen density.
		grid.setVerticalSpacing(1);
		grid.setHorizontalSpacing(1);
		// Runs on each tap with the adapter position of the tapped cell; the row id argument is
		// ignored.
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {                
	            // The branches below are separate ifs, not an else-if chain, but each compares
	            // against a different constant, so at most one fires per tap. Each one builds an
	            // explicit Intent for ProductDetails and puts the position as text. Tapping the
	            // twelfth cell gives position 11, which matches only the position==11 branch and
	            // sends "11". A position above 38 matches no branch, and the tap does nothing.
	            if(position==0)
	            {
	            	// Gallery.this is needed because plain this here would be the anonymous
	            	// listener, which is not a Context.
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "0");
                    startActivity(intent);   
	            }
	            if(position==1)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "1");
                    startActivity(intent);  
	            }
	            if(position==2)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "2");
                    startActivity(intent);  
	            }
	            if(position==3)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "3");
                    startActivity(intent);  
	            }
	            if(position==4)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "4");
                    startActivity(intent);
	            }
	            if(position==5)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "5");
                    startActivity(intent);
	            }
	            if(position==6)
	            {
	            	// Only this branch shows a long toast, "Selected : 6", before the screen
	            	// opens. The string concatenation turns the int into its decimal text.
	            	Toast.makeText(Gallery.this, "Selected : " + position, Toast.LENGTH_LONG).show();
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "6");
                    // startActivity returns at once; ProductDetails is pushed on top, and this
                    // activity stays in the back stack until it is finished.
                    startActivity(intent);  
	            }
	            if(position==7)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "7");
                    startActivity(intent);
	            }
	            if(position==8)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "8");
                    startActivity(intent);  
	            }
	            if(position==9)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "9");
                    startActivity(intent);  
	            }
	            if(position==10)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "10");
                    startActivity(intent);
	            }
	            if(position==11)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "11");
                    startActivity(intent);
	            }
	            if(position==12)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "12");
                    startActivity(intent);  
	            }
	            if(position==13)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "13");
                    startActivity(intent);  
	            }
	            if(position==14)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "14");
                    startActivity(intent);
	            }
	            if(position==15)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "15");
                    startActivity(intent);  
	            }
	            if(position==16)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "16");
                    startActivity(intent);
	            }
	            if(position==17)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "17");
                    startActivity(intent);
	            }
	            if(position==18)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "18");
                    startActivity(intent);  
	            }
	            if(position==19)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "19");
                    startActivity(intent);
	            }
	            if(position==20)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "20");
                    startActivity(intent); 
	            }
	            if(position==21)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "21");
                    startActivity(intent);  
	            }
	            if(position==22)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "22");
                    startActivity(intent);  
	            }
	            if(position==23)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "23");
                    startActivity(intent);
	            }
	            if(position==24)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "24");
                    startActivity(intent);  
	            }
	            if(position==25)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "25");
                    startActivity(intent);
	            }
	            if(position==26)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "26");
                    startActivity(intent);
	            }
	            if(position==27)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "27");
                    startActivity(intent);  
	            }
	            if(position==28)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "28");
                    startActivity(intent);
	            }
	            if(position==29)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "29");
                    startActivity(intent);
	            }
	            if(position==30)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "30");
                    startActivity(intent);  
	            }
	            if(position==31)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "31");
                    startActivity(intent);
	            }
	            if(position==32)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "32");
                    startActivity(intent);  
	            }
	            if(position==33)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "33");
                    startActivity(intent);  
	            }
	            if(position==34)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "34");
                    startActivity(intent);
	            }
	            if(position==35)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "35");
                    startActivity(intent);
	            }
	            if(position==36)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "36");
                    startActivity(intent);  
	            }
	            if(position==37)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "37");
                    startActivity(intent);  
	            }
	            if(position==38)
	            {
	            	Intent intent = new Intent(Gallery.this, ProductDetails.class);
            	    intent.putExtra(TAG_POSITION, "38");
                    // Position 38 is the last value handled. To add more cells that open details,
                    // another branch like the ones above must be added.
                    startActivity(intent);
	            }
	           
	        }
	    });
	}
	
	/**
	 * Called when the action-bar up button is pressed.
	 */
	@Override
	public boolean onNavigateUp() 
	{
	    //This method is called when the up button is pressed; it closes this activity.
	    finish();
	    // finish only marks the activity for closing and returns, so the superclass's up
	    // navigation still runs. Its boolean result is passed back as this method's result.
	    return super.onNavigateUp();
	}
}
