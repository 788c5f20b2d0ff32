/*
 * Shows sent requests as rows of method, URL, status, time taken and when the request was sent.
 * HistoryFragment replaces the list through submitList, and each bind fills one row and wires a
 * click callback to its entry. The status text takes its colour from the code's class.
 */
package com.miverel.app.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.miverel.app.R
import com.miverel.app.data.model.RequestHistory
import com.miverel.app.databinding.ItemHistoryBinding
import java.text.DateFormat
import java.util.Date

class HistoryAdapter(
    private val onClick: (RequestHistory) -> Unit
) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

    /**
     * Swapped whole by submitList and never mutated here.
     */
    private var items: List<RequestHistory> = emptyList()

    fun submitList(list: List<RequestHistory>) {
        items = list
        // Redraws all rows, because no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RequestHistory) {
            binding.tvMethod.text = item.method
            binding.tvUrl.text = item.url
            binding.tvStatus.text = "${item.statusCode}"
            // Coloured by class; anything outside 2xx to 4xx takes the 5xx colour.
            val statusColor = when (item.statusCode) {
                in 200..299 -> R.color.status_2xx
                in 300..399 -> R.color.status_3xx
                in 400..499 -> R.color.status_4xx
                else -> R.color.status_5xx
            }
            // For example, 302 takes the 3xx colour, and 0 or 600 takes the 5xx colour.
            binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context, statusColor))
            // For example, responseTimeMs 250 shows as 250ms.
            binding.tvTime.text = "${item.responseTimeMs}ms"
            // Date takes milliseconds since the epoch. Short date and time follow the device
            // locale.
            binding.tvTimestamp.text =
                DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(item.timestamp))
            // Reset on every bind, so a recycled row opens the entry it now shows.
            binding.root.setOnClickListener { onClick(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
