/*
 * Holds one static nullable Boolean, null until some code assigns it.
 */
package app.install;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class LibraryFlags {
    public static Boolean cachedFlag;
}
