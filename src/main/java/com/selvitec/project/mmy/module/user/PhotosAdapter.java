/*
 * Binds each photo string to a rounded image in a draggable grid. Strings containing "http" load
 * as remote images through NetUtil, and all others load as local files.
 */
package com.selvitec.project.mmy.module.user;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundAngleImageView;

import java.io.File;
import java.util.List;

public class PhotosAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    private boolean isShow = false;

    public PhotosAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundAngleImageView icon = helper.getView(R.id.iv_icon);
        // Registers delete and icon child clicks and icon long clicks with the adapter; whole-item
        // taps come from the item click listener set by the owner.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv_icon);
        helper.addOnLongClickListener(R.id.iv_icon);
        if (item.contains("http")) {
            NetUtil.glideNoneImg360(UiUtil.getContext(), item, icon);
        } else {
            NetUtil.glideNoneFileImg(UiUtil.getContext(), new File(item), icon);
        }
    }

    public void setItemDelete() {

    }
}
