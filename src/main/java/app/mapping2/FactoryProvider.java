/*
 * Builds objects lazily from two other suppliers. Each get call pulls a value from first and
 * second, casts each one to the type the chosen constructor needs, and builds a new instance. The
 * kind number picks which class is built, and the two static helpers fix kind at 2 or 3.
 */
package app.mapping2;

import android.content.Context;

import api.client.ApiProvider;
import app.factory.CompanyLogoBinder;
import app.feed.FeedItemMapper;
import app.feed.ads.RealmFeedList;
import app.image.glide.ImageLoader2;
import notifications.PremiumStatusSource;
import postactions.CardPostItemActions;
import postactions.PostItemActions;
import app.provider2.PostImageBinder;
import app.post.item2.PostDeliveredReasonBinder;
import app.post.item2.PostItemCompanyHeaderBinder;
import app.preferences.AppPreferences;
import app.model5.RealmProvider;
import supply.Supplier;

public final class FactoryProvider implements Supplier {
    /**
     * Kinds 0 to 4 each have their own case. Any other value, negative ones included, builds a
     * RealmFeedList.
     */
    public final int kind;
    public final Supplier first;
    public final Supplier second;

    @Override
    public final Object get() {
        // Nothing is cached: every get call asks both suppliers again and returns a new object.
        switch (this.kind) {
            default: {
                return new RealmFeedList((RealmProvider) this.first.get(), (FeedItemMapper) this.second.get());
            }
            case 4: {
                return new PremiumStatusSource((Context) this.first.get(), (AppPreferences) this.second.get());
            }
            case 3: {
                return new PostDeliveredReasonBinder((Context) this.first.get(), (PostItemActions) this.second.get());
            }
            case 2: {
                return new PostItemCompanyHeaderBinder((PostItemActions) this.first.get(), (CompanyLogoBinder) this.second.get());
            }
            case 1: {
                return new PostImageBinder((ImageLoader2) this.first.get(), (CardPostItemActions) this.second.get());
            }
            case 0: {
                return new SyncApiRealmHolder((ApiProvider) this.first.get(), (RealmProvider) this.second.get());
            }
        }
    }

    /**
     * The argument order is first, second, kind. A supplier that yields the wrong type fails only
     * when get runs, with ClassCastException.
     */
    public FactoryProvider(final Supplier first, final Supplier second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public static FactoryProvider postItemCompanyHeaderBinder(final Supplier supplier, final Supplier supplier2) {
        return new FactoryProvider(supplier, supplier2, 2);
    }

    public static FactoryProvider postDeliveredReasonBinder(final Supplier supplier, final Supplier supplier2) {
        return new FactoryProvider(supplier, supplier2, 3);
    }
}
