/*
 * Fills user rows for the following, fans and search lists with the avatar, name, "ID:" code, age
 * and a gender badge. mType and item.isCare then decide which follow button is visible. Both
 * follow buttons and the row content are registered as child clicks for the owner to handle.
 */
package com.selvitec.project.mmy.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.bean.IdentitySearchBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

/**
 * 关注、粉丝、搜索adapter
 */
public class CareFansAdapter extends BaseQuickAdapter<IdentitySearchBean.ResultBean, BaseViewHolder> {
    /**
     * Any value other than 1 gives the search layout.
     */
    private int mType;//1为关注和粉丝页，其他为搜索页

    public CareFansAdapter(int layoutResId, int type) {
        super(layoutResId);
        mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, IdentitySearchBean.ResultBean item) {
        NetUtil.glideNoneImg180(UiUtil.getContext(), item.avatar, (ImageView) helper.getView(R.id.rv_avatar));
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_member_id, "ID:" + item.code);
        ImageView iv_gender = helper.getView(R.id.iv_gender);
        LinearLayout ll_age = helper.getView(R.id.ll_age);
        TextView tv_age = helper.getView(R.id.tv_age);
        tv_age.setText("" + item.age);
        if (item.gender == 1) {
            ll_age.setSelected(true);
            iv_gender.setImageResource(R.drawable.ic_boy_w);
        } else {  //女
            ll_age.setSelected(false);
            iv_gender.setImageResource(R.drawable.ic_girl_w);
        }
        //我的粉丝  在未关注里显示 关注
        //我的关注里 显示 取消关注
        String myMemberId = SPUtil.getString(UiUtil.getContext(), "id_code");
        if (mType == 1) { //关注和粉丝页
            // On follow and fans pages exactly one button shows: "cancel" when isCare is true,
            // "follow" otherwise. BaseViewHolder.setGone(id, true) means VISIBLE.
            helper.setGone(R.id.tv_care_cancel, item.isCare)
                    .setGone(R.id.tv_care, !item.isCare);

        } else {  //搜索页
            // In search, "cancel" never shows; the user's own row shows no button, and other rows
            // show "follow" only if not yet followed.
            if (item.code.equals(myMemberId)){
                helper.setGone(R.id.tv_care_cancel,false)
                        .setGone(R.id.tv_care, false);
            }else {
                helper.setGone(R.id.tv_care_cancel, false)
                        .setGone(R.id.tv_care, !item.isCare);
            }
        }
        helper.addOnClickListener(R.id.tv_care_cancel).addOnClickListener(R.id.tv_care)
                .addOnClickListener(R.id.ll_content);
    }
}
