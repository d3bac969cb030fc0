package app.measurement.internal;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
import app.clicklisteners.HolderClickListener;
import app.image.glide.ImageLoader2;
import app.view.CardImageLoader;
import app.view.TextViewHelper;
import app.taltatia.TaltaTiaItem;
import app.profile.card.JobType;
import app.person2.LinkStatusIcon;
import app.person2.PersonProfileFlagged;
import core.option.Option;
import core.option.Some;
import core.option.None;
import app.function.Function1;
import app.ui3.SelectableItemHolder;
import app.ui3.SelectionChangeListener;
import app.gesture.ImageLoaderExtensions;
import image.loadable.LoadableImage;
import tasks.Continuation;
import tasks.Task;
import tasks.Tasks;
import instanceid.TokenCache;
import instanceid.TokenClient;
import instanceid.TokenFailure;
import instanceid.ActivityModuleHolder;
import instanceid.CareerTabFragment2;
import instanceid.RawCardInfoBinder;
import shared.PresenterHolder;

import kotlin.NoWhenBranchMatchedException;

import net.eightapp.R;
import net.dorviria.common.ui.views.DorviRiaView;
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaViewHolder;
import net.dorviria.domain.card.CardImage;
import net.dorviria.domain.user.UserIcon;

/**
 * Each constructor fills the three fields with different types, and each method casts them back to
 * one layout. Calling a method on an instance built by the wrong constructor throws
 * ClassCastException.
 */
public final class ItemBinder implements Continuation {

    public final Object imageLoader;

    public final Object iconLoader;

    public final Object context;

    /**
     * Layout used by then(): context is the FirebaseInstanceId, imageLoader is the sender id and
     * iconLoader is the scope.
     */
    public ItemBinder(
        Object context,
        String imageLoader,
        String iconLoader
    ) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.iconLoader = iconLoader;
    }

    /**
     * Layout used by bindTaltaTia: an Android Context, a CardImageLoader and the
     * department/title binder.
     */
    public ItemBinder(
        Context context,
        CardImageLoader cardImageLoader,
        Intrinsics departmentTitleBinder
    ) {
        this.context = context;
        this.imageLoader = cardImageLoader;
        this.iconLoader = departmentTitleBinder;
    }

    /**
     * Layout used by bindCard: a DepartmentTitleBinder, an ImageLoader2 and a UserIconBinder.
     */
    public ItemBinder(
        DepartmentTitleBinder context,
        ImageLoader2 imageLoader2,
        UserIconBinder iconLoader
    ) {
        this.context = context;
        this.imageLoader = imageLoader2;
        this.iconLoader = iconLoader;
    }

    public final void bindTaltaTia(
        MyPageTaltaTiaViewHolder.CareerContent viewHolder,
        TaltaTiaItem taltaTiaItem
    ) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(taltaTiaItem, "taltaTiaItem");
        TextView textView = viewHolder.periodText;
        Object context = this.context;
        Intrinsics.checkNotNullParameter((Context) context, "context");

        String string;
        Context context1 = (Context) context;
        // A current job with no end date shows the "now" text as its end. Other jobs show the
        // unset text only when both dates are null.
        if (taltaTiaItem.jobStatus == JobType.CURRENT_JOB) {
            Date date = taltaTiaItem.dateTo;
            String string2;
            if (date != null) {
                string2 = taltaTiaItem.formatDateOrUnset(date, context1);
            } else {
                string2 = context1.getString(R.string.common_unset_usage_period_now);
                Intrinsics.checkNotNullExpressionValue(
                    string2,
                    "context.getString(R.stri…n_unset_usage_period_now)"
                );
            }
            string =
                context1.getString(
                    R.string.career_history_career_date_join,
                    taltaTiaItem.formatDateOrUnset(taltaTiaItem.dateFrom, context1),
                    string2
                );
            Intrinsics.checkNotNullExpressionValue(
                string,
                "{\n                    va…n, end)\n                }"
            );
        } else {
            Date date2 = taltaTiaItem.dateFrom;
            // One known date is enough to show a range; the missing side is formatted by
            // formatDateOrUnset.
            if (date2 != null || taltaTiaItem.dateTo != null) {
                string =
                    context1.getString(
                        R.string.career_history_career_date_join,
                        taltaTiaItem.formatDateOrUnset(date2, context1),
                        taltaTiaItem.formatDateOrUnset(taltaTiaItem.dateTo, context1)
                    );
                Intrinsics.checkNotNullExpressionValue(
                    string,
                    "{\n                    va…n, end)\n                }"
                );
            } else {
                string = context1.getString(R.string.common_unset_usage_period_not_set);
                Intrinsics.checkNotNullExpressionValue(
                    string,
                    "{\n                    co…ot_set)\n                }"
                );
            }
        }

        textView.setText(string);
        TextViewHelper.setTextOrInvisible(viewHolder.companyNameText, taltaTiaItem.companyName);

        ((Intrinsics)this.iconLoader)
            .bindDepartmentAndTitle(
                viewHolder.departmentText,
                viewHolder.titleText,
                taltaTiaItem.departmentAndTitle
            );
        // A recycled holder may still carry the previous item's image request in its tag. Clearing
        // it first keeps a late load from landing on this row.
        Object tag = viewHolder.cardView.getImageView().getTag();
        ImageLoader2.ImageResponse imageResponse;
        if (tag instanceof ImageLoader2.ImageResponse) {
            imageResponse = (ImageLoader2.ImageResponse) tag;
        } else {
            imageResponse = null;
        }

        if (imageResponse != null) {
            imageResponse.clear();
        }

        // The new request is stored in the tag so the next bind can clear it.
        viewHolder.cardView.getImageView().setTag(
            ImageLoaderExtensions.loadCardImage(
                ((CardImageLoader)this.imageLoader),
                taltaTiaItem.cardImage,
                viewHolder.cardView
            )
        );
    }

    public final void bindCard(
            SelectableItemHolder holder,
            PersonProfileFlagged person,
            Function1 function1
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The listener is removed before setChecked below, so rebinding does not report a change
        // for this item.
        holder.getSelectionBox().setOnCheckedChangeListener(null);
        CardImage cardImages = person.getCardImage();
        DorviRiaView view = holder.getCardView();
        ImageLoaderExtensions.cancelImageLoad(view);
        if (cardImages instanceof CardImage.Url) {
            view = holder.getCardView();
            view.setTag(ImageLoaderExtensions.loadImage(((ImageLoader2) imageLoader), (LoadableImage) cardImages, view));
        } else if (cardImages instanceof CardImage.NoImage) {
            view = holder.getCardView();
            Objects.requireNonNull((CardImage.NoImage) cardImages);
            view.setImageResource(R.drawable.img_business_card_noimage_s);
        } else {
            // Only Url and NoImage are handled; any other CardImage subtype fails here.
            throw new NoWhenBranchMatchedException();
        }
        Option<UserIcon> optionUserIcon = person.getUserIcon();
        Object tag = holder.getUserIcon().getTag();
        ImageLoader2.ImageResponse imageResponse = null;
        if (tag instanceof ImageLoader2.ImageResponse) {
            imageResponse = (ImageLoader2.ImageResponse) tag;
        }
        if (imageResponse != null) {
            imageResponse.clear();
        }
        if (optionUserIcon instanceof Some) {
            UserIcon userIcon = (UserIcon) ((Some) optionUserIcon).value;
            ((UserIconBinder) iconLoader).bindIcon(holder.getUserIcon(), userIcon, null);
        } else if (optionUserIcon instanceof None) {
            // Without an icon the drawable is cleared, so a recycled view keeps no earlier
            // person's icon.
            holder.getUserIcon().setImageDrawable(null);
        }
        holder.getSelectionBox().setChecked(person.isMe());
        holder.getName().setText(person.getName());
        holder.getCompanyName().setText(person.getCompanyName());
        ((DepartmentTitleBinder) context).bindDepartmentAndTitle(holder, person.getDepartment(), person.getTitle());
        LinkStatusIcon linkStatusIcon = person.getLinkStatusIcon();
        TextViewHelper.setRightDrawable(holder.getName(), linkStatusIcon.getIconResId());
        // The listener is attached last, after the checked state is set from isMe().
        holder.getSelectionBox().setOnCheckedChangeListener(new SelectionChangeListener(function1));
        holder.getView().setOnClickListener(new HolderClickListener(holder, 3));
    }

    @Override
    public final Object then(Task task) {
        FirebaseInstanceId instanceId = (FirebaseInstanceId) this.context;
        String senderId = (String) this.imageLoader;
        String scope = (String) this.iconLoader;
        String instanceId2 = instanceId.e();
        com.google.firebase.iid.a_2.a_3 token = instanceId.j(senderId, scope);
        // A concurrent call for the same (senderId, scope) pair reuses the pending task under the
        // cache lock, so only one token request per pair is in flight.
        if (instanceId.o(token)) {
            TokenCache cache = instanceId.e;
            synchronized (cache) {
                Pair<String, String> key = Pair.create(senderId, scope);
                task = (Task) cache.requests.get(key);
                if (task != null) {
                    if (Log.isLoggable("FirebaseInstanceId", 3)) {
                        // These builders are created and then dropped, so debug logging produces
                        // no output.
                        new StringBuilder(String.valueOf(key).length() + 29);
                    }
                } else {
                    if (Log.isLoggable("FirebaseInstanceId", 3)) {
                        new StringBuilder(String.valueOf(key).length() + 24);
                    }
                    TokenClient client = instanceId.d;
                    Objects.requireNonNull(client);
                    task = client.requestToken(instanceId2, senderId, scope, new Bundle())
                            .continueWith(Runnable::run, new ActivityModuleHolder(client))
                            .continueWithTask(instanceId.a, new CareerTabFragment2(instanceId, senderId, scope, instanceId2))
                            .addListener(Runnable::run, new RawCardInfoBinder(instanceId, token))
                            .whenComplete(cache.executor, new PresenterHolder(cache, key));
                    // The task is stored only after the whole chain is built, while the lock is
                    // still held.
                    cache.requests.put(key, task);
                }
            }
        } else {
            // When o(token) is false, no request is made and an already-completed failure task is
            // returned.
            task = Tasks.forValue(new TokenFailure(token.a));
        }
        return task;
    }
}
