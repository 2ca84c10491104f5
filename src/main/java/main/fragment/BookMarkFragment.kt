/*
 * Lists bookmarks in a drag-sortable list, optionally filtered to one content item kept in
 * selectedContent. onStart and every filter or delete action call UserDB.getBookmarks, and
 * userDBinterface refills the adapter with the results. The toolbar set in onCreateView is used by
 * onActivityCreated, which creates the adapter all callbacks rely on.
 */
package main.fragment

import adapter.NormalArrayAdapter

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.ListFragment

import com.jalvovan.R
import com.mobeta.android.dslv.DragSortController
import com.mobeta.android.dslv.DragSortListView

import common.util.Util
import common.view.ContentsDialog
import common.view.MyToolbar

import db.AppDB
import db.UserDB

import main.MainActivity
import main.App

class BookMarkFragment : ListFragment(), AdapterView.OnItemLongClickListener, Toolbar.OnMenuItemClickListener {

    private lateinit var toolbar: MyToolbar

    private lateinit var adapter: NormalArrayAdapter

    /**
     * The filter; null shows bookmarks of every content item. It also sets the subtitle and the
     * scope of the trash action.
     */
    private var selectedContent: ContentValues? = null

    /**
     * Replaces the rows with the results, marking each as a Preview item with preview copied from
     * name, so the passed rows are modified. Dragging is on only while the filter has a pkey.
     */
    private val userDBinterface = object : UserDB.UserDBInterface {
        override fun queryResult(type: String, results: List<ContentValues>) {
            adapter.apply {
                clear()
                setDrag(selectedContent?.get("pkey")?.let{true} ?: false)
                for (content in results) {
                    content.put("ListType", NormalArrayAdapter.ListType.Preview.ordinal)
                    val bookName = content.getAsString("name")
                    content.put("preview", bookName)
                    add(content)
                }
            }
        }
    }

    /**
     * Moves the row in the adapter, then hands UserDB the same positions. Moving from 0 to 2
     * removes the first row and reinserts it at index 2.
     */
    private val onDrop = DragSortListView.DropListener { from, to ->
        if (from == to) return@DropListener
        val dropItem = adapter.getItem(from)!!
        adapter.apply {
            remove(dropItem)
            insert(dropItem, to)
        }
        UserDB.sortBookmark(from, to)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        toolbar = (view.findViewById<MyToolbar>(R.id.fragment_main_toolbar)).apply {
            setHomeTitle("ブックマーク")
            inflateMenu(R.menu.book)
            setOnMenuItemClickListener(this@BookMarkFragment)
        }
        (view.findViewById<DragSortListView>(android.R.id.list)).apply {
            val controller = DragSortController(this).apply {
                dragHandleId = R.id.list_normal_drag
            }
            setOnTouchListener(controller)
            setDropListener(onDrop)
            setOnItemLongClickListener(this@BookMarkFragment)
        }
        return view
    }

    /**
     * Returns before creating the adapter if the host is not a MainActivity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity as? MainActivity ?: return
        activity.binding.drawerLayout.run {
            val toggle = ActionBarDrawerToggle(activity, this, toolbar, R.string.icon, R.string.icon)
            addDrawerListener(toggle)
            toggle.syncState()
        }
        adapter = NormalArrayAdapter(activity)
        listAdapter = adapter
    }

    override fun onStart() {
        super.onStart()
        val selectedPkey = selectedContent?.getAsString("pkey")
        UserDB.getBookmarks(userDBinterface, selectedPkey)
    }

    /**
     * Shows a toast instead of opening when UserDB no longer has the content. Drug rows are
     * swapped for AppDB's row, or an empty ContentValues when that is null.
     */
    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        var target_cv = l.getItemAtPosition(position) as ContentValues
        if(!UserDB.isContents(target_cv)){
            Toast.makeText(activity,"コンテンツが削除されています。",Toast.LENGTH_SHORT).show()
            return
        }
        if(Util.isDrug(target_cv)) {
            target_cv = AppDB.getDrugUID(target_cv) ?: ContentValues()
        }
        val intent = Intent(activity, Util.getActivity(target_cv))
        intent.putExtras(Util.setCV(target_cv))
        startActivity(intent)
    }

    /**
     * Always consumes the long press. On OK it deletes the bookmark and removes the row at the
     * captured position without reloading.
     */
    override fun onItemLongClick(parent: AdapterView<*>, view: View, position: Int, id: Long) = true.also{
        val targetCV = parent.getItemAtPosition(position) as ContentValues
        val targetName = targetCV.getAsString("title")
        val message = "「$targetName」を削除しますか？"
        AlertDialog.Builder(activity).apply {
            val icon = App.iconCache().getIcon(this, targetCV.getAsString("pkey"))
            val resources = resources
            setIcon(BitmapDrawable(resources, icon))
            setTitle(R.string.CONFIRM_MESSAGE)
            setMessage(message)
            setPositiveButton(R.string.STRING_OK) { _, _ ->
                UserDB.deleteBookmark(targetCV)
                adapter.remove(position)
            }
            setNegativeButton(R.string.STRING_CANCEL, null)
            show()
        }
    }

    fun refreshTitle(){
        toolbar.setHomeTitle("ブックマーク", selectedContent?.getAsString("name"))
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.menu_contents_change-> {
                // An isAll choice clears the filter; any other choice becomes the filter by its
                // pkey. Either way the list reloads and the title refreshes.
                val contentType = UserDB.contentsBooks
                ContentsDialog(activity!!, object : ContentsDialog.ContentsDialogInterface {
                    override fun contentsDialogSelected(tag: Int, cv: ContentValues) {
                        val isAll = cv.getAsBoolean("isAll")
                        if(isAll == true){
                            selectedContent = null
                            UserDB.getBookmarks(userDBinterface, null)
                        }else{
                            val targetPkey = cv.getAsString("pkey")
                            selectedContent = cv
                            UserDB.getBookmarks(userDBinterface, targetPkey)
                        }
                        refreshTitle()
                    }
                }).apply {
                    setTitle("絞込")
                    show(contentType)
                }
            }
            R.id.menu_trash -> {
                val contentName = selectedContent?.getAsString("name")
                val targetPkey = selectedContent?.getAsString("pkey")
                val targetUid = selectedContent?.getAsString("uid")

                // Deletes by pkey and uid only when the filter has both a name and a pkey.
                // Otherwise every bookmark is deleted.
                val deleteProc : () -> Unit
                val message : String
                if(contentName != null && targetPkey != null){
                    deleteProc = {
                        val target = ContentValues().apply {
                            put("pkey", targetPkey)
                            put("uid", targetUid)
                        }
                        UserDB.deleteBookmark(target)
                    }
                    message = "${contentName}のブックマークを削除しますか？"
                }else{
                    deleteProc = { UserDB.deleteBookmarkAll() }
                    message = "ブックマークをすべて削除しますか？"
                }
                AlertDialog.Builder(activity)
                    .setTitle(R.string.CONFIRM_MESSAGE)
                    .setMessage(message)
                    .setPositiveButton(R.string.STRING_OK) { _, _ ->
                        deleteProc()
                        // After either delete, the filter is cleared and all remaining bookmarks
                        // reload.
                        selectedContent = null
                        refreshTitle()
                        UserDB.getBookmarks(userDBinterface, null)
                    }
                    .setNegativeButton(R.string.STRING_CANCEL, null)
                    .show()
            }
        }
        return true
    }
}
