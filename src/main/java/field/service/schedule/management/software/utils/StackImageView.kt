/*
 * Builds a horizontal row of overlapping user images inside an inflated container, with a "+N"
 * counter for the images past the visible limit. setImages rebuilds the whole row on each call: it
 * stores the list and callback, clamps the limit, then adds image views and the counter in an
 * order chosen by stackMode. Each view gets a translationZ relative to a neighbour, and
 * applyOverlap gives it a negative left margin. addCounter and applyOverlap read images,
 * visibleLimit and container, which setImages sets first.
 */
package field.service.schedule.management.software.utils

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import field.service.schedule.management.software.R
import field.service.schedule.management.software.database.entities.UserEntity
import app.util2.CircularImageView
import app.util2.CountView

class StackImageView(private var mContext: Context, attrs: AttributeSet?): LinearLayout(mContext, attrs) {

    private var container: LinearLayout?= null

    private var images: List<UserEntity>? = ArrayList()

    /**
     * Comes from XML with a default of 5 and is copied into visibleLimit at each setImages call.
     */
    private var maxVisibleImage: Int

    /**
     * A value of 1 puts the counter before the images; any other value (default 2) puts it after
     * them.
     */
    private var stackMode: Int

    /**
     * A value of 3 stacks each image below the previous one; any other value (default 4) stacks it
     * above.
     */
    private var zOrderMode: Int

    private var overlapWidth: Float

    /**
     * Number of images actually shown: maxVisibleImage clamped to the list size, e.g. 5 with 8
     * images, or 3 with 3 images.
     */
    private var visibleLimit = 0

    private var callback: ((Int, Int) -> Unit)? = null

    companion object {

        val TAG: String = StackImageView::class.java.simpleName!!
    }

    private var counterView: CountView? = null

    init {

        val a = mContext.obtainStyledAttributes(attrs,
            R.styleable.StackImageView
        )

        maxVisibleImage = a.getInteger(R.styleable.StackImageView_maxVisibleImage,5)

        overlapWidth = a.getDimension(R.styleable.StackImageView_imageOverlap, mContext.resources?.getDimension(R.dimen.dimen_5dp) ?: 0f)

        stackMode = a.getInt(R.styleable.StackImageView_stackMode, 2)

        zOrderMode = a.getInt(R.styleable.StackImageView_zOrderMode, 4)

        a.recycle()
    }

    fun setImages(images: List<UserEntity>?, callback: (Int, Int) -> Unit) {

        this.callback = callback

        this.images = images

        // Reset here so that clamping from an earlier, shorter list does not carry over.
        visibleLimit = maxVisibleImage

        removeAllViews()

        val  inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.stack_image_view, this)

        container = view.findViewById(R.id.linLayoutContainer)

        // A negative limit leaves the freshly inflated container empty.
        if (visibleLimit < 0) {
            Log.e(TAG, "Negative value not allowed for maxVisibleImage.")
            return
        }

         // A null list counts as size 0, so nothing is shown.
         if (visibleLimit > this.images?.size ?: 0) {
             visibleLimit = images?.size ?: 0
            Log.e(TAG, "Maximum visible image value is greater than provided images, so it will take total number of images as a MaxVisibleImage.")
        }

        // In stackMode 1 the counter goes in first, at the left; e.g. 8 images with a limit of 5
        // give "+3" followed by five images.
        if ((this.images?.size ?: 0 >0) && stackMode == 1) {
            if ((this.images?.size ?: 0 > visibleLimit))
                addCounter()
        }

        this.images?.let {

            // Runs up to size inclusive, so once i reaches visibleLimit or the end of the list the
            // else branch can append a trailing counter and stop; an empty list goes straight
            // there.
            for (i in 0..it.size) {

                if (i < it.size && i < visibleLimit) {

                    val imageView = CircularImageView(
                        mContext,i, callback
                    )

                    imageView.setImageResource(this.images?.get(i))

                    // place the new image below (3) or above the previously added one
                    if (zOrderMode == 3) {

                        if (container?.childCount ?: 0 > 0) {
                            // Each image takes the last child's Z minus one (0, -1, -2), so
                            // earlier images draw over later ones.
                            imageView.translationZ = (container?.getChildAt(container?.childCount?.minus(1)!!)?.translationZ?.minus(1) ?: 0f)
                        }
                    } else {

                        if (container?.childCount ?: 0 > 0) {
                            // Z rises by one per image (0, 1, 2), so each later image draws over
                            // the one before it.
                            imageView.translationZ = (container?.getChildAt(container?.childCount?.minus(1)!!)?.translationZ?.plus(1) ?: 0f)
                        }
                    }

                    container?.addView(imageView)

                    // Runs after addView because the container then holds the
                    // LinearLayout.LayoutParams that applyOverlap casts and edits.
                    applyOverlap(i, imageView)

                    if (i == it.size) {
                        break
                    }

                } else {
                    if (stackMode != 1) {
                        if (it.size > visibleLimit)
                            addCounter()
                    }
                    break
                }
            }
        }
    }

    private fun addCounter() {

        counterView = CountView(
            mContext, callback
        )

        // Hidden count, e.g. "+3" for 8 images and a limit of 5.
        counterView?.setText("+" + (this@StackImageView.images?.size?.minus(visibleLimit)))

        // A trailing counter (stackMode 2) continues the images' Z direction from the last child;
        // in other modes its Z is set one step the opposite way from child 0.
        if (zOrderMode == 3) {
            if (stackMode == 2) {
                if (container?.childCount ?: 0 > 0)
                    counterView?.translationZ = (container?.getChildAt(container?.childCount?.minus(1)!!)?.translationZ?.minus(1) ?: 0f)
            } else {
                if (container?.childCount ?: 0 > 0)
                    counterView?.translationZ = (container?.getChildAt(0)?.translationZ?.plus(1) ?: 0f)
            }
        } else {
            if (stackMode == 2) {
                if (container?.childCount ?: 0 > 0)
                    counterView?.translationZ = (container?.getChildAt(container?.childCount?.minus(1)!!)?.translationZ?.plus(1) ?: 0f)
            } else {
                if (container?.childCount ?: 0 > 0)
                    counterView?.translationZ = (container?.getChildAt(0)?.translationZ?.minus(1) ?: 0f)
            }
        }

        container?.addView(counterView)

        // -1 is passed as the position because applyOverlap finds the counter by its type, not by
        // its position.
        counterView?.let { applyOverlap(-1, it) }
    }

    /**
     * Pulls a view left through a negative left margin so it overlaps the view before it, e.g. an
     * overlap of 10px gives leftMargin -10.
     */
    private fun applyOverlap(postion: Int, view: View) {

        if (images?.size == 0) {
            Log.e(TAG, "Please provide Images List.")
            return
        }

        var lParams = view.layoutParams as LinearLayout.LayoutParams

        if (view is CircularImageView) {
            // The first image overlaps only when a counter comes before it, which means stackMode
            // 1 with hidden images.
            if (postion == 0) {

                if (stackMode == 1) {
                    if (images!!.size > visibleLimit) {
                        lParams.leftMargin = (-overlapWidth).toInt()
                        view.setLayoutParams(lParams)
                    }
                }
            } else {
                lParams.leftMargin = (-overlapWidth).toInt()
                view.setLayoutParams(lParams)
            }
        } else if (view is CountView) {

            // A trailing counter overlaps only when at least one image comes before it; in
            // stackMode 1 the counter is first, so its margin is left as it is.
            if (stackMode != 1 &&
                visibleLimit != 0) {
                lParams.leftMargin = (-overlapWidth).toInt()
                view.setLayoutParams(lParams)
            }
        }
    }
}
