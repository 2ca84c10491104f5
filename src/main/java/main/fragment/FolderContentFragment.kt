/*
 * Shows the contents of one folder as a drag-sortable list and keeps its order in the user
 * database. onCreateView reads the folder id and name from the arguments and wires up dragging.
 * onActivityCreated then builds the adapter and fills it, so the id is set before the first load.
 * getContents refills the list from UserDB on first load, after any activity result and after each
 * drop. A tap on a row opens the activity that Util builds for that row.
 */
package main.fragment

import adapter.ContentArrayAdapter
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.ListFragment
import com.jalvovan.R
import com.mobeta.android.dslv.DragSortController
import com.mobeta.android.dslv.DragSortListView
import common.util.Pref
import common.util.Util
import common.view.MyToolbar
import db.UserDB

class FolderContentFragment : ListFragment() {
    private lateinit var dragListView: DragSortListView
    private lateinit var adapter: ContentArrayAdapter
    private var directoryId: Int = 0

    /**
     * Clears the adapter and reloads it from the database. Entries whose "pkey" fails
     * Util.isShowContents or is in the "HiddenApps" preference set are skipped. An entry with no
     * "pkey" makes the !! assertion throw.
     */
    private fun getContents() {
        adapter.clear()
        val hiddenApps: Set<String> = Pref.loadJson("HiddenApps")
        val cl = UserDB.getContentsInFolder(requireContext(), directoryId)
        val clr = ArrayList<ContentValues>()
        for (cv in cl) {
            val p = cv.getAsString("pkey")!!
            if (!Util.isShowContents(p) || hiddenApps.contains(p)) {
                continue
            }
            clr.add(cv)
        }
        for (cv in clr) {
            adapter.add(cv)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_main, container, false)
        dragListView = rootView.findViewById(android.R.id.list) as DragSortListView

        // The same controller serves as the touch listener and the handle lookup, so a drag starts
        // only from the view with id list_normal_drag.
        val controller = DragSortController(dragListView)
        controller.setDragHandleId(R.id.list_normal_drag)
        dragListView.setDropListener(onDrop)
        dragListView.setDragEnabled(true)
        dragListView.setSelectionFromTop(0, 0)
        dragListView.setOnTouchListener(controller)

        // requireArguments throws if no arguments were set. If the "directoryId" key is absent,
        // getInt reads it as 0.
        val args = requireArguments()
        val folderName = args.getString("folderName")
        directoryId = args.getInt("directoryId")
        (rootView.findViewById(R.id.fragment_main_toolbar) as MyToolbar).setSettingTitle(folderName)

        return rootView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The adapter only exists from this point on, so getContents and onDrop rely on this
        // callback having run.
        adapter = ContentArrayAdapter(activity as AppCompatActivity)
        listAdapter = adapter
        adapter.setDrag(true)
        this.getContents()
    }

    /**
     * The list is reloaded for every result, whatever the requestCode or resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        this.getContents()
    }

    override fun onListItemClick(listView: ListView, v: View, position: Int, l: Long) {
        super.onListItemClick(listView, v, position, l)
        val obj = listView.getItemAtPosition(position)
        if (obj is ContentValues) {
            startActivityByValue(obj)
        }
    }

    private fun startActivityByValue(cv: ContentValues?) {
        if (cv == null)  return
        val intent = Util.getActivity(requireActivity(), cv)
        startActivity(intent)
    }

    /**
     * Example: dropping row 3 at 0 removes it and reinserts it at 0. Every row then gets this
     * directoryId, and the full ordered list goes to sortContentsInDirectory before a reload. Only
     * the rows shown are sent, so hidden entries are left out. A drop onto the same position does
     * nothing.
     */
    private val onDrop = DragSortListView.DropListener { from, to ->
        if (from == to) return@DropListener
        val item = adapter.getItem(from) as ContentValues
        adapter.remove(item)
        adapter.insert(item, to)

        for (i in 0 until adapter.count) {
            val cv = adapter.getItem(i) as ContentValues
            cv.put("directoryId", directoryId)
        }

        val cvs = ArrayList<ContentValues>()
        for (i in 0 until adapter.count) {
            val cv = adapter.getItem(i) as ContentValues
            cvs.add(cv)
        }
        UserDB.sortContentsInDirectory(cvs)
        this.getContents()
    }
}
