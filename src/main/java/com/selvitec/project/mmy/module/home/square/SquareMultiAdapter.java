/*
 * A multi-type adapter over a list of BasisBean items. convert binds nothing and getItemViewType
 * returns the base adapter's type, so each row shows only what its layout holds without data. A
 * listener with the same callback shape as SquareCommendAdapter's can be set through
 * setOnCommentListener.
 */
package com.selvitec.project.mmy.module.home.square;

import android.app.Activity;
import android.os.Handler;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.base.BasisBean;

import java.util.List;

public class SquareMultiAdapter extends BaseMultiItemQuickAdapter<BasisBean, BaseViewHolder> {

    private Activity mActivity;
    public SquareMultiAdapter(List<BasisBean> data) {
        // The data list is handed to the base adapter as it is.
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BasisBean item) {
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base adapter's view type unchanged.
        return super.getItemViewType(position);
    }

    private onItemClickListener listener;

    public void setOnCommentListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClickUser(int position, SquareCommendModel.ResultBean bean);
    }

    private Handler handler = new Handler();

    private int mPraise;
}
