/*
 * Supplies the pager with one PdfMyFragment per index, taking the page count from shared PDFInfo
 * state.
 */
package reader.pdf

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import reader.PDFInfo

class PdfMyFragmentPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

    /**
     * Read on every call, so the count follows later changes to PDFInfo.
     */
    override fun getCount() =
        PDFInfo.fragmentPageMax

    override fun getItem(idx: Int): Fragment {
        return PdfMyFragment.newInstance(idx)
    }

}
