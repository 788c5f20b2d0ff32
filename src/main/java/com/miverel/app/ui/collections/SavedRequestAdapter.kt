/*
 * Shows a collection's saved requests as rows of method, name and URL. The owning fragment passes
 * in click and delete callbacks and replaces the whole list through submitList. Each ViewHolder
 * binding fills a row from one SavedRequest and wires both callbacks to that item.
 */
package com.miverel.app.ui.collections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miverel.app.data.model.SavedRequest
import com.miverel.app.databinding.ItemSavedRequestBinding

class SavedRequestAdapter(
    private val onClick: (SavedRequest) -> Unit,
    private val onDelete: (SavedRequest) -> Unit
) : RecyclerView.Adapter<SavedRequestAdapter.ViewHolder>() {

    /**
     * Replaced as a whole by submitList and never changed in place.
     */
    private var items: List<SavedRequest> = emptyList()

    fun submitList(list: List<SavedRequest>) {
        items = list
        // Rebinds every row, since the list is swapped without comparing it to the previous one.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemSavedRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SavedRequest) {
            binding.tvMethod.text = item.method
            binding.tvName.text = item.name
            binding.tvUrl.text = item.url
            // Listeners are set again on every bind, so a recycled row always reports the item it
            // currently shows.
            binding.root.setOnClickListener { onClick(item) }
            binding.btnDelete.setOnClickListener { onDelete(item) }
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSavedRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
