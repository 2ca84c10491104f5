/*
 * Dialog for entering a folder name, used both to create a folder and to rename one. When a name
 * argument is given, the field is prefilled and the title reads as a rename. OK returns the typed
 * name, plus the id when there is one, to the target fragment with RESULT_OK. Cancel returns
 * RESULT_CANCELED. The caller has to set a target fragment and request code, because without a
 * target OK only closes the dialog.
 */
package main.fragment

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.jalvovan.R

class FolderDialogFragment : DialogFragment() {
    /**
     * These keys are read from the arguments and written into the result Intent. The request codes
     * are meant to be passed by the caller as the target request code.
     */
    companion object {
        const val EXTRA_FOLDER_NAME = "folder_name"
        const val EXTRA_FOLDER_ID = "folder_id"

        const val REQUEST_CODE_CREATE_FOLDER = 1
        const val REQUEST_CODE_EDIT_FOLDER = 2
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            val d = requireActivity().layoutInflater
                .inflate(R.layout.folder_edit_dialog, null)

            // getInt returns 0 when the bundle exists but lacks the key, so folderId is null only
            // when there are no arguments. With arguments but no id, 0 is sent back.
            val folderId = arguments?.getInt(EXTRA_FOLDER_ID)
            val folderName = arguments?.getString(EXTRA_FOLDER_NAME)

            if (folderName != null) {
                d.findViewById<EditText>(R.id.folder_name).setText(folderName)
                d.findViewById<TextView>(R.id.folder_title).setText(getString(R.string.rename_folder))
            }
            
            builder.setView(d)
                   .setPositiveButton(R.string.STRING_OK) { dialog, id ->
                        // Send the entered name back to the target fragment
                        val name = d.findViewById<EditText>(R.id.folder_name).text.toString()
                        val target = targetFragment

                        if (target == null) {
                            dismiss()
                            return@setPositiveButton
                        }

                        val i = Intent()
                        i.putExtra(EXTRA_FOLDER_NAME, name)

                        if (folderId != null)  {
                            i.putExtra(EXTRA_FOLDER_ID, folderId)
                        }

                        // The target's onActivityResult is called directly, with name and id in
                        // the Intent, before the dialog is dismissed.
                        target.onActivityResult(targetRequestCode, Activity.RESULT_OK, i)
                        dismiss()
                   }
                   .setNegativeButton(R.string.STRING_CANCEL) { dialog, id ->
                        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, null)
                        dialog.cancel()
                   }
            // Create the AlertDialog object and return it
            val ad = builder.create()
            if (ad != null) {
                return ad
            }
        }

        // Reached when no activity is attached.
        throw IllegalStateException("Activity cannot be null")
    }
}
