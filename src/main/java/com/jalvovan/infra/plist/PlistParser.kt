package com.jalvovan.infra.plist

import android.util.Xml
import com.jalvovan.infra.plist.data.AboutPlist
import com.jalvovan.infra.plist.data.AboutPlistDictionary
import com.jalvovan.infra.plist.data.BigCategoryPlist
import com.jalvovan.infra.plist.data.CategoryPlist
import com.jalvovan.infra.plist.data.CompanyMarkPlist
import com.jalvovan.infra.plist.data.ImageBlockPlist
import com.jalvovan.infra.plist.data.JumpCategoryPlist
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Property List XML parsing object
 *
 * XML 형식을 객체로 파싱하기 위한 object 클래스.
 * plist 내부에서 지정한 스키마를 기반으로 데이터 계약 측면에서 파싱을 수행한다.
 * 모든 XML은 반드시 [com.jalvovan.infra] 모듈 내에서만 파싱된다.
 */
internal object PlistParser {

    /**
     * Parses the about plist XML and returns it as an [AboutPlist] object
     *
     * about plist XML을 읽고 데이터 클래스 형태의 [AboutPlist] 객체로 변환하는 함수
     *
     * @param source XML 데이터를 읽는데 사용되는 [InputStream] 구현체
     * @param depth [source]로부터 주어진 속성을 처리하기 위한 깊이
     * @return 파싱된 데이터
     */
    fun parseAbout(source: InputStream, depth: Int): AboutPlist {
        val parser = Xml.newPullParser()
        // The stream is decoded as UTF-8 and never closed here; the caller owns it. Malformed XML
        // or a `string` holding child elements throws XmlPullParserException.
        parser.setInput(source, "UTF-8")
        val dictionaries = mutableListOf<Map<String, String>>()
        var key: String? = null

        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                // 태그 깊이가 (depth * 4 - 3) 이상 (depth * 4) 이하인 엘리먼트만 처리한다
                val depthMax = depth * 4
                val depthMin = depthMax - 3
                // With depth 2 the window is 5..8, so only `dict`, `key` and `string` tags nested
                // five to eight levels deep are read; tags outside it are skipped but still
                // walked.
                if (depthMin <= parser.depth && parser.depth <= depthMax) {
                    when (parser.name) {
                        "dict" -> dictionaries.add(emptyMap())
                        "key" -> key = parser.nextText()
                        "string" -> {
                            // `key` is never cleared, so a `string` with no `key` before it in a
                            // new dict is stored under the previous dict's key.
                            if (key != null) {
                                // The value goes into the most recently opened dict. A `string`
                                // seen before any `dict` in the window is dropped.
                                dictionaries.removeLastOrNull()?.let { old ->
                                    val keyChanged = key.lowercase()
                                    val value = parser.nextText().lowercase()
                                    val dictionary = old.plus(mapOf(keyChanged to value))
                                    dictionaries.add(dictionary)
                                }
                            }
                        }
                    }
                }
            }
            // `nextText` leaves the parser on the element's end tag, so this advance moves past it
            // without skipping a sibling.
            parser.next()
        }
        // A dict missing one of these keys yields null for that field. Dicts appear in document
        // order.
        return AboutPlist(
            dictionaries.map { document ->
                AboutPlistDictionary(
                    document["type"],
                    document["label"],
                    document["icon"],
                    document["file"],
                    document["text"]
                )
            }
        )
    }

    /**
     * Parses the big category plist XML and returns it as an [BigCategoryPlist] object
     *
     * big category plist XML을 읽고 데이터 클래스 형태의 [BigCategoryPlist] 객체로 변환하는 함수
     *
     * @param source XML 데이터를 읽는데 사용되는 [InputStream] 구현체
     * @return 파싱된 데이터
     */
    fun parseBigCategory(source: InputStream): BigCategoryPlist {
        val databases = mutableListOf<String>()
        val parser = Xml.newPullParser()
        parser.setInput(source, "UTF-8")

        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            // Every `string` element at any depth is collected in document order, regardless of
            // keys. A document without one yields an empty list.
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "string") {
                databases.add(parser.nextText())
            }
            parser.next()
        }
        return BigCategoryPlist(databases)
    }

    /**
     * Parses the category plist XML and returns it as an [CategoryPlist] object
     *
     * category plist XML을 읽고 데이터 클래스 형태의 [CategoryPlist] 객체로 변환하는 함수
     *
     * @param source XML 데이터를 읽는데 사용되는 [InputStream] 구현체
     * @return 파싱된 데이터
     */
    fun parseCategory(source: InputStream): CategoryPlist {
        val parser = Xml.newPullParser()
        parser.setInput(source, "UTF-8")
        val dictionary = mutableMapOf<String, List<String>>()
        var key: String? = null

        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "key" -> {
                        key = parser.nextText()
                        // Registering the key before its values keeps a key with no strings as an
                        // empty list. A repeated key drops the strings collected for it earlier.
                        dictionary[key] = emptyList()
                    }
                    "string" -> {
                        if (key != null) {
                            // Strings are appended in document order at any nesting depth. Strings
                            // before the first `key` are ignored.
                            dictionary[key] = dictionary.getOrElse(key) { emptyList() } + parser.nextText()
                        }
                    }
                }
            }
            parser.next()
        }
        return CategoryPlist(dictionary)
    }

    /**
     * Parses the company mark plist XML and returns it as an [CompanyMarkPlist] object
     *
     * company mark plist XML을 읽고 데이터 클래스 형태의 [CompanyMarkPlist] 객체로 변환하는 함수
     *
     * @param source XML 데이터를 읽는데 사용되는 [InputStream] 구현체
     * @return 파싱된 데이터
     */
    fun parseCompanyMark(source: InputStream): CompanyMarkPlist {
        val databases = mutableListOf<String>()
        val parser = Xml.newPullParser()
        parser.setInput(source, "UTF-8")

        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "string") {
                databases.add(parser.nextText())
            }
            parser.next()
        }
        return CompanyMarkPlist(databases)
    }

    /**
     * Parses the jump category plist XML and returns it as an [JumpCategoryPlist] object
     *
     * jump category plist XML을 읽고 데이터 클래스 형태의 [JumpCategoryPlist] 객체로 변환하는 함수
     *
     * @param source XML 데이터를 읽는데 사용되는 [InputStream] 구현체
     * @return 파싱된 데이터
     */
    fun parseJumpCategory(source: InputStream): JumpCategoryPlist {
        val databases = mutableListOf<String>()
        val parser = Xml.newPullParser()
        parser.setInput(source, "UTF-8")

        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "string") {
                databases.add(parser.nextText())
            }
            parser.next()
        }
        return JumpCategoryPlist(databases)
    }

    /**
     * Parses the image block plist XML and returns it as an [ImageBlockPlist] object
     *
     * image block plist XML을 읽고 데이터 클래스 형태의 [ImageBlockPlist] 객체로 변환하는 함수
     *
     * @param source XML 데이터를 읽는데 사용되는 [InputStream] 구현체
     * @return 파싱된 데이터
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun parseImageBlock(source: InputStream): ImageBlockPlist {
        val parser = Xml.newPullParser()
        parser.setInput(source, "UTF-8")
        val dictionary = mutableMapOf<String, List<String>>()
        var key: String? = null

        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "key" -> {
                        key = parser.nextText()
                        dictionary[key] = emptyList()
                    }
                    "string" -> {
                        if (key != null) {
                            dictionary[key] = dictionary.getOrElse(key) { emptyList() } + parser.nextText()
                        }
                    }
                }
            }
            parser.next()
        }
        return ImageBlockPlist(dictionary)
    }

}
