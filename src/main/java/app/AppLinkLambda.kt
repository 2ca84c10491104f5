/*
 * Resolves a link target and then either shows it in this fragment or hands it to another
 * navigator. The linked content is loaded by pkey, and then its display index by uid. If either
 * lookup returns null, nothing opens. The result is merged with any anchors, and Util.getActivity
 * picks the route.
 */
package app

import android.content.ContentValues
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.jalvovan.domain.data.ProductKey
import common.util.Util
import common.util.Util.ActivityType
import ext.domain.data.toContentValues
import kotlinx.coroutines.launch

// リンク先を表示する
internal suspend fun AppFragment.appLinkCoroutine(pValues: ContentValues) {
    var activity: ActivityType?
    val pkey = ProductKey(pValues.getAsString("pkey")!!)

    // A missing content row shows a "content not installed" toast and stops.
    val contentLinkValues = todoRepository.getContent(pkey)?.toContentValues() ?: run{
        Toast.makeText(getActivity(), "コンテンツがインストールされていません。", Toast.LENGTH_SHORT).show()
        return
    }
    val name = contentLinkValues.getAsString("name")
    val uid = pValues.getAsString("uid")
    // A null name is treated as not a drug for this lookup.
    val values3 = todoRepository.getDisplayIndex(pkey, name != null && Util.isDrug(name), uid, null)?.toContentValues(pkey) ?: run{
        Util.Log("リンクエラー")
        return
    }

    // Content fields overwrite index fields that share a key.
    values3.putAll(contentLinkValues)
    val pageanchor = pValues.getAsString("pageanchor")
    if (!TextUtils.isEmpty(pageanchor)) {
        values3.put("pageanchor", pageanchor)
    }
    val spanid = pValues.getAsString("spanid")
    if (!TextUtils.isEmpty(spanid)) {
        values3.put("spanid", spanid)
    }
    val values4 = values3

    activity = Util.getActivity(values4)

    when (activity) {
        ActivityType.APP -> {
            // Runs in a new coroutine tied to the view lifecycle, so this returns without waiting
            // for extraction.
            viewLifecycleOwner.lifecycleScope.launch{
                appLinkExtract(values4)
            }
        }
        ActivityType.GENERICCO -> {
            genericcoNavigator.navigate(
                requireActivity(),
                values4.getAsString("uid")!!
            )
        }
        else -> {}
    }
}
