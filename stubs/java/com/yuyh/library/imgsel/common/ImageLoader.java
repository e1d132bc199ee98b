/* Stand-in for ImageSelector's ImageLoader (com.yuyh.library.imgsel.common), not served: how the
 * selector shows an image path in an ImageView. */
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
