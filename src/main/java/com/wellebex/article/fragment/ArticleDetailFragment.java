/*
 * Hosts an article page in a CustomWebView whose client, chrome client and JavaScript bridge are
 * chosen at runtime from class names in the fragment arguments. initLayout reads those arguments
 * and calls initSettingAndLoadUrl, which builds each piece by reflection and then loads the
 * article URL. The fragment stays registered on the default EventBus from initLayout until
 * onDestroy. While registered, an ArticlePhotoEvent turns a picked image into a file URI and hands
 * it to the chrome client kept in webChromeClient.
 */
package com.wellebex.article.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.WebView;

import com.wellebex.app.AppManager;
import com.wellebex.article.R;
import com.wellebex.article.uri.ArticlePhotoEvent;
import com.wellebex.article.callback.WebViewProvider;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.bridge.view.client.CustomWebViewClient;
import com.wellebex.bridge.view.client.JavascriptBridge;
import com.wellebex.bridge.view.client.UploadChromeClient;
import com.wellebex.core.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.io.File;

public class ArticleDetailFragment extends WellebexBaseFragment implements WebViewProvider {

  @InjectView
  private CustomWebView articleWebView;

  /**
   * Article address from the "articleUrl" argument; it stays null when there are no arguments, and
   * then nothing is loaded.
   */
  private String articleUrl;
  /**
   * Kept so onEventMainThread can pass picked files to it; it stays null unless a chrome client
   * class name was given and built.
   */
  private UploadChromeClient webChromeClient;

  private String getAbsolutePath(Context context, Uri uri) {
    if (null == uri) {
      return null;
    }
    final String scheme = uri.getScheme();
    String data = null;
    if (scheme == null) {
      data = uri.getPath();
    } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
      data = uri.getPath();
    } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
      Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
      if (null != cursor) {
        if (cursor.moveToFirst()) {
          int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
          if (index > -1) {
            data = cursor.getString(index);
          }
        }
        // Closed whether or not a row was found.
        cursor.close();
      }
    }
    return data;
  }

  /**
   * 获取视图
   */
  @Override
  public WebView getCustomWebView() {
    return articleWebView.getWebView();
  }

  /**
   * 获取布局ID
   *
   * @return 当前fragment的布局ID
   */
  @Override
  protected int getLayoutId() {
    return R.layout.wellebex_fragment_article_detail_v1;
  }

  /**
   * 初始化布局，可处理业务逻辑
   */
  @Override
  protected void initLayout() {
    EventBus.getDefault().register(this);

    Bundle args = getArguments();
    String clientClass = null;
    String chromeClientClass = null;
    String interfaceClass = null;
    if (null != args) {
      articleUrl = args.getString("articleUrl");
      clientClass = args.getString("articleWebViewClient");
      chromeClientClass = args.getString("articleWebChromeClient");
      interfaceClass = args.getString("articleJavascriptInterface");
    }

    initSettingAndLoadUrl(clientClass, chromeClientClass, interfaceClass);
  }

  /**
   * Each class name is optional, and a null name leaves that kind of client untouched. If building
   * the bridge fails, the error is logged and the client is still installed without it; if
   * building the client fails, the bridge is skipped too.
   */
  protected void initSettingAndLoadUrl(String webVClient, String webChromeClient, String javascriptInterface) {
    if (null != webVClient) {
      try {
        CustomWebViewClient client = (CustomWebViewClient) Class.forName(webVClient).newInstance();
        if (null != javascriptInterface) {
          try {
            JavascriptBridge javascriptBridge = (JavascriptBridge) Class.forName(javascriptInterface).newInstance();
            // Context and view are set before the bridge reaches the client, because
            // ModuleAdvertWebClient.setJavascriptInterface uses them at once to register its
            // handlers.
            javascriptBridge.setContext(mParent);
            javascriptBridge.setCustomWebView(articleWebView);
            client.setJavascriptInterface(javascriptBridge);
          } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
          }
        }
        articleWebView.setWebViewClient(client);
      } catch (Exception e) {
        AppManager.getInstance().getLogger().logException(e);
      }
    }
    if (null != webChromeClient) {
      try {
        // The named class must extend UploadChromeClient; otherwise the cast throws and the error
        // is only logged.
        this.webChromeClient = (UploadChromeClient) Class.forName(webChromeClient).newInstance();
        this.webChromeClient.setActivity(mParent);
        articleWebView.setWebChromeClient(this.webChromeClient);
      } catch (Exception e) {
        AppManager.getInstance().getLogger().logException(e);
      }
    }

    // Loading comes last so the clients installed above see the first page.
    if (!StringUtils.isEmpty(articleUrl)) {
      articleWebView.loadNorUrl(articleUrl);
    }
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    webChromeClient = null;
    articleWebView.onDestroy();

    super.onDestroy();
  }

  /**
   * Runs on the main thread for each ArticlePhotoEvent. Any failure, including a null path that
   * makes the File constructor throw, ends in uploadFile(null).
   */
  public void onEventMainThread(ArticlePhotoEvent event) {
    Uri uri = null;
    try {
      String path = getAbsolutePath(mParent, event.getUri());
      File file = new File(path);
      // From Android N the file goes through the FileProvider whose authority is the package name
      // plus ".provider"; older versions get a plain file URI.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        uri = FileProvider.getUriForFile(mParent, this.mParent.getPackageName() + ".provider", new File(file.toString()));
      } else {
        uri = Uri.fromFile(file);
      }
    } catch (Exception e) {
      uri = null;
    }
    webChromeClient.uploadFile(uri);
  }
}
