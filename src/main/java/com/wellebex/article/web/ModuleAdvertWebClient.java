package com.wellebex.article.web;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebView;

import com.wellebex.app.AppManager;
import com.wellebex.article.R;
import com.wellebex.bridge.contants.ArticleActionContants;
import com.wellebex.bridge.view.client.CustomWebViewClient;
import com.wellebex.bridge.view.client.JavascriptBridge;
import com.wellebex.core.jsbridge.WellebexBridgeHandler;
import com.wellebex.core.jsbridge.WellebexBridgeUtil;
import com.wellebex.core.jsbridge.WellebexCallBackFunction;
import com.wellebex.core.jsbridge.WellebexDefaultHandler;
import com.wellebex.core.jsbridge.WellebexMessage;
import com.wellebex.core.util.FileUtils;
import com.wellebex.core.util.InputValidator;
import com.wellebex.core.util.StringUtils;

import java.io.InputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ModuleAdvertWebClient extends CustomWebViewClient {

  /**
   * Pending callbacks keyed by callback id or by fetch function name; an entry is removed when it
   * fires.
   */
  private Map<String, WellebexCallBackFunction> responseCallbacks = new HashMap<String, WellebexCallBackFunction>();
  /**
   * Handlers for page requests keyed by handler name, filled through registerHandler.
   */
  private Map<String, WellebexBridgeHandler> messageHandlers = new HashMap<String, WellebexBridgeHandler>();
  private WellebexBridgeHandler defaultHandler = new WellebexDefaultHandler();

  /**
   * Non-null until the first onPageFinished; while non-null, outgoing messages are buffered here
   * instead of dispatched.
   */
  private List<WellebexMessage> startupMessage = new ArrayList<>();

  /**
   * Counter used to make callback ids; it only goes up.
   */
  private long uniqueId = 0;

  @Override
  public void setJavascriptInterface(JavascriptBridge javascriptBridge) {
    super.setJavascriptInterface(javascriptBridge);
    // Handlers are registered only for the module's own bridge type; any other bridge registers
    // nothing here.
    if (null != javascriptBridge && javascriptBridge instanceof ModuleAdvertJavaScriptInterface) {
      ModuleAdvertJavaScriptInterface javaScriptInterface = (ModuleAdvertJavaScriptInterface) javascriptBridge;
      javaScriptInterface.initJavaScriptMethod(this);
    }
  }

  /**
   * call js handler
   */
  public void callHandler(String handlerName, String data, WellebexCallBackFunction callBack) {
    WellebexMessage m = new WellebexMessage();
    if (!TextUtils.isEmpty(data)) {
      m.setData(data);
    }
    if (callBack != null) {
      // A callback gets an id such as WELLEBEX_CB_1_42 (counter 1, thread time 42 ms), which the
      // page later echoes as responseId. The counter is pre-incremented, so the first id uses 1,
      // and the long is joined to the string rather than added.
      String callbackStr = String.format("WELLEBEX_CB_%s", ++uniqueId + ("_" + SystemClock.currentThreadTimeMillis()));
      responseCallbacks.put(callbackStr, callBack);
      m.setCallbackId(callbackStr);
    }
    if (!TextUtils.isEmpty(handlerName)) {
      m.setHandlerName(handlerName);
    }
    queueMessage(m);
  }

  /**
   * register handler
   */
  public void registerHandler(String handlerName, WellebexBridgeHandler handler) {
    // A null name or handler is ignored; a repeated name replaces the earlier handler.
    if (handlerName == null || handler == null) {
      return;
    }
    messageHandlers.put(handlerName, handler);
  }

  /**
   * queueMessage(发送)
   */
  private void queueMessage(WellebexMessage m) {
    if (null != this.startupMessage) {
      startupMessage.add(m);
    } else {
      dispatchMessage(m);
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // Every path returns true, so the WebView never loads a URL by itself and this method decides
    // what each URL does.
    if (null == url) {
      return true;
    }
    // Only bridge URLs are decoded; a decoding error keeps the raw URL.
    if (url.startsWith("wellebex://")) {
      try {
        url = URLDecoder.decode(url, "utf-8");
      } catch (Exception e) {
      }
    }
    if (url.startsWith("tel:")) {
      try {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        // The new-task flag lets the dial screen start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      } catch (Exception e) {

      }
      return true;
    }
    if (url.startsWith("wellebex://")) {
      // Without a bridge set, bridge URLs are consumed and ignored.
      if (null != javaScriptInterface) {
        if (url.startsWith("wellebex://return/")) { // 如果是返回数据
          handlerReturnData(url);
        } else {
          flushMessageQueue();
        }
      }
      return true;
    }

    // A non-empty hit-test extra opens the URL in a new article screen. Otherwise the URL loads in
    // place, unless it equals the page's original URL.
    WebView.HitTestResult testResult = view.getHitTestResult();
    if (null != testResult && !StringUtils.isEmpty(testResult.getExtra())) {
      // 打开新页面
      try {
        Intent intent = new Intent(ArticleActionContants.ACTION_ARTICLE_MODULE.val());
        intent.putExtra("articleUrl", url);
        context.startActivity(intent);
      } catch (Exception ex) {
        AppManager.getInstance().getLogger().printException(ex);
      }
    } else {
      if (null != view.getOriginalUrl()) {
        if (view.getOriginalUrl().equals(url)) {
          return true;
        }
      }
      customWebView.loadNorUrl(url);
    }
    return true;
  }

  /**
   * Finds the callback that fetchQueue stored under the function name carried in the return URL,
   * runs it with the URL's data and then removes it; an unknown name is ignored.
   */
  private void handlerReturnData(String url) {
    String functionName = WellebexBridgeUtil.getFunctionFromReturnUrl(url);
    String data = WellebexBridgeUtil.getDataFromReturnUrl(url);
    WellebexCallBackFunction f = responseCallbacks.get(functionName);
    if (null != f) {
      f.onCallBack(data);
      responseCallbacks.remove(functionName);
    }
  }

  /**
   * flush
   */
  private void flushMessageQueue() {
    // From any thread other than the main thread the flush does nothing.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      fetchQueue("javascript:WellebexBridge.fetchQueue();", new WellebexCallBackFunction() {
        @Override
        public void onCallBack(String data) {
          // deserializeMessage
          List<WellebexMessage> list = null;
          try {
            // Unparsable data or an empty list ends the flush quietly.
            list = WellebexMessage.toArrayList(data);
          } catch (Exception e) {
            return;
          }
          if (InputValidator.isListEmpty(list)) {
            return;
          }
          for (int i = 0; i < list.size(); i++) {
            WellebexMessage m = list.get(i);
            String responseId = m.getResponseId();
            // A responseId marks a reply to callHandler. Its callback is removed before it runs,
            // so it fires at most once, and a reply with no matching callback is skipped.
            if (!TextUtils.isEmpty(responseId)) {
              WellebexCallBackFunction function = responseCallbacks.get(responseId);
              responseCallbacks.remove(responseId);
              String responseData = m.getResponseData();
              if (null == function) {
                continue;
              }
              function.onCallBack(responseData);
            } else {
              final String callbackId = m.getCallbackId();
              WellebexCallBackFunction responseFunction;
              // When the page expects an answer, the handler's result is queued back as a message
              // whose responseId is the page's callbackId; otherwise the result is dropped.
              if (!TextUtils.isEmpty(callbackId)) {
                responseFunction = new WellebexCallBackFunction() {
                  @Override
                  public void onCallBack(String data) {
                    WellebexMessage responseMsg = new WellebexMessage();
                    responseMsg.setResponseId(callbackId);
                    responseMsg.setResponseData(data);
                    queueMessage(responseMsg);
                  }
                };
              } else {
                responseFunction = new WellebexCallBackFunction() {
                  @Override
                  public void onCallBack(String data) {
                    // do nothing
                  }
                };
              }
              WellebexBridgeHandler handler;
              // A missing or unregistered handler name falls back to defaultHandler.
              if (!TextUtils.isEmpty(m.getHandlerName()) && messageHandlers.get(m.getHandlerName()) != null) {
                handler = messageHandlers.get(m.getHandlerName());
              } else {
                handler = defaultHandler;
              }
              handler.handler(m.getData(), responseFunction);
            }
          }
        }
      });
    }
  }

  private void fetchQueue(String js, WellebexCallBackFunction function) {
    String functionName = WellebexBridgeUtil.parseFunctionName(js);
    responseCallbacks.put(functionName, function);
    customWebView.getWebView().loadUrl(js);
  }

  /**
   * dispatchMessage
   */
  private void dispatchMessage(WellebexMessage m) {
    // Two passes prepare the JSON for a single-quoted JavaScript string. A backslash not followed
    // by u, t, r or n gains two more (\/ becomes \\\/), and a double quote not preceded by a
    // backslash gets one ({"a":1} becomes {\"a\":1}).
    String messageJson = m.toJson().replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
    messageJson = messageJson.replaceAll("(?<=[^\\\\])(\")", "\\\\\"");
    String javascriptCommand = String.format("javascript:WellebexBridge.handleMessageFromNative('%s');", messageJson);
    // Off the main thread the message is dropped. KitKat and later use evaluateJavascript; older
    // versions load a javascript: URL.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
        customWebView.getWebView().loadUrl(javascriptCommand);
      } else {
        customWebView.getWebView().evaluateJavascript(javascriptCommand, null);
      }
    }
  }

  /**
   * Injects the script from the raw resource after each page load; an empty script is skipped and
   * read errors are only logged.
   */
  private void loadLocalJs() {
    try {
      Resources resources = customWebView.getContext().getResources();
      InputStream inputStream = resources.openRawResource(R.raw.hsinject);
      String js = FileUtils.readStream(inputStream);
      if (StringUtils.isEmpty(js)) {
        return;
      }
      customWebView.getWebView().loadUrl(new StringBuffer("javascript:").append(js).toString());
    } catch (Exception e) {
      AppManager.getInstance().getLogger().printException(e);
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    loadLocalJs();
    // The buffer is flushed once, after the injected script, then set to null so later messages go
    // out at once.
    if (null != startupMessage) {
      for (WellebexMessage m : startupMessage) {
        dispatchMessage(m);
      }
      startupMessage = null;
    }
    super.onPageFinished(view, url);
  }

  @Override
  public void onDestroy() {
    // Every handler gets onDestroy even if an earlier one throws. The maps are then cleared and
    // nulled, and the null checks let a second call pass without error.
    if (null != this.messageHandlers) {
      for (Iterator<Map.Entry<String, WellebexBridgeHandler>> iter = messageHandlers.entrySet().iterator(); iter.hasNext(); ) {
        Map.Entry<String, WellebexBridgeHandler> element = iter.next();
        WellebexBridgeHandler wellebexBridgeHandler = element.getValue();
        try {
          wellebexBridgeHandler.onDestroy();
        } catch (Exception e) {
        }
      }
      messageHandlers.clear();
      messageHandlers = null;
    }
    if (null != responseCallbacks) {
      responseCallbacks.clear();
      responseCallbacks = null;
    }
    defaultHandler = null;
    if (null != startupMessage) {
      startupMessage = null;
    }
    if (null != javaScriptInterface) {
      javaScriptInterface.onDestroy();
    }
  }

}
