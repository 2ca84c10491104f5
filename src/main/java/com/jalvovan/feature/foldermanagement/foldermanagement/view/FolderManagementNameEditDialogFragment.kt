/*
 * Shows one AlertDialog with a single name field that serves two modes, create and rename, chosen
 * by the type stored in the arguments by the companion factories. When OK is pressed, the typed
 * text is sent back through the fragment result API under a request key that depends on the mode.
 * The caller must therefore listen for REQUEST_KEY_CREATE or REQUEST_KEY_RENAME. Cancel posts
 * nothing.
 */
package com.jalvovan.feature.foldermanagement.foldermanagement.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.jalvovan.domain.data.FolderId
import com.jalvovan.feature.foldermanagement.R

internal class FolderManagementNameEditDialogFragment : DialogFragment() {

    companion object {

        /**
         * These keys are used only inside this fragment's arguments bundle; the result keys below
         * are a separate contract, even where the strings match.
         */
        private const val KEY_TYPE = "type"
        private const val KEY_ID = "id"
        private const val KEY_NAME = "name"

        private const val TYPE_CREATE = 0
        private const val TYPE_RENAME = 1

        /**
         * A create result bundle carries only RESULT_KEY_NAME.
         */
        const val REQUEST_KEY_CREATE = "create"
        const val RESULT_KEY_NAME = "name"

        /**
         * A rename result bundle carries both RESULT_KEY_ID and RESULT_KEY_NAME.
         */
        const val REQUEST_KEY_RENAME = "rename"
        const val RESULT_KEY_ID = "id"

        fun newInstanceForCreate() =
            FolderManagementNameEditDialogFragment().apply {
                arguments = bundleOf(KEY_TYPE to TYPE_CREATE)
            }

        /**
         * Stores the raw Int from FolderId so the bundle holds a primitive; argId rebuilds the
         * FolderId when it is read.
         */
        fun newInstanceForRename(id: FolderId, name: String) =
            FolderManagementNameEditDialogFragment().apply {
                arguments = bundleOf(
                    KEY_TYPE to TYPE_RENAME,
                    KEY_ID to id.value,
                    KEY_NAME to name,
                )
            }
    }

    /**
     * Throws only when arguments are null; Bundle.getInt returns 0 for a missing key, which
     * matches TYPE_CREATE.
     */
    private val argType: Int
        get() = requireNotNull(arguments?.getInt(KEY_TYPE))
    private val argId: FolderId?
        get() = arguments?.getInt(KEY_ID)?.let { FolderId(it) }
    private val argName: String?
        get() = arguments?.getString(KEY_NAME)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = requireActivity().layoutInflater.inflate(
            R.layout.dialog_fragment_folder_management_name_edit,
            null,
        ).also {
            // argName is null in create mode, which leaves the field empty; in rename mode it
            // fills in the current name.
            it.findViewById<EditText>(R.id.folder_name).setText(argName)

            it.findViewById<TextView>(R.id.folder_title).text = when (argType) {
                TYPE_CREATE -> getString(R.string.foldermanagement_folder_management_name_edit_create_title)
                TYPE_RENAME -> getString(R.string.foldermanagement_folder_management_name_edit_rename_title)
                else -> ""
            }
        }

        return AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton(com.jalvovan.feature.common.R.string.common_ok) { _, _ ->
                val name = view.findViewById<EditText>(R.id.folder_name).text.toString()

                // The text is posted exactly as typed, with no trimming or empty check, so an
                // empty string can reach the listener.
                when (argType) {
                    TYPE_CREATE -> {
                        setFragmentResult(REQUEST_KEY_CREATE, bundleOf(RESULT_KEY_NAME to name))
                    }

                    TYPE_RENAME -> {
                        setFragmentResult(
                            REQUEST_KEY_RENAME,
                            bundleOf(RESULT_KEY_ID to argId?.value, RESULT_KEY_NAME to name),
                        )
                    }
                }

                dismiss()
            }
            .setNegativeButton(com.jalvovan.feature.common.R.string.common_cancel, null)
            .create()
    }
}
