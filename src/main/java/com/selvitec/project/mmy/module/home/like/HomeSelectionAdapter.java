package com.selvitec.project.mmy.module.home.like;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.home.lockmember.LockMemberActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.RoundView;

import java.util.List;

/**
 * Two-level expandable list: level 0 rows are Level0Item groups, and level 1 rows are members
 * under them. The item type picks the layout.
 */
public class HomeSelectionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,
        BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private Activity context;

    public HomeSelectionAdapter(List<MultiItemEntity> data, Activity context) {
        super(data);
        this.context = context;
        addItemType(TYPE_LEVEL_0, R.layout.item_selection_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_selection_lv1);
    }

    /**
     * Adapter position of the group opened last, or -1 when none has been opened. It lets only one
     * group stay open at a time.
     */
    private int lastOpenPosi = -1;

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The group background follows layout position modulo 4, so positions 0, 4 and 8
                // all get the first image. Expanded children shift later group positions.
                switch (holder.getLayoutPosition() % 4) {
                    case 0:
                        holder.setImageResource(R.id.iv_bg, R.drawable.ic_home_yanzhi)
                                .setText(R.id.tv_title, ((Level0Item) item)
                                        .name);
                        break;
                    case 1:
                        holder.setImageResource(R.id.iv_bg, R.drawable.ic_home_youzhi)
                                .setText(R.id.tv_title, ((Level0Item) item)
                                        .name);
                        break;
                    case 2:
                        holder.setImageResource(R.id.iv_bg, R.drawable.ic_home_vip)
                                .setText(R.id.tv_title, ((Level0Item) item)
                                        .name);
                        break;
                    case 3:
                        holder.setImageResource(R.id.iv_bg, R.drawable.ic_home_liyi)
                                .setText(R.id.tv_title, ((Level0Item) item)
                                        .name);
                        break;
                }

                final Level0Item lv0 = (Level0Item) item;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, because expanding or collapsing
                        // above this row moves it.
                        int pos = holder.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            // The previously opened group is collapsed first, which removes its
                            // children and can move this row up.
                            if (lastOpenPosi != -1) {
                                collapse(lastOpenPosi);
                            }
                            // The position is read again after that collapse, so the new expand
                            // uses this row's current index.
                            pos = holder.getAdapterPosition();
                            expand(pos);
                            if (mListener != null) {
                                mListener.onExpand(holder.getAdapterPosition());
                            }
                            // lastOpenPosi is not reset when a group is collapsed by tapping it,
                            // so a later expand calls collapse on that stale position again.
                            lastOpenPosi = pos;
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final HomeSelectionBean.ResultBean.ListBean lv1 = (HomeSelectionBean.ResultBean
                        .ListBean) item;
                // An isMore entry is a locked "see more" cell that shows only the lock image in
                // place of the member content.
                if (lv1.isMore) {
                    holder.setVisible(R.id.iv_lock_more, true)
                            .setVisible(R.id.ll_content, false);
                    holder.getView(R.id.iv_lock_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A stored VIP level of 2 or more is needed to open the locked list;
                            // the level defaults to 0 when nothing is stored.
                            if (SPUtil.getInt(UiUtil.getContext(), "key_vip_level",
                                    0) >= 2) {
                                // The value passed is the cell's group, counted from 1: the
                                // group rows up to this cell, whatever the groups above hold.
                                int group = 0;
                                int cell = getData().indexOf(lv1);
                                for (int i = 0; i < cell; i++) {
                                    if (getData().get(i) instanceof Level0Item) {
                                        group++;
                                    }
                                }
                                LockMemberActivity.startActivity(context, group);
                            } else {
                                if (mListener != null) {
                                    mListener.onNoneVip();
                                }
                            }
                        }
                    });
                } else {
                    holder.setVisible(R.id.iv_lock_more, false)
                            .setVisible(R.id.ll_content, true);

                    //会员状态
                    ImageView real = holder.getView(R.id.iv_real);
                    ImageView vip = holder.getView(R.id.iv_vip);
                    RoundView rv_avatar = holder.getView(R.id.rv_avatar);
                    NetUtil.glideNoneImg180(UiUtil.getContext(), lv1.avatar, rv_avatar);
                    ImageView iv_house = holder.getView(R.id.iv_house);
                    ImageView iv_school = holder.getView(R.id.iv_school);
                    iv_house.setVisibility(lv1.isHouseAuth ? View.VISIBLE : View.GONE);
                    iv_school.setVisibility(lv1.isEducationAuth ? View.VISIBLE : View.GONE);
                    if (lv1.isRealnameAuth) {
                        real.setVisibility(View.VISIBLE);
                    } else {
                        real.setVisibility(View.GONE);
                    }

                    if (lv1.isVip) {
                        vip.setVisibility(View.VISIBLE);
                        // Levels 1 to 3 map to their own badge; any other level shows the level 1
                        // badge.
                        if (lv1.vipLevel == 1) {
                            vip.setImageResource(R.drawable.vip_lifelong);
                        } else if (lv1.vipLevel == 2) {
                            vip.setImageResource(R.drawable.vip_year);
                        } else if (lv1.vipLevel == 3) {
                            vip.setImageResource(R.drawable.vip_quarter);
                        } else {
                            vip.setImageResource(R.drawable.vip_lifelong);
                        }
                    } else {
                        vip.setVisibility(View.GONE);
                    }
                    // lv1.areaJson must not be null here, or binding throws.
                    holder.setText(R.id.tv_name, lv1.nickname)
                            .setText(R.id.tv_address, lv1.areaJson.cityName)
                            .setText(R.id.tv_age, lv1.age + "岁")
                            .setText(R.id.tv_height, lv1.height + "cm")
                            .setVisible(R.id.tv_height, !TextUtils.equals("0", lv1.height) ? true : false)
                            .setText(R.id.tv_constellation, lv1.constellation);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opening a member profile needs the same VIP level of 2 or more as
                            // the lock cell; otherwise the listener is told.
                            if (SPUtil.getInt(UiUtil.getContext(), "key_vip_level",
                                    0) >= 2) {
                                UserInfoActivity.startActivity(context, lv1.id, lv1.avatar);
                            } else {
                                if (mListener != null) {
                                    mListener.onNoneVip();
                                }
                            }
                        }
                    });
                }

                break;
        }
    }

    private OnHomeSelectionListener mListener;

    public void setOnHomeSelectionListener(OnHomeSelectionListener listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks from the adapter: onNoneVip runs when a VIP-gated tap is refused, and onExpand
     * receives the adapter position of a group just expanded.
     */
    public interface OnHomeSelectionListener {
        void onNoneVip();

        void onExpand(int posi);
    }
}
