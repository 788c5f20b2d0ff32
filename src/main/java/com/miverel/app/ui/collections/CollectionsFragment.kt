/*
 * Shows every collection with its request count and opens one collection's detail screen on tap.
 * onViewCreated collects a database flow of collections into CollectionAdapter and toggles the
 * empty text. The add button and the delete action go through dialogs that write to the database,
 * and the flow then refreshes the list. Details open as child fragments placed in this fragment's
 * own root. The file also defines nameInput, the text field both collection dialogs use.
 */
package com.miverel.app.ui.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.miverel.app.R
import com.miverel.app.data.database.AppDatabase
import com.miverel.app.data.model.Collection
import com.miverel.app.data.model.CollectionWithCount
import com.miverel.app.databinding.FragmentCollectionsBinding
import kotlinx.coroutines.launch

class CollectionsFragment : Fragment() {

    /**
     * Valid only while the view exists. It is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentCollectionsBinding? = null
    private val binding get() = _binding!!

    private lateinit var db: AppDatabase
    /**
     * Lives as long as the fragment and is reattached to each new RecyclerView in onViewCreated.
     */
    private val adapter = CollectionAdapter(onClick = ::openCollection, onDelete = ::confirmDelete)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        db = AppDatabase.getInstance(requireContext())
        binding.rvCollections.adapter = adapter
        binding.fabAdd.setOnClickListener { showCreateDialog() }

        // The view lifecycle scope stops this collect when the view is destroyed, before _binding
        // is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission is a full list, so the adapter simply replaces what it had.
            db.collectionDao().getAllWithCounts().collect { list ->
                adapter.submitList(list)
                binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The collection screen opens over the list inside this fragment's own view, so hiding this tab
     * hides it too.
     */
    private fun openCollection(item: CollectionWithCount) {
        // add keeps the list underneath the detail screen. Popping this child back stack, as the
        // detail's back button does through its parent manager, reveals the list again.
        childFragmentManager.beginTransaction()
            .add(binding.root.id, CollectionDetailFragment.newInstance(item.id))
            .addToBackStack(null)
            .commit()
    }

    private fun showCreateDialog() {
        // Starts empty because the text parameter defaults to "".
        val input = nameInput(R.string.collection_name)
        AlertDialog.Builder(requireContext(), R.style.Theme_MiveRel)
            .setTitle(R.string.create_collection)
            .setView(input)
            .setPositiveButton(R.string.save) { _, _ ->
                val name = input.text.toString().trim()
                // Blank names are ignored, so the dialog just closes.
                if (name.isNotBlank()) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Only the name is given. The other fields take the Collection defaults.
                        // The new row appears when the flow next emits.
                        db.collectionDao().insert(Collection(name = name))
                    }
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun confirmDelete(item: CollectionWithCount) {
        // The saved requests go with the collection through the foreign key's CASCADE.
        AlertDialog.Builder(requireContext(), R.style.Theme_MiveRel)
            .setTitle(R.string.delete_collection)
            .setMessage(item.name)
            .setPositiveButton(R.string.delete) { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch { db.collectionDao().deleteById(item.id) }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Drops the binding so the old view can be collected.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/** A text field for a dialog, coloured like the Builder's. */
internal fun Fragment.nameInput(@StringRes hint: Int, text: String = "") =
    EditText(requireContext()).apply {
        setHint(hint)
        setText(text)
        setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
        setHintTextColor(ContextCompat.getColor(requireContext(), R.color.overlay0))
        // setPadding takes pixels, so the padding is 48 px on the sides and 32 px top and bottom
        // whatever the screen density.
        setPadding(48, 32, 48, 32)
    }
