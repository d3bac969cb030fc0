/*
 * Binds data into two kinds of list row: bindTaltaTia fills a career row with a period text,
 * company, department, title and card image, and bindCard fills a selectable person row. The three
 * fields are untyped and their meaning depends on the constructor used. bindTaltaTia casts context
 * to Context and imageLoader to CardImageLoader, while bindCard casts imageLoader to ImageLoader2,
 * iconLoader to UserIconBinder and context to DepartmentTitleBinder. Calling a bind method on an
 * instance built with a constructor meant for the other one throws ClassCastException. Both
 * methods keep the current image response in a view's tag and clear the earlier one before binding
 * a new image.
 */
package app.measurement.internal;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.widget.TextView;

import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.factory.DepartmentTitleBinder;
import app.factory.UserIconBinder;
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

import kotlin.NoWhenBranchMatchedException;

import net.eightapp.R;
import net.dorviria.common.ui.views.DorviRiaView;
import net.dorviria.component.myPage.ui.taltaTia.MyPageTaltaTiaViewHolder;
import net.dorviria.domain.card.CardImage;
import net.dorviria.domain.user.UserIcon;

public final class ItemBinder {

    /**
     * A CardImageLoader for bindTaltaTia or an ImageLoader2 for bindCard, depending on the
     * constructor.
     */
    public final Object imageLoader;

    /**
     * Read only by bindCard, which casts it to UserIconBinder.
     */
    public final Object iconLoader;

    /**
     * A Context for bindTaltaTia, or a DepartmentTitleBinder for bindCard.
     */
    public final Object context;

    /**
     * Plain layout holding any object and two strings; neither bind method reads an instance
     * built this way.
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
     * Layout used by bindCard: the department/title binder in the context slot, ImageLoader2 for
     * card images and UserIconBinder for the user icon.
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

    /**
     * Fills a career row's period text, company, department, title and card image, and replaces
     * any earlier card image request held by the view.
     */
    public final void bindTaltaTia(
        MyPageTaltaTiaViewHolder.CareerContent viewHolder,
        TaltaTiaItem taltaTiaItem
    ) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(taltaTiaItem, "taltaTiaItem");
        TextView textView = viewHolder.getTermView();
        Object context = this.context;
        Intrinsics.checkNotNullParameter((Context) context, "context");

        String string;
        Context context1 = (Context) context;
        // For a current job a missing end date becomes the "now" text; for example a start date
        // with a null dateTo gives the join string of the formatted start and that "now" text.
        if (taltaTiaItem.getJobStatus() == JobType.CURRENT_JOB) {
            Date date = taltaTiaItem.getDateTo();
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
                    taltaTiaItem.formatDateOrUnset(taltaTiaItem.getDateFrom(), context1),
                    string2
                );
            Intrinsics.checkNotNullExpressionValue(
                string,
                "{\n                    va…n, end)\n                }"
            );
        } else {
            Date date2 = taltaTiaItem.getDateFrom();
            // Other jobs use the joined range when either date is set, passing a null end straight
            // to formatDateOrUnset; only when both dates are null does the not-set text appear.
            if (date2 != null || taltaTiaItem.getDateTo() != null) {
                string =
                    context1.getString(
                        R.string.career_history_career_date_join,
                        taltaTiaItem.formatDateOrUnset(date2, context1),
                        taltaTiaItem.formatDateOrUnset(taltaTiaItem.getDateTo(), context1)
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
        // The company goes through setTextOrInvisible, unlike department and title below, which
        // use setTextOrHide.
        TextViewHelper.setTextOrInvisible(viewHolder.getCompanyView(), taltaTiaItem.getCompanyName());

        // An empty department or title hides its view.
        TextViewHelper.setTextOrHide(viewHolder.getDepartmentView(), taltaTiaItem.getDepartmentAndTitle().getDepartment());
        TextViewHelper.setTextOrHide(viewHolder.getTitleView(), taltaTiaItem.getDepartmentAndTitle().getTitle());
        // The image view's tag holds the response from the previous bind; it is cleared before a
        // new load is started and stored in its place.
        Object tag = viewHolder.getCardImageView().getImageView().getTag();
        ImageLoader2.ImageResponse imageResponse;
        if (tag instanceof ImageLoader2.ImageResponse) {
            imageResponse = (ImageLoader2.ImageResponse) tag;
        } else {
            imageResponse = null;
        }

        if (imageResponse != null) {
            imageResponse.clear();
        }

        // The new response becomes the tag so the next bind of this view can clear it.
        viewHolder.getCardImageView().getImageView().setTag(
            ImageLoaderExtensions.loadCardImage(
                ((CardImageLoader)this.imageLoader),
                taltaTiaItem.getCardImage(),
                viewHolder.getCardImageView()
            )
        );
    }

    /**
     * Fills a selectable person row with card image, icon, name, company, department, title and
     * link icon, then reattaches the selection and click listeners.
     */
    public final void bindCard(
            SelectableItemHolder holder,
            PersonProfileFlagged person,
            Function1 function1
    ) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The listener is removed first so setChecked below does not call the old row's listener;
        // a new one is attached at the end.
        holder.getSelectionBox().setOnCheckedChangeListener(null);
        CardImage cardImages = person.getCardImage();
        DorviRiaView view = holder.getCardImage();
        ImageLoaderExtensions.cancelImageLoad(view);
        // Url images load through ImageLoader2 with the response kept in the tag, NoImage shows a
        // fixed placeholder drawable, and any other CardImage subtype throws
        // NoWhenBranchMatchedException.
        if (cardImages instanceof CardImage.Url) {
            view = holder.getCardImage();
            view.setTag(ImageLoaderExtensions.loadImage(((ImageLoader2) imageLoader), (LoadableImage) cardImages, view));
        } else if (cardImages instanceof CardImage.NoImage) {
            view = holder.getCardImage();
            Objects.requireNonNull((CardImage.NoImage) cardImages);
            view.setImageResource(R.drawable.img_business_card_noimage_s);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        Option<UserIcon> optionUserIcon = person.getUserIcon();
        // Same tag handling as the card image: an earlier icon response is cleared before the icon
        // is rebound.
        Object tag = holder.getUserIcon().getTag();
        ImageLoader2.ImageResponse imageResponse = null;
        if (tag instanceof ImageLoader2.ImageResponse) {
            imageResponse = (ImageLoader2.ImageResponse) tag;
        }
        if (imageResponse != null) {
            imageResponse.clear();
        }
        // Some binds the icon through UserIconBinder and None clears the drawable; any other
        // Option leaves the view as it was.
        if (optionUserIcon instanceof Some) {
            UserIcon userIcon = (UserIcon) ((Some) optionUserIcon).getValue();
            ((UserIconBinder) iconLoader).bindIcon(holder.getUserIcon(), userIcon, null);
        } else if (optionUserIcon instanceof None) {
            holder.getUserIcon().setImageDrawable(null);
        }
        holder.getSelectionBox().setChecked(person.isMe());
        holder.getName().setText(person.getNameOrUpdatingStatus());
        holder.getCompanyName().setText(person.getCompanyName());
        ((DepartmentTitleBinder) context).bindDepartmentAndTitle(holder, person.getDepartment(), person.getTitle());
        LinkStatusIcon linkStatusIcon = person.getLinkStatusIcon();
        TextViewHelper.setRightDrawable(holder.getName(), linkStatusIcon.getIconResId());
        holder.getSelectionBox().setOnCheckedChangeListener(new SelectionChangeListener(function1));
        // Tapping anywhere on the row toggles the box, which then reports through the listener set
        // just above.
        holder.getView().setOnClickListener(v -> holder.getSelectionBox().toggle());
    }
}
