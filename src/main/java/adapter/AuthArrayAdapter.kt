/*
 * Binds ContentValues rows to list_auth item views, showing an icon, a name, a radio button and a
 * checkbox for each row. getView inflates a row only when no recycled view is passed in. It stores
 * the row's four child views in an AuthHolder set as the view's tag, and reads that holder back on
 * later calls. Each recycled view must therefore carry an AuthHolder tag.
 */
package adapter

import android.content.ContentValues
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.jalvovan.R

import common.util.IconCache

import main.App

class AuthArrayAdapter(context: Context) : ArrayAdapter<ContentValues>(context, R.layout.list_auth) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: AuthHolder
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_auth, parent, false)
            holder = AuthHolder(
                    convertView.findViewById(R.id.list_auth_icon)!!,
                    convertView.findViewById(R.id.list_auth_title)!!,
                    convertView.findViewById(R.id.list_auth_valid_flg)!!,
                    convertView.findViewById(R.id.list_auth_check)!!)
            convertView.tag = holder
        } else {
            holder = convertView.tag as AuthHolder
        }
        // With no item at this position, the view is returned without rebinding.
        val item = getItem(position) ?: return convertView!!
        
        holder.iconView.setImageBitmap(
            App.iconCache().getIcon(holder.iconView, item.getAsString("pkey")))
        holder.titleView.text = item.getAsString("name")
        // Checked only for the exact string YES; null or any other value leaves it unchecked.
        holder.radioButton.isChecked = item.getAsString("valid") == "YES"
        
        // A missing check value yields false.
        holder.checkBox.isChecked = item.getAsBoolean("check") ?: false
        return convertView!!
    }
    
    private class AuthHolder(
        val iconView: ImageView,
        val titleView: TextView,
        val radioButton: RadioButton,
        val checkBox: CheckBox)
    
}
