/*
 * Top-level suspend actions that each act on an AppFragment's web view, repository, current record
 * `now` and search state. The zoom actions hand the repository to the web view, the flow-image
 * action opens WebActivity, and the search-setting action shows a two-checkbox dialog that writes
 * every toggle straight to the repository for the record's product key.
 */
package app

import android.app.AlertDialog
import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.jalvovan.R
import com.jalvovan.domain.data.ProductKey
import common.WebActivity
import common.util.Util
import ext.domain.data.toContentValues
import kotlinx.coroutines.launch

suspend fun AppFragmentZoomInAction(fragment: AppFragment) {
  fragment.webView.setZoomIn(fragment.todoRepository)
}

suspend fun AppFragmentZoomOutAction(fragment: AppFragment) {
  fragment.webView.setZoomOut(fragment.todoRepository)
}

suspend fun AppFragmentFlowImageAction(fragment: AppFragment) {
  // Nothing opens when the current record yields no flow image.
  val flowImage = Util.getFlowImage(fragment.now) ?: return
  val repository = fragment.todoRepository
  // A missing record gives a null title rather than stopping the action.
  val content = repository.getContent(ProductKey(fragment.now.getAsString("pkey")))?.toContentValues()
  fragment.startActivity(
    WebActivity.createIntent(
      fragment.requireActivity(),
      content?.getAsString("name"),
      fragment.now.getAsString("kanji"),
      flowImage
    )
  )
}

suspend fun AppFragmentSearchSettingAction(fragment: AppFragment) {
  val context = fragment.activity as Context
  val pkey = fragment.now.getAsString("pkey")
  // Throws if the current record has no "pkey".
  val productKey = ProductKey(pkey!!)
  val items = arrayOf<CharSequence>(
    "\u90e8\u5206\u4e00\u81f4\u691c\u7d22",
    "\u30a4\u30f3\u30af\u30ea\u30e1\u30f3\u30bf\u30eb\u691c\u7d22"
  )
  // Unset values default to partial match on and incremental off.
  val partialMatch = fragment.todoRepository.isPartialMatchSearchOn(ProductKey(pkey)) ?: true
  var incremental = fragment.todoRepository.isIncrementalSearchOn(ProductKey(pkey)) ?: false
  // When a gram search is available, an unset incremental setting counts as on
  if (fragment.todoRepository.canUgramSearch(productKey) || fragment.todoRepository.canNgramSearch(productKey)) {
    incremental = fragment.todoRepository.isIncrementalSearchOn(ProductKey(pkey)) ?: true
  }

  val builder = AlertDialog.Builder(context)
  builder.setTitle("\u691c\u7d22\u8a2d\u5b9a")
  // Checkbox index 0 is partial match and index 1 is incremental, so the initial array must keep
  // that order.
  builder.setMultiChoiceItems(items, booleanArrayOf(partialMatch, incremental)) { _, which, isChecked ->
    fragment.viewLifecycleOwner.lifecycleScope.launch {
      when (which) {
        0 -> fragment.todoRepository.setIsPartialMatchSearchOn(isChecked, ProductKey(pkey))
        1 -> {
          // Updates the live search object too, so the change applies before the setting is
          // reloaded.
          fragment.appSearch.isIncremental = isChecked
          fragment.todoRepository.setIsIncrementalSearchOn(isChecked, ProductKey(pkey))
        }
      }
    }
  }
  // Toggles are already saved, so OK only closes the dialog.
  builder.setPositiveButton(R.string.STRING_OK) { dialog, _ -> dialog.dismiss() }
  builder.create().show()
}
