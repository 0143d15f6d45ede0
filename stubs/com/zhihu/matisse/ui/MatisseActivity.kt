// Stand-in for Matisse's picker screen (com.zhihu.matisse.ui.MatisseActivity, not served here):
// a grid of the pictures MediaStore knows, of the requested types; tapping picks or unpicks one
// (up to the limit, numbered when countable), Apply returns them, back returns nothing.
package com.zhihu.matisse.ui

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zhihu.matisse.Matisse

/**
 * There is no album list, preview or camera capture here, unlike Matisse's picker screen.
 */
class MatisseActivity : AppCompatActivity() {

    class Item(val uri: Uri, val path: String)

    private val items = mutableListOf<Item>()
    private val picked = mutableListOf<Item>()
    private var countable = false
    private var maxSelectable = 1
    private lateinit var applyButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        countable = intent.getBooleanExtra(EXTRA_COUNTABLE, false)
        maxSelectable = intent.getIntExtra(EXTRA_MAX_SELECTABLE, 1)
        items.addAll(queryPictures(intent.getStringArrayExtra(EXTRA_MIME_TYPES)?.toList() ?: emptyList()))

        applyButton = Button(this).apply { setOnClickListener { apply() } }
        val grid = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(this@MatisseActivity, 3)
            adapter = PictureAdapter()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(applyButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        refreshApply()
    }

    private fun queryPictures(mimeTypes: List<String>): List<Item> {
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE)
        val found = mutableListOf<Item>()
        contentResolver.query(collection, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                if (mimeTypes.isNotEmpty() && cursor.getString(2) !in mimeTypes) continue
                found.add(Item(ContentUris.withAppendedId(collection, cursor.getLong(0)), cursor.getString(1) ?: ""))
            }
        }
        return found
    }

    private fun toggle(position: Int) {
        val item = items[position]
        if (!picked.remove(item)) {
            // Taps past the limit are silently ignored here; Matisse instead tells the user the
            // limit was reached.
            if (picked.size >= maxSelectable) return
            picked.add(item)
        }
        refreshApply()
    }

    private fun refreshApply() {
        applyButton.text = getString(android.R.string.ok) + " (${picked.size})"
        applyButton.isEnabled = picked.isNotEmpty()
    }

    private fun apply() {
        val data = Intent()
            .putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, ArrayList(picked.map { it.uri }))
            .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, ArrayList(picked.map { it.path }))
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private inner class PictureAdapter : RecyclerView.Adapter<PictureAdapter.Holder>() {
        inner class Holder(val frame: FrameLayout, val image: ImageView, val mark: TextView) : RecyclerView.ViewHolder(frame)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val size = parent.resources.displayMetrics.widthPixels / 3
            val image = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val mark = TextView(parent.context).apply {
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.rgb(255, 112, 67))
                setPadding(12, 4, 12, 4)
            }
            val frame = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
                setPadding(4, 4, 4, 4)
                addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                addView(mark, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
            }
            return Holder(frame, image, mark)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            Glide.with(holder.image).load(item.uri).into(holder.image)
            val order = picked.indexOf(item)
            holder.frame.setBackgroundColor(if (order >= 0) Color.rgb(255, 112, 67) else Color.TRANSPARENT)
            holder.mark.visibility = if (order >= 0) View.VISIBLE else View.GONE
            holder.mark.text = if (countable) (order + 1).toString() else "✓"
            // A tap anywhere on a cell toggles it here; in Matisse the check mark toggles and the
            // picture opens a preview.
            holder.frame.setOnClickListener {
                toggle(holder.adapterPosition)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        const val EXTRA_MIME_TYPES = "extra_mime_types"
        const val EXTRA_COUNTABLE = "extra_countable"
        const val EXTRA_MAX_SELECTABLE = "extra_max_selectable"
    }
}
