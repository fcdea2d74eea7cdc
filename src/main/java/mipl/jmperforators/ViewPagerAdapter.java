/*
 * Supplies ViewPager pages built from an array of drawable ids, one page per array entry.
 * instantiateItem inflates viewpager_item, sets the image for the position and picks a caption
 * from fixed position ranges. It then adds the page to the container and returns the page view
 * itself, which is the key that isViewFromObject compares and destroyItem removes.
 */
package mipl.jmperforators;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;
    Button quote;
    ImageView imgv1, imgv2;
    Integer[] resource;

    public ViewPagerAdapter(Context context, Integer[] resource) {
        this.context = context;
        this.resource = resource;

    }

    @Override
    public int getCount() {
        return resource.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page's root view is its own key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rl = inflater.inflate(R.layout.viewpager_item, container, false);

        TextView title = (TextView) rl.findViewById(R.id.title);

        ImageView imageView=(ImageView) rl.findViewById(R.id.photo);

        // ViewPager only asks for positions 0 to getCount() - 1, so the index stays within
        // resource.
        imageView.setImageResource(resource[position]);


        imgv1 = (ImageView)rl.findViewById(R.id.prevproduct);
        imgv2 = (ImageView)rl.findViewById(R.id.nextproduct);

        // These checks run in order, and a later match overwrites an earlier caption, so the last
        // matching range decides the text. For example, position 17 first gets "Interior
        // Perforated Sheets" and then "Metal Perforated Sheets" at the 17 to 22 check; position 20
        // likewise ends as "Metal Perforated Sheets".
        if(position == 0 ||position == 1||position ==2){

            title.setText("Expanded Wire Meshes");
        }
        if(position == 3 ||position == 4 ||position ==5){
            title.setText("Interior Perforated Sheets");
        }
        if(position == 6 || position == 7){
            title.setText("Perforated Sheets");
        }

        if(position == 8){
            title.setText("Interior Perforated Sheets");
        }

        if(position == 9 || position == 10|| position ==11 || position == 12){
            title.setText("Perforated Sheets");
        }
        if(position == 13 ||position == 14 ||position ==15){
            title.setText("Interior Perforated Sheets");
        }
        if(position == 16 ){
            title.setText("Perforated Sheets");
        }
        if(position == 17 ){
            title.setText("Interior Perforated Sheets");
        }
        if((position >= 18) & (position <= 22)){
            title.setText("Perforated Sheets");
        }
        if((position >= 23) & (position <= 34)){
            title.setText("Finished Perforated Sheets");
        }

        if(position == 3 ||position == 4 ||position ==5){
            title.setText("Interior Perforated Sheets");
        }

        if((position >= 17) & (position <= 22)){
            title.setText("Metal Perforated Sheets");
        }

        if((position >= 23) & (position <= 37)){
            title.setText("Finished Perforated Sheets");
        }


        // The page must be attached here, because ViewPager only lays out views its adapter has
        // added to the container.
        container.addView(rl);
        return rl;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of viewpager_item to be a RelativeLayout; any other root type
        // would throw ClassCastException when the page is scrolled away.
        container.removeView((RelativeLayout)object);
    }
}
