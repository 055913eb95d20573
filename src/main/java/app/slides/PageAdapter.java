/*
 * Supplies ViewPager2 with slide pages. The item count is the pageCount passed to the constructor,
 * position 0 builds FirstPageFragment and position 1 builds SecondPageFragment.
 */
package app.slides;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class PageAdapter extends FragmentStateAdapter {
    public int pages;

    public PageAdapter(FragmentActivity activity, int pageCount) {
        super(activity);
        this.pages = pageCount;
    }

    @Override
    public int getItemCount() {
        return pages;
    }

    @Override
    public Fragment createFragment(int position) {
        switch(position) {
            case 0: return new FirstPageFragment();
            case 1: return new SecondPageFragment();
            // Any position other than 0 or 1 yields null.
            default: return null;
        }
    }
}
