/*
 * Presents a bottom gift picker for a chat room that keeps one selected gift and sends it on
 * request. builder() shows the dialog and fills a four-column gift grid and a label naming the
 * recipient. Tapping a gift only changes the selection in giftId and giftPrice and passes the id
 * to the adapter. The send button posts the selection as a RoomSendGiftBean on the default RxBus
 * and closes the dialog either way.
 */
package com.selvitec.project.mmy.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.RoomSendGiftAdapter;
import com.selvitec.project.mmy.bean.RoomSendGiftBean;
import com.selvitec.project.mmy.bean.RoomUserDialogBean;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.hwangjr.rxbus.RxBus;

import java.util.List;

public class ChatRoomGiftDialog {
    private Context context;
    private AlertDialog alertDialog;
    private RoomUserDialogBean.ResultBean roomUserBean;
    private boolean isOnMicro;
    private boolean isRoomOwner;

    private List<GiftListBean.ResultBean> mResult;
    private TextView mTv_gift_send_to;
    private int mSendGiftMember;
    private String mSendGiftName;
    /**
     * The selected gift's id and price; giftId 0 means nothing is selected.
     */
    private int giftId;
    private int giftPrice;

    public ChatRoomGiftDialog(Context context, GiftListBean giftList, int sendGiftMember, String sendGiftName) {
        this.context = context;
        // The constructor dereferences giftList, so it cannot be null. The grid and the first-gift
        // preselection both use this list.
        mResult = giftList.getResult();
        mSendGiftMember = sendGiftMember;
        mSendGiftName = sendGiftName;
    }

    public ChatRoomGiftDialog builder() {
        alertDialog = (new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.mycustom_dialog))).create();
        alertDialog.show();

        // 获取布局
        Window win = alertDialog.getWindow();
        win.setWindowAnimations(R.style.mystyle);

        // 定制宽度
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        //设置弹窗内容
        win.setContentView(R.layout.dialog_room_gift);
        RecyclerView rv_gifts = (RecyclerView) win.findViewById(R.id.rv_gifts);
        mTv_gift_send_to = ((TextView) win.findViewById(R.id.tv_gift_send_to));
        TextView tv_gift_send = ((TextView) win.findViewById(R.id.tv_gift_send));
        // The label is a fixed prefix followed by the recipient name. setSendGift() rewrites it
        // the same way.
        mTv_gift_send_to.setText("赠送给" + mSendGiftName);
        rv_gifts.setLayoutManager(new GridLayoutManager(context, 4));
        RoomSendGiftAdapter adapter = new RoomSendGiftAdapter(R.layout.item_room_user_gift, mResult);
        rv_gifts.setAdapter(adapter);
        // The first gift is preselected, so sending works without a tap; an empty list leaves
        // giftId at 0.
        if (!mResult.isEmpty()) {
            GiftListBean.ResultBean resultBean = mResult.get(0);
            giftId = resultBean.getId();
            giftPrice = resultBean.getGiftPrice();
            adapter.setGiftId(giftId);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GiftListBean.ResultBean resultBean = (GiftListBean.ResultBean) adapter.getData().get(position);
                // For example, tapping position 2 copies the third gift's id and price and passes
                // that id to the adapter. The dialog stays open, so the choice can change before
                // sending.
                giftId = resultBean.getId();
                giftPrice = resultBean.getGiftPrice();
                ((RoomSendGiftAdapter) adapter).setGiftId(giftId);
            }
        });

        tv_gift_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero id, as with an empty gift list, posts nothing. The dialog is cancelled in
                // both cases.
                if (giftId != 0) {
                    RoomSendGiftBean roomSendGiftBean = new RoomSendGiftBean();
                    roomSendGiftBean.giftId = giftId;
                    roomSendGiftBean.giftPrice = giftPrice;
                    RxBus.get().post(roomSendGiftBean);
                }
                cancle();
            }
        });
        return this;
    }

    public void show() {
        alertDialog.show();
    }

    public void cancle() {
        alertDialog.cancel();
    }

    public boolean isShown() {
        return alertDialog != null ? alertDialog.isShowing() : false;
    }

    /**
     * Changes the recipient while the dialog exists. It must follow builder(), which creates the
     * label view.
     */
    public void setSendGift(int sendGiftMember, String sendGiftName) {
        mSendGiftName = sendGiftName;
        mSendGiftMember = sendGiftMember;
        mTv_gift_send_to.setText("赠送给" + sendGiftName);
    }
}
