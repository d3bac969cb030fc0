/*
 * Implements ViewBinding with no fields, constructor or inflate factory; getRoot is its only
 * member.
 */
package net.dorviria.component.main.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ListItemPopularFenraBexContentDeletedBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
