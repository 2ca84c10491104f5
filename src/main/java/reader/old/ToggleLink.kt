/*
 * Flips the color-link or other-link setting in both the repository and PDFInfo, then reloads.
 */
package reader.old

import reader.PDFInfo

/**
 * リンク表示「カラー」「その他」の切り替え
 * @param	which		選んだ項目
 * @see		setIsColorLink, setIsOtherLink
 */
private suspend fun ReaderActivity.toggleLink(which: Int) {

	// A value of which other than 0 or 1 changes nothing.
	when (which) {
	0 ->
	{
		todoRepository.setIsColorLink(
			!PDFInfo.isColorLink
		)
		PDFInfo.isColorLink = !PDFInfo.isColorLink
		reload()
	}
	1 ->
	{
		todoRepository.setIsOtherLink(
			!PDFInfo.isOtherLink
		)
		PDFInfo.isOtherLink = !PDFInfo.isOtherLink
		reload()
	}
	}
}
