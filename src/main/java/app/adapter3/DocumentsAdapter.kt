/*
 * Binds a list of file paths to document rows, where a null entry shows icon1 with the container
 * hidden instead of a file. For a path, the bind strips the text up to the first path separator,
 * uses the text after the last dot, lower-cased, to choose a thumbnail, and shows the stripped
 * name as the label. The delete icon appears only for non-empty paths while canDeleteFiles is
 * true, and both click listeners are set again on every bind.
 */
package app.adapter3

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.base.BaseBindingAdapter
import app.ui.binding.IconBinding
import app.util2.BindingViewHolder
import field.service.schedule.management.software.R
import java.io.File
import java.util.Locale

class DocumentsAdapter(
        val filePaths: ArrayList<String?>,
        var canDeleteFiles: Boolean,
        val onItemAction: (Int, Int, AppCompatTextView) -> Unit
) : BaseBindingAdapter<String?>(filePaths, R.layout.item_customer_documents) {

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder<IconBinding>
        val item = filePaths[position]
        bindingHolder.binding.icon1.visibility = if (item == null) View.VISIBLE else View.GONE
        bindingHolder.binding.container.visibility = if (item == null) View.GONE else View.VISIBLE
        // Lower-cased extension of the file name, null when there is no file
        var ext: String? = null
        if (item != null) {
            try {
                var name: String = item
                if (!TextUtils.isEmpty(name)) {
                    // Only the first separator is removed, so "docs/a/report.pdf" becomes
                    // "a/report.pdf".
                    val index = name.indexOf(File.separator)
                    if (index != -1) {
                        name = name.substring(index + 1)
                    }
                }
                // Trailing empty pieces are dropped, so "report.PDF" gives ["report","PDF"] and
                // ext "pdf", "notes." gives ["notes"] and ext "notes", and an empty name gives no
                // parts and ext "".
                val parts = name.split("\\.".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()

                ext = if (parts.isNotEmpty()) parts[parts.size - 1].lowercase(Locale.getDefault()) else ""

            } catch (e: Exception) {
                e.printStackTrace()
                ext = ""
            }
        }

        when {
            // Order matters: "docx" is tested before "doc"; with no match the icon is cleared.
            ext?.endsWith("pdf") == true  -> bindingHolder.binding.icon2.setImageResource(R.drawable.icn_thumb_pdf)
            // endsWith tests suffixes, so "jpeg" gets no thumbnail while any extension ending in
            // "pdf" gets the PDF one.
            ext?.endsWith("docx") == true -> bindingHolder.binding.icon2.setImageResource(R.drawable.icn_thumb_docx)
            ext?.endsWith("doc") == true  -> bindingHolder.binding.icon2.setImageResource(R.drawable.icn_thumb_doc)
            ext?.endsWith("jpg") == true  -> bindingHolder.binding.icon2.setImageResource(R.drawable.icn_thumb_jpg)
            else -> bindingHolder.binding.icon2.setImageDrawable(null)
        }

        // This repeats the prefix stripping above; a null item sets the label text to null.
        bindingHolder.binding.label.text = item?.let {
            var name = it
            if (!TextUtils.isEmpty(name)) {
                val index = name.indexOf(File.separator)
                if (index != -1) {
                    name = name.substring(index + 1)
                }
            }
            name
        }

        // isNullOrEmpty excludes both the null placeholder and an empty path from showing the
        // delete icon.
        bindingHolder.binding.icon3.visibility = if (item.isNullOrEmpty().not() && canDeleteFiles) View.VISIBLE else View.GONE
        bindingHolder.binding.icon3.bringToFront()
        bindingHolder.binding.icon3.setOnClickListener(FilenameClickListener(this, bindingHolder))
        bindingHolder.binding.root.setOnClickListener(EmptyAwareClickListener(item, this, bindingHolder))
    }
}
