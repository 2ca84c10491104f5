/*
 * Mutable pair of an ISBN string and a page number.
 */
package reader

class LocalHistory(var isbn : String, var page : Int) {
}
