/*
 * Builds a form-encoded POST that links a social account, made of a provider plus tokens and an
 * optional address, to the current user. The body is encoded once in the constructor and stored in
 * body2. On a response, a FACEBOOK link with a non-empty address first writes that address into
 * FACEBOOK_ID on every PERSONS row with PERSON_KIND 0, inside one SQLite transaction, and onto the
 * DAO's current person object. The parsed result is always TRUE.
 */
package callback2;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import kotlin.jvm.internal.Intrinsics;
import app.database.SqlDatabase;
import app.deeplink.NetworkClient;
import app.environment.EnvironmentConfig;
import app.net.ApiHeaders;
import app.userstatus.SocialAccount.SocialAccountType;

import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import http.ResponseCache;

import net.dorviria.datasource.sqlite.PersonDao;
import net.dorviria.datasource.sqlite.SQLitePerson;

public final class SocialAccountLinkRequest extends SocialAccountRequest<Boolean> {
  public final String address;
  public final PersonDao dataSource;
  public final SocialAccountType provider;

  /**
   * Groups the collaborators that the request constructor takes, leaving out the per-call
   * provider, tokens, address and listeners.
   */
  public static final class Dependencies {
    public final PersonDao dataSource;
    public final EnvironmentConfig authChecker;
    public final Context context;
    public final ApiHeaders headerProvider;
    public final NetworkClient intentFactory;
    public final Callback tokenStore;

    public Dependencies(Context context2, EnvironmentConfig environmentConfig, Callback callback, ApiHeaders apiHeaders, NetworkClient networkClient, PersonDao personDao) {
      this.dataSource = personDao;
      this.authChecker = environmentConfig;
      this.context = context2;
      this.tokenStore = callback;
      this.headerProvider = apiHeaders;
      this.intentFactory = networkClient;
    }
  }

  public SocialAccountLinkRequest(Context context, EnvironmentConfig environmentConfig, Callback callback, ApiHeaders apiHeaders, NetworkClient networkClient, SocialAccountType socialAccountType, PersonDao personDao, String str, String str2, String str3, Response.Listener listener, Response.ErrorListener errorListener) {
    super(context, environmentConfig, callback, apiHeaders, networkClient, listener, errorListener);
    byte[] bArr;
    // For example, GOOGLE with tokens "a b" and "r" and an empty address yields
    // "social_account[provider]=<value>&social_account[oauth_access_token]=a+b&social_account[oauth_refresh_token]=r",
    // with the provider value left unencoded.
    StringBuilder sb = new StringBuilder();
    try {
      sb.append("social_account[provider]=");
      sb.append(socialAccountType.getValue());
      if (socialAccountType == SocialAccountType.FACEBOOK) {
        sb.append("&social_account[oauth_access_token]=");
        // For FACEBOOK and GOOGLE the tokens must be non-null, because URLEncoder.encode throws on
        // null; other providers send only the provider and the optional address.
        sb.append(URLEncoder.encode(str, "utf-8"));
      } else if (socialAccountType == SocialAccountType.GOOGLE) {
        sb.append("&social_account[oauth_access_token]=");
        sb.append(URLEncoder.encode(str, "utf-8"));
        sb.append("&social_account[oauth_refresh_token]=");
        sb.append(URLEncoder.encode(str2, "utf-8"));
      }
      // TextUtils.isEmpty treats both null and "" as empty, so either one leaves the address out.
      if (!TextUtils.isEmpty(str3)) {
        sb.append("&social_account[address]=");
        sb.append(URLEncoder.encode(str3, "utf-8"));
      }
      bArr = sb.toString().getBytes("utf-8");
    } catch (UnsupportedEncodingException e) {
      // UTF-8 is always supported, so this wrapper only turns the checked exception into an
      // unchecked one.
      throw new RuntimeException("Encoding not supported: utf-8", e);
    }
    // SocialAccountRequest.getBody returns this array as the request body.
    this.body2 = bArr;
    this.provider = socialAccountType;
    this.address = str3;
    this.dataSource = personDao;
  }

  @Override
  public final Response<Boolean> parseNetworkResponse(NetworkResponse networkResponse) {
    if (this.provider == SocialAccountType.FACEBOOK && !TextUtils.isEmpty(this.address)) {
      PersonDao dao = this.dataSource;
      String facebookId = this.address;
      SqlDatabase sql = dao.databaseProvider.get();
      ContentValues contentValues = new ContentValues();
      contentValues.put("FACEBOOK_ID", facebookId);
      try {
        // endTransaction commits only if setTransactionSuccessful was reached, so an exception
        // rolls back the row update; the assignment to the in-memory person is not undone by the
        // rollback.
        sql.beginTransaction();
        sql.update("PERSONS", contentValues, "PERSON_KIND=0", null);
        SQLitePerson person = dao.personProvider.get();
        // If the DAO has no current person, only the database rows change.
        if (person != null) {
          Intrinsics.checkNotNullParameter(facebookId, "<set-?>");
          person.facebookId = facebookId;
        }
        sql.setTransactionSuccessful();
      } finally {
        sql.endTransaction();
      }
    }
    // The response body is never read; reaching this method is what signals success.
    Boolean bool = Boolean.TRUE;
    // The cache entry comes only from the response headers and does not affect the Boolean result.
    ResponseCache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(networkResponse);
    return new Response<>(bool, cacheEntry);
  }
}
