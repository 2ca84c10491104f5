/*
 * Shows the stored reading history from UserDB as a list, optionally narrowed to a single content,
 * and lets the user reopen an entry, delete one entry, or delete the current filter's history.
 * Every load goes through UserDB.getHistories with userDBInterface as the callback, which refills
 * the adapter. The adapter is created in onActivityCreated, before onStart issues the first query.
 * selectedContent is the shared filter state: the filter dialog sets it, onStart and the trash
 * action read it, and refreshTitle shows it.
 */
package main.fragment

import adapter.HistoryArrayAdapter
import adapter.NormalArrayAdapter
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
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
import com.mobeta.android.dslv.DragSortListView
import common.Common
import common.util.Util
import common.view.ContentsDialog
import common.view.MyToolbar
import db.UserDB
import main.MainActivity
import main.App
import reader.old.ReaderActivity

class HistoryFragment : ListFragment(), AdapterView.OnItemLongClickListener, Toolbar.OnMenuItemClickListener {
  private lateinit var toolbar: MyToolbar
  private lateinit var adapter: HistoryArrayAdapter
  /**
   * Null means no filter, so the whole history is listed.
   */
  private var selectedContent: ContentValues? = null  // 選択されている書籍

  /**
   * Replaces the whole adapter contents with each result set. It tags every row with the Preview
   * list type and copies its name into the preview key, changing the ContentValues it receives.
   */
  private val userDBInterface = object : UserDB.UserDBInterface {
    override fun queryResult(type: String, results: List<ContentValues>) {
      adapter.clear()
      for (c in results) {
        c.put("ListType", NormalArrayAdapter.ListType.Preview.ordinal)
        c.put("preview", c.getAsString("name"))
        adapter.add(c)
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_main, container, false)
    val toolbar = view.findViewById<MyToolbar>(R.id.fragment_main_toolbar).apply {
      this.setHomeTitle("履歴")
      this.inflateMenu(R.menu.history)
      setOnMenuItemClickListener(this@HistoryFragment)
    }
    this.toolbar = toolbar
    val lv = view.findViewById<DragSortListView>(android.R.id.list)
    // Removes any touch listener set on the list, leaving plain click and long-click handling.
    lv.setOnTouchListener(null)
    lv.onItemLongClickListener = this
    return view
  }

  override fun onActivityCreated(bundle: Bundle?) {
    super.onActivityCreated(bundle)
    // If the host is not MainActivity, setup stops here, so no drawer toggle and no adapter are
    // created.
    val activity: MainActivity = activity as? MainActivity ?: return
    // The toggle links this fragment's toolbar home button to the activity's drawer, and syncState
    // sets its indicator to the drawer's current state.
    val drawerToggle = ActionBarDrawerToggle(activity, activity.binding.drawerLayout, this.toolbar, R.string.icon, R.string.icon)
    activity.binding.drawerLayout.addDrawerListener(drawerToggle)
    drawerToggle.syncState()
    adapter = HistoryArrayAdapter(activity)
    listAdapter = adapter
  }

  override fun onStart() {
    super.onStart()
    // Runs each time the fragment starts, so returning to it reloads the list with the current
    // filter. It passes a null pkey when nothing is selected.
    val pkey = selectedContent?.getAsString("pkey")
    UserDB.getHistories(userDBInterface, pkey)
  }

  override fun onListItemClick(listView: ListView, v: View, position: Int, l: Long) {
    super.onListItemClick(listView, v, position, l)
    val cv = listView.getItemAtPosition(position) as ContentValues
    // Only entries that UserDB still reports as contents are opened; any other entry gets a toast
    // instead.
    if (UserDB.isContents(cv)) {
      val pkey = cv.getAsString("pkey")
      // The book type picks the target. Both reader types refresh the history date with the stored
      // page before receiving pkey and Page. Applications launch the activity class that
      // Util.getActivity derives from the row.
      val type = Common.getBookType(pkey)
      val intent = when (type) {
        Common.BookType.EBOOK_OLD -> {
          val page = cv.getAsString("page")
          UserDB.updateHistoryDate(pkey, page)
          Intent(activity, ReaderActivity::class.java).apply {
            putExtra("pkey", pkey)
            putExtra("Page", page)
          }
        }
        Common.BookType.EBOOK -> {
          val page = cv.getAsString("page")
          UserDB.updateHistoryDate(pkey, page)
          Intent(activity, reader.ReaderActivity::class.java).apply {
            putExtra("pkey", pkey)
            putExtra("Page", page)
          }
        }
        Common.BookType.APPLICATION -> Intent(activity, Util.getActivity(cv))
      }
      // The extras from Util.setCV are added to every intent, after the reader extras are set.
      intent.putExtras(Util.setCV(cv))
      startActivity(intent)
    } else {
      Toast.makeText(activity, "コンテンツが削除されています。", Toast.LENGTH_SHORT).show()
    }
  }

  override fun onItemLongClick(parent: AdapterView<*>, view: View, position: Int, l: Long): Boolean {
    val cv = listView.getItemAtPosition(position) as ContentValues
    val messageStr = "「" + cv.getAsString("title") + "」を削除しますか？"
    val activity = activity
    val builder = AlertDialog.Builder(activity)
    val res = this.resources
    val iconCache = App.iconCache()
    // The dialog icon comes from the shared icon cache, keyed by the entry's pkey.
    val icon = iconCache.getIcon(builder, cv.getAsString("pkey"))
    builder.setIcon(BitmapDrawable(res, icon))
        .setTitle(R.string.CONFIRM_MESSAGE)
        .setMessage(messageStr)
        .setPositiveButton(R.string.STRING_OK) { dialog, which ->
          UserDB.deleteHistory(cv)
          // Uses the position captured at long-press time to drop the row, after the database
          // delete.
          adapter.remove(position)
        }
        .setNegativeButton(R.string.STRING_CANCEL, null)
        .show()
    // Returning true consumes the long press, so a click is not also delivered for this row.
    return true
  }

  /**
   * With no filter, name is null and the toolbar shows only the base title.
   */
  fun refreshTitle() {
    val name = selectedContent?.getAsString("name")
    toolbar.setHomeTitle("履歴", name)
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    val id = item.itemId
    if (id == R.id.menu_contents_change) {
      val cursor = UserDB.getContentsHistorys()
      val dialog = ContentsDialog(activity as Context, object : ContentsDialog.ContentsDialogInterface {
        override fun contentsDialogSelected(tag: Int, cv: ContentValues) {
          // A null isAll compares unequal to true, so it falls into the single-content branch.
          if (cv.getAsBoolean("isAll") == true) {
            selectedContent = null
            UserDB.getHistories(userDBInterface)
          } else {
            selectedContent = cv
            UserDB.getHistories(userDBInterface, cv.getAsString("pkey"))
          }
          refreshTitle()
        }
      })
      dialog.setTitle("絞込")
      dialog.show(cursor)
    } else if (id == R.id.menu_trash) {
      var message: String
      val deleteFunction: () -> Unit

      val name = selectedContent?.getAsString("name")
      val pkey = selectedContent?.getAsString("pkey")
      // Only when both name and pkey are present is the deletion limited to that content. If
      // either is missing, the dialog offers to delete everything.
      if (name != null && pkey != null) {
        // 指定あり
        message = "${name}の履歴を削除しますか？"
        deleteFunction = {
          UserDB.deleteHistory(pkey)
        }
      } else {
        // 指定なし
        message = "履歴をすべて削除しますか？"
        deleteFunction = {
          UserDB.deleteHistoryAll()
        }
      }
      // After a confirmed delete, the filter is cleared and the full history is reloaded. For
      // example, deleting a filtered content's history resets the title and shows all remaining
      // entries.
      AlertDialog.Builder(activity)
          .setTitle(R.string.CONFIRM_MESSAGE)
          .setMessage(message)
          .setPositiveButton(R.string.STRING_OK) { dialog, which ->
            deleteFunction.invoke()
            selectedContent = null
            refreshTitle()
            UserDB.getHistories(userDBInterface)
          }
          .setNegativeButton(R.string.STRING_CANCEL, null)
          .show()
    }
    // True is returned for every item, including ids not handled above.
    return true
  }
}
