/* Stand-in for OkGo's Progress (com.lzy.okgo.model), not served: the app only names it as the
 * parameter type of Callback.uploadProgress/downloadProgress, which this stand-in never calls. */
package com.lzy.okgo.model;

public class Progress {
}
