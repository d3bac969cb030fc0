/*
 * Adds nothing to UnknownPostItemViewHolder; only passes the parent ViewGroup through.
 */
package net.dorviria.post.ui

import android.view.ViewGroup
import net.dorviria.post.ui.viewHolders.UnknownPostItemViewHolder

class PostItemsAdapterOnCreateViewHolderClosure2(group: ViewGroup) : UnknownPostItemViewHolder(group)
