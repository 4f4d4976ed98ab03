/*
 * Shows one article and acts on it according to the source extra in the launching Intent. With
 * source 1002, a send button asks for confirmation and returns the article fields to the caller.
 * For any other source, sharing is set up, and unless source is 1001 a share/delete bar is shown.
 * Deleting asks first, calls PatientRequest.removeArticle, and on success posts
 * ArticleRemovedEvent and closes. The article body is a fragment created from a class name held in
 * a string resource, with the article URL as its argument. The activity registers with the user
 * manager in initLayout, unregisters in onDestroy, and closes on logout.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.utils.CommonUtils;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.patient.flag.ArticleRemovedEvent;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.materialdialogs.Theme;
import com.wellebex.umeng.manager.ShareContentManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PatArticleDetailActivity
  extends WellebexBaseActivity
  implements IUserStatusListener
{
  @InjectView
  private Toolbar wellebexToolBar;
  @InjectView
  private TextView articleDetailTvSend;
  @InjectView
  private LinearLayout articleShareDelete;
  @InjectView
  private LinearLayout articleLlShare;
  @InjectView
  private LinearLayout articleLlDelete;
  private FragmentManager fragmentManager;
  private int source;
  private String articleTitle;
  private Long articleId;
  private String url;
  private String picUrl;
  private String summary;
  private ShareContentManager shareContentManager;
  private TextView tableTvWxFriend;
  private TextView tableTvWxCircle;
  private TextView tableTvQQ;
  private TextView tableTvSms;
  private TextView tableTvCopy;
  
  /**
   * One listener serves the send button, the share/delete bar and the share dialog's custom view.
   * It dispatches by comparing the clicked view with each field by identity. The share-dialog
   * fields are null until initShareConfig runs, so in source 1002 only the send branch can match.
   */
  private SafeClickListener viewOnclickListener = new SafeClickListener()
  {
    @Override
    public void onSingleClick(View v) {
      if (v == PatArticleDetailActivity.this.articleDetailTvSend) {
        new MaterialDialog.Builder(PatArticleDetailActivity.this)
          .theme(Theme.LIGHT)
          .content(R.string.wellebex_pat_education_article_send_hint)
          .negativeText(R.string.wellebex_common_cancel_hint)
          .positiveText(R.string.wellebex_common_sure_hint)
          .callback(new MaterialDialog.ButtonCallback()
          {
            @Override
            public void onPositive(MaterialDialog dialog) {
              Intent intent = new Intent();
              // These keys are the same ones getIntentData reads, so the caller gets back exactly
              // the fields this screen was opened with.
              intent.putExtra("articleId", PatArticleDetailActivity.this.articleId);
              intent.putExtra("articleTitle", PatArticleDetailActivity.this.articleTitle);
              intent.putExtra("articleUrl", PatArticleDetailActivity.this.url);
              intent.putExtra("articlePic", PatArticleDetailActivity.this.picUrl);
              intent.putExtra("articleSummary", PatArticleDetailActivity.this.summary);
              // The list screen forwards the result only for RESULT_OK.
              PatArticleDetailActivity.this.setResult(RESULT_OK, intent);
              PatArticleDetailActivity.this.finish();
            }
          })
          .show();
      } else if (v == PatArticleDetailActivity.this.articleLlShare) {
        PatArticleDetailActivity.this.shareArticle();
      } else if (v == PatArticleDetailActivity.this.articleLlDelete) {
        PatArticleDetailActivity.this.deleteArticle();
      } else if (v == PatArticleDetailActivity.this.tableTvWxFriend) {
        // Each platform button hands its platform to the share manager's own item listener, as if
        // the platform had been picked from a built-in board.
        PatArticleDetailActivity.this.shareContentManager.getItemClickListener().onItemClick(SHARE_MEDIA.WEIXIN);
      } else if (v == PatArticleDetailActivity.this.tableTvWxCircle) {
        PatArticleDetailActivity.this.shareContentManager.getItemClickListener().onItemClick(SHARE_MEDIA.WEIXIN_CIRCLE);
      } else if (v == PatArticleDetailActivity.this.tableTvQQ) {
        PatArticleDetailActivity.this.shareContentManager.getItemClickListener().onItemClick(SHARE_MEDIA.QQ);
      } else if (v == PatArticleDetailActivity.this.tableTvSms) {
        // initShareConfig relabels the tableTvSms view and gives it a Weibo icon, so this button
        // shares to SINA rather than sending a text message.
        PatArticleDetailActivity.this.shareContentManager.getItemClickListener().onItemClick(SHARE_MEDIA.SINA);
      } else if (v == PatArticleDetailActivity.this.tableTvCopy) {
        // Copying puts only the article URL on the clipboard, not the title or summary. The dialog
        // is then closed by hand because no platform share takes place to close it.
        CommonUtils.copyToClipboard(PatArticleDetailActivity.this.url, PatArticleDetailActivity.this);
        
        PatArticleDetailActivity.this.shareContentManager.dismissDialog();
      } 
    }
  };
  
  private void shareArticle() {
    this.shareContentManager.showShareBoard();
  }
  
  /**
   * Delete goes through a confirmation dialog. The progress dialog is shown before the request and
   * cancelled in both onSuccess and onFail, so it never stays up after the server answers. A
   * failed delete leaves the screen open with no further feedback.
   */
  private void deleteArticle() {
    new MaterialDialog.Builder(this)
      .theme(Theme.LIGHT)
      .content(R.string.wellebex_pat_education_article_delete_hint)
      .negativeText(R.string.wellebex_common_cancel_hint)
      .positiveText(R.string.wellebex_common_sure_hint)
      .callback(new MaterialDialog.ButtonCallback()
      {
        @Override
        public void onPositive(MaterialDialog dialog) {
          PatArticleDetailActivity.this.showProgressDialog(PatArticleDetailActivity.this);
          
          PatientRequest.removeArticle(PatArticleDetailActivity.this, PatArticleDetailActivity.this.articleId, new IHttpRequestListener<Boolean>()
              {
                @Override
                public void onSuccess(Boolean res, List<Boolean> list, String message)
                {
                  PatArticleDetailActivity.this.cancelProgressDialog();
                  
                  // The list screen only sets a flag on this event and reloads when it resumes,
                  // which happens once this screen finishes on the next line.
                  EventBus.getDefault().post(new ArticleRemovedEvent());
                  
                  PatArticleDetailActivity.this.finish();
                }
                
                @Override
                public void onFail(String code, String message) {
                  PatArticleDetailActivity.this.cancelProgressDialog();
                }
              });
        }
      })
      .show();
  }
  
  /**
   * Creates the share manager only once, then sets its content again on every call. The body text
   * joins the summary and the URL with one space: a summary of "Sleep tips" and a URL of "u" give
   * "Sleep tips u". An empty platform array is passed, and the visible choices come from the
   * inflated custom view, whose buttons all route clicks to viewOnclickListener.
   */
  private void initShareConfig() {
    if (this.shareContentManager == null) {
      this.shareContentManager = new ShareContentManager(this);
      this.shareContentManager.setContentViewType(ShareContentManager.ContentViewType.Ver);
    } 
    this.shareContentManager.shareWithImageUrl(this.articleTitle, this.summary + " " + this.url, this.url, this.picUrl);
    this.shareContentManager.setPlatforms(new SHARE_MEDIA[0]);
    View customView = getLayoutInflater().inflate(R.layout.wellebex_dialog_pat_share_a1, null);
    // The view takes the full PixValue.width() as its width and wraps its content in height.
    customView.setLayoutParams(new LinearLayout.LayoutParams(PixValue.width(), LinearLayout.LayoutParams.WRAP_CONTENT));
    this.tableTvWxCircle = (TextView)customView.findViewById(R.id.tableTvWxCircle);
    this.tableTvWxCircle.setOnClickListener(this.viewOnclickListener);
    this.tableTvWxFriend = (TextView)customView.findViewById(R.id.tableTvWxFriend);
    this.tableTvWxFriend.setOnClickListener(this.viewOnclickListener);
    this.tableTvQQ = (TextView)customView.findViewById(R.id.tableTvQQ);
    this.tableTvQQ.setOnClickListener(this.viewOnclickListener);
    this.tableTvSms = (TextView)customView.findViewById(R.id.tableTvSms);
    this.tableTvSms.setText(getResources().getString(R.string.wellebex_share_weibo_hint));
    Drawable drawable = null;
    // The two-argument getDrawable with a theme exists from API 21. Anything above KITKAT_WATCH
    // (API 20) uses it, and older devices fall back to the one-argument form.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
      drawable = getResources().getDrawable(R.drawable.wellebex_share_sina, null);
    } else {
      drawable = getResources().getDrawable(R.drawable.wellebex_share_sina);
    } 
    // setCompoundDrawables draws a drawable only within the bounds it has been given, so its
    // intrinsic minimum size is set here first.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    this.tableTvSms.setCompoundDrawables(null, drawable, null, null);
    this.tableTvSms.setOnClickListener(this.viewOnclickListener);
    this.tableTvCopy = (TextView)customView.findViewById(R.id.tableTvCopy);
    this.tableTvCopy.setOnClickListener(this.viewOnclickListener);
    this.shareContentManager.setCustomView(customView);
  }
  
  /**
   * -666 is the "missing" marker for both numeric extras. The data counts as usable only when an
   * article id was supplied and the URL is non-empty; a missing id or a null or "" URL returns
   * false. A missing source stays -666, which initLayout treats like any source other than 1001 or
   * 1002.
   */
  public boolean getIntentData() {
    Intent intent = getIntent();
    if (intent != null) {
      this.source = intent.getIntExtra("source", -666);
      this.articleId = Long.valueOf(intent.getLongExtra("articleId", -666L));
      this.articleTitle = intent.getStringExtra("articleTitle");
      this.url = intent.getStringExtra("articleUrl");
      this.picUrl = intent.getStringExtra("articlePic");
      this.summary = intent.getStringExtra("articleSummary");
    } 
    return (-666L != this.articleId.longValue() && !StringUtils.isEmpty(this.url));
  }
  
  @Override
  protected int getLayoutId() {
    return R.layout.wellebex_activity_pat_education_article_detail_a1;
  }
  
  /**
   * Registration and initWholeView run before the intent is checked, so onDestroy's unregister
   * always has a matching register. When getIntentData fails, no fragment is added and the
   * empty-status view is shown instead.
   */
  @Override
  protected void initLayout() {
    setToolBar(this.wellebexToolBar);
    WellebexUserManager.getInstance().register(this);
    initWholeView();
    if (getIntentData()) {
      // 1002: the article is picked to be sent back to the caller
      if (this.source == 1002) {
        this.articleDetailTvSend.setVisibility(View.VISIBLE);
        this.articleShareDelete.setVisibility(View.GONE);
        this.articleDetailTvSend.setOnClickListener(this.viewOnclickListener);
      } else {
        // Sharing is configured for every source except 1002. For example, source 1001 still
        // builds the share board but hides the bar that opens it.
        initShareConfig();
        this.articleDetailTvSend.setVisibility(View.GONE);
        if (this.source == 1001) {
          this.articleShareDelete.setVisibility(View.GONE);
        } else {
          this.articleShareDelete.setVisibility(View.VISIBLE);
        } 
        // Both bar listeners are attached even when the bar is hidden for source 1001; a hidden
        // bar simply receives no clicks.
        this.articleLlShare.setOnClickListener(this.viewOnclickListener);
        this.articleLlDelete.setOnClickListener(this.viewOnclickListener);
      } 
      initFragment(R.id.patFrameLayout, R.string.wellebex_fragment_pat_article_detail);
    } else {
      setViewByStatus(EMPTY_VIEW);
    } 
  }
  
  // The fragment class name is read from a string resource
  private void initFragment(int viewId, int resId) {
    // The class named by the resource must be a Fragment with a public no-argument constructor,
    // because newInstance needs one. Any failure here, such as an unknown name or a failed cast,
    // is caught and only printed, which leaves the frame empty.
    String clsName = getString(resId);
    if (this.fragmentManager == null)
      this.fragmentManager = getSupportFragmentManager(); 
    try {
      Fragment fragment = (Fragment)Class.forName(clsName).newInstance();
      Bundle bundle = new Bundle();
      bundle.putString("articleUrl", this.url);
      fragment.setArguments(bundle);
      FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
      if (fragment.isAdded()) {
        fragmentTransaction.show(fragment);
      } else {
        fragmentTransaction.add(viewId, fragment);
      } 
      // commitAllowingStateLoss lets the transaction go through even after the activity's state
      // has been saved, at the risk of losing it if that state is restored later.
      fragmentTransaction.commitAllowingStateLoss();
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }
  
  @Override
  protected void onDestroy() {
    WellebexUserManager.getInstance().unRegister(this);
    super.onDestroy();
  }
  
  @Override
  public void onUserLogin() {}
  
  /**
   * Logging out closes the screen, because the article actions depend on a signed-in user.
   */
  @Override
  public void onUserLogout() {
    finish();
  }
}
