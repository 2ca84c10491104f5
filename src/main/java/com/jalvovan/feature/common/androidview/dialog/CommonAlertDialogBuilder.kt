package com.jalvovan.feature.common.androidview.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import androidx.core.widget.doAfterTextChanged
import com.jalvovan.feature.common.databinding.CommonAlertDialogEditTextBinding

/**
 * The app's alert dialog: each setter returns the builder, so calls chain up to show(). Buttons
 * close the dialog after their callback; the negative button's callback is optional.
 */
class CommonAlertDialogBuilder(context: Context) {
    private val builder = AlertDialog.Builder(context)

    fun setTitle(title: String): CommonAlertDialogBuilder = apply { builder.setTitle(title) }

    fun setMessage(message: String): CommonAlertDialogBuilder = apply { builder.setMessage(message) }

    /**
     * onClick gets the index of the tapped item in items.
     */
    fun setItems(items: List<String>, onClick: (Int) -> Unit): CommonAlertDialogBuilder = apply {
        builder.setItems(items.toTypedArray()) { _, which -> onClick(which) }
    }

    fun setPositiveButton(text: String, onClick: () -> Unit): CommonAlertDialogBuilder = apply {
        builder.setPositiveButton(text) { _, _ -> onClick() }
    }

    fun setNegativeButton(text: String, onClick: (() -> Unit)? = null): CommonAlertDialogBuilder = apply {
        builder.setNegativeButton(text) { _, _ -> onClick?.invoke() }
    }

    /**
     * Adds a one-line text field under the message. onTextChanged gets the whole text after every
     * edit; the default value alone does not call it.
     */
    fun setEditText(
        editTextPlaceholder: String,
        editTextDefaultValue: String? = null,
        onTextChanged: (String) -> Unit,
    ): CommonAlertDialogBuilder = apply {
        val binding = CommonAlertDialogEditTextBinding.inflate(LayoutInflater.from(builder.context))
        binding.textInputLayout.hint = editTextPlaceholder
        binding.editText.setText(editTextDefaultValue)
        binding.editText.doAfterTextChanged { onTextChanged(it?.toString().orEmpty()) }
        builder.setView(binding.root)
    }

    fun setCancelable(cancelable: Boolean): CommonAlertDialogBuilder = apply { builder.setCancelable(cancelable) }

    fun show(): AlertDialog = builder.show()
}
