/*
 * Implements Glide's remote-stream fetcher on OkHttp. loadData turns the GlideUrl and its headers
 * into a GET request and enqueues it asynchronously through the Firebase Performance wrapper, with
 * this object as the OkHttp callback. onResponse or onFailure then report to the Glide callback
 * that loadData stored, so that field is set before the call is enqueued. The body and stream are
 * kept in fields so cleanup can close them. The volatile call field lets cancel read it from
 * another thread.
 */
package app.net3;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public final class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback
{
  public final GlideUrl glideUrl;
  @Nullable
  public ContentLengthInputStream responseStream;
  @Nullable
  public ResponseBody responseBody;
  public final Call.Factory callFactory;
  public volatile Call call;
  public DataCallback<? super InputStream> callback;

  /**
   * Constructor
   *
   * @param callFactory OkHttp call factory
   * @param glideUrl    Url to request
   */
  public OkHttpStreamFetcher(final Call.Factory callFactory, final GlideUrl glideUrl)
  {
    super();
    this.callFactory = callFactory;
    this.glideUrl = glideUrl;
  }

  @Override
  @NonNull
  public final Class<InputStream> getDataClass()
  {
    return InputStream.class;
  }

  @Override
  @NonNull
  public final DataSource getDataSource()
  {
    return DataSource.REMOTE;
  }

  @Override
  public final void loadData(@NonNull final Priority priority,
      @NonNull final DataCallback<? super InputStream> callback)
  {
    final Map<Class<?>, Object> requestExtras = new LinkedHashMap<>();
    final Headers.Builder headers = new Headers.Builder();
    String url = this.glideUrl.toStringUrl();
    // web socket schemes are requested over plain HTTP(S)
    if (StringsKt.startsWith(url, "ws:", true)) {
      url = "http:" + url.substring(3);
    } else if (StringsKt.startsWith(url, "wss:", true)) {
      url = "https:" + url.substring(4);
    }
    final HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
    urlBuilder.parse$okhttp(null, url);
    final HttpUrl httpUrl = urlBuilder.build();
    // Every header carried by the GlideUrl is copied onto the request.
    for (final Map.Entry<String,String> headerEntry : this.glideUrl.getHeaders().entrySet()) {
      headers.add(headerEntry.getKey(), headerEntry.getValue());
    }
    final Map<Class<?>, Object> tags;
    if (requestExtras.isEmpty()) {
      tags = MapsKt.emptyMap();
    } else {
      tags = Collections.unmodifiableMap(new LinkedHashMap<>(requestExtras));
    }
    final Request request = new Request(
        httpUrl,
        "GET", headers.build(), null,
        tags);
    this.callback = callback;
    this.call = this.callFactory.newCall(request);
    FirebasePerfOkHttpClient.enqueue(this.call, this);
  }

  @Override
  public final void cleanup()
  {
    // A failing stream close is ignored so that the body is still closed and the callback
    // released.
    try {
      if (this.responseStream != null) {
        this.responseStream.close();
      }
    } catch (final IOException e) {
      // ignored
    }

    if (this.responseBody != null) {
      this.responseBody.close();
    }
    this.callback = null;
  }

  @Override
  public final void cancel()
  {
    final Call local = this.call;
    if (local != null) {
      local.cancel();
    }
  }

  @Override
  public final void onFailure(@NonNull final Call call, @NonNull final IOException e)
  {
    Log.isLoggable("OkHttpFetcher", Log.DEBUG);

    this.callback.onLoadFailed(e);
  }

  @Override
  public final void onResponse(@NonNull final Call call, @NonNull final Response response)
  {
    // The body is kept even for error statuses, so cleanup closes it in both cases.
    this.responseBody = response.body();

    // Only 2xx statuses count as success. The body stream is wrapped with its reported content
    // length before Glide reads it, and any other status fails with the HTTP message and code.
    if (response.isSuccessful()) {
      final long contentLength = Objects.requireNonNull(this.responseBody, "Argument must not be null")
          .contentLength();
      this.responseStream = (ContentLengthInputStream) ContentLengthInputStream.obtain(
          this.responseBody.byteStream(), contentLength);
      this.callback.onDataReady(this.responseStream);
    } else {
      this.callback.onLoadFailed(new HttpException(response.message(), response.code()));
    }
  }
}
