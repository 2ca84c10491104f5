/*
 * Shows a list dialog of marker colors and, when one is picked, swaps the mark button's icon and
 * reports the color through the callback. showMarkingDialog refills one shared adapter from
 * MARKER_INFO in array order, so a tapped position is also an index into MARKER_INFO, which
 * onClick relies on. The last entry ("off") is listed only while a color is set.
 */
package app.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.jalvovan.R
import common.util.MarkerInfo

/**
 * Picks are ignored when markingInterface is null.
 */
class MarkingDialog(private val context: Context, private val markingInterface: MarkingInterface?, private val btnMark: ImageButton) : DialogInterface.OnClickListener {
    interface MarkingInterface {
        fun selectMarkColor(colorStr: String)
    }

    private val adapter = MarkingDialogArrayAdapter(context)
    private val dialog: AlertDialog.Builder = AlertDialog.Builder(context)

    init {
        // Registering this class as the click listener routes each list tap to onClick with the
        // tapped position.
        dialog.setAdapter(adapter, this)
    }

    fun showMarkingDialog(nowColor: String?) {
        adapter.clear()
        (0 until MARKER_INFO.size - 1).map {
            adapter.add(MARKER_INFO[it])
        }
        // The "off" entry is only offered when a color is currently set
        if (!TextUtils.isEmpty(nowColor)) adapter.add(MARKER_INFO[MARKER_INFO.size - 1])
        // Each call builds and shows a new dialog from the same builder and adapter.
        dialog.show()
    }

    /**
     * Position 5 can only be tapped when the "off" entry was added.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (markingInterface != null) {
            val drawableResId = MARKER_INFO[which].icon
            val res = context.getResources()
            val drawable = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), ResourcesCompat.getDrawable(res, R.drawable.action_mark_grey, null))
                // The empty state set matches every state, so it must come after the pressed state
                // or the grey icon would never show.
                addState(intArrayOf(), ResourcesCompat.getDrawable(res, drawableResId, null))
            }
            btnMark.setImageDrawable(drawable)
            // Picking "off" passes its empty color string.
            markingInterface.selectMarkColor(MARKER_INFO[which].color)
        }
    }

    /**
     * Caches a row's views in its tag so recycled rows skip the view lookups.
     */
    private class Holder(val colorView: View, val textView: TextView)

    private inner class MarkingDialogArrayAdapter(context: Context) : ArrayAdapter<MarkerInfo>(context, R.layout.list_mark) {
        private val inflater = LayoutInflater.from(context)
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val holder: Holder
            if (convertView == null) {
                view = inflater.inflate(R.layout.list_mark, parent, false)
                holder = Holder(view.findViewById<View>(R.id.list_mark_mark)!!, view.findViewById<View>(R.id.list_mark_title) as TextView)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as Holder
            }
            val item = getItem(position) ?: return view
            val colorDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.view_rounded, null) as GradientDrawable
            // -0x1 is opaque white, used for the empty "off" color; other entries parse their hex
            // string, e.g. "#FFF200".
            colorDrawable.setColor(if (item.color == "") -0x1 else Color.parseColor(item.color))
            holder.colorView.background = colorDrawable
            holder.textView.text = item.title
            return view
        }
    }
}

/**
 * The "off" entry must stay last, since showMarkingDialog treats the final element specially.
 */
internal val MARKER_INFO = arrayOf(
        MarkerInfo("青", "#7FEBFF", R.drawable.action_mark_blue, "rgb(127, 235, 255)"),
        MarkerInfo("黄", "#FFF200", R.drawable.action_mark_yellow, "rgb(255, 242, 0)"),
        MarkerInfo("赤", "#FF7F91", R.drawable.action_mark_red, "rgb(255, 127, 145)"),
        MarkerInfo("緑", "#BFFF8B", R.drawable.action_mark_green, "rgb(191, 255, 139)"),
        MarkerInfo("紫", "#EE82EE", R.drawable.action_mark_purple, "rgb(238, 130, 238)"),
        MarkerInfo("off", "", R.drawable.action_mark, null)
)
