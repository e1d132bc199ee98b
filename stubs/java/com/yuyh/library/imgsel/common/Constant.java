/* Stand-in for ImageSelector's Constant (com.yuyh.library.imgsel.common), not served: the remembered
 * selection, which the app clears before each pick. */
package com.yuyh.library.imgsel.common;

import java.util.ArrayList;

public class Constant {

    public static ArrayList<String> imageList = new ArrayList<>();
}
