/*
 * Holds search parameters: a paging offset, a search type and text criteria, where initParam
 * clears the text criteria but keeps offset and type.
 */
package setting.adopt

import common.util.Def

open class AdoptSearch {
    var offset = 0
    var type: Def.AdoptSearchType? = null
    var bigItem: String = ""
    var word: String = ""
    var big: String = ""
    var mid: String = ""
    var small: String = ""
    var adopt: String = ""
    var generic: String = ""
    var zaikei: String = ""
    fun initParam() {
        bigItem = ""
        zaikei = ""
        generic = ""
        adopt = ""
        small = ""
        mid = ""
        big = ""
        word = ""
    }
}
