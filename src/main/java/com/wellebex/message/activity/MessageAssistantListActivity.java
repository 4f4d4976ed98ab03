/*
 * Shows a list of stored messages read page by page through MessageDao.queryChaMessages, with the
 * list view's pull-to-refresh loading each further page and inserting it at the top. The activity
 * also listens to ChatManager as a MessageCallback and reacts only to custom messages of the CHA
 * class type that are AssistantMessageEntity instances. For each such message it waits one second,
 * stores the message through MessageUtils, clears the list and resets the page counter so loading
 * starts over. Tapping a row parses the row's content, reads its "link" value and opens the
 * article module with it. Loaded images are resized to the width of the screen while keeping their
 * aspect ratio.
 */
package com.wellebex.message.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshListView;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.db.entity.MessageResDB;
import com.wellebex.bridge.utils.MessageDao;
import com.wellebex.bridge.utils.MessageUtils;
import com.wellebex.ui.adapter.ListDataAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;
import com.wellebex.app.AppManager;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.AndroidUtils;
import com.wellebex.core.util.DisplayOptionsFactory;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.StringUtils;
import com.wellebex.json.RequestParams2;
import com.wellebex.message.R;
import com.wellebex.message.viewholder.MessageAssistantViewHolder;
import com.wellebex.multimedia.callback2.MessageCallback;
import com.wellebex.multimedia.chat.ChatManager;
import com.wellebex.multimedia.contants.MessageClassType;
import com.wellebex.multimedia.entity.im.AssistantMessageEntity;
import com.wellebex.multimedia.entity.im.base.BaseCustomMessageEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAVChatEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatAudioEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatEmojiEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatLocationEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatPicEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTextEntity;
import com.wellebex.multimedia.entity.local.MultimediaChatTipEntity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.Collections;
import java.util.List;

/**
 *  [系统通知]小e管家活动页
 */
public class MessageAssistantListActivity extends WellebexBaseActivity implements SwipeRefreshLayout.OnRefreshListener, MessageCallback {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    protected RefreshListView messageListView;
    /**
     * Passed to MessageUtils.saveCustomMessage together with each incoming assistant message.
     */
    private NotificationManager notificationManager;
    /**
     * Zero-based index of the next page onRefresh will query; it goes up by one after every query,
     * even an empty one.
     */
    private int currentPage = 0;
    protected int contactId;
    private ListDataAdapter<MessageResDB> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.wellebex_activity_message_assistant_list_a1;
    }

    @Override
    protected void initLayout() {
        setToolBar(wellebexToolBar);
        // Registering with the ChatManager singleton must be paired with removeMessageListener in
        // onDestroy. Without that, the manager keeps a reference to a finished activity and keeps
        // calling it.
        ChatManager.getInstance().addMessageListener(this);
        // The "notification" string is the value of Context.NOTIFICATION_SERVICE, so this yields
        // the system NotificationManager.
        notificationManager = (NotificationManager) AppManager.getInstance().getApplication().getApplicationContext().getSystemService("notification");
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to -1 when the launching intent carries no "identityId" extra.
            contactId = intent.getIntExtra("identityId", -1);
        }
        mAdapter = new ListDataAdapter<MessageResDB>();
        mAdapter.setHolderCreator(new ViewHolderCreator<MessageResDB>() {
            @Override
            public ViewHolder<MessageResDB> createViewHolder(int position) {
                // Each holder gets the default assistant background as its placeholder image and
                // shares imageLoadingListener, which sets the image view's height once the bitmap
                // arrives.
                return new MessageAssistantViewHolder(MessageAssistantListActivity.this, DisplayOptionsFactory.createOptions(R.drawable.wellebex_message_assistant_default_bg), imageLoadingListener);
            }
        });
        messageListView.setAdapter(mAdapter);
        messageListView.setOnRefreshListener(this);
        messageListView.setOnItemClickListener(itemClickListener);
        // Starts the first load. Page 0 is shown scrolled to its last row.
        messageListView.autoLoadData();
    }

    @Override
    protected void onDestroy() {
        ChatManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }

    @Override
    public void onGetCustomMessage(final BaseCustomMessageEntity message) {
        try {
            String classType = message.getClassType();
            // The null check comes first so a message without a class type is skipped instead of
            // throwing. Messages of any other type, or of another entity class, are ignored here.
            if (classType != null && classType.equals(MessageClassType.CHA.getClassType()) && message instanceof AssistantMessageEntity) {
                // new Handler() binds to the Looper of the thread delivering the callback, so the
                // Runnable runs on that thread one second later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MessageUtils.saveCustomMessage(MessageAssistantListActivity.this, notificationManager, message, true);
                        // Clearing the items and resetting currentPage makes the next onRefresh
                        // query page 0 again and rebuild the list from storage, now including the
                        // saved message.
                        mAdapter.getItems().clear();
                        currentPage = 0;
                        messageListView.autoLoadData();
                    }
                }, 1000);
            }
        } catch (Exception e) {
            // Any exception while checking or scheduling is only logged, so one bad message cannot
            // break the listener chain.
            AppManager.getInstance().getLogger().error(e);
        }
    }

    @Override
    public void onGetTextMessage(MultimediaChatTextEntity chatTextEntity) {
        //noop
    }

    @Override
    public void onGetAudioMessage(MultimediaChatAudioEntity chatAudioEntity) {
        //noop
    }

    @Override
    public void onGetEmojiMessage(MultimediaChatEmojiEntity chatEmojiEntity) {
        //noop
    }

    @Override
    public void onGetImageMessage(MultimediaChatPicEntity chatPicEntity) {
        //noop
    }

    @Override
    public void onGetLocationMessage(MultimediaChatLocationEntity chatLocationEntity) {
        //noop
    }

    @Override
    public void onGetAVChatMessage(MultimediaChatAVChatEntity chatAVChatEntity) {
        //noop
    }

    @Override
    public void onGetTipMessage(MultimediaChatTipEntity chatTipEntity) {
        //noop
    }

    @Override
    public void onRefresh() {
        // Asks for page currentPage with 15 rows. The 15 must match the full-page test below, or
        // refresh would be switched off too early or kept on too long.
        List<MessageResDB> items = MessageDao.queryChaMessages(currentPage, 15);
        if (InputValidator.isListEmpty(items)) {
            // An empty page means nothing older is left, so pull-to-refresh is switched off.
            messageListView.setRefreshEnabled(false);
        } else {
            try {
                // Each page is reversed and then inserted at index 0. Every later page therefore
                // ends up above the rows already shown.
                Collections.reverse(items);
            } catch (Exception e) {
                AppManager.getInstance().getLogger().error(e);
            }
            mAdapter.getItems().addAll(0, items);
            mAdapter.notifyDataSetChanged();
            // Pull-to-refresh stays enabled only while the last page came back full.
            if (items.size() >= 15) {
                messageListView.setRefreshEnabled(true);
            } else {
                messageListView.setRefreshEnabled(false);
            }
        }
        // On the first page the list jumps to its last row. On later pages it keeps the user's
        // place instead.
        if (mAdapter.getCount() > 0) {
            if (currentPage == 0) {
                messageListView.getListView().setSelection(mAdapter.getCount() - 1);
            } else if (!InputValidator.isListEmpty(items)) {
                // keep the previously visible item in place after prepending older messages
                messageListView.getListView().setSelection(items.size());
                // Example: 7 older rows are prepended to 15 existing ones. setSelection(7) keeps
                // the formerly first row at the top, and the smooth scroll then moves to row 6,
                // the newest of the new rows.
                messageListView.getListView().smoothScrollToPosition(items.size() - 1);
            }
        }
        // Incremented after every call, so an empty result still moves the counter forward.
        currentPage++;
        messageListView.stopRefreshing();
    }


    private ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String imageUri, View view) {
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            // When loading fails, the view falls back to WRAP_CONTENT instead of keeping a fixed
            // height.
            view.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            try {
                // Height is the available width times the image's height-to-width ratio. The
                // available width is the screen width minus 25dp on each side. Example: a 1080px
                // screen at 3x density gives 1080 - 150 = 930, and a 600x400 image gets 930 * 400
                // / 600 = 620. Multiplying before dividing avoids integer truncation of the ratio.
                view.getLayoutParams().height = (PixValue.width() - AndroidUtils.dpToPx(25.0F) * 2) * loadedImage.getHeight() / loadedImage.getWidth();
            } catch (Exception e) {
                // Covers a null bitmap or a zero width (integer division by zero) by falling back
                // to WRAP_CONTENT.
                view.getLayoutParams().height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            }

        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    };
    private AdapterView.OnItemClickListener itemClickListener = new SafeItemClickListener() {
        @Override
        public void onSingleItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getItemAtPosition(position) != null && parent.getItemAtPosition(position) instanceof MessageResDB) {
                MessageResDB messageResDB = (MessageResDB) parent.getItemAtPosition(position);
                if (messageResDB != null) {
                    try {
                        // The row content is parsed into RequestParams2. Content that cannot be
                        // parsed throws, and the exception is only logged below.
                        RequestParams2 params2 = new RequestParams2(messageResDB.getContent());
                        String url = params2.getString("link");
                        // Rows without a non-empty "link" do nothing when tapped. Otherwise the
                        // link is handed on under the "articleUrl" key.
                        if (!StringUtils.isEmpty(url)) {
                            RequestParams2 params = new RequestParams2();
                            params.put("articleUrl", url);
                            openNewActivity(ArticleActionContants.ACTION_ARTICLE_MODULE.val(), params);
                        }
                    } catch (Exception e) {
                        AppManager.getInstance().getLogger().error(e);
                    }


                }
            }
        }
    };
}
