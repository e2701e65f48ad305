/*
 * Draggable list adapter over image strings, each either a remote address or a local file path.
 * convert decides per item and loads the image into the row's icon view.
 */
package com.selvitec.project.mmy.module.home.square;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.io.File;
import java.util.List;

public class PhotosDynamicAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    public PhotosDynamicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        // A substring test, not a prefix check: any string containing http anywhere takes the
        // network path, and everything else is wrapped in a File.
        if (item.contains("http")){
            NetUtil.glideNoneImg360(UiUtil.getContext(),item,icon);
        }else {
            NetUtil.glideNoneFileImg(UiUtil.getContext(),new File(item),icon);
        }
    }
}
