/*
 * Supplies one ImageMyFragment for each pager index from 0 to PDFInfo.fragmentPageMax minus one,
 * and passes the index through newInstance arguments.
 */
package reader.image

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import reader.PDFInfo

/**
 * Fragment用PagerAdapter
 */
class ImageMyFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int = PDFInfo.fragmentPageMax

    override fun getItem(idx: Int): Fragment {
        return ImageMyFragment.newInstance(idx)
    }
}
