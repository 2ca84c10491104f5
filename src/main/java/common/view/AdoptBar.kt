/*
 * Drives a bar of filter buttons: each added button opens a list dialog, and the chosen row
 * relabels that button and is reported to AdoptBarInterface as a short code string. A tap stores
 * the tapped button in the shared button field. The dialog listener later reads that field to pick
 * the item array and code table, so a selection only works after a tap on a button added through
 * addButton.
 */
package common.view

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button

import com.jalvovan.R

class AdoptBar(private val context: Context, adoptBarInterface: AdoptBarInterface) {
    private lateinit var button: Button
    private lateinit var utilGArray: List<ContentValues>
    interface AdoptBarInterface{
        fun adoptBarSelected(btnID:Int, ret:String)
    }
    fun addButton(button: Button){
        button.setOnClickListener(this.btnClickListner)
    }

    fun addUtilG(utilGArray: List<ContentValues>){
        this.utilGArray = utilGArray
    }

    /**
     * Looks up the resource id at index which of a typed-array resource, defaulting to 0 when
     * absent, and recycles the array before returning it.
     */
    private fun getStrArrayResID(id:Int, which:Int):Int{
        val arr = this.context.resources.obtainTypedArray(id)
        val resId = arr.getResourceId(which, 0)
        arr.recycle()
        return resId
    }

    /**
     * 採用ボタン各詳細ボタンのタップリスナー
     */
    private val btnClickListner = View.OnClickListener {v:View ->
        this.button = v as Button
        // dialogClickListener is declared further down but is only read here at tap time, after
        // construction has already initialized it.
        val builder = AlertDialog.Builder(this.context)
        when (this.button.id){
            R.id.bar_adopt->{
                builder.setTitle(R.string.bar_adopt)
                builder.setItems(R.array.dialog_adopt, dialogClickListener)
            }
            R.id.bar_generic->{
                builder.setTitle(R.string.bar_generic)
                builder.setItems(R.array.dialog_generic, dialogClickListener)
            }
            R.id.bar_zaikei->{
                builder.setTitle(R.string.bar_zaikei)
                builder.setItems(R.array.dialog_zaikei, dialogClickListener)
            }
        }
        // An id outside the three bar buttons shows a dialog with no title and no items.
        builder.show()
    }

    /**
     * ダイアログの各アイテムのタップリスナー
     */
    private val dialogClickListener = DialogInterface.OnClickListener { _, which ->
        var ret = ""
        when(this.button.id) {
            R.id.bar_adopt->{
                val id = this.getStrArrayResID(R.array.dialog_adopt, which)
                // Row 0 restores the button's default caption, while other rows show the chosen
                // item's own text.
                if(which == 0){
                    this.button.setText(R.string.bar_adopt)
                }else {
                    this.button.setText(id)
                }
                when(which){
                    0->{
                        ret = ""
                    }
                    1->{
                        ret = "1"
                    }
                    2->{
                        ret = "2"
                    }
                }
            }
            R.id.bar_generic->{
                val id = this.getStrArrayResID(R.array.dialog_generic, which)
                if(which == 0){
                    this.button.setText(R.string.bar_generic)
                }else {
                    this.button.setText(id)
                }
                // Generic codes are shifted from the row index, unlike the other two bars: row 1
                // sends "0" and row 2 sends "1".
                when(which){
                    0->{
                        ret = ""
                    }
                    1->{
                        ret = "0"
                    }
                    2->{
                        ret = "1"
                    }
                }
            }
            R.id.bar_zaikei->{
                val id = this.getStrArrayResID(R.array.dialog_zaikei, which)
                if(which == 0){
                    this.button.setText(R.string.bar_zaikei)
                }else {
                    this.button.setText(id)
                }
                when(which){
                    0->{
                        ret = ""
                    }
                    1->{
                        ret = "1"
                    }
                    2->{
                        ret = "2"
                    }
                    3->{
                        ret = "3"
                    }
                }
            }
        }

        // Fires for every pick, including row 0, which sends an empty string, as do any rows
        // outside the mapped indexes.
        adoptBarInterface.adoptBarSelected(this.button.id, ret)
    }
}
