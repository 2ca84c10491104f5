/*
 * Holds one drug detail entry and converts it to and from ContentValues and the domain model,
 * using the same four keys both ways.
 */
package app.drug

import android.content.ContentValues

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * 医薬品のdetail情報
 * カテゴリー: カテゴリー名称
 * text: 詳細情報名称
 */
class DrugDetailItem {
  var category = "一般名"
  var text = ""
  var categoryIdx = 0
  var isInclude = true

  constructor()
  /**
   * Percent-decodes word as UTF-8; column must parse as an integer, or toInt throws, and category
   * keeps its default.
   */
  @Throws(UnsupportedEncodingException::class)
  constructor(column: String, word: String){
    text = URLDecoder.decode(word, "UTF-8")
    categoryIdx = column.toInt()
  }
  /**
   * Every key must be present, since a missing integer or boolean yields null for a non-null
   * field.
   */
  constructor(cv : ContentValues){
    category = cv.getAsString("category")
    categoryIdx = cv.getAsInteger("categoryIdx")
    text = cv.getAsString("text")
    isInclude = cv.getAsBoolean("isInclude")
  }
  val CV : ContentValues
    get(){
      var cv = ContentValues()
      cv.put("category", category)
      cv.put("categoryIdx", categoryIdx)
      cv.put("text", text)
      cv.put("isInclude", isInclude)
      return cv
    }
  /**
   * Passes fields positionally in this order.
   */
  fun toModel() : com.jalvovan.domain.data.DrugDetailItem {
    return com.jalvovan.domain.data.DrugDetailItem(
      category,
      text,
      categoryIdx,
      isInclude
    )
  }
}
