/*
 * Shows the stored request history and lets the user clear it or reopen an entry in the builder.
 * onViewCreated collects a database flow of all history into HistoryAdapter and toggles the empty
 * text on each emission. Clearing goes through a confirmation dialog and a database call, and the
 * flow then delivers the empty list. Tapping an entry hands its method, URL, headers and body to
 * MainActivity.
 */
package com.miverel.app.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.miverel.app.R
import com.miverel.app.data.database.AppDatabase
import com.miverel.app.data.model.RequestHistory
import com.miverel.app.databinding.FragmentHistoryBinding
import com.miverel.app.ui.MainActivity
import kotlinx.coroutines.launch

class HistoryFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. binding throws outside that window.
     */
    private var _binding: FragmentHistoryBinding? = null
    private val binding get() = _binding!!

    private lateinit var db: AppDatabase
    /**
     * Belongs to the fragment and outlives view recreation. onViewCreated attaches it to each new
     * list.
     */
    private val adapter = HistoryAdapter(onClick = ::openInBuilder)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        db = AppDatabase.getInstance(requireContext())
        binding.rvHistory.adapter = adapter
        binding.btnClearHistory.setOnClickListener { confirmClear() }

        // Cancelled with the view, so no emission reaches a cleared binding.
        viewLifecycleOwner.lifecycleScope.launch {
            db.requestHistoryDao().getAll().collect { list ->
                adapter.submitList(list)
                binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    private fun confirmClear() {
        // Nothing is deleted until OK is pressed. Cancel just closes the dialog.
        AlertDialog.Builder(requireContext(), R.style.Theme_MiveRel)
            .setTitle(R.string.clear_history)
            .setPositiveButton(R.string.ok) { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch { db.requestHistoryDao().clearAll() }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Requires MainActivity as host, since the cast throws otherwise.
     */
    private fun openInBuilder(item: RequestHistory) {
        (requireActivity() as MainActivity).loadRequestInBuilder(
            item.method, item.url, item.headers, item.body, item.bodyType
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view so the fragment does not hold it after destruction.
        _binding = null
    }
}
