/*
 * Displays saved collections in a RecyclerView, one row per collection with its name and request
 * count. The owner passes in the click and delete callbacks and pushes new data through
 * submitList. submitList replaces the whole list and redraws every row.
 */
package com.miverel.app.ui.collections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miverel.app.data.model.CollectionWithCount
import com.miverel.app.databinding.ItemCollectionBinding

class CollectionAdapter(
    private val onClick: (CollectionWithCount) -> Unit,
    private val onDelete: (CollectionWithCount) -> Unit
) : RecyclerView.Adapter<CollectionAdapter.ViewHolder>() {

    private var items: List<CollectionWithCount> = emptyList()

    fun submitList(list: List<CollectionWithCount>) {
        items = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemCollectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CollectionWithCount) {
            binding.tvName.text = item.name
            // The count is pluralised except for exactly one, giving "1 request", "0 requests" and
            // "3 requests".
            binding.tvCount.text = "${item.requestCount} request${if (item.requestCount != 1) "s" else ""}"
            // The listeners are set again on each bind because holders are reused, so each
            // callback receives the row's current item.
            binding.root.setOnClickListener { onClick(item) }
            binding.btnDelete.setOnClickListener { onDelete(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Reads from the list most recently passed to submitList.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
