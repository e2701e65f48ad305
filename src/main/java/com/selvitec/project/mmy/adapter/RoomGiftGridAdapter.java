/*
 * Supplies a grid of gift cells from a list of gift beans, each cell showing icon, name and price.
 * A selection marker appears on the cell whose gift id equals mGiftId, which callers change
 * through setGiftId.
 */
package com.selvitec.project.mmy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;

import java.util.List;

/**
 * function:房间礼物网格适配器
 */
public class RoomGiftGridAdapter extends BaseAdapter {
    private Context context;
    private int itemWidth;
    /**
     * Starts at 5, so the gift whose id is 5 shows the marker until setGiftId is called.
     */
    private int mGiftId = 5;
    /**
     * Must be non-null: getCount and getView read it directly.
     */
    private List<GiftListBean.ResultBean> emotionNames;

    public RoomGiftGridAdapter(Context context, List<GiftListBean.ResultBean> emptyList, int itemWidth) {
        this.context = context;
        emotionNames = emptyList;
        this.itemWidth = itemWidth;
    }

    @Override
    public int getCount() {
        return emotionNames.size();
    }

    @Override
    public GiftListBean.ResultBean getItem(int position) {
        return emotionNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    /**
     * Every call inflates a new row without a parent, so no view state carries over between
     * positions.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_user_gift, null);
        ImageView iv_gift = (ImageView) view.findViewById(R.id.iv_gift);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
        GiftListBean.ResultBean item = emotionNames.get(position);
        NetUtil.glideNoneImg(UiUtil.getContext(), item.getGiftIcon(), iv_gift);
        tv_name.setText(item.getGiftPrice() + "面面币");
        tv_title.setText(item.getGiftName());
        // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected cells
        // lay out the same.
        tv_select.setVisibility(mGiftId == item.getId() ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    /**
     * Only stores the id. The marker moves when the grid rebuilds its views, for example after
     * notifyDataSetChanged.
     */
    public void setGiftId(int giftId) {
        mGiftId = giftId;
    }

}
