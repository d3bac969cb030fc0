/*
 * Stands in for the Android key store under Robolectric as a security provider named
 * "AndroidKeyStore". install registers it; KeyPairGenerator for "RSA" on this provider then
 * resolves to Generator, and KeyStore lookups resolve to Store. Generator takes the alias from the
 * spec given to initialize, makes the pair and puts it in the shared static map. Store answers
 * only from that map, so a pair made earlier in the JVM is seen by every later key store instance.
 * initialize with an aliased spec must come before generateKeyPair.
 */
package net.dorviria.app;

import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device's key store ("AndroidKeyStore") is a service of Android devices that a JVM lacks. For the
 * start under Robolectric this provider keeps RSA key pairs in memory under their aliases: a pair is
 * made by KeyPairGenerator("RSA", "AndroidKeyStore") from the alias of its spec and read back through
 * KeyStore.getInstance("AndroidKeyStore"), as the app's KeyStoreCipher does on a device.
 */
public final class DeviceKeyStore extends Provider {

    /**
     * Static and shared by Generator and Store, so pairs outlive any one generator or key store
     * instance and carry over between tests in the same JVM; only engineDeleteEntry removes
     * entries.
     */
    private static final Map<String, KeyPair> PAIRS = new ConcurrentHashMap<>();

    /**
     * The security framework creates these service classes reflectively from their names, so both
     * nested classes must stay public and static with no-argument constructors.
     */
    private DeviceKeyStore() {
        super("AndroidKeyStore", "1.0", "in-memory device key store");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    /** Installs the provider once per JVM. */
    public static void install() {
        // Checking by name keeps repeated calls, such as one per test, from adding a second
        // provider.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new DeviceKeyStore());
        }
    }

    public static final class Generator extends KeyPairGeneratorSpi {
        private String alias;

        @Override
        public void initialize(final int keySize, final SecureRandom random) {
            // A key size alone carries no alias, so the pair could not be stored under a name.
            throw new UnsupportedOperationException("a spec with an alias is needed");
        }

        @Override
        public void initialize(final AlgorithmParameterSpec params, final SecureRandom random) throws InvalidAlgorithmParameterException {
            // Only the alias is read from either spec kind; key size, purposes and other settings
            // in the spec are ignored.
            if (params instanceof KeyPairGeneratorSpec) {
                alias = ((KeyPairGeneratorSpec) params).getKeystoreAlias();
            } else if (params instanceof KeyGenParameterSpec) {
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            } else {
                throw new InvalidAlgorithmParameterException("unknown spec " + params);
            }
        }

        @Override
        public KeyPair generateKeyPair() {
            try {
                // Always 2048 bits from the JDK's own RSA provider. If initialize was never
                // called, alias is null and the map's put throws NullPointerException.
                final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                generator.initialize(2048);
                final KeyPair pair = generator.generateKeyPair();
                // Generating again under the same alias replaces the earlier pair.
                PAIRS.put(alias, pair);
                return pair;
            } catch (final NoSuchAlgorithmException | java.security.NoSuchProviderException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(final String alias, final char[] password) {
            final KeyPair pair = PAIRS.get(alias);
            // The password is ignored, and only the private half is returned; the public half is
            // reached through the certificate.
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public Certificate[] engineGetCertificateChain(final String alias) {
            final Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[] {certificate};
        }

        @Override
        public Certificate engineGetCertificate(final String alias) {
            final KeyPair pair = PAIRS.get(alias);
            // A minimal certificate wrapping the public key: verify accepts any key, and
            // getEncoded gives the public key's encoding rather than a real X.509 structure.
            return pair == null ? null : new Certificate("X.509") {
                @Override public byte[] getEncoded() { return pair.getPublic().getEncoded(); }
                @Override public void verify(final PublicKey key) { }
                @Override public void verify(final PublicKey key, final String sigProvider) { }
                @Override public String toString() { return "certificate of " + alias; }
                @Override public PublicKey getPublicKey() { return pair.getPublic(); }
            };
        }

        /**
         * The date is the moment of the query, not when the pair was made.
         */
        @Override public Date engineGetCreationDate(final String alias) { return PAIRS.containsKey(alias) ? new Date() : null; }
        @Override public void engineSetKeyEntry(final String alias, final Key key, final char[] password, final Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(final String alias, final byte[] key, final Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(final String alias, final Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(final String alias) { PAIRS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(PAIRS.keySet()); }
        @Override public boolean engineContainsAlias(final String alias) { return PAIRS.containsKey(alias); }
        @Override public int engineSize() { return PAIRS.size(); }
        @Override public boolean engineIsKeyEntry(final String alias) { return PAIRS.containsKey(alias); }
        /**
         * No certificate-only entries exist; the set methods throw, and load and store do nothing
         * because nothing is kept outside the map.
         */
        @Override public boolean engineIsCertificateEntry(final String alias) { return false; }
        @Override public String engineGetCertificateAlias(final Certificate cert) { return null; }
        @Override public void engineStore(final OutputStream stream, final char[] password) { }
        @Override public void engineLoad(final InputStream stream, final char[] password) { }
    }
}
