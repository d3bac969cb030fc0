/*
 * Adds nothing to PostItemViewHolder; only passes the parent ViewGroup through.
 */
package net.dorviria.post.ui

import android.view.ViewGroup
import net.dorviria.post.ui.viewHolders.PostItemViewHolder

class PostItemsAdapterOnCreateViewHolderClosure(group: ViewGroup) : PostItemViewHolder(group)
