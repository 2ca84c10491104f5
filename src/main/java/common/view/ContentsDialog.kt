/*
 * Shows a single-choice list dialog of ContentValues entries headed by an extra "all" entry, and
 * reports the tapped entry with a tag to ContentsDialogInterface. One builder and one adapter are
 * reused across calls, and show refills the adapter each time.
 */
package common.view

import adapter.NormalArrayAdapter

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface

/**
 * タップ時に対応する目次を出すためのダイアログ
 */
class ContentsDialog(context: Context, private var contentsDialogInterface: ContentsDialogInterface):
    DialogInterface.OnClickListener{

    private val builder: AlertDialog.Builder = AlertDialog.Builder(context).run {
        return@run this
    }

    private var tag:Int = 0

    interface ContentsDialogInterface{
        fun contentsDialogSelected(tag: Int, cv: ContentValues)
    }

    fun setTitle(title: String): AlertDialog.Builder{
        return this.builder.setTitle(title)
    }

    fun show(list: List<ContentValues>){
        this.adapter.clear()
        this.adapter.add(
            ContentValues().apply{
                put("pkey", "")
                put("title", "すべて")
                put("isAll", true)
            }
        )
        this.adapter.addAll(list)

        this.builder.show()
    }

    private val adapter = NormalArrayAdapter(context)

    /**
     * This block must follow the adapter declaration, because placed above it, setAdapter would
     * receive an uninitialized null adapter.
     */
    init {
        this.builder.setAdapter(this.adapter, this)
    }

    /**
     * Row 0 is the prepended entry with isAll true, and tag stays 0.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        this.contentsDialogInterface.contentsDialogSelected(
            this.tag,
            this.adapter.getItem(which) as ContentValues
        )
    }

}
