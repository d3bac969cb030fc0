/*
 * Holds one CookieManager, fixed at construction, for whoever receives this holder.
 */
package app.view;

import android.webkit.CookieManager;

public final class CookieManagerHolder {
    public final CookieManager cookieManager;

    public CookieManagerHolder(CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }
}
