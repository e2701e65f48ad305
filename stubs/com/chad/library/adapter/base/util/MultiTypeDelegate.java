// Stand-in for BaseRecyclerViewAdapterHelper 2.x (BRVAH) util.MultiTypeDelegate: maps each item
// to a view type and each registered view type to its layout.
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    /** The layout registered for the type (0 when none is). */
    public final int getLayoutId(int viewType) {
        // An unregistered type gives 0 here, whereas BRVAH gives its TYPE_NOT_FOUND constant.
        return layouts.get(viewType, 0);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
