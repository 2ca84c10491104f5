/*
 * Fetches notices from a remote JSON endpoint and lists each one with its title, start date and
 * optional link. getData runs on every onStart and on the refresh menu item. It queues a
 * GetRequest on App.my, whose success callback turns each JSON object into a ContentValues row in
 * NotificationAdapter. Tapping a row opens its link URL in an ACTION_VIEW intent. The adapter
 * renders the start date as year, month and day, or shows the raw text if it cannot be parsed.
 */
package main.fragment

import adapter.NormalArrayAdapter
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.ListFragment
import com.jalvovan.R
import com.mobeta.android.dslv.DragSortListView
import common.util.Analytics
import common.util.GetRequest
import common.util.License
import common.util.Util
import common.view.MyToolbar
import main.MainActivity
import main.App
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NotificationFragment : ListFragment(), Toolbar.OnMenuItemClickListener {
  private lateinit var toolbar: MyToolbar
  private lateinit var adapter: NotificationAdapter

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val view = inflater.inflate(R.layout.fragment_main, container, false)
    toolbar = view.findViewById<MyToolbar>(R.id.fragment_main_toolbar).apply {
      setHomeTitle("おしらせ")
      inflateMenu(R.menu.notification)
      setOnMenuItemClickListener(this@NotificationFragment)
    }
    val lv = view.findViewById<DragSortListView>(android.R.id.list)
    // Removes any touch listener set on the list, leaving ordinary click handling.
    lv.setOnTouchListener(null)
    return view
  }

  override fun onActivityCreated(bundle: Bundle?) {
    super.onActivityCreated(bundle)
    // If the host is not MainActivity, setup ends here and no adapter is created.
    val activity = activity as? MainActivity ?: return
    val drawerToggle = ActionBarDrawerToggle(
      activity, activity.binding.drawerLayout, toolbar, R.string.icon, R.string.icon
    )
    activity.binding.drawerLayout.addDrawerListener(drawerToggle)
    drawerToggle.syncState()
    adapter = NotificationAdapter(activity)
    listAdapter = adapter
    // Logs a list-view analytics event each time the activity is created.
    Analytics.event(Analytics.CATEGORY_PUSH, Analytics.ACTION_LIST, null)
  }

  override fun onStart() {
    super.onStart()
    getData()
  }

  private fun getData() {
    val param = mapOf(
      "pid" to License.PID, "dbg" to if (Util.isDebug) "YES" else "NO"
    )

    // Clears the list at once, so it stays empty while a request is in flight.
    adapter.clear()

    val req = GetRequest(
      "https://download.example/api/v2/notice", { response ->
        try {
          // Clears again on arrival, so when onStart and refresh requests both complete, the later
          // response replaces the rows rather than appending to them.
          adapter.clear()
          val array = response as JSONArray
          val list = (0 until array.length()).map { array.getJSONObject(it) }
          for (o in list) {
            var title = o.getString("title")
            // Newlines are flattened so that a multi-line title reads as one line.
            title = title.replace("\n", " ")
            val date = o.getString("start")
            // The json field is a string holding JSON, and its customField is again a JSON string,
            // so parsing happens in two nested steps before the URL is extracted.
            val pushJson = JSONObject(o.getString("json"))
            val customField = JSONObject(pushJson.getString("customField"))
            val jumpUrl = Util.getPushUrl(customField, false)
            val cv = ContentValues().apply {
              this.put("ListType", NormalArrayAdapter.ListType.Preview.ordinal)
              this.put("title", title)
              this.put("preview", date)
              // Rows with no URL get no jump key, and tapping them does nothing.
              if (jumpUrl != null) this.put("jump", jumpUrl)
            }
            adapter.add(cv)
          }
        } catch (e: JSONException) {
          e.printStackTrace()
        }
      },
      { error -> Toast.makeText(App.ctx, R.string.TITLE_CONNECTION_ERR, Toast.LENGTH_SHORT).show() })
    App.my.addRequestQueue(req)
  }

  override fun onListItemClick(listView: ListView, v: View, position: Int, l: Long) {
    super.onListItemClick(listView, v, position, l)
    val cv = listView.getItemAtPosition(position) as ContentValues
    val url = cv.getAsString("jump")
    if (url != null) {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    val id = item.itemId
    if (id == R.id.menu_refresh) {
      getData()
    }
    return true
  }

  /**
   * Caches a row's two text views in the view's tag, so a recycled row skips findViewById.
   */
  private class ViewHolder {
    internal var titleView: TextView? = null
    internal var previewView: TextView? = null
  }

  /**
   * Passes resource id 0 because getView inflates list_notification itself.
   */
  inner class NotificationAdapter(context: Context) : ArrayAdapter<ContentValues>(context, 0) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      val view: View
      val viewHolder: ViewHolder
      if (convertView == null) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = inflater.inflate(R.layout.list_notification, parent, false)
        viewHolder = ViewHolder().apply {
          this.titleView = view.findViewById<View>(R.id.notification_title) as TextView
          this.previewView = view.findViewById<View>(R.id.notification_preview) as TextView
        }
        view.tag = viewHolder
      } else {
        view = convertView
        viewHolder = view.tag as ViewHolder
      }

      val cv = getItem(position)!!
      viewHolder.titleView?.text = cv.getAsString("title")
      val preview = cv.getAsString("preview")
      try {
        // Reads fixed positions 0–3, 5–6 and 8–9 as year, month and day. For a value shaped like
        // yyyy-mm-dd with month "03", parseInt drops the leading zero and 3 is shown. Non-digits
        // or strings shorter than 10 characters fall back to the raw text.
        val year = Integer.parseInt(preview!!.substring(0, 4))
        val month = Integer.parseInt(preview.substring(5, 7))
        val day = Integer.parseInt(preview.substring(8, 10))
        viewHolder.previewView?.text = "${year}年${month}月${day}日"
      } catch (e: NumberFormatException) {
        viewHolder.previewView?.text = preview
      } catch (e: IndexOutOfBoundsException) {
        viewHolder.previewView?.text = preview
      }
      return view
    }
  }
}
