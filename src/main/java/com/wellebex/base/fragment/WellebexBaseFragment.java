/*
 * Wraps a fragment's content view in a three-slot container (success, fail, empty) under a
 * progress overlay, so subclasses can switch between loading, result, failure and empty-data
 * states. Every initWholeView overload funnels into the seven-argument one. That overload swaps
 * the content view out of its parent, fills the fail and empty slots from fixed layouts, then
 * wraps the container with the overlay. It needs onCreateView to have run, because it uses
 * decorView and inflater. startProgress and endProgress toggle overlay and container, and
 * setViewByStatus picks the visible slot.
 */
package com.wellebex.base.fragment;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.base.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.base.BaseFragment;
import com.wellebex.app.AppManager;
import com.wellebex.core.util.PixValue;
import com.wellebex.core.util.ArrayUtils;

import java.lang.reflect.Field;

/**
 * <p>
 * 包含WholeView容器和多View的的Fragment基类
 * <p>
 * 可使用<code> WellebexBaseFragment.this.findViewById </code>,
 * <br>
 * <code> WellebexBaseFragment.this.emptyTextView和emptyImageView</code>
 * ,
 * <br>
 * <code> WellebexBaseFragment.this.errorTextView和errorImageView </code>
 * 
 */
public abstract class WellebexBaseFragment extends BaseFragment {

	/** wholeContainer中存放处理结果界面的位置 */
	protected static int SUCCESS_VIEW = 0, FAIL_VIEW = 1, EMPTY_VIEW = 2;

	/** 获取接口结果为空时的文字 */
	protected TextView emptyTextView;

	/** 获取接口结果为空时的图片 */
	protected ImageView emptyImageView;

	/** 获取接口结果失败时的文字 */
	protected TextView errorTextView;

	/** 获取接口结果失败时的图片 */
	protected ImageView errorImageView;


	/***************以下为框架内部调用方法（开发者勿用）************ */

	/** Fragment布局的整体view,包含了3个View(成功显示的整体View、失败显示的整体view、空数据显示的整体view)  */
	protected LinearLayout wholeContainer;
	
	/** 进度condition的view */
	protected View progressView;
	
	/** 进度view 中的整体容器 （用于隐藏和显示）*/
	protected LinearLayout progressContainer;

	
	/**
	 * 获取或改变为空布局
	 * 
	 * @param view 自定义为空布局
	 */
	protected void setCustomEmptyView(View view) {
		// Replaces the empty-slot child with view, reusing the old child's layout params. A view
		// still attached elsewhere is detached first, because a View can have only one parent. Any
		// exception, such as calling this before initWholeView, is swallowed. The emptyTextView
		// and emptyImageView fields keep referring to the replaced view's children.
		try {
			ViewGroup.LayoutParams lp = wholeContainer.getChildAt(EMPTY_VIEW).getLayoutParams();
			wholeContainer.removeViewAt(EMPTY_VIEW);
			if (view.getParent() instanceof ViewGroup) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			wholeContainer.addView(view, EMPTY_VIEW, lp);
		} catch (Exception e) {
		}
	}

	/**
	 * 获取或改变失败布局
	 * 
	 * @param view 自定义失败布局
	 */
	protected void setCustomFailView(View view) {
		// Same swap as setCustomEmptyView but for the fail slot; errorTextView and errorImageView
		// still refer to the old fail view's children afterwards.
		try {
			ViewGroup.LayoutParams lp = wholeContainer.getChildAt(FAIL_VIEW).getLayoutParams();
			wholeContainer.removeViewAt(FAIL_VIEW);
			if (view.getParent() instanceof ViewGroup) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			wholeContainer.addView(view, FAIL_VIEW, lp);
		} catch (Exception e) {
		}

	}

	/**
	 * 为布局添加进度condition
	 * 
	 * @param targetView
	 *            需要添加进度condition的控件
	 * @param height 整个进度条的高度
	 */
	private void setProgress(View targetView, int height) {
		// Only the first successful call installs an overlay, so a later initWholeView call leaves
		// its new container unwrapped.
		if (progressView != null)
			return;

		ViewGroup.LayoutParams lp = targetView.getLayoutParams();
		ViewParent viewParent = targetView.getParent();

		// The target moves into a new FrameLayout that takes its index and layout params in the
		// parent, so the progress view added after it stacks on top. For example, a target at
		// index 2 becomes child 0 of the frame, and the frame sits at index 2.
		FrameLayout contentFrame = new FrameLayout(mParent);
		ViewGroup viewGroup = (ViewGroup) viewParent;
		int viewIndex = viewGroup.indexOfChild(targetView);
		viewGroup.removeView(targetView);
		viewGroup.addView(contentFrame, viewIndex, lp);
		contentFrame.addView(targetView);
		// Without an inflater the frame is still inserted, but progressView and progressContainer
		// stay null, which turns startProgress and endProgress into no-ops.
		if (inflater != null) {
			progressView = inflater.inflate(R.layout.wellebex_fragment_proview, null);
			progressContainer = (LinearLayout) progressView.findViewById(R.id.wellebexLlContainer);
			contentFrame.addView(progressView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		}
		viewGroup.invalidate();
	}

	/**
	 * 为wholeView添加进度
	 */
	protected void initWholeView() {
		// An id of 0 selects the default R.id.wellebexWholeView.
		initWholeView(0, null);
	}

	/**
	 * 为wholeView添加进度
	 * 
	 * @param wholeViewId
	 *            WholeView的id
	 */
	protected void initWholeView(int wholeViewId) {
		initWholeView(wholeViewId, null);
	}

	/**
	 * 为wholeView添加进度
	 * 
	 * @param wholeViewId WholeView的id
	 * @param emptyStringId
	 *            失败布局中展示的Text的资源id
	 */
	protected void initWholeView(int wholeViewId, int emptyStringId) {
		// A drawable id of 0 leaves the fail image at its layout default, since only positive ids
		// are applied.
		initWholeView(wholeViewId, emptyStringId, 0);
	}

	/**
	 * 为wholeView添加进度
	 * 
	 * @param wholeViewId
	 *            WholeView的id
	 * @param emptyStringText
	 *            失败布局中展示的Text
	 */
	protected void initWholeView(int wholeViewId, CharSequence emptyStringText) {
		initWholeView(wholeViewId, emptyStringText, 0);
	}

	/**
	 * 为wholeView添加进度
	 *
	 * @param wholeViewId   WholeView的id
	 * @param emptyStringId 提示Text的资源id
	 * @param hasEmpty      true时提示展示在失败布局中,false时展示在空数据布局中
	 */
	protected void initWholeView(int wholeViewId, int emptyStringId, boolean hasEmpty) {
		String emptyStringText = null;
		try {
			// If the id cannot be resolved, for example 0, the exception is ignored and the null
			// text leaves the layout's default hint untouched.
			emptyStringText = getString(emptyStringId);
		} catch (Exception e) {
		}
		initWholeView(wholeViewId, emptyStringText, hasEmpty);
	}

	/**
	 * 为wholeView添加进度
	 *
	 * @param wholeViewId     WholeView的id
	 * @param emptyStringText 提示Text
	 * @param hasEmpty        true时提示展示在失败布局中,false时展示在空数据布局中
	 */
	protected void initWholeView(int wholeViewId, CharSequence emptyStringText, boolean hasEmpty) {
		// True routes the text to the fail slot and false to the empty slot. No drawables are set,
		// and the height defaults to three quarters of the screen: 1920 px gives 1920 * 3 / 4 =
		// 1440.
		if (hasEmpty) {
			this.initWholeView(wholeViewId, emptyStringText, 0, null, 0, false, PixValue.m.heightPixels * 3 / 4);
		} else {
			this.initWholeView(wholeViewId,null, 0, emptyStringText, 0, false, PixValue.m.heightPixels * 3 / 4);
		}
	}
	
	/**
	 * 为wholeView添加进度
	 * 
	 * @param wholeViewId WholeView的id
	 * @param emptyStringId
	 *            失败布局中展示的Text的资源id
	 * @param emptyDrawalbe
	 *            失败布局中展示的Drawable
	 */
	protected void initWholeView(int wholeViewId, int emptyStringId, int emptyDrawalbe) {
		String emptyStringText = null;
		try {
			// Same null fallback as the boolean overload, but resolved through getResources().
			emptyStringText = getResources().getString(emptyStringId);
		} catch (Exception e) {
		}
		this.initWholeView(wholeViewId, emptyStringText, emptyDrawalbe);
	}

	/**
	 * 为wholeView添加进度
	 * 
	 * @param wholeViewId
	 *            WholeView的id
	 * @param emptyStringText
	 *            失败布局中展示的Text
	 * @param emptyDrawalbe
	 *            失败布局中展示的Drawable
	 */
	protected void initWholeView(int wholeViewId, CharSequence emptyStringText, int emptyDrawalbe) {
		this.initWholeView(wholeViewId, emptyStringText, emptyDrawalbe, false);
	}

	/**
	 * 为wholeView添加进度
	 * 
	 * @param wholeViewId
	 *            WholeView的id
	 * @param emptyStringText
	 *            失败布局中展示的Text
	 * @param emptyDrawalbe
	 *            失败布局中展示的Drawable
	 * @param isMatchParent
	 *            是否充满所在的父布局
	 */
	protected void initWholeView(int wholeViewId, CharSequence emptyStringText, int emptyDrawalbe, boolean isMatchParent) {
		this.initWholeView(wholeViewId, emptyStringText, emptyDrawalbe, isMatchParent, PixValue.m.heightPixels * 3 / 4);
	}

	/**
	 * 为wholeView添加进度
	 * 
	 * @param wholeViewId
	 *            WholeView的id
	 * @param emptyStringText
	 *            失败布局中展示的Text
	 * @param emptyDrawalbe
	 *            失败布局中展示的Drawable
	 * @param isMatchParent
	 *            是否充满所在的父布局
	 * @param progressHeight
	 *            progress的高度
	 */
	protected void initWholeView(int wholeViewId, CharSequence emptyStringText, int emptyDrawalbe, boolean isMatchParent,
								 int progressHeight) {
		// The text and drawable given here go to the fail slot; the empty slot keeps its layout
		// defaults.
		this.initWholeView(wholeViewId, emptyStringText, emptyDrawalbe, null, 0, isMatchParent, progressHeight);
	}

	/**
	 * 为wholeView添加进度
	 *
	 * @param wholeViewId     WholeView的id
	 * @param errorStringText 错误数据时展示的Text
	 * @param errorDrawable   错误数据时展示的Drawable
	 * @param emptyStringText 为空数据时展示的Text
	 * @param emptyDrawable   为空数据时展示的Drawable
	 * @param isMatchParent   是否充满所在的父布局
	 * @param progressHeight  progress的高度
	 */
	protected void initWholeView(int wholeViewId, CharSequence errorStringText, int errorDrawable, CharSequence emptyStringText, int emptyDrawable, boolean isMatchParent,
								 int progressHeight) {
		// Created before the lookup, so a missing wholeView leaves this as an empty detached
		// layout, and later setViewByStatus calls return null.
		wholeContainer = new LinearLayout(mParent);
		View wholeView;
		if (wholeViewId == 0) {
			wholeView = this.findViewById(R.id.wellebexWholeView);
		} else {
			wholeView = this.findViewById(wholeViewId);
		}

		if (wholeView == null) {
			AppManager.getInstance().getLogger().logError("请设置wholeView");
			return;
		}

		ViewGroup.LayoutParams lp = wholeView.getLayoutParams();
		// wholeView must have a ViewGroup parent, so it cannot be the fragment's root layout
		// itself.
		ViewGroup parent = (ViewGroup) wholeView.getParent();
		int viewIndex = parent.indexOfChild(wholeView);
		parent.removeView(wholeView);
		// The container takes wholeView's index with full width, and full height only when
		// isMatchParent is set. wholeView goes back in as child 0 with its original params.
		parent.addView(wholeContainer, viewIndex, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				isMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
		wholeContainer.addView(wholeView, SUCCESS_VIEW, lp);

		// inflater is used without a null check here. The fail view starts GONE and is sized to
		// progressHeight; its text and image change only for non-null text or a positive drawable
		// id.
		View failView = inflater.inflate(R.layout.wellebex_fragment_failview, null);
		errorTextView = (TextView) failView.findViewById(R.id.wellebexTvHint);
		if (errorStringText != null) {
			errorTextView.setText(errorStringText);
		}
		errorImageView = (ImageView) failView.findViewById(R.id.wellebexIvHint);
		if (errorDrawable > 0) {
			errorImageView.setImageResource(errorDrawable);
		}
		failView.setVisibility(View.GONE);
		wholeContainer.addView(failView, FAIL_VIEW, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, progressHeight));

		View emptyView = inflater.inflate(R.layout.wellebex_fragment_emptyview, null);
		emptyTextView = (TextView) emptyView.findViewById(R.id.wellebexTvEmpty);
		if (emptyStringText != null) {
			// When the text holds a line break, everything after the first newline gets extra line
			// spacing, a different color and a smaller size. For "No data\nPull to refresh",
			// indexOf gives 7 and the spans cover 8 to 23, the second line.
			// SPAN_EXCLUSIVE_INCLUSIVE lets text appended at the end inherit the style.
			SpannableStringBuilder builder = new SpannableStringBuilder(emptyStringText);
			int end = emptyStringText.toString().indexOf("\n");
			if (end >= 0) {
				emptyTextView.setLineSpacing(getResources().getDimensionPixelOffset(R.dimen.wellebex_dimen_middle_spacing),1.f);
				// 前景色
				ForegroundColorSpan foregroundColorSpanTip = new ForegroundColorSpan(getResources().getColor(R.color.wellebex_app_color_54_black));
				builder.setSpan(foregroundColorSpanTip, end + 1, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				// 文字大小
				AbsoluteSizeSpan absoluteSizeSpanTip = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_small_text));
				builder.setSpan(absoluteSizeSpanTip, end + 1, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			emptyTextView.setText(builder);

		}
		emptyImageView = (ImageView) emptyView.findViewById(R.id.wellebexIvEmpty);
		if (emptyDrawable > 0) {
			emptyImageView.setImageResource(emptyDrawable);
		}
		// The empty view also starts GONE, so after init only the success child shows until
		// setViewByStatus changes it.
		emptyView.setVisibility(View.GONE);
		wholeContainer.addView(emptyView, EMPTY_VIEW, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, progressHeight));
		// Wrapping comes last, so the frame replaces the finished container in the parent.
		setProgress(wholeContainer, progressHeight);
	}

	/**
	 * 开始显示进度
	 */
	protected void startProgress() {
		try {
			// progressContainer is non-null only after setProgress inflated the overlay, so before
			// initWholeView nothing happens. While loading, the container is hidden and the
			// overlay shown.
			if (progressContainer != null) {
				progressContainer.setVisibility(View.VISIBLE);
				wholeContainer.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 结束显示进度
	 */
	protected void endProgress() {
		try {
			if (progressContainer != null) {
				// Reverses startProgress; which result slot shows is left to setViewByStatus.
				wholeContainer.setVisibility(View.VISIBLE);
				progressContainer.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 显示处理结果
	 * 
	 * @param viewType
	 *            int,只能为{@link #SUCCESS_VIEW} {@link #FAIL_VIEW}
	 *            {@link #EMPTY_VIEW}之一
	 * @return 处理结果的View
	 */
	protected View setViewByStatus(int viewType) {
		try {
			// Exactly one slot is visible afterwards. Any viewType other than 0 or 1 shows the
			// empty slot, but the returned getChildAt(viewType) is null for an index outside 0..2,
			// such as 5.
			if (viewType == SUCCESS_VIEW) {
				wholeContainer.getChildAt(SUCCESS_VIEW).setVisibility(View.VISIBLE);
				wholeContainer.getChildAt(FAIL_VIEW).setVisibility(View.GONE);
				wholeContainer.getChildAt(EMPTY_VIEW).setVisibility(View.GONE);
			} else if (viewType == FAIL_VIEW) {
				wholeContainer.getChildAt(FAIL_VIEW).setVisibility(View.VISIBLE);
				wholeContainer.getChildAt(SUCCESS_VIEW).setVisibility(View.GONE);
				wholeContainer.getChildAt(EMPTY_VIEW).setVisibility(View.GONE);
			} else {
				wholeContainer.getChildAt(EMPTY_VIEW).setVisibility(View.VISIBLE);
				wholeContainer.getChildAt(SUCCESS_VIEW).setVisibility(View.GONE);
				wholeContainer.getChildAt(FAIL_VIEW).setVisibility(View.GONE);
			}
			return wholeContainer.getChildAt(viewType);
		} catch (Exception e) {
		}
		// Reached when wholeContainer is null or lacks its three children: before initWholeView,
		// after onDestroy, or after a missing wholeView.
		return null;
	}

	protected ImageView getErrorImageView() {
		return errorImageView;
	}

	protected TextView getErrorTextView() {
		return errorTextView;
	}

	protected ImageView getEmptyImageView() {
		return emptyImageView;
	}

	protected TextView getEmptyTextView() {
		return emptyTextView;
	}

	@Override
	public void onDestroy() {
		// Cleared before super.onDestroy(), which clears mParent, inflater and decorView; the text
		// and image fields are not cleared here.
		progressView = null;
		wholeContainer = null;
		progressContainer = null;
		super.onDestroy();
	}

	protected int getResourcesId(String name,String defType){
		// Looks the name up in the host activity's package and returns 0 when no such resource
		// exists; it needs mParent, so it only works between onAttach and onDestroy.
		return getResources().getIdentifier(name, defType, mParent.getPackageName());
	}
	
	@Override
	protected void initView() {
		// Overrides BaseFragment's abstract initView, so it runs inside onCreateView after
		// decorView is set. A subclass overriding initView must call super to keep this injection.
		try {
			Class<?> tempClass = this.getClass();
			Field[] fields = null;
			// Collects the declared fields of this class and of each superclass up to, but not
			// including, the support Fragment class, so fields of intermediate base classes are
			// injected too.
			while (tempClass != null && !tempClass.getName().equals("android.support.v4.app.Fragment")) {
				fields = ArrayUtils.concat(tempClass.getDeclaredFields(), fields);
				tempClass = tempClass.getSuperclass();
			}
			if(fields==null)return;
			String packageName = null;
			Resources resources = null;
			for (Field field : fields) {
				if(field.isAnnotationPresent(InjectView.class)){
					// Resources and the package name are fetched lazily, only once an annotated
					// field is found.
					if(resources==null){
						resources = mParent.getResources();
					}
					if(packageName==null){
						packageName = mParent.getApplicationInfo().packageName;
					}
					// The field name is the id name: field mRelativeLayout binds to
					// R.id.mRelativeLayout in the app package. A name with no id (0), or with no
					// view in decorView, leaves the field unchanged without logging; only a failed
					// set is logged.
					int id = resources.getIdentifier(field.getName(), "id", packageName);
					if(id>0){
						View view = findViewById(id);
						if(view!=null){
							try {
								field.setAccessible(true);
								field.set(this, view);
							} catch (Exception e) {
								AppManager.getInstance().getLogger().logError("未找到"+field.getName()+"对应的view");
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any other failure, such as a null mParent, aborts the remaining injections and is
			// logged.
			AppManager.getInstance().getLogger().logException(e);
		}
	}
}
