/*
 * Converts XML strings and plist files into Kotlin values with Android's pull parser. Each
 * function makes its own parser and walks events with next() and nextText(). It keeps only local
 * state, such as the last key seen or the current map. The string functions return products, error
 * flags or codes. The file functions read the stream as UTF-8 and close it in a finally block,
 * whether parsing returns or throws.
 */
package common.util

import android.content.ContentValues
import android.util.Log
import android.util.Pair
import android.util.Xml

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.StringReader
import java.util.HashMap

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object XmlParser {
    /**
     * Child tags of a product element that downloadList copies. Adding a name here adds that field
     * to every parsed product.
     */
    private val CONTENT_VALUE_KEYS = arrayOf(
        "pkey",
        "name",
        "version",
        "size",
        "copyright",
        "launcher",
        "icon"
    )

    /**
     * Emits a Product as soon as both pkey and valid have been read, in either order, then resets
     * both. valid is true only for the exact text "1". Scanning stops at the success end tag, and
     * parser exceptions reach the caller.
     */
    fun parseMultiLicense(str: String): List<Product> {
        val parser = Xml.newPullParser();
        parser.setInput(StringReader(str));
        var eventType = 0
        var pkey: String? = null
        var valid: String? = null
        val products = ArrayList<Product>()
        while(true) {
            // The stop test sees the event from the previous pass. eventType starts at 0, the
            // START_DOCUMENT value, so the first pass always advances.
            if (eventType == XmlPullParser.END_TAG && parser.name == "success") {
                break
            }
            eventType = parser.next()
            if (eventType == XmlPullParser.START_TAG && parser.name == "product") {
                while(true) {
                    if (eventType == XmlPullParser.END_TAG && parser.name == "product") {
                        break
                    }
                    eventType = parser.next()
                    if (eventType == XmlPullParser.START_TAG) {
                        if (parser.name == "pkey") {
                            pkey = parser.nextText()
                        }
                        if (parser.name == "valid") {
                            valid = parser.nextText()
                        }
                    }
                    if (pkey != null && valid != null) {
                        products.add(Product(pkey, valid == "1"))
                        pkey = null
                        valid = null
                    }
                }
            }
        }
        return products
    }

    /**
     * Returns true when any code inside error holds 1. XmlPullParserException and IOException are
     * swallowed and keep the flag set so far. Non-numeric code text throws NumberFormatException
     * out of the method.
     */
    fun parseListError(str: String): Boolean {
        var err = false
        try  {
            val xpp = Xml.newPullParser()
            xpp.setInput(StringReader(str))
            var eventType = XmlPullParser.START_DOCUMENT
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.END_TAG && xpp.name == "error") {
                    break
                }
                eventType = xpp.next()
                if (eventType == XmlPullParser.START_TAG && xpp.name == "code") {
                    // Steps onto the text inside code, so <code>1</code> gives num 1 and err true.
                    eventType = xpp.next()
                    val num = xpp.text.toInt()
                    if (num == 1) {
                        err = true
                    }
                }
                if (eventType == XmlPullParser.START_TAG && xpp.name == "message") {
                    eventType = xpp.next()
                }
            }
            Log.d("ParseListError", "ParseListError end")
        } catch (e: XmlPullParserException) {
        } catch (e: IOException) {
        }
        return err
    }

    /**
     * Returns the last code read before the error end tag, e.g. <error><code>3</code></error>
     * gives 3. It stays 0 if no code is read, and parse errors keep the value read so far.
     */
    fun parseErrorCode(str: String): Int {
        var err = 0
        try  {
            val xpp = Xml.newPullParser()
            xpp.setInput(StringReader(str))
            var eventType = XmlPullParser.START_DOCUMENT
            while (true) {
                if (eventType == XmlPullParser.END_TAG && xpp.name == "error") {
                    break
                }
                eventType = xpp.next()
                if (eventType == XmlPullParser.START_TAG && xpp.name == "code") {
                    eventType = xpp.next()
                    err = xpp.text.toInt()
                }
                if (eventType == XmlPullParser.START_TAG && xpp.name == "message") {
                    eventType = xpp.next()
                }
            }
            Log.d("ParseListError", "ParseListError end")
        } catch (e: XmlPullParserException) {
        } catch (e: IOException) {
        }
        return err
    }

    /**
     * Builds one ContentValues per product, holding only the CONTENT_VALUE_KEYS children as
     * strings. A repeated tag keeps its last text, and a product with none of them still adds an
     * empty entry.
     */
    fun downloadList(str: String): List<ContentValues> {
        val parser = Xml.newPullParser();
        parser.setInput(StringReader(str));
        var eventType = 0
        val result = ArrayList<ContentValues>()
        while (eventType != XmlPullParser.END_DOCUMENT) {
            eventType = parser.next()
            if (eventType == XmlPullParser.START_TAG && parser.name == "product") {
                val cv = ContentValues()
                while(true) {
                    if (eventType == XmlPullParser.END_TAG && parser.name == "product") {
                        break
                    }
                    eventType = parser.next()
                    if (eventType == XmlPullParser.START_TAG) {
                        val name = parser.name
                        if (CONTENT_VALUE_KEYS.contains(name)) {
                            // nextText leaves the parser on this child's end tag, so the product
                            // end-tag test still fires only on the product's own end tag.
                            cv.put(name, parser.nextText())
                        }
                    }
                }
                result.add(cv)
            }
        }
        return result
    }

    /**
     * Pairs each string element with the text of the latest key. Strings before any key, or after
     * an empty key, are skipped. The key is not cleared, so
     * <key>a</key><string>x</string><string>y</string> gives (a,x) and (a,y).
     */
    fun getImageBlockPlist(file: File): ArrayList<Pair<String, String>> {
        val array: ArrayList<Pair<String, String>> = ArrayList<Pair<String, String>>()

        val fileInputStream = FileInputStream(file)
        val bisInputSteram = BufferedInputStream(fileInputStream)
        try {
        val parser = Xml.newPullParser()
        parser.setInput(bisInputSteram, "UTF-8")
        var eventType = parser.eventType
        var key: String = ""

        while (eventType != XmlPullParser.END_DOCUMENT) {
            val tag = parser.name
            if (eventType == XmlPullParser.START_TAG && tag == "key") {
                val text = parser.nextText()
                if (key != text) {
                    key = text
                }
            }
            if (key != "" && eventType == XmlPullParser.START_TAG && (tag == "string")) {
                array.add(Pair.create(key, parser.nextText()))
            }

            eventType = parser.next()
        }
        return array
        } finally {
            bisInputSteram.close()
        }

    }

    /**
     * Builds lowercased key-to-string maps from dict elements. Each dict start begins a new map,
     * and each dict end adds the current map. A string with no preceding key goes under the empty
     * key.
     */
    fun getAboutPlist(file: File, level: Int): ArrayList<Map<String, String>> {
        val aboutArray: ArrayList<Map<String, String>> = ArrayList<Map<String, String>>()

        val fis = FileInputStream(file)
        val bis = BufferedInputStream(fis)
        try {

        val parser = Xml.newPullParser()
        parser.setInput(bis, "UTF-8")
        var ppMap: MutableMap<String, String> = HashMap<String, String>()
        var eventType = parser.eventType
        var key: String = ""

        while (eventType != XmlPullParser.END_DOCUMENT) {
            // パースの上限深度はplistファイルの第一階層に代入されている辞書
            val depth = parser.depth

            // level 1 handles events at depth 4 or less, and level 2 handles those deeper than 4.
            // Any other level parses nothing and returns an empty list.
            if (!((level == 1 && depth <= 4) || (level == 2 && 4 < depth))) {
                eventType = parser.next()
                continue
            }

            val tag = parser.name
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    if (tag != null) {
                        when (tag) {
                            "dict" -> ppMap = HashMap<String, String>()
                            "key" -> key = parser.nextText().lowercase()
                            "string" -> ppMap.put(key, parser.nextText().lowercase())
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    if ("dict" == tag) {
                        aboutArray.add(ppMap)
                    }
                }
            }
            eventType = parser.next()
        }
        return aboutArray
        } finally {
            bis.close()
        }
    }

    /**
     * Returns every string element's text, lowercased, in document order, ignoring keys.
     */
    fun getBigCategoryPlist(file: File): ArrayList<String> {
        val bigCategoryArray: ArrayList<String> = ArrayList<String>()

        val fis = FileInputStream(file)
        val bis = BufferedInputStream(fis)
        try {

        val parser = Xml.newPullParser()
        parser.setInput(bis, "UTF-8")
        var eventType = parser.eventType

        while (eventType != XmlPullParser.END_DOCUMENT) {
            val tag = parser.name
            if (eventType == XmlPullParser.START_TAG && ("string" == tag)) {
                bigCategoryArray.add(parser.nextText().lowercase())
            }

            eventType = parser.next()
        }
        return bigCategoryArray
        } finally {
            bis.close()
        }
    }

    /**
     * Joins the categories into a lookup key: "a" and "b" give "a_b", a single non-empty one is
     * used alone, and two empty ones return an empty list. The file is opened first, so a missing
     * file throws even then. It returns the strings following each exact, case-sensitive match of
     * that key.
     */
    fun getKoujienCategoryPlist(
        categoryA: String,
        categoryB: String
    ): List<String> {
        val koujienFolderPath = FileUtil.getAppSDDir("400143")
        val plistPath = koujienFolderPath + "Category.plist"

        val fis = FileInputStream(File(plistPath))
        val bis = BufferedInputStream(fis)
        try {

        val parser = Xml.newPullParser()
        parser.setInput(bis, "UTF-8")

        var categoryStr: String
        if (categoryA != "" && categoryB != "") {
            categoryStr = categoryA + "_" + categoryB
        } else if (categoryA != "") {
            categoryStr = categoryA
        } else if (categoryB != "") {
            categoryStr = categoryB
        } else {
            return emptyList()
        }

        var categoryArray = ArrayList<String>()
        var eventType = parser.eventType
        var isTargetArrray = false

        while (eventType != XmlPullParser.END_DOCUMENT) {
            val tag = parser.name
            if (eventType == XmlPullParser.START_TAG && "key" == tag) {
                // Every key resets the flag, so only strings up to the next key are collected.
                isTargetArrray = parser.nextText() == categoryStr
            } else if (eventType == XmlPullParser.START_TAG && "string" == tag && isTargetArrray) {
                categoryArray.add(parser.nextText())
            }
            eventType = parser.next()
        }

        return categoryArray
        } finally {
            bis.close()
        }
    }
}
