/*
 * Base activity that adds three helpers on top of BaseActivity: view injection by field name, a
 * toolbar with a centred title that is shifted below the status bar, and a content wrapper that
 * switches between content, failure, empty and loading views. initView fills @InjectView fields by
 * matching each field name to an id resource. setToolBar sizes the toolbar and attaches the title
 * view that setTitle later writes to. initWholeView moves a chosen view into a new LinearLayout
 * with fixed child slots for content, failure and empty, then wraps that container in a
 * FrameLayout under a progress overlay. setViewByStatus, startProgress and endProgress only work
 * after initWholeView has built these views.
 */
package com.wellebex.base.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.app.AppManager;
import com.wellebex.base.R;
import com.wellebex.base.activity.base.BaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.contants.BackAwayContants;
import com.wellebex.core.util.ArrayUtils;
import com.wellebex.core.util.PixValue;
import com.wellebex.json.RequestParams2;

import java.lang.reflect.Field;

public abstract  class WellebexBaseActivity extends BaseActivity {

    protected LinearLayout wholeContainer;
    /**
     * These three values also serve as child indexes in wholeContainer (0 content, 1 fail, 2
     * empty), and setViewByStatus and the custom view setters rely on that order; they are static
     * but not final, so they must keep these values.
     */
    protected static int SUCCESS_VIEW=0; // 请求成功标识
    protected static int FAIL_VIEW = 1;
    protected static int EMPTY_VIEW = 2;
    protected TextView emptyTextView;
    protected TextView errorTextView;
    protected ImageView emptyImageView;
    protected ImageView errorImageView;
    protected TextView toolBarTitleView;
    protected LinearLayout progressContainer;
    /**
     * Stays 0 until setToolBar runs with a non-null title; it includes the status bar height when
     * that was added.
     */
    protected int toolBarHeight = 0;
    protected View progressView;
    protected ImageView wellebexAnimProBar;

    /**
     * Exposes the statusBarHeight value used by the toolbar and no-toolbar padding code.
     */
    public int getStatusBarHeight(){
        return statusBarHeight;
    }

    public void openHomeActivity() {
        try {
            // The action is the package name followed by a string resource suffix, and setPackage
            // limits matching to this app.
            String action = getPackageName() + getString(R.string.wellebex_app_home_activity_action);
            Intent intent = new Intent(action);
            intent.setPackage(getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Not no-history or excluded from recents: home must stay for Back and in recents.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // SINGLE_TOP with CLEAR_TOP brings an existing home instance forward and clears the
            // activities above it instead of stacking a new one; super.startActivity means an
            // override of startActivity in this class's subclasses is not used.
            super.startActivity(intent);
        }
        catch (Exception e){
            // Failures, such as no activity matching the action, are logged and the call returns
            // normally.
            AppManager.getInstance().getLogger().logException(e);
        }
    }

    public void openLoginActivity(RequestParams2 params) {
        try {
            String action = getPackageName() + getString(R.string.wellebex_app_login_activity_action);
            openNewActivity(action, params);
        }
        catch (Exception e){
            AppManager.getInstance().getLogger().logException(e);
        }
    }

    public void openLoginActivity(){
        // Passes null params, so the login screen opens without extra request data.
        openLoginActivity(null);
    }

    public void openLoginActivityForResult(RequestParams2 params, int requestCode) {
        try {
            String action = getPackageName() + getString(R.string.wellebex_app_login_activity_action);
            openNewActivityForResult(action, requestCode, params);
        }
        catch (Exception e){
            AppManager.getInstance().getLogger().logException(e);
        }
    }

    public void openLoginActivityForResult(int requestCode){
        // Same as the overload above but with no params; the result arrives under requestCode.
        openLoginActivityForResult(null, requestCode);
    }

    @Override
    protected void initView() {
        try {
            Field[] fields = null;
            Class<?> tempClass = this.getClass();
            while (tempClass != null && !tempClass.getName().equals("android.support.v7.app.ActionBarActivity")) {
                fields = ArrayUtils.concat(tempClass.getDeclaredFields(), fields);
                tempClass = tempClass.getSuperclass();
            }
            if (fields == null) {
                return;
            }

            Resources resources = null;
            String currentPackageName = null;
            for (Field f : fields) {
                if (f.isAnnotationPresent(InjectView.class)) {
                    // Resources and package name are looked up lazily, so a class with no
                    // annotated fields never fetches them.
                    if (resources == null) {
                        resources = this.getResources();
                    }
                    if (currentPackageName == null) {
                        currentPackageName = this.getApplicationInfo().packageName;
                    }
                    int id = resources.getIdentifier(f.getName(), "id", currentPackageName);
                    if (id > 0) {
                        View v = findViewById(id);
                        try {
                            f.setAccessible(true);
                            // findViewById returns null when the id exists but is not in the
                            // current layout, and the field is then set to null.
                            f.set(this, v);
                        } catch (Exception e) {
                            AppManager.getInstance().getLogger().logMessage("未找到" + f.getName() + "对应的view");
                        }
                    }
                }
            }
        } catch (Exception e) {
            AppManager.getInstance().getLogger().logException(e);
        }
    }

    @Override
    protected void handleBundle(Bundle savedInstanceState) {
        // Fresh starts pass a null bundle, so initBundle only runs when state is being restored.
        if (savedInstanceState == null) {
            return;
        }
        initBundle(savedInstanceState);
    }

    /**
     * Hook for subclasses to read restored state; it is only called with a non-null bundle.
     */
    protected void initBundle(Bundle savedInstanceState) {

    }

    /**
     * Resizes the toolbar for the status bar and attaches the centred title view, but only when
     * the activity has a title. On KitKat and later with a non-zero statusBarHeight, the height
     * and top padding both grow by that amount. For example, a 56px toolbar with a 24px status bar
     * becomes 80px with 24 extra top padding, and toolBarHeight is 80. The layout height must be
     * an explicit pixel value, and each call adds the offset again.
     */
    private void setTitle(Toolbar _toolbar) {
        if (_toolbar == null || this.getTitle() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && statusBarHeight != 0) {
            toolBarHeight = _toolbar.getLayoutParams().height + statusBarHeight;
            _toolbar.getLayoutParams().height += statusBarHeight;
            int _paddingBottom = _toolbar.getPaddingBottom();
            int _paddingTop = _toolbar.getPaddingTop();
            int _paddingLeft = _toolbar.getPaddingLeft();
            int _paddingRight = _toolbar.getPaddingRight();
            _toolbar.setPadding(_paddingLeft, _paddingTop + statusBarHeight,
                    _paddingRight, _paddingBottom);
        } else {
            toolBarHeight = _toolbar.getLayoutParams().height;
        }

        // The title view is inflated only once per activity; later calls just update its text.
        if (toolBarTitleView == null) {
            toolBarTitleView = (TextView) getLayoutInflater().inflate(
                    R.layout.wellebex_include_toolbar_title, null);
            Toolbar.LayoutParams _layoutParams = new Toolbar.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            toolBarTitleView.setLayoutParams(_layoutParams);
            _toolbar.addView(toolBarTitleView);
        }
        toolBarTitleView.setText(getTitle());
    }

    protected void setToolBar(Toolbar _toolbar, int navIcon) {
        if (_toolbar == null) {
            return;
        }
        setTitle(_toolbar);

        // The navigation icon is set only for Click or Confirm back modes; other modes keep
        // whatever icon the toolbar already has.
        if (backOperation == BackAwayContants.Click
                || backOperation == BackAwayContants.Confirm) {
            try {
                _toolbar.setNavigationIcon(navIcon);
            } catch (Exception e) {
                // If navIcon cannot be applied, the default back drawable is used and the error is
                // logged.
                _toolbar.setNavigationIcon(R.drawable.wellebex_app_toolbar_back);
                AppManager.getInstance().getLogger().logException(e);
            }
        }
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // backOperation is read at click time, so a mode changed after setToolBar still
                // takes effect.
                if (backOperation == BackAwayContants.Click) {
                    finish();
                } else if (backOperation == BackAwayContants.Confirm) {
                    backConfirmEvent();
                }
            }
        });
    }

    protected void setToolBar(Toolbar _toolbar) {
        setToolBar(_toolbar, R.drawable.wellebex_app_toolbar_back);
    }

    /**
     * 设置无标题栏
     */
    protected void setNoToolbar(View _layout) {
        if (_layout == null) {
            return;
        }
        // Gives a layout without a toolbar the same status bar offset as setTitle(Toolbar): its
        // height and top padding each grow by statusBarHeight. toolBarHeight is not changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && statusBarHeight != 0) {
            int height = _layout.getLayoutParams().height;
            _layout.getLayoutParams().height = height + statusBarHeight;
            int _paddingBottom = _layout.getPaddingBottom();
            int _paddingTop = _layout.getPaddingTop();
            int _paddingLeft = _layout.getPaddingLeft();
            int _paddingRight = _layout.getPaddingRight();
            _layout.setPadding(_paddingLeft, _paddingTop + statusBarHeight, _paddingRight,
                    _paddingBottom);
        }

    }

    public TextView getTitleView() {
        return toolBarTitleView;
    }

    protected ImageView getEmptyImageView() {
        return emptyImageView;
    }

    protected ImageView getErrorImageView() {
        return errorImageView;
    }

    protected TextView getEmptyTextView() {
        return emptyTextView;
    }

    protected TextView getErrorTextView() {
        return errorTextView;
    }

    /**
     * Writes only to the custom title view, so it has no effect and logs a message until
     * setToolBar has created that view, or when title is null.
     */
    public void setTitle(String title) {
        if ((toolBarTitleView != null) && (title != null)) {
            toolBarTitleView.setText(title);
        } else {
            AppManager.getInstance().getLogger().logMessage("设置标题失败");
        }
    }

    @Override
    public void setTitle(int resId) {
        String name = null;
        try {
            name = getString(resId);
        } catch (Exception e) {
        }
        setTitle(name);

    }

    public int getToolBarHeight() {
        return toolBarHeight;
    }

    /**
     * Hides the content container and shows the overlay; it does nothing before initWholeView has
     * created progressContainer.
     */
    protected void startProgress() {
        try {
            if (progressContainer == null) {
                return;
            }
            progressContainer.setVisibility(View.VISIBLE);
            wholeContainer.setVisibility(View.GONE);
        } catch (Exception e) {
            return;
        }
    }

    protected void endProgress() {
        try {
            if (progressContainer == null) {
                return;
            }
            // Reverses startProgress; runtime errors are swallowed, so a call at the wrong time is
            // silently ignored.
            wholeContainer.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.GONE);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Runs only once per activity, because progressView stays set until onDestroy. It replaces
     * _orginView in its parent with a FrameLayout at the same index and with the same layout
     * params, so sibling order and sizing are kept. It then puts the original view back inside.
     * The progress layout is added after the original view, so the FrameLayout draws it on top.
     * _orginView must already have a ViewGroup parent.
     */
    private void setProgress(View _orginView, int height) {
        if(progressView != null){
            return;
        }
        ViewGroup.LayoutParams _layParams = _orginView.getLayoutParams();
        ViewParent parent = _orginView.getParent();

        // 初始化Frame容器
        FrameLayout _parentFrameLay = new FrameLayout(this);
        ViewGroup _parent = (ViewGroup) parent;
        int childIndex = _parent.indexOfChild(_orginView);
        _parent.removeView(_orginView);
        _parent.addView(_parentFrameLay, childIndex, _layParams);

        _parentFrameLay.addView(_orginView);

        // 获取进度条视图
        int layoutRes;
        // A boolean resource chooses between the animated and the plain progress layout.
        boolean isAnimProgress = getResources().getBoolean(R.bool.wellebex_app_animation_progress_switch);
        if(isAnimProgress){
            layoutRes = R.layout.wellebex_fragment_animation_proview;
        }
        else{
            layoutRes = R.layout.wellebex_fragment_proview;
        }
        progressView = this.getLayoutInflater().inflate(layoutRes, null);
        progressContainer = (LinearLayout) progressView.findViewById(R.id.wellebexLlContainer);
        if(isAnimProgress){
            wellebexAnimProBar = (ImageView) progressView.findViewById(R.id.wellebexAnimProBar);
            AnimationDrawable anim = (AnimationDrawable) wellebexAnimProBar.getDrawable();
            // The frame animation is started here and stopped in onDestroy.
            anim.start();
        }

        // 添加
        _parentFrameLay.addView(progressView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height));

        _parent.invalidate();
    }

    @Override
    protected void onDestroy() {
        progressView = null;
        wholeContainer = null;
        progressContainer = null;
        if(wellebexAnimProBar != null){
            // The animation is stopped before super.onDestroy, and the view references are cleared
            // first, so later progress calls are no-ops.
            AnimationDrawable anim = (AnimationDrawable) wellebexAnimProBar.getDrawable();
            anim.stop();
        }
        super.onDestroy();
    }

    /**
     * 设置整体视图
     */
    protected void initWholeView() {
        // resid 0 means the view with id wellebexWholeView is used, with default texts and images.
        initWholeView(0, null);
    }

    /**
     * 设置全局展示视图(请自己设置好对应的title栏,如果有,否则该视图会顶到title栏上去),调用该方法之后,粘贴成功视图到相应位置,失败和无数据视图也会相应处理
     *
     * @param resid 需要粘贴的视图父控件的id
     */
    protected void initWholeView(int resid) {
        initWholeView(resid, null);
    }

    /**
     * 设置全局展示视图(请自己设置好对应的title栏,如果有,否则该视图会顶到title栏上去),调用该方法之后,粘贴成功视图到相应位置,失败和无数据视图也会相应处理
     *
     * @param resid   需要粘贴的视图父控件的id
     * @param failTxt 失败的提示语
     */
    protected void initWholeView(int resid, CharSequence failTxt) {
        // Goes to the CharSequence-and-image overload with image 0, so the failure view keeps its
        // default picture.
        initWholeView(resid, failTxt, 0);
    }

    /**
     * 设置全局展示视图(请自己设置好对应的title栏,如果有,否则该视图会顶到title栏上去),调用该方法之后,粘贴成功视图到相应位置,失败和无数据视图也会相应处理
     *
     * @param resid   需要粘贴的视图父控件的id
     * @param failTxt 失败的提示语
     */
    protected void initWholeView(int resid, int failTxt) {
        // Resolves to the int, int, int overload, which turns the string id into text.
        initWholeView(resid, failTxt, 0);
    }

    /**
     * 设置全局展示视图(请自己设置好对应的title栏,如果有,否则该视图会顶到title栏上去),调用该方法之后,粘贴成功视图到相应位置,失败和无数据视图也会相应处理
     *
     * @param resid     需要粘贴的视图父控件的id
     * @param failTxt   失败的提示语
     * @param isFailImg 用什么图当失败的图 true 接口失败的图，false 无数据的图
     */
    protected void initWholeView(int resid, int failTxt, boolean isFailImg) {
        String failInfo = null;
        try {
            // An unknown string id leaves failInfo null, so the layout's default text is kept.
            failInfo = getString(failTxt);
        } catch (Exception e) {
        }
        initWholeView(resid, failInfo, isFailImg);
    }

    /**
     * 设置全局展示视图(请自己设置好对应的title栏,如果有,否则该视图会顶到title栏上去),调用该方法之后,粘贴成功视图到相应位置,失败和无数据视图也会相应处理
     *
     * @param resid     需要粘贴的视图父控件的id
     * @param failTxt   失败的提示语
     * @param isFailImg 用什么图当失败的图 true 接口失败的图，false 无数据的图
     */
    protected void initWholeView(int resid, CharSequence failTxt, boolean isFailImg) {
        // true puts the text on the failure view; false puts it on the empty view instead, with no
        // failure text and a wrap-content container.
        if (isFailImg == true) {
            initWholeView(resid, failTxt, 0);
        } else {
            // Height defaults to three quarters of PixValue.m.heightPixels using integer maths;
            // for example, 1920 gives 1920 * 3 / 4 = 1440.
            initWholeView(resid, null, 0, failTxt, 0, false, PixValue.m.heightPixels * 3 / 4);
        }

    }

    /**
     * 设置全局展示视图(请自己设置好对应的title栏,如果有,否则该视图会顶到title栏上去),调用该方法之后,粘贴成功视图到相应位置,失败和无数据视图也会相应处理
     *
     * @param resid    需要粘贴的视图父控件的id
     * @param failTxt  失败的提示语
     * @param failImag 失败视图显示的图片id,为0时系统有默认的图片
     */
    protected void initWholeView(int resid, int failTxt, int failImag) {
        String failInfo = null;
        try {
            failInfo = getResources().getString(failTxt);
        } catch (Exception e) {
            // A bad string id is logged and the null text falls through to the layout default.
            AppManager.getInstance().getLogger().logException(e);
        }
        initWholeView(resid, failInfo, failImag);
    }

    /**
     * 设置全局展示视图(请自己设置好对应的title栏,如果有,否则该视图会顶到title栏上去),调用该方法之后,粘贴成功视图到相应位置,失败和无数据视图也会相应处理
     *
     * @param resid    需要粘贴的视图父控件的id
     * @param failTxt  失败的提示语
     * @param failImag 失败视图显示的图片id,为0时系统有默认的图片
     */
    protected void initWholeView(int resid, CharSequence failTxt, int failImag) {
        initWholeView(resid, failTxt, failImag, false);
    }

    /**
     * 设置全局展示视图
     *
     * @param resid        需要粘贴的视图父控件的id
     * @param failTxt      失败的提示语
     * @param failImag     失败视图显示的图片id,为0时系统有默认的图片
     * @param matchParent 是否为全屏,true 全部,false 包裹内容
     */
    protected void initWholeView(int resid, CharSequence failTxt, int failImag, boolean matchParent) {
        initWholeView(resid, failTxt, failImag, matchParent,
                PixValue.m.heightPixels * 3 / 4);
    }

    protected void initWholeView(int resid, CharSequence failTxt, int failImag,
            boolean matchParent, int height) {
        // Same as the full overload with no empty text and no empty image, so the empty view keeps
        // its layout defaults.
        initWholeView( resid,
         failTxt,  failImag, null, 0, matchParent, height);
    }

    /**
     * 设置全局展示视图
     *
     * @param resid        需要粘贴的视图父控件的id
     * @param failTxt      失败的提示语
     * @param failImag     失败视图显示的图片id,为0时系统有默认的图片
     * @param matchParent 是否为全屏,true 全部,false 包裹内容
     */
    protected void initWholeView(int resid, CharSequence failTxt, int failImag,
            CharSequence emptyTxt, int emptyImag, boolean matchParent, int height) {
        // Each call makes a new container; if the target view is missing, this container stays
        // empty and detached, and setViewByStatus then returns null.
        wholeContainer = new LinearLayout(this);

        // 获取要粘贴的视图
        View orginView = null;
        // resid 0 selects R.id.wellebexWholeView.
        if (resid == 0) {
            orginView = findViewById(R.id.wellebexWholeView);
        } else {
            orginView = findViewById(resid);
        }
        if (orginView == null) {
            AppManager.getInstance().getLogger().logMessage("请设置wholeView");
            return;
        }
        ViewGroup.LayoutParams _layParams = orginView.getLayoutParams();
        // The target view must have a ViewGroup parent; the container takes the target's slot at
        // the same index, with full width and a height set by matchParent.
        ViewGroup oldParent = (ViewGroup) orginView.getParent();
        int childIndex = oldParent.indexOfChild(orginView);
        oldParent.removeView(orginView);
        oldParent.addView(wholeContainer, childIndex, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        // Child order 0, 1, 2 must match SUCCESS_VIEW, FAIL_VIEW and EMPTY_VIEW, because every
        // later lookup uses getChildAt with those values.
        wholeContainer.addView(orginView, SUCCESS_VIEW, _layParams);

        // 获取失败视图
        View errView = this.getLayoutInflater().inflate(R.layout.wellebex_fragment_failview, null);
        errorTextView = (TextView) errView.findViewById(R.id.wellebexTvHint);
        if (failTxt != null) {
            errorTextView.setText(failTxt);
        }
        errorImageView = (ImageView) errView.findViewById(R.id.wellebexIvHint);
        // 0 or a negative id keeps the layout's default image.
        if (failImag > 0) {
            errorImageView.setImageResource(failImag);
        }
        errView.setVisibility(View.GONE);
        wholeContainer.addView(errView, FAIL_VIEW, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // 获取无数据视图
        View emptyView = this.getLayoutInflater().inflate(R.layout.wellebex_fragment_emptyview, null);
        emptyTextView = (TextView) emptyView.findViewById(R.id.wellebexTvEmpty);
        if (emptyTxt != null) {
            // 换行之后的文字使用较浅的颜色和较小的字号
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(emptyTxt);
            // Only the first line break counts. For example, "No data\nTry later" has the break at
            // 7, so characters 8 to the end get the lighter colour and the smaller size.
            int index = emptyTxt.toString().indexOf("\n");
            if (index >= 0) {
                ForegroundColorSpan fSpan = new ForegroundColorSpan(getResources().getColor(R.color.wellebex_app_color_54_black));
                spanBuilder.setSpan(fSpan, index + 1, spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                AbsoluteSizeSpan aSpan = new AbsoluteSizeSpan(
                        getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_small_text));
                spanBuilder.setSpan(aSpan, index + 1, spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            emptyTextView.setText(spanBuilder);
        }
        emptyImageView = (ImageView) emptyView.findViewById(R.id.wellebexIvEmpty);
        if (emptyImag > 0) {
            emptyImageView.setImageResource(emptyImag);
        }
        // The failure and empty views start hidden, so the content view shows until
        // setViewByStatus is called.
        emptyView.setVisibility(View.GONE);
        wholeContainer.addView(emptyView, EMPTY_VIEW, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // The whole container is then wrapped under the progress overlay with the same height as
        // the failure and empty views.
        setProgress(wholeContainer, height);
    }

    /**
     * 设置用户自定义无数据视图
     *
     * @param resid 自定义的视图
     */
    protected void setCustomEmptyView(View resid) {
        try {
            // Keeps the old empty view's layout params. Errors, such as calling this before
            // initWholeView, are ignored. emptyTextView and emptyImageView still point to the
            // replaced view, and the new view keeps its own visibility until setViewByStatus runs.
            ViewGroup.LayoutParams _param = wholeContainer.getChildAt(
                    EMPTY_VIEW).getLayoutParams();
            wholeContainer.removeViewAt(EMPTY_VIEW);
            wholeContainer.addView(resid, EMPTY_VIEW, _param);
        } catch (Exception e) {
        }
    }

    /**
     * 设置用户自定义错误视图
     *
     * @param resid 自定义的视图
     */
    protected void setCustomFailView(View resid) {
        try {
            // Same replacement as above for the failure slot; errorTextView and errorImageView
            // keep referring to the old view.
            ViewGroup.LayoutParams _param = wholeContainer.getChildAt(
                    FAIL_VIEW).getLayoutParams();
            wholeContainer.removeViewAt(FAIL_VIEW);
            wholeContainer.addView(resid, FAIL_VIEW, _param);
        } catch (Exception e) {
        }
    }

    /**
     * 设置不同状态显示视图(请在initWholeView之后使用,否则失败)
     *
     * @param view_state 要显示的视图
     */
    protected View setViewByStatus(int view_state) {
        try {
            // Any value other than SUCCESS_VIEW or FAIL_VIEW shows the empty view. The returned
            // child is still looked up by the given value, so 5 shows the empty view but returns
            // null. Null is also returned if wholeContainer does not exist.
            if (view_state == SUCCESS_VIEW) {
                wholeContainer.getChildAt(SUCCESS_VIEW).setVisibility(View.VISIBLE);
                wholeContainer.getChildAt(FAIL_VIEW).setVisibility(View.GONE);
                wholeContainer.getChildAt(EMPTY_VIEW).setVisibility(View.GONE);
            } else if (view_state == FAIL_VIEW) {
                wholeContainer.getChildAt(FAIL_VIEW).setVisibility(View.VISIBLE);
                wholeContainer.getChildAt(SUCCESS_VIEW).setVisibility(View.GONE);
                wholeContainer.getChildAt(EMPTY_VIEW).setVisibility(View.GONE);
            } else {
                wholeContainer.getChildAt(EMPTY_VIEW).setVisibility(View.VISIBLE);
                wholeContainer.getChildAt(SUCCESS_VIEW).setVisibility(View.GONE);
                wholeContainer.getChildAt(FAIL_VIEW).setVisibility(View.GONE);
            }
            return wholeContainer.getChildAt(view_state);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取资源id
     *
     * @param type  drawable||string||id
     */
    protected int getResourcesId(String _name, String type) {
        // Returns 0 when no resource of that name and type exists in this package.
        return getResources().getIdentifier(_name, type, getPackageName());
    }

}
