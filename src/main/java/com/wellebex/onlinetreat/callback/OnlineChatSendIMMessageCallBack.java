/*
 * Tracks the send state and upload progress of one outgoing chat message and mirrors them onto a
 * list row view. The three SendCallback events first update status and progress. They then redraw
 * only if the bound view's tag equals the message id, so a row recycled for another message is
 * left alone. setView binds a row and redraws it from the stored state, which keeps the row
 * correct when it is bound after events have arrived. setSendImage picks between a plain layout,
 * which has only fail text and a spinner, and a picture layout with a dimmed image and a
 * percentage overlay.
 */
package com.wellebex.onlinetreat.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.multimedia.callback2.SendCallback;
import com.wellebex.onlinetreat.R;

public class OnlineChatSendIMMessageCallBack  extends SendCallback {
    /**
     * 当前视图
     */
    private View view;

    //当前上传进度
    private String progress;

    //状态
    private SendMessageStatus status = SendMessageStatus.PREPARE;

    /**
     * 发送失败
     */
    @Override
    public void onFailed( String id ) {
        status = SendMessageStatus.FAILED;
        // Forcing "100" makes a failed picture drop its overlay and return to full opacity.
        this.progress = "100";

        if(view != null && id.equals(view.getTag())) {
            setSendImage(status);
        }
    }

    @Override
    public void onSuccess( String id ) {
        status = SendMessageStatus.SUCCESS;
        progress = "100";

        if(view != null && id.equals(view.getTag())) {
            setSendImage(status);
        }
    }

    @Override
    public void onUpload( String id, String progress ) {
        // Status is not changed here, so it stays PREPARE until success or failure arrives.
        this.progress = progress;

        if(view != null &&id.equals(view.getTag())) {
            setSendImage(status);
        }
    }

    public void setSendImage( SendMessageStatus status ) {

        if(view == null) {
            return;
        }

        //发送失败提示
        TextView failText = (TextView)view.findViewById(R.id.failTxt);
        //发送进度条
        ProgressBar sendProgress = (ProgressBar)view.findViewById(R.id.sendPb);

        // Without these two views the row cannot show any state, so nothing is drawn.
        if(failText == null || sendProgress == null) {
            return;
        }

        //视图节点
        ImageView picView = (ImageView)view.findViewById(R.id.picIv);
        LinearLayout picFrontLayout = (LinearLayout)view.findViewById(R.id.picFrontLL);
        TextView frontText = (TextView)view.findViewById(R.id.frontTv);

        // Rows that lack the picture views take this branch and only toggle the fail text and the
        // spinner.
        if(picView == null || picFrontLayout == null || frontText == null) {
            if(status == SendMessageStatus.SUCCESS) {
                failText.setVisibility(View.GONE);
                sendProgress.setVisibility(View.GONE);
            } else if( status == SendMessageStatus.FAILED ) {
                failText.setVisibility(View.VISIBLE);
                sendProgress.setVisibility(View.GONE);
            } else {
                sendProgress.setVisibility(View.VISIBLE);
                failText.setVisibility(View.GONE);
            }
            return;
        }

        //记录当前进度
        frontText.setTag(progress);

        //先全部关闭,在打开
        sendProgress.setVisibility(View.GONE);

        if(status == SendMessageStatus.FAILED) {
            failText.setVisibility(View.VISIBLE);
            picView.setAlpha(1f);
            picFrontLayout.setVisibility(View.GONE);
        } else {
            failText.setVisibility(View.GONE);
            if("100".equals(progress)) {
                picView.setAlpha(1f);
                picFrontLayout.setVisibility(View.GONE);
            } else {
                // Example: progress "45" shows the image at 26% opacity with "45%" over it, and a
                // null progress shows "0%".
                picView.setAlpha(0.26f);
                picFrontLayout.setVisibility(View.VISIBLE);
                if(progress == null) {
                    frontText.setText("0%");
                } else {
                    frontText.setText(progress + "%");
                }
            }
        }
    }

    /**
     * 设置自己的视图
     * @param view
     */
    @Override
    public void setView(View view, String progress) {
        // The caller's progress replaces the stored one but the status is kept, so a row bound
        // after onSuccess still draws as sent.
        this.view = view;
        this.progress = progress;
        setSendImage(this.status);
    }


    public enum SendMessageStatus {
        PREPARE,FAILED,SUCCESS
    }


}
