/*
 * Shows a list of files as centre-cropped image thumbnails in a RecyclerView and reports taps to a
 * listener. Callers fill the public files list. The adapter makes no notify calls itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import java.io.File

class FileAdapter(val listener: OnFileClickListener) : RecyclerView.Adapter<FileAdapter.FileViewHolder>() {

    val files: MutableList<File> = mutableListOf()

    inner class FileViewHolder(val binding: ItemFileBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    interface OnFileClickListener {
        fun onClickSavedItem(file: File, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val binding = ItemFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val currentFile = files[position]
        holder.binding.apply {
            imageView.loadImage(currentFile.absolutePath, scaleType = ImageView.ScaleType.CENTER_CROP)
            clickArea.setOnClickListener {
                // Reads adapterPosition at tap time, not the bound position, because items may
                // have moved since binding. It can be NO_POSITION (-1) while changes are pending.
                listener.onClickSavedItem(currentFile, holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = files.size

}
