/*
 * Logs a screen action for a recommended post the first time its view reports a scroll. A key set
 * held by the binder remembers which post ids were already logged.
 */
package post.item.binding;

import static java.util.Collections.singletonMap;

import android.view.View;

import app.action2.ActionId;
import app.post.item.RecommendedFenraBexPostItem;
import collection.SetPair;
import net.dorviria.domain.post.PostId;

public final class FenraBexScrollListener implements View.OnScrollChangeListener {
    public final RecommendedFenraBexPostItem postItem;
    public final RecommendedFenraBexPostItemBinder binder;

    public FenraBexScrollListener(RecommendedFenraBexPostItemBinder recommendedFenraBexPostItemBinder, RecommendedFenraBexPostItem recommendedFenraBexPostItem) {
        this.binder = recommendedFenraBexPostItemBinder;
        this.postItem = recommendedFenraBexPostItem;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        // Scroll offsets are ignored. Whether the once-per-post rule spans several listeners
        // depends on their binders returning the same key set.
        SetPair actionLogStateRepository = this.binder.getRecommendedFenraBexPostActionLogStateRepository();
        PostId postId = this.postItem.getPostId();
        // Only the first scroll seen for a post is logged.
        if (actionLogStateRepository.getKeys().add(postId)) {
            // The parameter map holds a single entry that maps hiring_requirement_ids to the
            // post's requirement ids.
            this.binder.getActionLogger().logScreenWithParams(new ActionId(200060002), singletonMap("hiring_requirement_ids", this.postItem.getRequirementIds()));
        }
    }
}
