/* Stand-in for WMRouter's OnCompleteListener (com.sankuai.waimai.router.core), not served: the outcome
 * of one UriRequest. */
package com.sankuai.waimai.router.core;

public interface OnCompleteListener {

    void onSuccess(UriRequest request);

    void onError(UriRequest request, int resultCode);
}
