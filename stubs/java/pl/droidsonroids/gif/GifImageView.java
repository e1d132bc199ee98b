/* Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif): the served aar decodes GIFs
 * with a native library that cannot load on a JVM, and the app only uses it as an ImageView. */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
