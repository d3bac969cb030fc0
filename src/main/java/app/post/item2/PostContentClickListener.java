/*
 * Forwards a click on a service-message post's content to handleServiceMessage on the post item
 * actions. It passes the captured post's message id together with the transition content.
 */
package app.post.item2;

import android.view.View;
import app.post.item.ServiceMessagePostItem;

public final class PostContentClickListener implements View.OnClickListener {
    public final PostItemDependencies owner;
    public final ServiceMessagePostItem postItem;
    public final ServiceMessagePostItem.TransitionContent content;

    public PostContentClickListener(PostItemDependencies postItemDependencies, ServiceMessagePostItem serviceMessagePostItem, ServiceMessagePostItem.TransitionContent transitionContent) {
        this.owner = postItemDependencies;
        this.postItem = serviceMessagePostItem;
        this.content = transitionContent;
    }

    @Override
    public final void onClick(View view) {
        PostItemDependencies postItemDependencies = this.owner;
        ServiceMessagePostItem serviceMessagePostItem = this.postItem;
        ServiceMessagePostItem.TransitionContent transitionContent = this.content;
        // The actions are looked up at click time rather than at construction, so whatever
        // getPostItemActions returns when the user taps is used.
        postItemDependencies.getPostItemActions().handleServiceMessage(serviceMessagePostItem.getServiceMessageId(), transitionContent);
    }
}
