/*
 * Shows the home list of contents and folders in a drag-sortable list and opens the matching
 * screen when an entry is tapped. updateList reads the repository, drops contents that may not be
 * shown or are hidden, and fills the adapter for display. It also refills the contents list that
 * the search button and search menu item pass to SearchActivity. A drop rebuilds the whole order
 * as HomeContent values, saves it through updateHomeContentsOrder and reloads the list. Drawer,
 * adapter and first-launch setup live in onActivityCreated, which onStart calls again with the
 * arguments bundle, so that setup runs on every start.
 */
package main.fragment

import adapter.ContentArrayAdapter
import android.content.ContentValues
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.ListFragment
import androidx.lifecycle.lifecycleScope
import app.AppActivity
import com.jalvovan.R
import com.jalvovan.databinding.FragmentMainBinding
import com.jalvovan.domain.data.Content
import com.jalvovan.domain.data.Folder
import com.jalvovan.domain.data.FolderId
import com.jalvovan.domain.data.HomeContent
import com.jalvovan.domain.data.LicenseKey
import com.jalvovan.domain.data.ProductKey
import com.jalvovan.domain.data.ProductKeyBase
import com.jalvovan.feature.home.foldercontents.view.HomeFolderContentsActivity
import com.mobeta.android.dslv.DragSortController
import com.mobeta.android.dslv.DragSortListView
import common.util.Util
import common.util.Util.ActivityType2
import common.view.MyToolbar
import ext.domain.data.toContentValues
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import main.MainActivity
import main.App
import main.search.SearchActivity
import reader.ReaderActivity
import reader.VersionActivity
import setting.SettingActivity
import timber.log.Timber

/**
 * The views and the adapter are lateinit, so methods that touch them need onCreateView,
 * onViewCreated and onActivityCreated to have run first.
 */
class HomeFragment : ListFragment(), Toolbar.OnMenuItemClickListener {

    /**
     * These getters cast applicationContext to App, so they only work while the fragment is
     * attached.
     */
    private val authRepository get() = (context?.applicationContext as App).authRepository
    val todoRepository get() = (context?.applicationContext as App).todoRepository
    private val calculatorNavigator
        get() = (context?.applicationContext as App).calculatorNavigator
    private val genericcoNavigator
        get() = (context?.applicationContext as App).genericcoNavigator

    /**
     * Search source handed to SearchActivity; it stays empty until updateList finishes and is
     * cleared and refilled on each run, so search sees whatever the last update left.
     */
    private val contents = ArrayList<ContentValues>()
    /**
     * Shared buffer, filled in onCreateView and again in onConfigurationChanged, whose width sizes
     * the announcement banner.
     */
    private val displayMetrics = DisplayMetrics()

    private lateinit var toolbar: MyToolbar
    private lateinit var alertButton: ImageButton
    private lateinit var dragListView: DragSortListView
    lateinit var adapter: ContentArrayAdapter
    /**
     * Kept so the toggle from an earlier setup pass can be detached before a new one is added.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val rootView = inflater.inflate(R.layout.fragment_main, container, false)

        // The metrics are read here because onViewCreated sizes the banner from widthPixels before
        // any configuration change happens.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

        dragListView = rootView.findViewById(android.R.id.list)
        // The controller is both the touch listener and the owner of the drag handle id, so a drag
        // starts only from the list_normal_drag view of a row; drops go to onDrop.
        val controller = DragSortController(dragListView)
        controller.setDragHandleId(R.id.list_normal_drag)
        dragListView.setOnTouchListener(controller)
        dragListView.setDropListener(onDrop)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.let {
            FragmentMainBinding.bind(it).run {
                fragmentMainToolbar.apply {
                    setHomeTitle("ホーム")
                    inflateMenu(R.menu.home)
                    setOnMenuItemClickListener(this@HomeFragment)
                    toolbar = this
                }
                imageButton.run {
                    alertButton = this
                    // Blocks the calling thread until the login check returns; the banner is shown
                    // only when the user is not logged in.
                    val isVisiblePair = runBlocking {
                        !authRepository.isLoggedIn()
                    }
                    visibility = if (isVisiblePair) View.VISIBLE else View.GONE
                    // Scales the banner to full screen width at the drawable's aspect ratio, e.g.
                    // an 800x200 image on a 1080-pixel-wide screen gives 200 * 1080 / 800 = 270
                    // pixels.
                    layoutParams.height =
                        (Util.getImageHeight(R.drawable.announcement).toFloat() * displayMetrics.widthPixels
                                / Util.getImageWidth(R.drawable.announcement)).toInt()
                    setOnClickListener {
                        startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://vendor.example/notice/2538")
                            )
                        )
                    }
                }

                // Same search entry as the toolbar menu item, passing the current contents list.
                floationBtn.run {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        startActivity(
                            SearchActivity.createIntent(
                                requireActivity(), contents
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // Uses the same height formula as onViewCreated, with the width after the configuration
        // change.
        alertButton.layoutParams.height =
            (Util.getImageHeight(R.drawable.announcement).toFloat() * width / Util.getImageWidth(
                R.drawable.announcement
            )).toInt()
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // Skips all setup when the host is not a MainActivity.
        val activity = activity as? MainActivity ?: return
        with(activity.binding) {
            val drawerToggleLogin = ActionBarDrawerToggle(
                activity, drawerLayout, this@HomeFragment.toolbar, R.string.icon, R.string.icon
            )
            // Because onStart calls this method again, the earlier toggle is removed first so the
            // drawer never holds more than one of these listeners.
            drawerToggle?.let { drawerLayout.removeDrawerListener(it) }
            drawerToggle = drawerToggleLogin
            drawerLayout.addDrawerListener(drawerToggleLogin)
            drawerToggleLogin.syncState()
        }

        // A fresh adapter is created and set on every pass, replacing the earlier one.
        adapter = ContentArrayAdapter(activity)
        listAdapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The flag is set before the lookup, so the launch-app content opens at most once,
                // even if the lookup fails or returns nothing.
                if (!Util.isFirstHomeScreen()) {
                    Util.setFirstHomeScreen(true)
                    todoRepository.getProductKeyForLaunchApp()?.let { productKey ->
                        todoRepository.getContent(productKey)?.let {
                            startActivityByValue(it.toContentValues())
                        }
                    }
                }
                // Runs on every pass, whether or not the launch content was opened.
                updateList()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes after any returning activity, whatever the code or result, e.g. settings
        // started with request code 1.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                updateList()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onListItemClick(listView: ListView, v: View, position: Int, id: Long) {
        super.onListItemClick(listView, v, position, id)

        (listView.getItemAtPosition(position) as? ContentValues)?.let {
            startActivityByValue(it)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_cross_search ->
                startActivity(
                    SearchActivity.createIntent(
                        requireActivity(), contents
                    )
                )

            R.id.menu_setting ->
                startActivityForResult(
                    SettingActivity.createIntent(
                        requireActivity(), false
                    ), 1
                )
        }
        // Reports every item as handled, including ids with no branch.
        return true
    }

    override fun onStart() {
        super.onStart()
        // Re-runs the drawer, adapter and list setup each time the fragment starts.
        onActivityCreated(arguments)
    }

    private fun startActivityByValue(cv: ContentValues?) {
        // A null value opens nothing.
        cv ?: return
        // Util.getActivity2 picks the target from the row's values; reader, calculator and folder
        // branches read pkey or directory_id, the generic navigator reads uid, and APP passes the
        // whole row.
        when (Util.getActivity2(cv)) {
            ActivityType2.OLD_READER -> {
                startActivity(
                    reader.old.ReaderActivity.createIntent(
                        requireActivity(),
                        ProductKey(cv.getAsString("pkey")),
                        null,
                        null,
                        null
                    )
                )
            }

            ActivityType2.NEW_READER -> {
                startActivity(
                    ReaderActivity.createIntent(
                        requireActivity(),
                        ProductKey(cv.getAsString("pkey")),
                        null,
                        null,
                        null
                    )
                )
            }

            ActivityType2.APP -> startActivity(
                AppActivity.createIntent(requireActivity(), cv)
            )

            ActivityType2.VERSION -> {
                startActivity(VersionActivity.createIntent(requireActivity(), null, null))
            }

            ActivityType2.GENERICCO -> {
                genericcoNavigator.navigate(
                    requireActivity(),
                    cv.getAsString("uid")
                )
            }

            ActivityType2.CALC -> {
                calculatorNavigator.navigate(
                    requireActivity(), ProductKeyBase.Calculator(cv.getAsString("pkey").toInt())
                )
            }

            ActivityType2.FOLDER_CONTENTS -> {
                startActivity(
                    HomeFolderContentsActivity.createIntent(
                        requireActivity(), FolderId(cv.getAsInteger("directory_id"))
                    )
                )
            }
        }
    }

    suspend fun updateList() {
        val productKeysForHideApps = todoRepository.getHiddenApps()
        val homeContents = todoRepository.getHomeContents()
        // Keeps every folder and each content whose key was not picked out for hiding.
        val homeContents2 = ArrayList<HomeContent>().also { result ->
            for (it in homeContents) {
                val productKey = when (it) {
                    is HomeContent.Folder -> null

                    is HomeContent.Content -> {
                        // takeIf yields the key only when the content must be hidden, e.g. a key
                        // in productKeysForHideApps gives non-null and the item is dropped, while
                        // a shown, unhidden key gives null and it is kept; a content with no key
                        // is also kept.
                        it.content.productKey?.takeIf { pkey ->
                            // can not show contents
                            !Util.isShowContents(pkey.value) ||
                                    // hide some apps
                                    pkey in productKeysForHideApps
                        }
                    }
                }
                if (productKey == null) {
                    result.add(it)
                }
            }
        }
        val contentsForDisplay = homeContents2.map {
            when (it) {
                is HomeContent.Folder -> it.folder.toContentValues()
                is HomeContent.Content -> it.content.toContentValues()
            }
        }

        adapter.apply {
            clear()
            // Dragging is turned on in both the adapter and the list view, and the list scrolls
            // back to the top after each reload.
            setDrag(true)
            addAll(contentsForDisplay)
        }
        dragListView.run {
            setDragEnabled(true)
            setSelectionFromTop(0, 0)
        }
        // Unlike the display filter, a content without a product key is left out here because of
        // the false fallback.
        val contentsForSearch = todoRepository.getContents().filter {
            it.productKey?.let { pkey ->
                // can show contents
                Util.isShowContents(pkey.value) &&
                        // not hide some apps
                        pkey !in productKeysForHideApps
            } ?: false
        }
        contents.apply {
            clear()
            addAll(contentsForSearch.map { it.toContentValues() })
        }
    }

    /**
     * Same-position drops return early, so nothing is saved or reloaded.
     */
    private val onDrop = DragSortListView.DropListener { from, to ->

        if (from == to) {
            return@DropListener
        }

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Moves the row inside the adapter first, so the order read back below is the new
                // display order.
                val draggedItem = adapter.getItem(from) as ContentValues
                adapter.run {
                    remove(draggedItem)
                    insert(draggedItem, to)
                }
                val contentsForDisplay = (0 until adapter.count).map {
                    adapter.getItem(it) as ContentValues
                }
                val homeContents = contentsForDisplay.map {
                    // A row with a pkey value is rebuilt as a Content, and any other row is
                    // rebuilt as a Folder from directory_id and folder_name.
                    it.getAsString("pkey")?.let { pkey ->
                        HomeContent.Content(
                            Content(
                                productKey = ProductKey(pkey),
                                licenseKey = it.getAsString("lkey")?.let { key ->
                                    LicenseKey(key)
                                },
                                name = it.getAsString("name"),
                                mask = it.getAsString("mask"),
                                ver = it.getAsString("ver"),
                                trialperiod = it.getAsString("trialperiod")?.toInt(),
                                trialregistered = it.getAsString("trialregistered"),
                                valid = it.getAsString("valid") != "NO",
                                del = it.getAsString("del"),
                                copyright = it.getAsString("copyright"),
                                apporder = it.getAsInteger("apporder"),
                                lastcheckdate = it.getAsString("lastcheckdate")
                            )
                        )
                    } ?: HomeContent.Folder(
                        Folder(
                            directoryId = it.getAsInteger("directory_id")?.let { id ->
                                FolderId(id)
                            },
                            folderName = it.getAsString("folder_name")
                        )
                    )
                }
                // The whole list is saved in its new order, then updateList reloads it from the
                // repository, so the shown order is the stored one.
                todoRepository.updateHomeContentsOrder(homeContents)
                updateList()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    companion object {
        fun newInstance() = HomeFragment()
    }
}
