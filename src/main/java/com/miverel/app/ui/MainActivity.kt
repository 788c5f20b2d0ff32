/*
 * Hosts the app's three main screens, builder, collections and history, in one container and
 * switches between them with the bottom navigation. All three fragments are added once and then
 * only hidden or shown, so each keeps its views and state while another tab is on screen.
 * activeFragment records the visible one, and showFragment hides it before showing the new one.
 * onCreate also fits the toolbar and bottom bar around the system bars, starts ad loading, adds a
 * banner and adds legal-page menu items. loadRequestInBuilder lets other screens switch to the
 * builder tab and fill in a request there.
 */
package com.miverel.app.ui

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.miverel.app.R
import com.miverel.app.databinding.ActivityMainBinding
import com.miverel.app.ui.builder.BuilderFragment
import com.miverel.app.ui.collections.CollectionsFragment
import com.miverel.app.ui.history.HistoryFragment
import com.miverel.app.util.AdManager

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Created once per activity, or taken back from the fragment manager after a recreation, so
     * showFragment hides and shows these same instances.
     */
    private val builderFragment by lazy { supportFragmentManager.findFragmentByTag("builder") as? BuilderFragment ?: BuilderFragment() }
    private val collectionsFragment by lazy { supportFragmentManager.findFragmentByTag("collections") as? CollectionsFragment ?: CollectionsFragment() }
    private val historyFragment by lazy { supportFragmentManager.findFragmentByTag("history") as? HistoryFragment ?: HistoryFragment() }
    /**
     * Holds the fragment currently shown, which showFragment hides on the next switch; it is null
     * only until setupFragments runs.
     */
    private var activeFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Handle system window insets so content is never behind status/nav bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val statusTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

            // Push toolbar content below status bar and grow the toolbar by the same amount
            binding.toolbar.setPadding(0, statusTop, 0, 0)
            // The toolbar keeps its normal bar height below the padding; for example, a default
            // height of 168 px plus a statusTop of 72 px gives a height of 240 px.
            binding.toolbar.layoutParams.height =
                resources.getDimensionPixelSize(com.google.android.material.R.dimen.abc_action_bar_default_height_material) + statusTop

            // Push bottom nav above the gesture/nav bar
            binding.bottomNav.setPadding(0, 0, 0, navBottom)

            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // Initialize SDKs and preload ads
        AdManager.init(this)
        AdManager.loadRewardedInterstitial(this)
        AdManager.loadRewarded(this)

        // setupFragments runs before setupBottomNav, so activeFragment is already set when the
        // first selection event arrives.
        setupFragments(savedInstanceState)
        setupBottomNav()
        setupAd()
        setupLegalMenu()

        // Show app open ad if eligible
        AdManager.maybeShowOnOpen(this)
    }

    private fun setupFragments(savedInstanceState: Bundle?) {
        // After a recreation the fragment manager has restored all three with their hidden state.
        if (savedInstanceState != null) {
            // The initial transaction leaves only builder unhidden, and each later switch hides
            // the old fragment. So the one visible fragment restored here becomes active.
            activeFragment = listOf(builderFragment, collectionsFragment, historyFragment).first { !it.isHidden }
            return
        }
        // History and collections are added hidden, and builder is added last and left visible, so
        // builder is the starting tab. The tags match the lookups in the lazy properties.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, historyFragment,     "history")
            .hide(historyFragment)
            .add(R.id.fragment_container, collectionsFragment, "collections")
            .hide(collectionsFragment)
            .add(R.id.fragment_container, builderFragment,     "builder")
            .commit()
        activeFragment = builderFragment
    }

    private fun setupBottomNav() {
        binding.bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_builder        -> { showFragment(builderFragment);     true }
                R.id.nav_collections    -> { showFragment(collectionsFragment); true }
                // Returning true lets the bottom bar mark the tapped item as selected. Unknown ids
                // are also accepted but change no fragment.
                R.id.nav_history        -> { showFragment(historyFragment);     true }
                else -> true
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // Reselecting the current tab makes no transaction.
        if (fragment == activeFragment) return
        val tx = supportFragmentManager.beginTransaction()
        // Hiding rather than replacing keeps the previous fragment's view alive for when it is
        // shown again.
        activeFragment?.let { tx.hide(it) }
        tx.show(fragment).commit()
        activeFragment = fragment
    }

    private fun setupAd() {
        val adView = AdManager.createBanner(this)
        binding.adContainer.addView(adView)
    }

    private fun setupLegalMenu() {
        val pages = listOf(
            R.string.privacy_policy to "privacy_policy.html",
            R.string.terms_of_service to "terms_of_service.html"
        )
        for ((title, page) in pages) {
            // The title's resource id doubles as the item id.
            binding.toolbar.menu.add(Menu.NONE, title, Menu.NONE, title).setOnMenuItemClickListener {
                startActivity(LegalActivity.intent(this, title, page))
                true
            }
        }
    }

    fun loadRequestInBuilder(
        method: String, url: String, headers: String, body: String, bodyType: String
    ) {
        // Setting selectedItemId goes through the same item listener, so builderFragment is shown
        // before loadRequest fills it.
        binding.bottomNav.selectedItemId = R.id.nav_builder
        builderFragment.loadRequest(method, url, headers, body, bodyType)
    }
}
