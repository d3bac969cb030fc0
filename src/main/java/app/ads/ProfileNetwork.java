/*
 * Supplies one of eight kinds of object, chosen by providerIndex, each built from the value of a
 * single supplier. get() calls dependency.get(), casts the result to the type the branch needs and
 * constructs a new instance every time. Indices 1, 2 and 5 consume AppPreferences, index 4 and the
 * default consume a RealmProvider, indices 0 and 3 a Context, and index 6 a LabelDao.
 */
package app.ads;

import android.content.Context;

import supply.Supplier;

import app.contacts2.SharedPreferencesSortOrderStore;
import app.image.glide.ContextHolder;
import app.camera.CameraFlashModeProvider;
import app.csv.prefs.CsvDownloadableCountPreference;
import app.stamp.RealmManagerHolder;
import app.label.repo.LabelFilterFactory;
import app.preferences.AppPreferences;
import app.model5.RealmProvider;
import app.sqlite.LabelDao;
import post.fenrabex.PostRequirementWriter;

public final class ProfileNetwork implements Supplier {
    public final int providerIndex;
    /**
     * The sole input source. Its value must match the type the current index casts to, otherwise
     * get() throws ClassCastException.
     */
    public final Supplier dependency;

    @Override
    public final Object get() {
        switch (providerIndex) {
            case 0: {
                Context context = (Context) dependency.get();
                AdImageDrawableLoader loader = new AdImageDrawableLoader(context);
                return loader;
            }
            case 1: {
                AppPreferences preferences = (AppPreferences) dependency.get();
                return new CameraFlashModeProvider(preferences);
            }
            case 2: {
                AppPreferences preferences = (AppPreferences) dependency.get();
                return new CsvDownloadableCountPreference(preferences);
            }
            case 3: {
                Context context = (Context) dependency.get();
                return new ContextHolder(context);
            }
            case 4: {
                RealmProvider realmProvider = (RealmProvider) dependency.get();
                return new RealmManagerHolder(realmProvider);
            }
            case 5: {
                AppPreferences preferences = (AppPreferences) dependency.get();
                return new SharedPreferencesSortOrderStore(preferences);
            }
            case 6: {
                LabelDao labelDao = (LabelDao) dependency.get();
                return new LabelFilterFactory(labelDao);
            }
            // Index 7 and every other value outside 0 to 6 build a PostRequirementWriter.
            default: {
                RealmProvider realmProvider = (RealmProvider) dependency.get();
                return new PostRequirementWriter(realmProvider);
            }
        }
    }

    public ProfileNetwork(Supplier dependency, int providerIndex) {
        this.providerIndex = providerIndex;
        this.dependency = dependency;
    }

    /**
     * Fixes the index at 3, so get() wraps the supplied Context in a ContextHolder.
     */
    public static ProfileNetwork create(Supplier dependency) {
        return new ProfileNetwork(dependency, 3);
    }
}
