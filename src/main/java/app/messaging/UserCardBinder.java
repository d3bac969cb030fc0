/*
 * Fills a person card from each PersonDetailHeader it receives: the icon goes through the
 * subscription manager's icon binder, and the name and subtitle go into the two text views.
 */
package app.messaging;

import android.widget.TextView;

import app.person.detail2.PersonDetailHeader;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.functions.Consumer;

public final class UserCardBinder implements Consumer {
    public final SubscriptionManager manager;
    public final CircleImageView userIcon;
    public final TextView titleView;
    public final TextView subtitleView;

    public UserCardBinder(SubscriptionManager subscriptionManager, CircleImageView circleImageView, TextView textView, TextView textView2) {
        this.manager = subscriptionManager;
        this.userIcon = circleImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /**
     * Each emission overwrites the icon, the title and the subtitle, so none of them keeps a value
     * from an earlier header.
     */
    @Override
    public final void accept(Object obj) {
        PersonDetailHeader header = (PersonDetailHeader) obj;
        this.manager.userIconBinder.bind(this.userIcon, header.iconUrl, null);
        this.titleView.setText(header.name);
        this.subtitleView.setText(header.subtitle);
    }
}
