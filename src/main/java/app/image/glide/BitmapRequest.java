/*
 * Decodes an authenticated Volley image response into a Bitmap that fits the requested maximum
 * width and height, and never larger than 5000 pixels on a side. parseNetworkResponse runs doParse
 * under the shared LOCK. doParse picks target dimensions with scaleDimension, decodes with a
 * power-of-two sample size followed by an exact scale, reads the EXIF orientation from the same
 * bytes and applies it, then checks the size again. A successful result carries a Volley cache
 * entry whose expiry is stretched to 30 days.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.MetadataException;
import com.drew.metadata.exif.ExifIFD0Directory;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.deeplink.ImageScaler;
import app.deeplink.ImageScaler.ExifOrientation;
import app.deeplink.NetworkClient;
import app.environment.EnvironmentConfig;
import app.net.ApiHeaders;
import callback2.BearerAuthRequest;
import callback2.Callback;
import callback2.ReAuthRetryPolicy;

public final class BitmapRequest extends BearerAuthRequest<Bitmap>
{
  /**
   * Static and shared by every instance, so no two BitmapRequest parses run at the same time.
   */
  public static final Object LOCK = new Object();

  /**
   * Limits in pixels. Zero on both sides means decode at full size, zero on one side means that
   * side follows the aspect ratio, and values above 5000 are refused by doParse.
   */
  public final int maxHeight;
  public final int maxWidth;
  public final Bitmap.Config decodeConfig;

  public BitmapRequest(
      @NonNull final Context context,
      @NonNull final EnvironmentConfig config,
      @NonNull final Callback auth,
      @NonNull final ApiHeaders headers,
      @NonNull final NetworkClient fetcher2,
      @NonNull final String url,
      @NonNull final Listener<Bitmap> listener,
      final int maxWidth,
      final int maxHeight,
      final Bitmap.Config decodeConfig,
      @Nullable final ErrorListener errorListener)
  {
    super(
        context, config, auth, headers, fetcher2, Method.GET, url, listener, errorListener
    );

    this.setRetryPolicy(new ReAuthRetryPolicy(context, fetcher2, 30000, 2, 2.0F, requiresAuth()));
    // Enables Volley's response cache, which stores the entry that doParse builds below.
    this.setShouldCache(true);
    this.decodeConfig = decodeConfig;
    this.maxWidth = maxWidth;
    this.maxHeight = maxHeight;
    retryEnabled = false;
  }

  @Override
  public final void deliverResponse(final Bitmap response)
  {
    responseListener.onResponse(response);
  }

  /**
   * Works on local copies of the limits because an oversized full-size decode switches them to
   * 5000 × 5000 for a second, sampled decode. Returns an error response when decoding yields no
   * bitmap or when the final size still exceeds 5000.
   */
  public final Response<Bitmap> doParse(final NetworkResponse response)
  {
    final byte[] chunk = response.data;
    final BitmapFactory.Options decodeOptions2 = new BitmapFactory.Options();

    int maxWidth2 = this.maxWidth;
    int maxHeight2 = this.maxHeight;
    Bitmap bmp = null;

    // limits above 5000 px are rejected
    if (maxWidth2 > 5000 || maxHeight2 > 5000) {
      FirebaseCrashlytics.getInstance();
      new StringBuilder().append("illegal max image size: ");
      throw null;
    }

    // With no limits the image is decoded once at full size in decodeConfig. A result wider or
    // taller than 5000 is reported to Crashlytics, recycled, and decoded again through the bounded
    // path below.
    if (maxWidth2 == 0 && maxHeight2 == 0) {
      decodeOptions2.inPreferredConfig = this.decodeConfig;
      bmp = BitmapFactory.decodeByteArray(chunk, 0, chunk.length, decodeOptions2);
      if (null != bmp && (bmp.getWidth() > 5000 || bmp.getHeight() > 5000)) {
        FirebaseCrashlytics.getInstance().recordException(
            new IllegalStateException(
                "illegal original image size: " + bmp.getWidth()
                    + ":" + bmp.getHeight()));
        bmp.recycle();
        maxWidth2 = 5000;
        maxHeight2 = 5000;
        bmp = null;
      }
    }

    // Reached with explicit limits, or when the full-size decode failed or was discarded. The
    // first pass only fills outWidth and outHeight.
    if (null == bmp) {
      decodeOptions2.inJustDecodeBounds = true;
      BitmapFactory.decodeByteArray(chunk, 0, chunk.length, decodeOptions2);
      final int actualWidth = decodeOptions2.outWidth;
      final int actualHeight = decodeOptions2.outHeight;
      // Example: limits 800 × 600 and a 4000 × 2000 image give width 800, since 800 × 0.5 = 400
      // fits under 600. Height is scaleDimension(600, 800, 2000, 4000) = 400, because 600 × 2
      // exceeds 800, so the aspect ratio is kept.
      final int desiredWidth = BitmapRequest.scaleDimension(maxWidth2,
          maxHeight2, actualWidth,
          actualHeight);
      final int desiredHeight = BitmapRequest.scaleDimension(maxHeight2,
          maxWidth2, actualHeight,
          actualWidth);
      decodeOptions2.inJustDecodeBounds = false;
      final double desiredScale = Math.min((double) actualWidth / desiredWidth,
          (double) actualHeight / desiredHeight);
      // n becomes the largest power of two not above the smaller shrink ratio. For 4000 × 2000
      // down to 800 × 400 the ratio is 5, so n goes 1, 2, 4 and the decode comes out near 1000 ×
      // 500.
      float n = 1;
      while (n * 2 <= desiredScale) {
        n *= 2;
      }
      decodeOptions2.inSampleSize = (int) n;
      final Bitmap tempBitmap = BitmapFactory.decodeByteArray(chunk, 0, chunk.length, decodeOptions2);
      // If necessary, scale down to the maximal acceptable size.
      if (null != tempBitmap && (tempBitmap.getWidth() > desiredWidth
          || tempBitmap.getHeight() > desiredHeight)) {
        // The sampled bitmap can still overshoot, as 1000 × 500 does, so it is scaled to the exact
        // target and the intermediate is recycled.
        bmp = Bitmap.createScaledBitmap(tempBitmap, desiredWidth,
            desiredHeight, true);
        tempBitmap.recycle();
      } else {
        bmp = tempBitmap;
      }
    }

    if (null == bmp) {
      return Response.error(new ParseError(response));
    }

    // Orientation stays identity when the bytes carry no IFD0 orientation tag or when any caught
    // metadata error occurs.
    ExifOrientation exo = ExifOrientation.Identity;
    try {
      final InputStream is1 = new ByteArrayInputStream(chunk);
      final InputStream is2 = new ByteArrayInputStream(chunk);
      try {
        com.drew.metadata.Metadata metadata = ImageMetadataReader.readMetadata(is2);
        final ExifIFD0Directory directory = metadata.getFirstDirectoryOfType(ExifIFD0Directory.class);
        if (null != directory) {
          if (directory.containsTag(ExifIFD0Directory.TAG_ORIENTATION)) {
            exo = ExifOrientation.fromExifValue(directory.getInt(ExifIFD0Directory.TAG_ORIENTATION));
          }
        }
      } catch (final ImageProcessingException e1) {
        exo = ExifOrientation.Identity;
      } catch (final IOException e3) {
        exo = ExifOrientation.Identity;
      } catch (final MetadataException e2) {
        exo = ExifOrientation.Identity;
      }
      is1.close();
    } catch (final IOException e1) {
      exo = ExifOrientation.Identity;
    }

    bmp = ImageScaler.applyOrientation(bmp, exo, true);

    // This check runs on the bitmap returned after orientation is applied, which is the one
    // delivered.
    if (bmp.getWidth() > 5000 || bmp.getHeight() > 5000) {
      FirebaseCrashlytics.getInstance().recordException(
          new IllegalStateException(
              "illegal final image size " + bmp.getWidth()
                  + ":" + bmp.getHeight()));
      return Response.error(new ParseError(response));
    }

    // images are kept in the cache for 30 days
    final Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
    // Without a parsed cache entry the bitmap is still returned, just with nothing to store.
    if (null == entry) {
      return Response.success(bmp, null);
    }
    // Both expiries become the same absolute time, so the entry never has a soft-expired refresh
    // window before it hard-expires.
    entry.ttl = entry.softTtl = System.currentTimeMillis() + 2592000000L;
    return Response.success(bmp, entry);
  }

  @Override
  public final Response<Bitmap> parseNetworkResponse(final NetworkResponse response)
  {
    //noinspection ConstantConditions
    FirebaseCrashlytics.getInstance().log("EIR: " + response.data.length + " :" + getUrl());
    Response<Bitmap> result;
    // Decoding is serialized on LOCK. An OutOfMemoryError from it becomes a ParseError response
    // instead of propagating.
    synchronized (LOCK) {
      try {
        result = doParse(response);
      } catch (final OutOfMemoryError e2) {
        VolleyLog.e("Caught OOM for %d byte image, url=%s",
            response.data.length, this.getUrl());
        return Response.error(new ParseError(e2));
      }
    }
    return result;
  }

  /**
   * Scales one side of a rectangle to fit aspect ratio.
   *
   * @param maxPrimary      Maximum size of the primary dimension (i.e. width
   *                        for max width), or zero to maintain aspect ratio with secondary
   *                        dimension.
   * @param maxSecondary    Maximum size of the secondary dimension, or zero to
   *                        maintain aspect ratio with primary dimension.
   * @param actualPrimary   Actual size of the primary dimension.
   * @param actualSecondary Actual size of the secondary dimension.
   */
  public static int scaleDimension(final int maxPrimary,
      final int maxSecondary, final int actualPrimary,
      final int actualSecondary)
  {
    // If no dominant value at all, just return the actual.
    if ((0 == maxPrimary) && (0 == maxSecondary)) {
      return actualPrimary;
    }

    // If primary is unspecified, scale primary to match secondary's scaling ratio.
    if (0 == maxPrimary) {
      // Example: maxSecondary 600 with actual secondary 3000 and actual primary 2000 gives ratio
      // 0.2, so the primary becomes 400.
      final double ratio = (double) maxSecondary / (double) actualSecondary;
      return (int) (actualPrimary * ratio);
    }

    // Only the primary limit is set, so it is returned as is, even when it is larger than the
    // actual size.
    if (0 == maxSecondary) {
      return maxPrimary;
    }

    final double ratio = (double) actualSecondary / (double) actualPrimary;
    int resized = maxPrimary;

    // If secondary is > mMaxSecondary, adjust primary to match.
    if (resized * ratio > maxSecondary) {
      // The secondary side would exceed its limit, so the primary is shrunk to keep the aspect
      // ratio. The int cast rounds down.
      resized = (int) ((double) maxSecondary / ratio);
    }
    return resized;
  }

  @Override
  @NonNull
  public final Priority getPriority()
  {
    return Priority.NORMAL;
  }
}
