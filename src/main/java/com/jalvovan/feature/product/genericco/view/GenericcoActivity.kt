/*
 * Hosts the Compose GenericcoScreen and acts as the bridge between GenericcoViewModel and Android
 * UI that Compose does not draw here: navigation, finishing, list dialogs and toasts. Two view
 * model flows, destination and error, are collected only while the activity is at least STARTED,
 * and each event is turned into one UI action. Dialog choices go back to the view model as enum
 * entries, looked up by the index of the tapped row. The view model is built from the uid that
 * createIntent puts into the launching intent. Its onCreate runs only on a fresh start, while
 * onResume is forwarded on every resume.
 */
package com.jalvovan.feature.product.genericco.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jalvovan.feature.common.navigator.ApplicationBookNavigator
import com.jalvovan.feature.common.navigator.MemoEditNavigator
import com.jalvovan.feature.product.genericco.R
import com.jalvovan.feature.product.genericco.viewmodel.GenericcoViewModel
import com.jalvovan.feature.product.genericco.viewmodel.GenericcoViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * [ジェネリック医薬品-含有成分Activity]
 * @property viewModel ジェネリック医薬品-含有成分ViewModel
 * @property applicationBookNavigator アプリ文書へ遷移するためのNavigator
 * @property memoEditNavigator メモ編集画面へ遷移するためのNavigator
 */
@AndroidEntryPoint
class GenericcoActivity : Hilt_GenericcoActivity() {

    /**
     * 画面生成時の各種初期化処理を行う。
     * @param savedInstanceState 保存データ
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate and setContent, so the window is already
        // set to draw behind the system bars when the Compose content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // 画面遷移イベントを購読
        viewModel.destination
            .onEach { destination ->
                when (destination) {
                    is GenericcoViewModel.Destination.Finish -> {
                        // Because both collections are wrapped in flowWithLifecycle with STARTED,
                        // events are not collected while the activity is stopped. Whether they are
                        // kept until the activity restarts depends on how the view model's flows
                        // buffer them.
                        finish()
                    }

                    // アプリ文書画面へ遷移
                    is GenericcoViewModel.Destination.App -> {
                        // The navigator gets this activity as its context, together with the
                        // product key, display index and content carried by the event.
                        applicationBookNavigator.navigate(
                            this,
                            destination.productKey,
                            destination.displayIndex,
                            destination.content
                        )
                    }

                    // メモ編集画面へ遷移
                    is GenericcoViewModel.Destination.MemoEdit -> {
                        // The last argument is always false for memo edits started from this
                        // screen.
                        memoEditNavigator.navigate(
                            this,
                            destination.productKey,
                            destination.uid,
                            destination.lineNumber,
                            false
                        )
                    }

                    // 編集ダイアログを表示
                    is GenericcoViewModel.Destination.SelectEdit -> {
                        // The row labels and the click handler both index EditType.entries, so row
                        // i always maps back to entries[i]. The exhaustive whens force a label and
                        // an action for any new entry.
                        AlertDialog.Builder(this)
                            .setItems(
                                GenericcoViewModel.EditType.entries.map { editType ->
                                    when (editType) {
                                        GenericcoViewModel.EditType.BOOKMARK -> {
                                            // The label switches to the "_plus" text when the
                                            // event says an item already exists. For example,
                                            // hasBookmark = true shows
                                            // genericco_edit_bookmark_plus instead of
                                            // genericco_edit_bookmark.
                                            if (destination.hasBookmark) {
                                                getString(R.string.genericco_edit_bookmark_plus)
                                            } else {
                                                getString(R.string.genericco_edit_bookmark)
                                            }
                                        }

                                        GenericcoViewModel.EditType.MEMO -> {
                                            // Memo follows the same rule as bookmark, driven by
                                            // hasMemo on the same event.
                                            if (destination.hasMemo) {
                                                getString(R.string.genericco_edit_memo_plus)
                                            } else {
                                                getString(R.string.genericco_edit_memo)
                                            }
                                        }
                                    }
                                }.toTypedArray()
                            ) { _, index ->
                                when (GenericcoViewModel.EditType.entries[index]) {
                                    // The dialog has no preselected row. The tapped entry is only
                                    // reported to the view model, which decides what happens next.
                                    GenericcoViewModel.EditType.BOOKMARK -> viewModel.onClickBookmark()
                                    GenericcoViewModel.EditType.MEMO -> viewModel.onClickMemo()
                                }
                            }
                            .show()
                    }

                    // ジェネリックタイプの選択ダイアログを表示
                    is GenericcoViewModel.Destination.SelectGeneric -> {
                        // The index lookup works as in the edit dialog. Tapping the second row
                        // passes GenericType.entries[1], the same entry its label was built from,
                        // so the labels stay correct whatever the declaration order.
                        AlertDialog.Builder(this)
                            .setTitle(R.string.genericco_footer_generic_title)
                            .setItems(
                                GenericcoViewModel.GenericType.entries.map { genericType ->
                                    when (genericType) {
                                        GenericcoViewModel.GenericType.ALL -> getString(R.string.genericco_footer_generic_type_all)
                                        GenericcoViewModel.GenericType.BRAND_NAME -> getString(R.string.genericco_footer_generic_type_brand_name)
                                        GenericcoViewModel.GenericType.GENERIC -> getString(R.string.genericco_footer_generic_type_generic)
                                    }
                                }.toTypedArray()
                            ) { _, index ->
                                viewModel.onClickGenericType(
                                    GenericcoViewModel.GenericType.entries[index]
                                )
                            }
                            .show()
                    }

                    // 剤形タイプの選択ダイアログを表示
                    is GenericcoViewModel.Destination.SelectDosageForm -> {
                        // There are four dosage form choices, and the dialog highlights no current
                        // value. Any highlight of the active filter would have to come from the
                        // view model or the screen.
                        AlertDialog.Builder(this)
                            .setTitle(R.string.genericco_footer_dosage_form_title)
                            .setItems(
                                GenericcoViewModel.DosageFormType.entries.map { dosageFormType ->
                                    when (dosageFormType) {
                                        GenericcoViewModel.DosageFormType.ALL -> getString(R.string.genericco_footer_dosage_form_type_all)
                                        GenericcoViewModel.DosageFormType.INTERNAL_USE -> getString(R.string.genericco_footer_dosage_form_type_internal_use)
                                        GenericcoViewModel.DosageFormType.INJECTABLE -> getString(R.string.genericco_footer_dosage_form_type_injectable)
                                        GenericcoViewModel.DosageFormType.TOPICAL -> getString(R.string.genericco_footer_dosage_form_type_topical)
                                    }
                                }.toTypedArray()
                            ) { _, index ->
                                viewModel.onClickDosageFormType(
                                    GenericcoViewModel.DosageFormType.entries[index]
                                )
                            }
                            .show()
                    }

                    // 採用薬のタイプ選択ダイアログを表示
                    is GenericcoViewModel.Destination.SelectAdoptDrug -> {
                        // The adopt drug filter uses the same entries-index pattern, with three
                        // choices.
                        AlertDialog.Builder(this).setTitle(R.string.genericco_footer_adopt_drug_title)
                            .setItems(
                                GenericcoViewModel.AdoptDrugType.entries.map { adoptDrugType ->
                                    when (adoptDrugType) {
                                        GenericcoViewModel.AdoptDrugType.ALL -> getString(R.string.genericco_footer_adopt_drug_type_all)
                                        GenericcoViewModel.AdoptDrugType.PLUS -> getString(R.string.genericco_footer_adopt_drug_type_plus)
                                        GenericcoViewModel.AdoptDrugType.MINUS -> getString(R.string.genericco_footer_adopt_drug_type_minus)
                                    }
                                }.toTypedArray()
                            ) { _, index ->
                                viewModel.onClickAdoptDrugType(
                                    GenericcoViewModel.AdoptDrugType.entries[index]
                                )
                            }
                            .show()
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // エラーイベントを購読
        viewModel.error
            .onEach { error ->
                when (error) {
                    // TodayDrugTherapyが未インストール
                    is GenericcoViewModel.Error.TodayDrugTherapyNotInstalled -> {
                        // A missing TodayDrugTherapy only raises a short toast. The activity stays
                        // open, and no retry is triggered here.
                        Toast.makeText(
                            this,
                            getString(R.string.genericco_error_today_drug_therapy_not_installed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    // TodayDrugTherapyに含まれないデータ
                    is GenericcoViewModel.Error.DataNotIncludedInTodayDrugTherapy -> {
                        // Data not included in TodayDrugTherapy is reported the same way, with a
                        // different message.
                        Toast.makeText(
                            this,
                            getString(R.string.genericco_error_data_not_included_in_today_drug_therapy),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .launchIn(lifecycleScope)

        // コンテンツの設定
        setContent {
            // Screen表示
            GenericcoScreen(viewModel)
        }

        // 初回起動時のみonCreate()を呼び出す
        if (savedInstanceState == null) {
            // The viewModels delegate keeps the view model across configuration changes, and
            // savedInstanceState is non-null after recreation. So the view model's start-up work
            // runs once per real launch, not again on every rotation.
            viewModel.onCreate()
        }
    }

    /**
     * 再開処理
     */
    override fun onResume() {
        super.onResume()
        // This is forwarded after super.onResume on every resume, including the first one. On a
        // fresh launch the view model therefore sees onCreate and then onResume.
        viewModel.onResume()
    }

    /**
     * 定数・共有コンポーネント
     */
    companion object {
        /** UID */
        private const val KEY_UID = "uid"

        /**
         * GenericcoActivityの呼び出しに使用するIntentを作成
         * @param context Context
         * @param uid UID
         * @return Intent
         */
        fun createIntent(
            context: Context,
            uid: String
        ): Intent {
            // The uid is stored under KEY_UID, and the viewModel delegate reads it back with
            // requireNotNull. Starting this activity without that extra, for example through a
            // plain Intent instead of createIntent, throws IllegalArgumentException as soon as
            // onCreate first touches viewModel.
            return Intent(context, GenericcoActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        KEY_UID to uid
                    )
                )
            }
        }
    }

    /** ジェネリック医薬品-含有成分ViewModel */
    private val viewModel by viewModels<GenericcoViewModel>(
        extrasProducer = {
            // IntentのUIDを渡してViewModelを生成する
            defaultViewModelCreationExtras.withCreationCallback<GenericcoViewModelFactory> { factory ->
                factory.create(requireNotNull(intent.extras?.getString(KEY_UID)))
            }
        }
    )

    /** アプリ文書へ遷移するためのNavigator */
    @Inject
    lateinit var applicationBookNavigator: ApplicationBookNavigator

    /** メモ編集画面へ遷移するためのNavigator */
    @Inject
    lateinit var memoEditNavigator: MemoEditNavigator
}
