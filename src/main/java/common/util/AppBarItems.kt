/*
 * Maps a Def.ItemCode to the Japanese label shown for an app-bar item; the label is chosen once in
 * init, and addPlus can later append a full-width plus sign to it.
 */
package common.util

data class AppBarItems(val itemCode: Def.ItemCode) {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and copy runs init again,
     * which drops any added plus.
     */
    var itemName: String = ""

    init {
        when (itemCode) {
            Def.ItemCode.Data -> itemName = "データ一覧"
            Def.ItemCode.Marker -> itemName = "マーカー"
            Def.ItemCode.Bookmark -> itemName = "ブックマーク"
            Def.ItemCode.Memo -> itemName = "メモ"
            Def.ItemCode.ZoomIn -> itemName = "拡大"
            Def.ItemCode.ZoomOut -> itemName = "縮小"
            Def.ItemCode.Neighbor -> itemName = "前後項目"
            Def.ItemCode.Blue, Def.ItemCode.Adopt -> itemName = ""
            Def.ItemCode.ChangeDisplay -> itemName = "表示切り替え"
            Def.ItemCode.Flow -> itemName = "フローチャート"
            Def.ItemCode.ChangeCategory -> itemName = "分類切り替え"
            Def.ItemCode.SearchSetting -> itemName = "検索設定"
            Def.ItemCode.Anatomy -> itemName = "解剖図"
            Def.ItemCode.DetailSearch -> itemName = "詳細検索"
            Def.ItemCode.Order -> itemName = "並べ替え"
            Def.ItemCode.Yakka -> itemName = "薬価"
            Def.ItemCode.CodeSearch -> itemName = "コード検索"
        }
    }

    /**
     * Each call appends one more sign.
     */
    fun addPlus() { itemName += "＋" }

}
