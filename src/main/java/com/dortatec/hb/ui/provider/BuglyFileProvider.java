/*
 * Subclasses the support library FileProvider without adding or overriding anything.
 */
package com.dortatec.hb.ui.provider;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {

}
