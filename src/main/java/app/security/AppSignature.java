/*
 * Captures an app's identity from its PackageInfo: package name, version name, debuggable flag,
 * and one digest per signing certificate. Each digest is a SHA-512 hash encoded as URL-safe,
 * unwrapped Base64. equals and hashCode both use all four values.
 */
package app.security;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

/**
 * This class is a data class to represent the application signature which
 * identifies the application.
 */
public final class AppSignature
{
  public final String packageName;
  @NonNull
  public final Set<String> signatures;
  public final String versionName;
  public final Boolean debuggable;

  public AppSignature(@NonNull final PackageInfo packageInfo, final boolean debuggable)
      throws NoSuchAlgorithmException
  {
    super();
    this.packageName = packageInfo.packageName;
    // A set, so identical certificates give one entry and equals ignores their order.
    final Set<String> computedSignatures = new HashSet<>();
    for (final Signature signature : packageInfo.signatures) {
      computedSignatures.add(computeSignatureDigest(signature.toByteArray()));
    }
    this.signatures = computedSignatures;
    this.versionName = packageInfo.versionName;
    this.debuggable = Boolean.valueOf(debuggable);
  }

  @Override
  public final boolean equals(final Object o)
  {
    if (this == o) return true;
    if ((null == o) || !(o instanceof AppSignature)) return false;
    final AppSignature other = (AppSignature) o;
    return this.packageName.equals(other.packageName)
        && this.versionName.equals(other.versionName)
        && (this.debuggable == other.debuggable)
        && this.signatures.equals(other.signatures);
  }

  @Override
  public final int hashCode()
  {
    // Each step multiplies by 92821 before adding the next value, and the debuggable flag adds 1
    // or 0.
    int result = this.packageName.hashCode() * 92821;
    result = (result + this.versionName.hashCode()) * 92821;
    result = result + (this.debuggable ? 1 : 0);
    for (final String signature : this.signatures) {
      result = result * 92821 + signature.hashCode();
    }
    return result;
  }

  private static String computeSignatureDigest(
      final byte[] signatureBytes) throws NoSuchAlgorithmException
  {
    final MessageDigest digest;
    try {
      digest = MessageDigest.getInstance("SHA-512");
    } catch (final NoSuchAlgorithmException e) {
      throw new IllegalStateException(
          "Platform does not support" + "SHA-512 hashing");
    }
    byte[] hashSignature = digest.digest(signatureBytes);
    // encoded as URL-safe BASE64
    return Base64.encodeToString(hashSignature, Base64.URL_SAFE | Base64.NO_WRAP);
  }
}
