/*
 * Builds an HTTP request from on-screen inputs, sends it through ApiClient and shows the response,
 * with coloured views and database persistence. onViewCreated only attaches listeners. The send
 * button reads the URL, headers, body type and body, and hands them to sendRequest. sendRequest
 * runs a coroutine that stores lastResponse, renders it or an error, and writes a history row on
 * success. The response tabs re-render lastResponse. The save button leads through collection
 * dialogs into saveToCollection, and loadRequest refills the form from stored strings. All view
 * access goes through binding, which is valid only between onCreateView and onDestroyView.
 */
package com.miverel.app.ui.builder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.miverel.app.R
import com.miverel.app.data.database.AppDatabase
import com.miverel.app.databinding.FragmentBuilderBinding
import com.miverel.app.network.ApiClient
import com.miverel.app.network.ApiResponse
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BuilderFragment : Fragment() {

    /**
     * Holds a value only from onCreateView until onDestroyView sets it back to null.
     */
    private var _binding: FragmentBuilderBinding? = null
    /**
     * Throws if read while no view exists; coroutines that touch it run in the view lifecycle
     * scope, which is cancelled when the view goes away.
     */
    private val binding get() = _binding!!

    private val apiClient = ApiClient()
    private val gson = Gson()
    /**
     * Assigned in onViewCreated, before any listener that uses it can fire; reading it earlier
     * throws.
     */
    lateinit var db: AppDatabase

    /**
     * Changed by the chip group listener and by loadRequest; read when sending and when saving a
     * request.
     */
    private var currentMethod = "GET"
    /**
     * Set after every finished request, successful or not, so the tab listener has something to
     * re-render; loadRequest clears it.
     */
    private var lastResponse: ApiResponse? = null

    /**
     * Background colours for the checked chip; HEAD and OPTIONS share overlay0, which
     * updateChipColors also uses as the fallback.
     */
    private val methodColors = mapOf(
        "GET" to R.color.green,
        "POST" to R.color.blue,
        "PUT" to R.color.yellow,
        "PATCH" to R.color.peach,
        "DELETE" to R.color.red,
        "HEAD" to R.color.overlay0,
        "OPTIONS" to R.color.overlay0
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentBuilderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        db = AppDatabase.getInstance(requireContext())

        setupMethodChips()
        setupBodyType()
        setupSendButton()
        setupSaveButton()
        setupHeaderButton()
        setupResponseTabs()
    }

    private fun setupMethodChips() {
        // Same pairs as in updateChipColors and loadRequest, so adding a method means changing all
        // three maps plus methodColors.
        val chipMap = mapOf(
            R.id.chip_get to "GET",
            R.id.chip_post to "POST",
            R.id.chip_put to "PUT",
            R.id.chip_patch to "PATCH",
            R.id.chip_delete to "DELETE",
            R.id.chip_head to "HEAD",
            R.id.chip_options to "OPTIONS"
        )

        // Only the first checked id is used; an empty list leaves currentMethod at its previous
        // value.
        binding.chipGroupMethod.setOnCheckedStateChangeListener { _, checkedIds ->
            if (checkedIds.isNotEmpty()) {
                currentMethod = chipMap[checkedIds.first()] ?: "GET"
                updateChipColors()
            }
        }

        // Paints the chip checked in the layout before any selection change happens.
        updateChipColors()
    }

    private fun updateChipColors() {
        val chipMap = mapOf(
            R.id.chip_get to "GET",
            R.id.chip_post to "POST",
            R.id.chip_put to "PUT",
            R.id.chip_patch to "PATCH",
            R.id.chip_delete to "DELETE",
            R.id.chip_head to "HEAD",
            R.id.chip_options to "OPTIONS"
        )

        // Every id in the map must be a chip inside chipGroupMethod. The checked chip gets its
        // method colour with crust text, and every other chip gets surface0 with normal text.
        for ((id, method) in chipMap) {
            val chip = binding.chipGroupMethod.findViewById<Chip>(id)
            val colorRes = methodColors[method] ?: R.color.overlay0
            if (chip.isChecked) {
                chip.setChipBackgroundColorResource(colorRes)
                chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.crust))
            } else {
                chip.setChipBackgroundColorResource(R.color.surface0)
                chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
            }
        }
    }

    private fun setupBodyType() {
        // Shows the raw text body, the key/value form list, or neither, depending on the chosen
        // radio button.
        binding.rgBodyType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_none -> {
                    binding.tilBody.visibility = View.GONE
                    binding.formDataContainer.visibility = View.GONE
                }
                R.id.rb_json -> {
                    binding.tilBody.visibility = View.VISIBLE
                    binding.formDataContainer.visibility = View.GONE
                    binding.tilBody.hint = "JSON Body"
                }
                // Form and urlencoded share one row list, so switching between them keeps the
                // rows; an empty list gets one blank row to type into.
                R.id.rb_form, R.id.rb_urlencoded -> {
                    binding.tilBody.visibility = View.GONE
                    binding.formDataContainer.visibility = View.VISIBLE
                    if (binding.formFieldsContainer.childCount == 0) addFormField()
                }
            }
        }

        binding.btnAddFormField.setOnClickListener { addFormField() }
    }

    /**
     * Form rows reuse the header row layout, so getBody and loadFormFields find the same et_key,
     * et_value and btn_remove ids as for headers.
     */
    private fun addFormField() {
        val row = LayoutInflater.from(requireContext()).inflate(
            R.layout.item_header_row, binding.formFieldsContainer, false
        )
        // The listener captures its own row, so removal works whatever the row's position is.
        row.findViewById<ImageButton>(R.id.btn_remove).setOnClickListener {
            binding.formFieldsContainer.removeView(row)
        }
        binding.formFieldsContainer.addView(row)
    }

    private fun setupHeaderButton() {
        binding.btnAddHeader.setOnClickListener { addHeaderRow() }
    }

    /**
     * loadRequest relies on the new row being added as the last child of headersContainer.
     */
    private fun addHeaderRow() {
        val row = LayoutInflater.from(requireContext()).inflate(
            R.layout.item_header_row, binding.headersContainer, false
        )
        row.findViewById<ImageButton>(R.id.btn_remove).setOnClickListener {
            binding.headersContainer.removeView(row)
        }
        binding.headersContainer.addView(row)
    }

    private fun setupSendButton() {
        binding.btnSend.setOnClickListener {
            val url = binding.etUrl.text?.toString()?.trim() ?: ""
            if (url.isBlank()) {
                binding.tilUrl.error = "URL is required"
                return@setOnClickListener
            }
            // Clears an error left from an earlier blank submit.
            binding.tilUrl.error = null

            val finalUrl = if (!url.startsWith("http://") && !url.startsWith("https://")) {
                "https://$url"
            } else url

            // Everything is read from the views now, before the coroutine starts.
            val headers = collectHeaders()
            val bodyType = getBodyType()
            val body = getBody()

            sendRequest(finalUrl, headers, body, bodyType)
        }
    }

    /**
     * Rows with a blank key are skipped. With duplicate keys the lower row wins, since the later
     * assignment overwrites; e.g. two "Accept" rows keep the second value.
     */
    private fun collectHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        for (i in 0 until binding.headersContainer.childCount) {
            val row = binding.headersContainer.getChildAt(i)
            val key = row.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_key)
                ?.text?.toString()?.trim() ?: ""
            val value = row.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_value)
                ?.text?.toString()?.trim() ?: ""
            if (key.isNotBlank()) headers[key] = value
        }
        return headers
    }

    /**
     * These tags are stored in history and saved rows and read back by loadRequest, so they must
     * match its when branches.
     */
    private fun getBodyType(): String {
        return when (binding.rgBodyType.checkedRadioButtonId) {
            R.id.rb_json -> "json"
            R.id.rb_form -> "form"
            R.id.rb_urlencoded -> "urlencoded"
            else -> "none"
        }
    }

    /**
     * The JSON text is returned untrimmed. Form rows become key=value lines; rows (a, 1), (b,
     * empty) and (blank, x) give "a=1\nb=".
     */
    private fun getBody(): String {
        return when (getBodyType()) {
            "json" -> binding.etBody.text?.toString() ?: ""
            "form", "urlencoded" -> {
                val sb = StringBuilder()
                for (i in 0 until binding.formFieldsContainer.childCount) {
                    val row = binding.formFieldsContainer.getChildAt(i)
                    val key = row.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_key)
                        ?.text?.toString()?.trim() ?: ""
                    val value = row.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_value)
                        ?.text?.toString()?.trim() ?: ""
                    if (key.isNotBlank()) {
                        // The separator goes only between entries, so there is no leading newline.
                        if (sb.isNotEmpty()) sb.append("\n")
                        sb.append("$key=$value")
                    }
                }
                sb.toString()
            }
            else -> ""
        }
    }

    /**
     * Shows the spinner, hides the old response and disables Send, so no second request starts
     * while this one is pending.
     */
    private fun sendRequest(url: String, headers: Map<String, String>, body: String, bodyType: String) {
        binding.progressBar.visibility = View.VISIBLE
        binding.responseCard.visibility = View.GONE
        binding.btnSend.isEnabled = false
        // The method sent, kept for the history row even if another chip is picked meanwhile.
        val method = currentMethod

        // Launched in the view lifecycle scope, so the binding updates below run only while the
        // view still exists.
        viewLifecycleOwner.lifecycleScope.launch {
            val response = apiClient.execute(method, url, headers, body, bodyType)
            // Stored before the success check, so tab switches also work on a failed response.
            lastResponse = response

            binding.progressBar.visibility = View.GONE
            binding.btnSend.isEnabled = true

            // On failure the error text is shown and no history row is written.
            if (!response.isSuccess) {
                showError(response.errorMessage ?: "Request failed")
                return@launch
            }

            // Only successful requests get here. Their history row stores finalUrl with its scheme
            // and the headers as Gson JSON, the format loadRequest parses back.
            displayResponse(response)

            // Auto-save to history
            db.requestHistoryDao().insert(
                com.miverel.app.data.model.RequestHistory(
                    method = method,
                    url = url,
                    headers = gson.toJson(headers),
                    body = body,
                    bodyType = bodyType,
                    statusCode = response.statusCode,
                    responseTimeMs = response.responseTimeMs,
                    responseSize = response.sizeBytes
                )
            )
        }
    }

    private fun displayResponse(response: ApiResponse) {
        binding.responseCard.visibility = View.VISIBLE

        // Status chip
        binding.chipStatus.text = "${response.statusCode}"
        // 2xx is green, 3xx yellow, and everything else red, e.g. 204 green, 304 yellow, 404 red.
        val statusColor = when (response.statusCode) {
            in 200..299 -> R.color.green
            in 300..399 -> R.color.yellow
            else -> R.color.red
        }
        binding.chipStatus.setChipBackgroundColorResource(statusColor)
        binding.chipStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.crust))

        // Time & Size
        binding.tvResponseTime.text = "${response.responseTimeMs}ms"
        // formatSize picks B, KB or MB.
        binding.tvResponseSize.text = formatSize(response.sizeBytes)

        // Body, in the normal colour again after an error painted it red
        binding.tvResponseBody.setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
        // The body is shown under the Body tab, so Headers and Raw can be picked from here.
        binding.responseTabs.getTabAt(0)?.select()
        // Called directly because selecting an already selected tab does not fire onTabSelected,
        // and onTabReselected is empty.
        showResponseBody(response)
    }

    /**
     * The listener renders lastResponse, so tabs do nothing before the first request or after
     * loadRequest clears it.
     */
    private fun setupResponseTabs() {
        binding.responseTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val response = lastResponse ?: return
                // 0 is Body, 1 is Headers and 2 is Raw; all three write into the same
                // tvResponseBody view.
                when (tab?.position) {
                    0 -> showResponseBody(response)
                    1 -> showResponseHeaders(response)
                    2 -> showResponseRaw(response)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * JSON bodies are pretty-printed by ApiClient.formatJson and then coloured; anything else is
     * shown as plain text.
     */
    private fun showResponseBody(response: ApiResponse) {
        if (ApiClient.isJson(response.body)) {
            binding.tvResponseBody.text = highlightJson(ApiClient.formatJson(response.body))
        } else {
            binding.tvResponseBody.text = response.body
        }
    }

    /**
     * Each header becomes "key: value" with the key blue and the value green, one per line, with a
     * newline after the last one too.
     */
    private fun showResponseHeaders(response: ApiResponse) {
        val spannable = android.text.SpannableStringBuilder()
        for ((key, value) in response.headers) {
            // Offsets are taken before each append, so every span covers exactly the text just
            // added.
            val start = spannable.length
            spannable.append(key)
            spannable.setSpan(
                android.text.style.ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.blue)
                ), start, spannable.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.append(": ")
            val valStart = spannable.length
            spannable.append(value)
            spannable.setSpan(
                android.text.style.ForegroundColorSpan(
                    ContextCompat.getColor(requireContext(), R.color.green)
                ), valStart, spannable.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.append("\n")
        }
        binding.tvResponseBody.text = spannable
    }

    /**
     * Shows the body without formatting or colour, even when it is JSON.
     */
    private fun showResponseRaw(response: ApiResponse) {
        binding.tvResponseBody.text = response.body
    }

    /**
     * Simple JSON syntax highlighting using spans.
     */
    private fun highlightJson(json: String): android.text.SpannableStringBuilder {
        // Each pass searches the json string, and the offsets line up because the spannable starts
        // as an exact copy whose text is never changed.
        val spannable = android.text.SpannableStringBuilder(json)
        val blue = ContextCompat.getColor(requireContext(), R.color.blue)
        val green = ContextCompat.getColor(requireContext(), R.color.green)
        val peach = ContextCompat.getColor(requireContext(), R.color.peach)
        val mauve = ContextCompat.getColor(requireContext(), R.color.mauve)
        val red = ContextCompat.getColor(requireContext(), R.color.red)

        // Color keys (strings before colon)
        val keyPattern = java.util.regex.Pattern.compile("\"([^\"\\\\]|\\\\.)*\"\\s*:")
        val keyMatcher = keyPattern.matcher(json)
        while (keyMatcher.find()) {
            spannable.setSpan(
                android.text.style.ForegroundColorSpan(blue),
                keyMatcher.start(), keyMatcher.end() - 1, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Color string values
        val strPattern = java.util.regex.Pattern.compile(":\\s*\"([^\"\\\\]|\\\\.)*\"")
        val strMatcher = strPattern.matcher(json)
        while (strMatcher.find()) {
            // The search starts at the match start and skips the colon and whitespace; every match
            // contains a quote, so the index is found.
            val quoteStart = json.indexOf('"', strMatcher.start())
            if (quoteStart >= 0) {
                spannable.setSpan(
                    android.text.style.ForegroundColorSpan(green),
                    quoteStart, strMatcher.end(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Color numbers
        val numPattern = java.util.regex.Pattern.compile(":\\s*(-?\\d+\\.?\\d*([eE][+-]?\\d+)?)")
        val numMatcher = numPattern.matcher(json)
        while (numMatcher.find()) {
            spannable.setSpan(
                android.text.style.ForegroundColorSpan(peach),
                numMatcher.start(1), numMatcher.end(1),
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Color booleans and null
        val boolPattern = java.util.regex.Pattern.compile(":\\s*(true|false)")
        // Colours only the literal in group 1, not the colon before it.
        val boolMatcher = boolPattern.matcher(json)
        while (boolMatcher.find()) {
            spannable.setSpan(
                android.text.style.ForegroundColorSpan(mauve),
                boolMatcher.start(1), boolMatcher.end(1),
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Works like the boolean pass, but uses red.
        val nullPattern = java.util.regex.Pattern.compile(":\\s*(null)")
        val nullMatcher = nullPattern.matcher(json)
        while (nullMatcher.find()) {
            spannable.setSpan(
                android.text.style.ForegroundColorSpan(red),
                nullMatcher.start(1), nullMatcher.end(1),
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    /**
     * Reuses the response card: a red ERR chip, empty time and size, and the message in red text,
     * which displayResponse resets on the next success.
     */
    private fun showError(message: String) {
        binding.responseCard.visibility = View.VISIBLE
        binding.chipStatus.text = "ERR"
        binding.chipStatus.setChipBackgroundColorResource(R.color.red)
        binding.chipStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.crust))
        binding.tvResponseTime.text = ""
        binding.tvResponseSize.text = ""
        binding.tvResponseBody.text = message
        binding.tvResponseBody.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
    }

    /**
     * Saving needs a non-blank URL before any dialog opens.
     */
    private fun setupSaveButton() {
        binding.btnSave.setOnClickListener {
            val url = binding.etUrl.text?.toString()?.trim() ?: ""
            if (url.isBlank()) {
                Toast.makeText(requireContext(), "Enter a URL first", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            showSaveDialog()
        }
    }

    private fun showSaveDialog() {
        // first() takes the current collection list once and stops collecting; with no
        // collections, the picker is skipped and a new collection is created straight away.
        viewLifecycleOwner.lifecycleScope.launch {
            val collections = db.collectionDao().getAll().first()
            if (collections.isEmpty()) {
                // Create new collection first
                showCreateCollectionAndSave()
                return@launch
            }

            // Both lists come from the same collection list in the same order, so the dialog index
            // which maps to ids[which].
            val names = collections.map { it.name }.toTypedArray()
            val ids = collections.map { it.id }

            AlertDialog.Builder(requireContext(), R.style.Theme_MiveRel)
                .setTitle("Save to Collection")
                .setItems(names) { _, which ->
                    saveToCollection(ids[which])
                }
                .setNeutralButton("New Collection") { _, _ ->
                    showCreateCollectionAndSave()
                }
                .setNegativeButton("Cancel", null)
                .show()
        }
    }

    /**
     * A blank or whitespace-only name closes the dialog without creating anything. The id returned
     * by insert goes straight into saveToCollection.
     */
    private fun showCreateCollectionAndSave() {
        val input = EditText(requireContext()).apply {
            hint = "Collection name"
            setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
            setHintTextColor(ContextCompat.getColor(requireContext(), R.color.overlay0))
            // Padding values are raw pixels.
            setPadding(48, 32, 48, 32)
        }

        AlertDialog.Builder(requireContext(), R.style.Theme_MiveRel)
            .setTitle("New Collection")
            .setView(input)
            .setPositiveButton("Create") { _, _ ->
                val name = input.text.toString().trim()
                if (name.isNotBlank()) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        val id = db.collectionDao().insert(
                            com.miverel.app.data.model.Collection(name = name)
                        )
                        saveToCollection(id)
                    }
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun saveToCollection(collectionId: Long) {
        val nameInput = EditText(requireContext()).apply {
            hint = "Request name"
            setText("$currentMethod ${binding.etUrl.text?.toString()?.take(30) ?: ""}")
            setTextColor(ContextCompat.getColor(requireContext(), R.color.text))
            setHintTextColor(ContextCompat.getColor(requireContext(), R.color.overlay0))
            setPadding(48, 32, 48, 32)
        }

        AlertDialog.Builder(requireContext(), R.style.Theme_MiveRel)
            .setTitle("Request Name")
            .setView(nameInput)
            .setPositiveButton("Save") { _, _ ->
                val name = nameInput.text.toString().trim()
                if (name.isNotBlank()) {
                    // The method, URL, headers and body are read from the form when Save is
                    // tapped; the URL is trimmed but lacks the https prefix that sendRequest adds.
                    viewLifecycleOwner.lifecycleScope.launch {
                        db.savedRequestDao().insert(
                            com.miverel.app.data.model.SavedRequest(
                                collectionId = collectionId,
                                name = name,
                                method = currentMethod,
                                url = binding.etUrl.text?.toString()?.trim() ?: "",
                                headers = gson.toJson(collectHeaders()),
                                body = getBody(),
                                bodyType = getBodyType()
                            )
                        )
                        // Shown only after the insert has returned.
                        Toast.makeText(requireContext(), "Saved", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Refills the form from stored strings, using the formats written by sendRequest and
     * saveToCollection: headers as a JSON object and one of the body type tags.
     */
    fun loadRequest(method: String, url: String, headers: String, body: String, bodyType: String) {
        // Set method
        val methodChipMap = mapOf(
            "GET" to R.id.chip_get, "POST" to R.id.chip_post,
            "PUT" to R.id.chip_put, "PATCH" to R.id.chip_patch,
            "DELETE" to R.id.chip_delete, "HEAD" to R.id.chip_head,
            "OPTIONS" to R.id.chip_options
        )
        // "get" checks chip_get, and checking fires the chip group listener, which also recolours
        // the chips. An unknown method checks no chip but is still stored uppercased.
        methodChipMap[method.uppercase()]?.let { binding.chipGroupMethod.check(it) }
        currentMethod = method.uppercase()

        // Set URL
        binding.etUrl.setText(url)

        // Set headers
        binding.headersContainer.removeAllViews()
        // Any exception while parsing or filling, e.g. malformed JSON, is swallowed, keeping
        // whatever rows were added before it.
        try {
            val type = object : com.google.gson.reflect.TypeToken<Map<String, String>>() {}.type
            val headerMap = gson.fromJson<Map<String, String>>(headers, type)
            for ((key, value) in headerMap) {
                addHeaderRow()
                // addHeaderRow appends, so the newest row is the last child.
                val row = binding.headersContainer.getChildAt(binding.headersContainer.childCount - 1)
                row.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_key)?.setText(key)
                row.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_value)?.setText(value)
            }
        } catch (_: Exception) {}

        // Set body
        when (bodyType) {
            "json" -> {
                // Checking the button fires the radio group listener, which sets which body views
                // are visible.
                binding.rbJson.isChecked = true
                binding.etBody.setText(body)
            }
            "form" -> {
                // The listener may add a blank row to an empty list; loadFormFields clears the
                // list first, so that row does not remain.
                binding.rbForm.isChecked = true
                loadFormFields(body)
            }
            "urlencoded" -> {
                binding.rbUrlencoded.isChecked = true
                loadFormFields(body)
            }
            else -> binding.rbNone.isChecked = true
        }

        // Hides the old response and drops lastResponse, so the tabs cannot show the result of a
        // different request.
        binding.responseCard.visibility = View.GONE
        lastResponse = null
    }

    /**
     * Each line is split at its first "=", so "a=b=c" gives key "a" and value "b=c". Lines without
     * "=" are dropped, and an empty body yields no rows.
     */
    private fun loadFormFields(body: String) {
        binding.formFieldsContainer.removeAllViews()
        for (line in body.lines()) {
            val parts = line.split("=", limit = 2)
            if (parts.size == 2) {
                addFormField()
                val row = binding.formFieldsContainer.getChildAt(binding.formFieldsContainer.childCount - 1)
                row.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_key)?.setText(parts[0].trim())
                row.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.et_value)?.setText(parts[1].trim())
            }
        }
    }

    /**
     * KB uses integer division, so 1536 gives "1 KB"; 1048576 gives "1.0 MB" and 1572864 "1.5 MB".
     * String.format uses the default locale, so the decimal mark can be a comma.
     */
    private fun formatSize(bytes: Long): String {
        return when {
            bytes < 1024 -> "$bytes B"
            bytes < 1024 * 1024 -> "${bytes / 1024} KB"
            else -> String.format("%.1f MB", bytes / (1024.0 * 1024.0))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding destroyed
        // views.
        _binding = null
    }
}
