package net.dorviria.app;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

/**
 * Realm's database engine is a native library built for Android devices only (librealm-jni.so in
 * the AAR's jni/ folders), which a JVM cannot load. For the start under Robolectric, Realm.init keeps
 * only its Java part: it remembers the application context, so that configurations can be built as
 * on a device; reading or writing a realm still needs the engine and fails.
 */
@Implements(className = "io.realm.Realm", isInAndroidSdk = false)
public class ShadowRealm {

    @Implementation
    protected static void init(final Context context) throws ReflectiveOperationException {
        final Field applicationContext = Class.forName("io.realm.BaseRealm").getDeclaredField("applicationContext");
        applicationContext.setAccessible(true);
        applicationContext.set(null, context.getApplicationContext());
    }

    /** The native library is not loaded (RealmConfiguration.Builder asks for it too). */
    @Implements(className = "io.realm.internal.RealmCore", isInAndroidSdk = false)
    public static class Core {
        @Implementation
        protected static void loadLibrary(final Context context) {
        }
    }

    /**
     * Table's static initializer asks the engine for the table-name prefix ("class_" in Realm's core);
     * without the engine Robolectric's no-op native answers null and Table cannot load at all.
     */
    @Implements(className = "io.realm.internal.Util", isInAndroidSdk = false)
    public static class Util {
        @Implementation
        protected static String nativeGetTablePrefix() {
            return "class_";
        }
    }
}
