/*
 * Pages through the patient's education articles: RefreshAndMoreListView asks for pages, loadData
 * fetches them with PatientRequest.getArticleList, and PageLoader holds the pages that
 * PagedListAdapter displays. Tapping an article opens the detail screen with the article's fields.
 * With source 1002 it opens for a result and passes a RESULT_OK result straight back to its own
 * caller. The publish button fetches a system parameter URL and opens it in a web screen. An
 * ArticleRemovedEvent marks the list as stale, and it reloads on the next onResume; logout closes
 * the screen.
 */
package com.wellebex.patient.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.PageSizeConstants;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.BridgeContants;
import com.wellebex.bridge.contants.PatientActionContants;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.request.AppSystemRequestManager;
import com.wellebex.bridge.request.PatientRequest;
import com.wellebex.bridge.response.patient.PatArticleListRes;
import com.wellebex.bridge.response.patient.PatArticleRes;
import com.wellebex.bridge.response.system.SysParamRes;
import com.wellebex.json.RequestParams2;
import com.wellebex.core.listener.SafeClickListener;
import com.wellebex.core.listener.SafeItemClickListener;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.patient.R;
import com.wellebex.patient.flag.ArticleRemovedEvent;
import com.wellebex.patient.viewholder.EducationArticleViewHolder;
import com.wellebex.ui.adapter.PageLoader;
import com.wellebex.ui.adapter.PagedListAdapter;
import com.wellebex.ui.adapter.ViewHolder;
import com.wellebex.ui.adapter.ViewHolderCreator;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PatEducationListActivity extends WellebexBaseActivity implements IUserStatusListener, PageLoader.DataLoadListener { @InjectView
  private Toolbar wellebexToolBar;
  @InjectView
  private RefreshAndMoreListView articleListView;
  
  /**
   * A missing source becomes -666. With -666, or any value other than 1001 or 1002, initViewData
   * leaves publishTv as the layout defines it.
   */
  private void getIntentData() {
    Intent intent = getIntent();
    if (intent != null)
      this.source = intent.getIntExtra("source", -666); 
  } @InjectView
  private TextView publishTv; private PagedListAdapter<PatArticleRes> pagedListViewDataAdapter; private int source;
  
  private PageLoader<PatArticleRes> pagedListDataModel;
  private boolean needRegresh;
  /**
   * Only rows whose item is a PatArticleRes open the detail screen, so null rows and rows of any
   * other type are ignored. The extras use the keys the detail screen's getIntentData reads, and
   * source is forwarded so that screen picks the same mode.
   */
  private SafeItemClickListener itemClickListener = new SafeItemClickListener()
    {
      @Override
      public void onSingleItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (adapterView.getItemAtPosition(position) != null && 
          adapterView.getItemAtPosition(position) instanceof PatArticleRes) {
          PatArticleRes articleRes = (PatArticleRes)adapterView.getItemAtPosition(position);
          
          RequestParams2 queryMap = new RequestParams2();
          queryMap.put("source", PatEducationListActivity.this.source);
          queryMap.put("articleId", articleRes.getArticleId());
          queryMap.put("articleTitle", articleRes.getTitle());
          queryMap.put("articleUrl", articleRes.getUrl());
          queryMap.put("articlePic", articleRes.getSmallPic());
          queryMap.put("articleSummary", articleRes.getSummary());
          
          // 1002: the picked article is passed back through onActivityResult
          if (PatEducationListActivity.this.source == 1002) {
            // Request code 1002 is the value onActivityResult checks before it relays the picked
            // article.
            PatEducationListActivity.this.openNewActivityForResult(PatientActionContants.ACTION_PATIENT_ARTICLE_DETAIL.val(), 1002, queryMap);
          }
          else {
            PatEducationListActivity.this.openNewActivity(PatientActionContants.ACTION_PATIENT_ARTICLE_DETAIL.val(), queryMap);
          } 
        } 
      }
    };

  
  /**
   * Order matters here: the model gets this activity as its load listener, and the adapter shares
   * the model's paged list. Only after the list view has the adapter and the model does
   * autoLoadData start the first load through loadData.
   */
  private void initViewData() {
    if (this.source == 1002) {
      this.publishTv.setVisibility(View.GONE);
    }
    else if (this.source == 1001) {
      this.publishTv.setVisibility(View.VISIBLE);
    } 
    
    this.pagedListDataModel = new PageLoader<>(PageSizeConstants.pageSize);
    this.pagedListDataModel.setListener(this);
    this.pagedListViewDataAdapter = new PagedListAdapter<>();
    this.pagedListViewDataAdapter.setHolderCreator(new ViewHolderCreator<PatArticleRes>()
        {
          @Override
          public ViewHolder<PatArticleRes> createViewHolder(int viewType) {
            return new EducationArticleViewHolder();
          }
        });
    this.pagedListViewDataAdapter.setPagedList(this.pagedListDataModel.getPagedList());
    
    this.articleListView.setAdapter(this.pagedListViewDataAdapter);
    this.articleListView.setPagedListDataModel(this.pagedListDataModel);
    this.articleListView.setOnItemClickListener(this.itemClickListener);
    this.publishTv.setOnClickListener(this.viewClickListener);
    
    this.articleListView.autoLoadData();
  }
  
  /**
   * The publish intro URL is not fixed in the app; it is read from the PUBLISH_ARTICLE_INTRO
   * system parameter each time the button is tapped. If the response or its value is null or
   * empty, the progress dialog closes and nothing opens.
   */
  private SafeClickListener viewClickListener = new SafeClickListener()
    {
      @Override
      public void onSingleClick(View v) {
        if (v == PatEducationListActivity.this.publishTv)
        {
          PatEducationListActivity.this.showProgressDialog(PatEducationListActivity.this);
          AppSystemRequestManager.loadSysParam(PatEducationListActivity.this, false, SystemEnums.ParamCode.PUBLISH_ARTICLE_INTRO
              .getParamCode(), null, new IHttpRequestListener<SysParamRes>()
              {
                @Override
                public void onSuccess(SysParamRes res, List<SysParamRes> list, String message) {
                  PatEducationListActivity.this.cancelProgressDialog();
                  if (res != null) {
                    String publishIntroUrl = res.getParamValue();
                    if (!StringUtils.isEmpty(publishIntroUrl)) {
                      RequestParams2 queryMap = new RequestParams2();
                      // The web screen gets a PUBLISH business type, a fixed title and the fetched
                      // URL, under the same title and URL keys used for articles.
                      queryMap.put("userBizType", UserEnums.UserBizType.PUBLISH.getCode());
                      queryMap.put("articleTitle", PatEducationListActivity.this.getString(R.string.wellebex_patient_education_publish_article_name));
                      queryMap.put("articleUrl", publishIntroUrl);
                      
                      PatEducationListActivity.this.openNewActivity(BridgeContants.BridgeActionContants.ACTION_BRIDGE_CUSTOM_WEB
                          .val(), queryMap);
                    } 
                  } 
                }
                
                @Override
                public void onFail(String code, String message) {
                  PatEducationListActivity.this.cancelProgressDialog();
                }
              });
        }
      }
    };
  
  @Override
  protected int getLayoutId() {
    return R.layout.wellebex_activity_pat_education_article_list_a1;
  }

  
  @Override
  protected void initLayout() {
    setToolBar(this.wellebexToolBar);
    WellebexUserManager.getInstance().register(this);
    // EventBus keeps a reference to every registered subscriber, so the unregister in onDestroy is
    // what lets it drop this activity.
    EventBus.getDefault().register(this);

    
    getIntentData();
    initViewData();
  }
  
  @Override
  protected void onDestroy() {
    WellebexUserManager.getInstance().unRegister(this);
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }
  
  @Override
  public void loadData(int pageIndex, int pageSize, final boolean isRefresh) {
    PatientRequest.getArticleList(this, Integer.valueOf(pageIndex), Integer.valueOf(pageSize), new IHttpRequestListener<PatArticleListRes>()
        {
          @Override
          public void onSuccess(PatArticleListRes res, List<PatArticleListRes> list, String message)
          {
            // A page with items is stored along with the server's total, which the loader can
            // compare with what it holds to report isEnd.
            if (res != null && !InputValidator.isListEmpty(res.getList())) {
              PatEducationListActivity.this.pagedListDataModel.setPageData(res.getList(), res.getTotal().intValue(), isRefresh);
            } else {
              // An empty or null page clears the rows only on a refresh; for a later page the rows
              // already shown stay. rollback is called in both cases.
              if (isRefresh) {
                PatEducationListActivity.this.pagedListViewDataAdapter.clearItems();
              }
              PatEducationListActivity.this.pagedListDataModel.rollback();
            } 
            
            PatEducationListActivity.this.pagedListViewDataAdapter.notifyDataSetChanged();
            
            PatEducationListActivity.this.articleListView.loadMoreFinish(PatEducationListActivity.this.pagedListDataModel.isEmpty(), PatEducationListActivity.this.pagedListDataModel.isEnd());
          }

          
          @Override
          public void onFail(String code, String message) {
            // On failure a refresh clears the rows as well. setPageData then gets a null list and
            // a total of 0, so isEmpty and isEnd reflect that state when passed to loadMoreFinish.
            if (isRefresh) {
              PatEducationListActivity.this.pagedListViewDataAdapter.clearItems();
            }

            
            PatEducationListActivity.this.pagedListDataModel.rollback();
            PatEducationListActivity.this.pagedListDataModel.setPageData(null, 0, isRefresh);
            PatEducationListActivity.this.pagedListViewDataAdapter.notifyDataSetChanged();
            PatEducationListActivity.this.articleListView.loadMoreFinish(PatEducationListActivity.this.pagedListDataModel.isEmpty(), PatEducationListActivity.this.pagedListDataModel.isEnd());
          }
        });
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    
    // Only a RESULT_OK result carrying data from the picked detail screen is forwarded. This
    // screen then closes, so the original caller receives the article intent directly.
    if (requestCode == 1002 && resultCode == RESULT_OK && 
      data != null) {
      setResult(RESULT_OK, data);
      finish();
    } 
  }
  
  /**
   * EventBus calls methods named onEventMainThread on the main thread. Only a flag is set here,
   * because the detail screen that posts the event finishes right afterwards, and this screen
   * reloads once it is visible again.
   */
  public void onEventMainThread(ArticleRemovedEvent event) {
    this.needRegresh = true;
  }
  
  @Override
  public void onResume() {
    // The flag is cleared before reloading, so one or more removals seen while the screen was in
    // the background cause exactly one reload.
    if (this.needRegresh) {
      this.needRegresh = false;
      this.articleListView.autoLoadData();
    }
    super.onResume();
  }
  
  @Override
  public void onUserLogin() {}
  
  @Override
  public void onUserLogout() {
    finish();
  } }
