/*
 * bind prepares the view and hands off to show. show lays out the full text and, once layout is
 * done, decides whether to cut it. Each link's click calls show again with the state flipped, so
 * the expanded state lives only in those closures, one per bound view. The builder object itself
 * is kept, so changing its fields after build affects the next render of every bound view.
 */
package app.ui2

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Shows a long text collapsed to [Builder.maxLines] lines with a "More" link, and expanded with a
 * "Less" link (when toggling is enabled). One instance can serve many text views.
 */
class ExpandableText private constructor(private val config: Builder) {

    class Builder {
        var maxLines: Int = 3
        var minLines: Int = 1
        var moreText: String = "More"
        var lessText: String = "Less"
        var moreColor: Int = 0
        var lessColor: Int = 0
        var animated: Boolean = false
        var toggleEnabled: Boolean = true
        var expanded: Boolean = false
        var underlineLinks: Boolean = false

        fun build(): ExpandableText = ExpandableText(this)
    }

    /** Puts [text] into [textView], collapsed unless the builder says expanded. */
    fun bind(textView: TextView, text: String?) {
        val content = text ?: ""
        textView.minLines = config.minLines
        // Without a link movement method, the ClickableSpan links would not react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        show(textView, content, config.expanded)
    }

    private fun show(textView: TextView, content: String, expanded: Boolean) {
        // Lifts any earlier cap so that the layout below counts every line of the full text.
        textView.maxLines = Int.MAX_VALUE
        textView.text = content
        // Posting waits until the view has been laid out; if it still has no layout, the full text
        // stays.
        textView.post {
            val layout = textView.layout ?: return@post
            // Text that fits keeps no link, whether expanded or not.
            if (layout.lineCount <= config.maxLines) return@post
            if (expanded) {
                if (config.toggleEnabled) textView.text = withLink(content, config.lessText, config.lessColor) {
                    show(textView, content, false)
                }
            } else {
                val end = layout.getLineEnd(config.maxLines - 1)
                // Leaves room for the dots, space and link. For example, a last line ending at
                // offset 120 with "More" gives a cut of 112; very short lines floor at 0.
                val cut = (end - config.moreText.length - 4).coerceAtLeast(0)
                val shortText = content.substring(0, cut).trimEnd() + "..."
                textView.text = if (config.toggleEnabled) withLink(shortText, config.moreText, config.moreColor) {
                    show(textView, content, true)
                } else shortText
            }
        }
    }

    private fun withLink(text: String, link: String, color: Int, onClick: () -> Unit): CharSequence {
        val builder = SpannableStringBuilder(text).append(" ")
        val start = builder.length
        builder.append(link)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
            override fun updateDrawState(ds: TextPaint) {
                // A color of 0 keeps the paint's default link color.
                if (color != 0) ds.color = color
                ds.isUnderlineText = config.underlineLinks
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
