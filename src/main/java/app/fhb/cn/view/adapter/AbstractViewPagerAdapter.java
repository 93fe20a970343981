/*
 * Base pager adapter that builds each page once through the subclass's newView and caches it by
 * position, so pages the pager brings back reuse the same View.
 */
package app.fhb.cn.view.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class AbstractViewPagerAdapter<T> extends PagerAdapter {

    protected List<T> mData;
    /**
     * View cache keyed by page position. Entries are never removed, only detached from the
     * container.
     */
    private SparseArray<View> mViews;

    public AbstractViewPagerAdapter(List<T> data) {
        mData = data;
        // The data list must be non-null; its size is used only as the initial cache capacity.
        mViews = new SparseArray<>(mData.size());
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object o) {
        return view == o;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract View newView(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        if (view == null) {
            view = newView(position);
            mViews.put(position, view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Detaches the cached view for the position and keeps it for reuse in instantiateItem.
        container.removeView(mViews.get(position));
    }

}
