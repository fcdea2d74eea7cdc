/*
 * Stand-in for androidx.cardview.widget.CardView, which is not served as a jar here: a plain
 * FrameLayout with the two constructors that layout inflation calls. No corners or elevation.
 */
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
