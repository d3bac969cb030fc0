/*
 * Shows cut-out card bitmaps over a root layout and animates them. Cards are registered with
 * addCard, given views by addCardViews, faded in by start, optionally moved into a pile by gather,
 * and removed by recycleCards. Every method that touches views checks for the main thread and
 * throws on any other. An AtomicBoolean records whether an animation is marked running, and each
 * card keeps its latest ViewPropertyAnimator so cancelAnimations can stop it.
 */
package app.ui.animation

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.imaging.Region
import net.eightapp.R
import display.DisplayUnits
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class CardAnimator {
    /**
     * Set by start and gather. Cleared by cancelAnimations and by the last gather end action, but
     * not when a plain fade-in finishes, so start runs only once until cancelAnimations or reset
     * is called.
     */
    private val animating = AtomicBoolean(false)
    /**
     * Created by addCardViews for its first card only, so it stays null while no card exists.
     */
    private var backgroundView: View? = null

    val cards = CardCollection()

    fun cancelAnimations() {
        // getAndSet checks and clears the flag in one step, so only one caller goes on to cancel a
        // marked run.
        if (!animating.getAndSet(false)) {
            return
        }

        cards.toList().forEach {
            // Only the animator stored per card is cancelled; the background fade in start and the
            // highlight fades in gather are not stored here.
            it.animator.get()?.cancel()
        }
    }

    /**
     * Puts the background and every card view back to hidden (their state after [addCardViews]),
     * stopping a running animation, so [start] can run again.
     */
    fun reset() {
        checkMainThread()
        cancelAnimations()
        backgroundView?.alpha = 0f
        cards.forEach { card ->
            card.bitmapView?.alpha = 0f
            card.highlightView?.alpha = 0f
        }
    }

    /**
     * Fades the background and each cut-out card in over its detected region. Does nothing while
     * an animation already runs; [cancelAnimations] stops it.
     */
    fun start() {
        checkMainThread()
        // A second call returns here while the flag is set, even after the fade has visually
        // finished.
        if (animating.getAndSet(true)) {
            return
        }
        backgroundView?.animate()?.alpha(1f)?.setDuration(FADE_IN_MILLIS)?.start()
        // Cards whose views do not exist yet are skipped; each stored animator replaces the card's
        // previous one.
        cards.forEach { card ->
            card.bitmapView?.let { view ->
                card.animator.set(view.animate().alpha(1f).setDuration(FADE_IN_MILLIS).also { it.start() })
            }
        }
    }

    /**
     * Moves the cards whose OCR result has arrived ([ocrResults]: the OCR card results, whose
     * image path sits in `bio`) into one small pile at the bottom centre of a [width] by [height]
     * root, the highlight views with them; once the last one lands, [onGathered] gets the top card
     * of the pile. Does nothing when no card has a result.
     */
    fun gather(width: Int, height: Int, ocrResults: Iterable<app.model.Session>, onGathered: (ImageView) -> Unit) {
        checkMainThread()
        // Results are matched by exact path string, and duplicate paths count once.
        val paths = ocrResults.map { it.bio }.toSet()
        // Keeps the collection's insertion order, which decides each card's pile offset and which
        // view reaches onGathered.
        val views = cards.filter { it.imageFilePath in paths }.mapNotNull { card -> card.bitmapView?.let { card to it } }
        if (views.isEmpty()) {
            return
        }
        animating.set(true)
        val pileX = width / 2f
        // Example: a 1080 by 1920 root puts the pile centre at (540, 1536).
        val pileY = height * GATHER_PILE_Y_RATIO
        // Counts down in each end action, so onGathered waits until every moved view has finished.
        val remaining = java.util.concurrent.atomic.AtomicInteger(views.size)
        views.forEachIndexed { index, (card, view) ->
            // Each card lands a little lower than the one before, so the pile shows its edges.
            val offset = DisplayUnits.dipIntToPixels(view.context, GATHER_STEP_DP) * index
            // Translation places the view's unscaled top-left corner, and scaling uses the default
            // centre pivot, so the shrunken card is centred on the pile point. For example, a 300
            // px wide view with pileX 540 gets toX 390.
            val toX = pileX - view.width / 2f
            val toY = pileY - view.height / 2f + offset
            card.highlightView?.animate()?.alpha(0f)?.setDuration(GATHER_MILLIS)?.start()
            card.animator.set(
                view.animate()
                    .alpha(1f)
                    .scaleX(GATHER_SCALE)
                    .scaleY(GATHER_SCALE)
                    .translationX(toX)
                    .translationY(toY)
                    .setDuration(GATHER_MILLIS)
                    .withEndAction {
                        if (remaining.decrementAndGet() == 0) {
                            animating.set(false)
                            // Passes the view of the last matched card, which carries the largest
                            // downward offset.
                            onGathered(views.last().second)
                        }
                    }
                    .also { it.start() }
            )
        }
    }

    /**
     * Needs a laid-out root, because the background copies root.width and root.height. For each
     * card it adds a padded, shadowed bitmap view and a highlight view sized to the card, all at
     * alpha 0 until start. Calling it again adds new views and overwrites each card's view
     * references.
     */
    fun addCardViews(root: ViewGroup) {
        checkMainThread()

        cards.toList().forEach { card ->
            if (backgroundView == null) {
                backgroundView = View(root.context).apply {
                    setBackgroundColor(ContextCompat.getColor(root.context, R.color.background_white))
                    alpha = 0f
                }.also { root.addView(it, RelativeLayout.LayoutParams(root.width, root.height)) }
            }

            val region = card.region
            val leftTop = region.leftTop
            val rightBottom = region.rightBottom
            val rightTop = region.rightTop
            val leftBottom = region.leftBottom

            // The card's on-screen size is derived from the mean diagonal and the bitmap's aspect ratio.
            val cardWidth = (card.distance(leftTop, rightBottom) + card.distance(rightTop, leftBottom)) / 2
            val aspectRatio = card.bitmap.height.toDouble() / card.bitmap.width.toDouble()
            // The angle is the bitmap diagonal's slope, so sin and cos split the mean diagonal
            // into height and width. Example: a 400 by 300 bitmap gives ratio 0.75, and a mean
            // diagonal of 500 gives cardHeight ≈ 300 and xOffset ≈ 200, truncated to Int.
            val angle = atan(aspectRatio)
            val cardHeight = (sin(angle) * cardWidth).toInt()
            val xOffset = (cos(angle) * cardWidth).toInt() / 2
            val yOffset = cardHeight / 2

            // The rect is axis-aligned around the region's centre, so any tilt of the detected
            // corners is not reproduced.
            val center = region.center
            val bitmapRect = Rect(
                center.x - xOffset,
                center.y - yOffset,
                center.x + xOffset,
                center.y + yOffset
            )

            val bitmap = card.bitmap
            // The card_shadow background shows in this 6 dp border around the bitmap, while the
            // highlight uses the unpadded rect.
            val paddingPx = DisplayUnits.dipIntToPixels(root.context, 6)
            val paddedRect = Rect(
                bitmapRect.left - paddingPx,
                bitmapRect.top - paddingPx,
                bitmapRect.right + paddingPx,
                bitmapRect.bottom + paddingPx
            )

            val bitmapView = ImageView(root.context).apply {
                setImageBitmap(bitmap)
                alpha = 0f
                adjustViewBounds = true
                scaleType = ImageView.ScaleType.FIT_CENTER
                setBackgroundResource(R.drawable.card_shadow)
                // Position comes from translation relative to the top-left, not from layout rules,
                // and gather later overwrites these values.
                translationX = paddedRect.left.toFloat()
                translationY = paddedRect.top.toFloat()
                setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            }.also { root.addView(it, RelativeLayout.LayoutParams(paddedRect.width(), paddedRect.height())) }

            val highlightView = View(root.context).apply {
                setBackgroundColor(ContextCompat.getColor(root.context, R.color.eight_blue))
                alpha = 0f
                translationX = bitmapRect.left.toFloat()
                translationY = bitmapRect.top.toFloat()
            }.also { root.addView(it, RelativeLayout.LayoutParams(bitmapRect.width(), bitmapRect.height())) }

            card.bitmapView = bitmapView
            card.highlightView = highlightView
        }
    }

    /**
     * Detaches each card's views and the background and recycles every bitmap. The cards stay in
     * the collection, but their bitmaps can no longer be drawn.
     */
    fun recycleCards() {
        checkMainThread()

        cards.forEach { card ->
            card.highlightView?.let { removeFromParent(it) }
            card.bitmapView?.let { removeFromParent(it) }
            // The drawable is cleared before recycle so the view no longer points at the bitmap.
            card.bitmapView?.setImageDrawable(null)

            card.bitmap.recycle()
        }

        backgroundView?.let { removeFromParent(it) }
    }

    private fun checkMainThread() {
        if (Thread.currentThread().id != Looper.getMainLooper().thread.id) {
            throw UnsupportedOperationException("This method have to be called on main/UI thread.")
        }
    }

    /**
     * Does not check the thread; views are created later by addCardViews.
     */
    fun addCard(bitmap: Bitmap, imageFilePath: String, region: Region) {
        val triangle = AnimatedCard(bitmap, imageFilePath, region)
        cards.putCard(triangle)
    }

    private fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Holds one card's bitmap, source path and detected region, plus the views and latest animator
     * that CardAnimator attaches. The animator sits in an AtomicReference, and cancelAnimations,
     * unlike the view methods, does not check the thread.
     */
    class AnimatedCard(val bitmap: Bitmap, val imageFilePath: String, val region: Region) {
        val animator: AtomicReference<ViewPropertyAnimator> = AtomicReference()
        var highlightView: View? = null
        var bitmapView: ImageView? = null

        /**
         * Euclidean distance truncated to Int, for example (0,0) to (3,4) gives 5.
         */
        fun distance(point1: Point, point: Point): Int {
            val xDiff = (point.x - point1.x).toDouble()
            val yDiff = (point.y - point1.y).toDouble()
            return sqrt(xDiff * xDiff + yDiff * yDiff).toInt()
        }
    }

    /**
     * Read-only Collection keyed by imageFilePath that remembers each entry's insertion index for
     * ordering, with every access locked on the map. The copy constructor renumbers the other
     * collection's cards from 0 in its iteration order.
     */
    class CardCollection(other: CardCollection? = null) : Collection<AnimatedCard> {
        private val cardsByPath = LinkedHashMap<String, IndexedCard>()

        init {
            other?.forEachIndexed { index, card ->
                cardsByPath[card.imageFilePath] = IndexedCard(index, card)
            }
        }

        private data class IndexedCard(val index: Int, val card: AnimatedCard)

        /**
         * The index is the current size, so re-adding a path replaces the old card and moves it to
         * the end. For example, a, b and c at 0, 1 and 2 followed by a again give a index 3 and
         * the order b, c, a.
         */
        fun putCard(card: AnimatedCard) {
            synchronized(cardsByPath) {
                cardsByPath.put(card.imageFilePath, IndexedCard(cardsByPath.size, card))
            }
        }

        override fun contains(element: AnimatedCard): Boolean {
            synchronized(cardsByPath) {
                // Scans every entry by identity, so the cost is linear in size.
                return cardsByPath.values.any { it.card === element }
            }
        }


        override fun containsAll(elements: Collection<AnimatedCard>): Boolean {
            synchronized(cardsByPath) {
                // The nested contains locks the same monitor again, which is allowed because
                // monitors are reentrant; each duplicate in elements is checked separately.
                return elements.filter { contains(it) }.size == elements.size
            }
        }

        fun getCard(imageFilePath: String): AnimatedCard? {
            synchronized(cardsByPath) {
                return cardsByPath[imageFilePath]?.card
            }
        }

        override fun isEmpty(): Boolean {
            synchronized(cardsByPath) {
                return cardsByPath.isEmpty()
            }
        }

        override val size: Int
            get() {
                synchronized(cardsByPath) {
                    return cardsByPath.size
                }
            }

        // Iterates over a snapshot ordered by insertion index.
        override fun iterator(): Iterator<AnimatedCard> {
            synchronized(cardsByPath) {
                return cardsByPath
                    .values
                    .sortedBy { it.index }
                    .map {
                        it.card
                    }
                    .iterator()
            }
        }

        /**
         * Not an override, since Collection has no add; it returns true even when a card with the
         * same path is replaced.
         */
        fun add(element: AnimatedCard): Boolean {
            putCard(element)
            return true
        }
    }

    /**
     * Durations are in milliseconds. Cards shrink to 40% in a pile at 80% of the root height, each
     * 4 dp below the previous one.
     */
    private companion object {
        const val FADE_IN_MILLIS = 300L
        const val GATHER_MILLIS = 400L
        const val GATHER_SCALE = 0.4f
        const val GATHER_PILE_Y_RATIO = 0.8f
        const val GATHER_STEP_DP = 4
    }
}
