/*
 * Lists the saved requests of one collection, identified by an id passed in the fragment
 * arguments. Once the view exists, a coroutine loads the collection's name and then collects a
 * database flow of its requests into SavedRequestAdapter, updating the empty text on each
 * emission. Rename, delete and open actions reach the database or MainActivity through that same
 * view-scoped coroutine scope. The binding lives only between onCreateView and onDestroyView.
 */
package com.miverel.app.ui.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.miverel.app.R
import com.miverel.app.data.database.AppDatabase
import com.miverel.app.data.model.SavedRequest
import com.miverel.app.databinding.FragmentCollectionDetailBinding
import com.miverel.app.ui.MainActivity
import kotlinx.coroutines.launch

/** One collection's saved requests, shown by CollectionsFragment over its list. */
class CollectionDetailFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. binding throws if used outside that
     * window.
     */
    private var _binding: FragmentCollectionDetailBinding? = null
    private val binding get() = _binding!!

    private lateinit var db: AppDatabase
    /**
     * Read from the arguments on each access. requireArguments throws if the fragment was not
     * built through newInstance.
     */
    private val collectionId get() = requireArguments().getLong(ARG_COLLECTION_ID)
    /**
     * Created with the fragment, not the view, so it outlives a view recreation and is reattached
     * in onViewCreated.
     */
    private val adapter = SavedRequestAdapter(onClick = ::openInBuilder, onDelete = ::delete)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        db = AppDatabase.getInstance(requireContext())
        binding.rvRequests.adapter = adapter
        binding.btnBack.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.btnRename.setOnClickListener { showRenameDialog() }

        // The coroutine is cancelled when the view is destroyed, so collecting ends before
        // _binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            // Read once. If the collection no longer exists, the title is set to null and shows
            // empty.
            binding.tvCollectionName.text = db.collectionDao().getById(collectionId)?.name
            // Collecting waits for each change, so deletes and new saves reappear in the list
            // without a manual reload.
            db.savedRequestDao().getByCollection(collectionId).collect { list ->
                adapter.submitList(list)
                binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    private fun showRenameDialog() {
        // The field starts with the name currently shown, which the user then edits.
        val input = nameInput(R.string.collection_name, binding.tvCollectionName.text.toString())
        AlertDialog.Builder(requireContext(), R.style.Theme_MiveRel)
            .setTitle(R.string.rename_collection)
            .setView(input)
            .setPositiveButton(R.string.rename) { _, _ ->
                val name = input.text.toString().trim()
                // A blank or whitespace-only name closes the dialog without any change.
                if (name.isNotBlank()) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Read first so createdAt, and with it the list order, stays.
                        val collection = db.collectionDao().getById(collectionId) ?: return@launch
                        db.collectionDao().update(collection.copy(name = name))
                        // Set directly because the title is read once and does not follow the
                        // database.
                        binding.tvCollectionName.text = name
                    }
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun delete(request: SavedRequest) {
        // Only the row is removed. The collected flow then emits the shorter list.
        viewLifecycleOwner.lifecycleScope.launch { db.savedRequestDao().delete(request) }
    }

    /**
     * The host must be MainActivity. Any other activity makes this cast throw.
     */
    private fun openInBuilder(request: SavedRequest) {
        (requireActivity() as MainActivity).loadRequestInBuilder(
            request.method, request.url, request.headers, request.body, request.bodyType
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed view is not kept alive by the fragment.
        _binding = null
    }

    companion object {
        private const val ARG_COLLECTION_ID = "collectionId"

        /**
         * The only way this file creates the fragment with its collection id in the arguments.
         */
        fun newInstance(collectionId: Long) = CollectionDetailFragment().apply {
            arguments = bundleOf(ARG_COLLECTION_ID to collectionId)
        }
    }
}
