/*
 * Adapter that feeds a grid of 35 product pictures from a fixed array of drawable ids. getCount
 * reports the array length, and getView maps each position to an ImageView that shows
 * imageId[position], reusing a recycled view when the grid supplies one.
 */
package mipl.jmperforators;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class CustomProdGrid extends BaseAdapter {
	private Context mContext;
	/**
	 * Holds only the view built or reused by the latest getView call; each call reassigns it.
	 */
	ImageView imageView;

	// Keep all Images in array
	private Integer[] imageId = { R.drawable.emps1, R.drawable.emps2,
			R.drawable.emps3, R.drawable.ips1, R.drawable.ips2, R.drawable.ips4,
			R.drawable.ps12, R.drawable.pg9, R.drawable.ips5, R.drawable.ps10,
			R.drawable.ps8, R.drawable.ps6, R.drawable.ps7, R.drawable.ips6,
			R.drawable.ips7, R.drawable.ips8, R.drawable.ps9, R.drawable.ips9,
			R.drawable.ps1, R.drawable.ps2, R.drawable.ps3, R.drawable.ps4,
			R.drawable.ps5, R.drawable.fps2, R.drawable.fps1, R.drawable.fps3,
			R.drawable.fps4, R.drawable.fps5, R.drawable.fps6, R.drawable.fps7,
			R.drawable.fps4, R.drawable.fps9, R.drawable.fps10,
			R.drawable.fps1212, R.drawable.fps14 };

	public CustomProdGrid(Context c) {
		mContext = c;
	}

	@Override
	public int getCount() {
		return imageId.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only a new ImageView gets the 150-pixel height, stretch-to-fit scaling and padding. A
		// recycled view already carries them, so only its image is replaced.
		if (convertView == null) {

			imageView = new ImageView(mContext);
			imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 150));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setPadding(9, 9, 9, 9);

		} else {

			imageView = (ImageView) convertView;
		}
		imageView.setImageResource(imageId[position]);
		return imageView;
	}

}
