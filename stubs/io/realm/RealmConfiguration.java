// Stand-in for Realm (io.realm:realm-android-library), whose native engine (librealm-jni.so) does not
// load here. A configuration names the realm file (in the application's files folder); its store is
// made on first use with the initial data. Schema version, key and migration are kept but not needed:
// the store lives in memory, so there is nothing to decrypt or migrate.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final String path;
    final Realm.Transaction initialData;

    private RealmConfiguration(Builder builder) {
        this.path = new File(builder.directory, builder.name).getAbsolutePath();
        this.initialData = builder.initialData;
    }

    public static class Builder {
        private final File directory;
        private String name = "default.realm";
        private Realm.Transaction initialData;

        public Builder() {
            directory = Realm.applicationContext().getFilesDir();
        }

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder initialData(Realm.Transaction transaction) {
            this.initialData = transaction;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
