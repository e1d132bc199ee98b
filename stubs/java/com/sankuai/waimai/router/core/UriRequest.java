/* Stand-in for WMRouter's UriRequest (com.sankuai.waimai.router.core), not served: a uri to route, with
 * its context and result fields. */
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class UriRequest {

    /** Result codes as in the library. */
    public static final int CODE_BAD_REQUEST = 400;
    public static final int CODE_NOT_FOUND = 404;
    protected static final String FIELD_RESULT_CODE = "com.sankuai.waimai.router.core.result";

    protected final Context context;
    protected final Uri uri;
    private final LinkedHashMap<String, Object> fields = new LinkedHashMap<>();

    public UriRequest(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    protected void putField(String key, Object value) {
        fields.put(key, value);
    }

    /** The uri followed by every field, for logging. */
    public String toFullString() {
        StringBuilder builder = new StringBuilder(String.valueOf(uri));
        builder.append(", fields = {");
        boolean first = true;
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            if (!first) builder.append(", ");
            first = false;
            builder.append(entry.getKey()).append(" = ").append(entry.getValue());
        }
        builder.append('}');
        return builder.toString();
    }
}
