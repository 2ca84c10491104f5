package common.util

/**
 * 設定項目リストアイテム情報を保持するデータクラス
 *
 * @property title タイトル
 * @property icon resourceId
 */
data class SettingFunctions(
        val title: String,
        val icon: Int)
