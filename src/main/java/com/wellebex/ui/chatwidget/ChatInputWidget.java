/*
 * Builds a chat input bar from a text field, a voice button and a collapsible panel below them
 * that shows one of three contents: pages of function icons, a hold-to-talk recorder, or a list of
 * phrases. The panelType field picks which content is visible and how tall the panel is, and
 * chatInputWidgetUsing records whether the panel is open. The button clicks, phrase taps and edit
 * focus changes route through setChatPanelType and switchMorePanel to update both. Panel heights
 * and pages come only from setFunctionData or setFunctionViewpager, so one of them must run before
 * the panel is first opened. The recording countdown is created only by audioRecordReday, and move
 * events during a touch are ignored until it exists.
 */
package com.wellebex.ui.chatwidget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.ui.chatwidget.listener.ChatClickListener;
import com.wellebex.ui.chatwidget.listener.ChatFunInflateListener;
import com.wellebex.ui.chatwidget.listener.ChatItemClickListener;
import com.wellebex.ui.chatwidget.listener.ChatMoreClickListener;
import com.wellebex.ui.chatwidget.listener.ChatOperationListener;
import com.wellebex.ui.chatwidget.util.ChatClickFilter;
import com.wellebex.ui.chatwidget.adapter.ChatFunctionAdapter;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.enums.ChatPanelTypeEnum;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

public class ChatInputWidget extends LinearLayout {
	// 默认一行4列，2行
	private int defaultNumColumns = 4;
	private int defaultNumRows = 2;
	/**
	 * Computed once when the object is built, 4 × 2 = 8, and sets how many function items go on
	 * each grid page.
	 */
	private int itemsPerPage = defaultNumColumns * defaultNumRows;

	/**
	 * 其它功能面板高度
	 */
	private int panelHeight;
	/**
	 * Height for the audio and phrase panels, and for the function panel when its items need more
	 * than one row; stays 0 until function data is set.
	 */
	private int fullPanelHeight;

	/**
	 * 面板类型，默认为其它功能
	 */
	private ChatPanelTypeEnum panelType = ChatPanelTypeEnum.Function;

	/**
	 * Used to reach the input method service; the keyboard is shown or hidden only when this is an
	 * Activity.
	 */
	private Context hostContext;
	private ChatOperationListener operationListener;
	private ChatMoreClickListener moreClickListener;
	private ChatFunInflateListener funInflateListener;

	private EditText inputEdit;
	private View moreLayout, functionLayout, audioLayout;
	private ScrollView phraseScrollView;
	private ImageButton moreBtn, audioOrKeyboardBtn;
	private TextView sendBtn; // 发送按钮
	private ImageView audioImage; // 语音图标
	private TextView audioTimeText, audioHintText;// 语音计时提示、语音提示
	private ViewPager functionViewpager;
	private LinearLayout indicatorLayout;

	/**
	 * viewpager标志列表
	 */
	private List<ImageView> pageIndicators;

	/**
	 * 常用语
	 */
	private List<String> phrases;

	// 语音录制
	private long recordDuration;
	/**
	 * Set once fewer than 10 seconds remain, so move events keep the timer text red instead of
	 * resetting it to black.
	 */
	private boolean audioNearEnd;
	/**
	 * True while the finger is above the top of the mic image; a release in that state reports a
	 * duration of 0.
	 */
	private boolean voiceCancelSend = false;
	private String audioTipText;
	/**
	 * Set by audioRecordReday and set back to null when the countdown finishes.
	 */
	private AudioCountDownTimer audioTimer;
	/**
	 * Set when the countdown finished and already reported onStopRecord, so the later finger
	 * release does not report a second time; cleared on each touch down.
	 */
	private boolean audioStopReported;
	/**
	 * Screen Y of the mic image's top edge, captured on touch down and compared against the
	 * finger's raw Y during moves.
	 */
	private int audioPointY;

	// 更多面板是否显示
	private boolean chatInputWidgetUsing;
	// EditText 获得焦点
	private boolean editFocused;

	// 初始化
	public ChatInputWidget(Context context) {
		this(context, null);
	}

	public ChatInputWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Kept for the soft keyboard helpers; setFunctionData can replace it later.
		this.hostContext = context;
	}

	/** 清除焦点 */
	private void clearInputFocus() {
		inputEdit.clearFocus();
		hideSoftInput();
		// The flag is cleared here as well as by the focus listener, so the click handlers that
		// call this see the edit as unfocused.
		editFocused = false;
	}

	private void updateMoreLayoutHeight(boolean full) {
		// -1 is MATCH_PARENT; the height is fullPanelHeight when full is true, otherwise
		// panelHeight.
		moreLayout.setLayoutParams(new LayoutParams(-1, full ? fullPanelHeight : panelHeight));
	}

	@Override
	protected void onFinishInflate() {
		// Child views are inflated and bound here, so the fields below stay null until the widget
		// has been inflated from an XML layout.
		super.onFinishInflate();
		// 绑定布局
		LayoutInflater.from(hostContext).inflate(R.layout.wellebex_chat_input_widget, this);

		// 绑定控件
		bindViews();
	}

	private void bindViews() {
		audioOrKeyboardBtn = (ImageButton) findViewById(R.id.chatAudioOrKeyboardBtn);
		inputEdit = (EditText) findViewById(R.id.chatInputEdit);
		moreBtn = (ImageButton) findViewById(R.id.chatMoreBtn);
		sendBtn = (TextView) findViewById(R.id.chatSendBtn);
		moreLayout = findViewById(R.id.chatMoreLayout);
		functionLayout = findViewById(R.id.chatFunctionLayout);
		audioLayout = findViewById(R.id.chatAudioLayout);
		phraseScrollView = (ScrollView) findViewById(R.id.chatPhraseScrollView);

		audioImage = (ImageView) findViewById(R.id.chatAudioImage);
		audioTimeText = (TextView) findViewById(R.id.chatAudioTimeText);
		audioHintText = (TextView) findViewById(R.id.chatAudioHintText);

		functionViewpager = (ViewPager) findViewById(R.id.chatFuctionViewpager);
		indicatorLayout = (LinearLayout) findViewById(R.id.chatViewpagerIndicator);

		// Runs after every findViewById above, since both steps touch the bound views.
		initDefaultPanel();
		bindListeners();
	}

	private void bindListeners() {
		// 语音或键盘事件
		audioOrKeyboardBtn.setOnClickListener(new ChatClickListener() {
			@Override
			public void onViewClick(View v) {
				// Both checks are used because editFocused is written by the focus listener while
				// isFocused reads the view itself.
				if (inputEdit.isFocused() || editFocused) {
					// 当前EditText获得了焦点
					clearInputFocus();

					// Leaving the keyboard: the keyboard is hidden first, then the recorder is
					// chosen and the panel opened.
					setChatPanelType(ChatPanelTypeEnum.Audio);
					switchMorePanel(moreLayout, true);
				} else {
					// Function or Phrase switches to the recorder; the remaining case, Audio,
					// switches back to the keyboard.
					if (panelType == ChatPanelTypeEnum.Function || panelType == ChatPanelTypeEnum.Phrase) {
						// 语音面板
						setChatPanelType(ChatPanelTypeEnum.Audio);
						switchMorePanel(moreLayout, true);
					} else {
						// 键盘面板
						inputEdit.requestFocus();
						// 弹出软键盘
						showSoftInput();
						// 隐藏面板
						switchMorePanel(moreLayout, false);
						// Reset to Function after hiding so the next more-click opens the icon
						// grid and the voice button shows the mic icon again.
						setChatPanelType(ChatPanelTypeEnum.Function);
					}
				}
			}
		});

		// 输入框
		inputEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String str = s.toString();
				// Any text, even only spaces, swaps the more button for the send button; emptying
				// the field swaps them back.
				if (str.length() > 0) {
					moreBtn.setVisibility(View.GONE);
					sendBtn.setVisibility(View.VISIBLE);
				} else {
					moreBtn.setVisibility(View.VISIBLE);
					sendBtn.setVisibility(View.GONE);
				}
			}
		});

		inputEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				handleEditFocus(hasFocus);
			}
		});

		// 语音
		audioImage.setOnTouchListener(onTouchAudioListener);

		// 更多功能
		moreBtn.setOnClickListener(new ChatClickListener() {
			@Override
			public void onViewClick(View v) {
				// Focused edit opens the function grid; Audio swaps content to the grid while the
				// panel stays open; Phrase closes the panel; Function toggles it on
				// chatInputWidgetUsing.
				if (inputEdit.isFocused() || editFocused) {
					// 当前EditText获得了焦点
					clearInputFocus();

					setChatPanelType(ChatPanelTypeEnum.Function);
					switchMorePanel(moreLayout, true);
				} else {
					// 语音、常用语切换为功能面板，功能面板则显示或隐藏
					if (panelType == ChatPanelTypeEnum.Audio) {
						setChatPanelType(ChatPanelTypeEnum.Function);
					} else if (panelType == ChatPanelTypeEnum.Phrase) {
						switchMorePanel(moreLayout, false);
						setChatPanelType(ChatPanelTypeEnum.Function);
					} else {
						if (panelType == ChatPanelTypeEnum.Function && !chatInputWidgetUsing) {
							switchMorePanel(moreLayout, true);
						} else {
							switchMorePanel(moreLayout, false);
						}
					}
				}

				// Notified after whichever branch above ran.
				if (moreClickListener != null) {
					moreClickListener.onMoreClick();
				}
			}
		});

		sendBtn.setOnClickListener(new ChatClickListener() {
			@Override
			public void onViewClick(View v) {
				// 发送消息
				operationListener.onSendText(inputEdit.getText().toString().trim());
				inputEdit.setText("");
				moreBtn.setVisibility(View.VISIBLE);
				sendBtn.setVisibility(View.GONE);
			}
		});
		functionViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int postion) {
				// Marks only the indicator at the selected position; pageIndicators must hold one
				// view per page, as both function setters build it.
				for (int i = 0; i < pageIndicators.size(); i++) {
					if (postion == i) {
						pageIndicators.get(i).setBackgroundResource(R.drawable.wellebex_chat_point_sel);
					} else {
						pageIndicators.get(i).setBackgroundResource(R.drawable.wellebex_chat_point_nor);
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}

	/**
	 * 输入框获得焦点时隐藏其它功能面板
	 */
	private void handleEditFocus(boolean isEditFocused) {
		// Gaining focus closes the panel and resets it to Function; losing focus only records the
		// flag.
		this.editFocused = isEditFocused;
		if (editFocused) {
			// 隐藏其它功能面板
			switchMorePanel(moreLayout, false);
			setChatPanelType(ChatPanelTypeEnum.Function);
		}
	}

	/**
	 * 初始化面板数据
	 */
	private void initDefaultPanel() {
		// panelHeight is still 0 here; the real height is set later by setFunctionData or
		// setFunctionViewpager.
		setChatPanelType(ChatPanelTypeEnum.Function);

		// 默认显示更多按钮
		moreBtn.setVisibility(View.VISIBLE);
		sendBtn.setVisibility(View.GONE);
		moreLayout.setVisibility(View.GONE);
		audioLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示或隐藏更多面板
	 * 
	 * @param show
	 *            是否显示面板
	 */
	private void switchMorePanel(View layout, boolean show) {
		// The flag records the requested state before the animation runs.
		this.chatInputWidgetUsing = show;
		// Duration 0, so the visibility change lands on the start or end callback of a zero-length
		// animation.
		animateMorePanel(layout, show, 0);

		// Closing returns the pager to its first page, so the next opening starts there.
		if (!chatInputWidgetUsing) {
			functionViewpager.setCurrentItem(0);
		}
	}

	/**
	 * Counts down from the recording limit one second at a time, showing elapsed or remaining time
	 * and the cancel hint on each tick.
	 */
	private class AudioCountDownTimer extends CountDownTimer {
		private long totalMillis;

		public AudioCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			// Kept to derive the elapsed time from the remaining time.
			totalMillis = millisInFuture;
		}

		@Override
		public void onFinish() {
			// With the timer cleared, later move events of the same touch are ignored.
			audioTimer = null;
			audioTipText = getResources().getString(R.string.wellebex_chat_voice_say_end);
			audioTimeText.setText(audioTipText);
			audioTimeText.setTextColor(getResources().getColor(R.color.wellebex_chat_color_red));
			audioTimeText.setVisibility(View.VISIBLE);
			audioHintText.setText("");
			audioHintText.setVisibility(View.INVISIBLE);

			// A recording that ran to the limit reports the full limit, and the flag stops the
			// finger release from reporting again.
			recordDuration = totalMillis;
			audioStopReported = true;
			operationListener.onStopRecord(recordDuration);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Elapsed time: with a 60000 ms limit and 45000 ms left this is 15000, shown as "15";
			// 7000 elapsed is shown as "07".
			recordDuration = totalMillis - millisUntilFinished;
			try {
				long second = millisUntilFinished / 1000;
				// Under 10 seconds left switches to a red countdown: 8500 ms left gives second =
				// 8.
				if (second < 10) {
					audioNearEnd = true;
					audioTipText = getResources().getString(R.string.wellebex_chat_voice_left_say, second);
					audioTimeText.setTextColor(getResources().getColor(R.color.wellebex_chat_color_red));
				} else {
					String strSecond = String.valueOf(recordDuration / 1000);
					audioTipText = getResources().getString(R.string.wellebex_chat_voice_saying, (recordDuration / 1000) < 10 ? "0" + strSecond : strSecond);
					audioTimeText.setTextColor(getResources().getColor(R.color.wellebex_chat_color_87_black));
				}
				audioTimeText.setText(audioTipText);
				audioTimeText.setVisibility(View.VISIBLE);

				// The hint is redrawn every tick to match the current cancel state.
				if (voiceCancelSend) {
					audioHintText.setTextColor(getResources().getColor(R.color.wellebex_chat_color_red));
					audioHintText.setText(getResources().getString(R.string.wellebex_chat_voice_move_cancel_send));
				} else {
					audioHintText.setTextColor(getResources().getColor(R.color.wellebex_chat_color_green));
					audioHintText.setText(getResources().getString(R.string.wellebex_chat_voice_move_up_cancel));
				}
				audioHintText.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				audioTimer.cancel();
				recordDuration = 0;
			}

		}
	}

	OnTouchListener onTouchAudioListener = new OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// Returning false here leaves the gesture unconsumed, so the rest of that gesture
				// does not reach this listener.
				if (ChatClickFilter.isFastClick()) {
					return false;
				}
				// The mic's current top edge becomes the line the finger must cross upward to
				// cancel.
				getAudioPointY();
				audioStopReported = false;
				if (operationListener != null) {
					operationListener.onStartRecord();
				}
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				// A release while in cancel mode reports 0 instead of the elapsed time.
				recordDuration = voiceCancelSend ? 0 : recordDuration;
				if (operationListener != null && !audioStopReported) {
					operationListener.onStopRecord(recordDuration);
				}
				resetAudioRecording();
			} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				// A cancelled gesture resets the labels and reports a duration of 0.
				resetAudioRecording();
				recordDuration = 0;
				if (operationListener != null) {
					operationListener.onStopRecord(recordDuration);
				}
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				// Moves do nothing until audioRecordReday has started the countdown, or after it
				// finished.
				if (audioTimer == null) {
					return false;
				}
				// Raw Y is a screen coordinate, as is audioPointY: with the mic top at 1500 and
				// the finger at 1420, cancel mode is on.
				if (event.getRawY() < audioPointY) {
					voiceCancelSend = true;
					audioHintText.setText(getResources().getString(R.string.wellebex_chat_voice_move_cancel_send));
					audioHintText.setTextColor(getResources().getColor(R.color.wellebex_chat_color_red));
					audioImage.setImageResource(R.drawable.wellebex_chat_speech_cancel);
				} else {
					voiceCancelSend = false;
					audioHintText.setText(getResources().getString(R.string.wellebex_chat_voice_move_up_cancel));
					audioHintText.setTextColor(getResources().getColor(R.color.wellebex_chat_color_green));
					// Near the end the timer text stays red rather than going back to black.
					if (!audioNearEnd) {
						audioTimeText.setTextColor(getResources().getColor(R.color.wellebex_chat_color_87_black));
					}
					audioImage.setImageResource(R.drawable.wellebex_chat_speech_sel);
				}
				audioHintText.setVisibility(View.VISIBLE);
			}
			// Every other handled action consumes the event.
			return true;
		}
	};

	/**
	 * Returns the recorder to its idle look and stops the countdown if one exists.
	 */
	private void resetAudioRecording() {
		voiceCancelSend = false;
		recordDuration = 0;
		if (audioTimer != null) {
			audioTimer.cancel();
		}
		audioHintText.setText(getResources().getString(R.string.wellebex_chat_press_say_hint));
		audioHintText.setTextColor(getResources().getColor(R.color.wellebex_chat_color_green));
		audioHintText.setVisibility(View.VISIBLE);

		audioTimeText.setText("");
		audioTimeText.setTextColor(getResources().getColor(R.color.wellebex_chat_color_87_black));
		audioTimeText.setVisibility(View.INVISIBLE);
		audioImage.setImageResource(R.drawable.wellebex_chat_speech_nor);
	}

	/** 显示软键盘 */
	private void showSoftInput() {
		// Works only when the stored context is an Activity; otherwise nothing happens.
		if (hostContext != null && hostContext instanceof Activity) {
			Activity activity = (Activity) hostContext;
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (activity.getCurrentFocus() != null) {
				imm.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
			}
			// Toggles the keyboard; the caller has just requested focus on the edit before this.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/** 隐藏软键盘 */
	private void hideSoftInput() {
		if (hostContext != null && hostContext instanceof Activity) {
			Activity activity = (Activity) hostContext;
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides only when the input method is active and some view in the Activity has focus.
			if (imm.isActive() && activity.getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
			}
		}
	}

	/** 获取说话按钮相对于屏幕的坐标 */
	private void getAudioPointY() {
		audioPointY = 0;
		int[] location = new int[2];
		audioImage.getLocationOnScreen(location);
		// Index 1 of the location array is the view's Y on screen.
		audioPointY = location[1];
	}

	/** 加载常用语 */
	@SuppressLint("ResourceAsColor")
	private void getPhraseDataListLaout() {
		// A fresh vertical column is built on each call and becomes the scroll view's only child.
		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// ScrollView只能有一个子View，先移除旧的常用语列表
		phraseScrollView.removeAllViews();
		phraseScrollView.addView(linearLayout);

		// 添加一个View横线
		View line = new View(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_chat_small_divide));
		line.setLayoutParams(layoutParams);
		line.setBackgroundColor(getResources().getColor(R.color.wellebex_chat_color_divide_deeper));
		linearLayout.addView(line);

		// One inflated row per phrase, in list order.
		for (String phrase : phrases) {
			TextView textItemView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.wellebex_chat_phrase_item, null, false);
			textItemView.setText(phrase);
			textItemView.setOnClickListener(new ChatClickListener() {
				@Override
				public void onViewClick(View v) {
					boolean textFlag = v instanceof TextView;
					if (textFlag) {
						// 点击常用语
						String phrase = ((TextView) v).getText().toString().trim();
						// Filling the edit also triggers the text watcher, which shows the send
						// button for non-empty text.
						inputEdit.setText(phrase);

						// 常用语按钮设置为语音按钮
						switchMorePanel(moreLayout, false);
						setChatPanelType(ChatPanelTypeEnum.Function);

						// The phrase is reported to the listener after the panel closes.
						if (operationListener != null && textFlag) {
							operationListener.onPhraseResult(true, phrase);
						}
					}
				}
			});
			linearLayout.addView(textItemView);
		}

		phraseScrollView.invalidate();
	}

	/** 设置常用语列表数据 */
	public void setPhraseData(List<String> phraseData) {
		// The previously held list object is emptied when a different list is passed; passing the
		// same list skips that.
		if (phrases != null && phrases != phraseData) {
			phrases.clear();
		}
		phrases = phraseData;
		// Rebuilds the phrase rows from the new list.
		getPhraseDataListLaout();
	}

	/** 设置面板类型 */
	private void setChatPanelType(ChatPanelTypeEnum panelType) {
		// Function uses panelHeight, which may be one or two rows; Audio and Phrase use
		// fullPanelHeight, and only Audio shows the keyboard icon on the voice button.
		this.panelType = panelType;
		if (this.panelType == ChatPanelTypeEnum.Function) {
			audioLayout.setVisibility(View.GONE);
			phraseScrollView.setVisibility(View.GONE);
			functionLayout.setVisibility(View.VISIBLE);
			audioOrKeyboardBtn.setBackgroundResource(R.drawable.wellebex_chat_mini_audio);
			updateMoreLayoutHeight(false);
		} else if (this.panelType == ChatPanelTypeEnum.Audio) {
			audioLayout.setVisibility(View.VISIBLE);
			phraseScrollView.setVisibility(View.GONE);
			functionLayout.setVisibility(View.GONE);
			audioOrKeyboardBtn.setBackgroundResource(R.drawable.wellebex_chat_mini_keyboard);
			updateMoreLayoutHeight(true);
		} else if (this.panelType == ChatPanelTypeEnum.Phrase) {
			audioLayout.setVisibility(View.GONE);
			phraseScrollView.setVisibility(View.VISIBLE);
			functionLayout.setVisibility(View.GONE);
			audioOrKeyboardBtn.setBackgroundResource(R.drawable.wellebex_chat_mini_audio);
			updateMoreLayoutHeight(true);
		}
	}

	/** 动画 */
	private void animateMorePanel(final View panel, final boolean show, final int timeDuration) {
		// 已经显示或者已经隐藏
		if ((panel.isShown() && show) || (!panel.isShown() && !show)) {
			return;
		}

		// 重置动画开始位置为全透明或全不透明
		ViewHelper.setAlpha(panel, show ? 0f : 1f);

		// 取消动画
		ViewPropertyAnimator.animate(panel).cancel();

		// 进行动画
		ViewPropertyAnimator animator = ViewPropertyAnimator.animate(panel).alpha(show ? 1f : 0f).setDuration(timeDuration);
		Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationStart(Animator animation) {
				// The panel becomes visible when a show begins, so the fade-in can be seen.
				if (show) {
					panel.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// The panel becomes GONE only when a hide ends, so it stops taking layout space
				// after the fade.
				if (!show) {
					panel.setVisibility(View.GONE);
				}
			}
		};
		animator.setListener(animatorListener).start();
	}

	/**
	 * A null list keeps the previous adapter; otherwise each position maps to the view at that
	 * index.
	 */
	private void setViewpagerAdapter(final List<View> views) {
		if (views == null) {
			return;
		}
		PagerAdapter mPagerAdapter = new PagerAdapter() {
			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				// Identity check, because instantiateItem returns the page view itself as its key.
				return arg0 == arg1;
			}

			@Override
			public int getCount() {
				return views.size();
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewPager) container).removeView(views.get(position));
			}

			@Override
			public Object instantiateItem(View container, int position) {
				((ViewPager) container).addView(views.get(position));
				return views.get(position);
			}

			@Override
			public int getItemPosition(Object object) {
				return super.getItemPosition(object);
			}
		};
		functionViewpager.setAdapter(mPagerAdapter);
	}

	/** 开始录音倒计时 */
	public void audioRecordReday(long maxTime) {
		// A limit of zero or less falls back to 60000 ms.
		if (maxTime <= 0) {
			maxTime = 60000; // 默认最多说话为60秒
		}
		// Replaces the timer field with a new countdown that ticks every 1000 ms.
		audioTimer = new AudioCountDownTimer(maxTime, 1000); // 每隔1秒走一步
		audioTimer.start();
		// Cleared so this recording's move events start with the normal text color.
		audioNearEnd = false;
		audioImage.setImageResource(R.drawable.wellebex_chat_speech_sel);
	}

	/**
	 * Public way for the host to close the keyboard and the panel and reset to the function grid.
	 */
	public void hideChatInputMore() {
		hideSoftInput();
		switchMorePanel(moreLayout, false);
		setChatPanelType(ChatPanelTypeEnum.Function);
	}

	/** 更多面板是否显示 */
	public boolean isChatInputWidgetUsing() {
		return chatInputWidgetUsing;
	}

	public void setSendBackground(int sendResId) {
		// Non-positive resource ids are ignored and the current background kept.
		if (sendResId <= 0) {
			return;
		}
		// 发送按钮自定义
		sendBtn.setBackgroundResource(sendResId);
	}

	public View getChatAudioOrKeyboardBtn() {
		return audioOrKeyboardBtn;
	}

	public ChatOperationListener getOnOperationListener() {
		return operationListener;
	}

	public void setOnOperationListener(ChatOperationListener operationListener) {
		this.operationListener = operationListener;
	}

	public void setOnMoreClickListener(ChatMoreClickListener moreClickListener) {
		this.moreClickListener = moreClickListener;
	}

	public View getMoreBtn() {
		return moreBtn;
	}

	public void setEditTextHint(String hint) {
		inputEdit.setHint(hint);
	}

	public EditText getEditText() {
		return inputEdit;
	}

	public void getPhraseRequest() {
		// Only switches the panel content to phrases when the list has items; otherwise the
		// listener gets a failure with the empty-list message.
		if (phrases != null && phrases.size() != 0) {
			setChatPanelType(ChatPanelTypeEnum.Phrase);
		} else {
			if (operationListener != null) {
				operationListener.onPhraseResult(false, getResources().getString(R.string.wellebex_chat_phrase_empty));
			}
		}
	}

	/**
	 * 其它功能
	 */
	public void setFunctionViewpager(Context context, List<View> views, int functionNum) {
		// Does nothing unless both the context and the page list are non-null.
		if (views != null && context != null) {
			pageIndicators = new ArrayList<ImageView>();
			indicatorLayout.removeAllViews();
			for (int i = 0; i < views.size(); i++) {
				// 底部指示器
				ImageView imageView = new ImageView(context);
				// One indicator per caller-supplied page, with the first marked selected.
				if (i == 0) {
					imageView.setBackgroundResource(R.drawable.wellebex_chat_point_sel);
				} else {
					imageView.setBackgroundResource(R.drawable.wellebex_chat_point_nor);
				}

				LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				marginLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_chat_small_spacing);
				marginLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_chat_small_spacing);
				marginLayoutParams.width = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_chat_small_spacing);
				marginLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_chat_small_spacing);

				indicatorLayout.addView(imageView, marginLayoutParams);

				pageIndicators.add(imageView);
			}

			int layoutHeight = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_chat_base_layout_height);
			fullPanelHeight = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_chat_more_layout_height);
			// More items than one row holds uses the full height: 6 items with 4 columns gives two
			// rows and full height, 3 items gives the base height.
			if (functionNum > defaultNumColumns) {
				// 显示2排图标
				panelHeight = fullPanelHeight;
			} else {
				panelHeight = layoutHeight;
			}
			// Indicators are shown only when there is more than one page.
			if (views.size() > 1) {
				indicatorLayout.setVisibility(View.VISIBLE);
			} else {
				indicatorLayout.setVisibility(View.GONE);
			}
			moreLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, panelHeight));
			// 设置Adapter
			setViewpagerAdapter(views);
		}
	}

	/**
	 * 设置其它功能数据
	 */
	public void setFunctionData(Context context, final List<ChatFunctionRes> chatFunctions) {
		this.hostContext = context;
		pageIndicators = new ArrayList<ImageView>();
		indicatorLayout.removeAllViews();
		List<View> views = new ArrayList<View>();
		int pages = 0;
		// Page count is the item count divided by the page size, rounded up: 10 items at 8 per
		// page gives 1 + 1 = 2 pages; 0 items gives 0 pages.
		if ((chatFunctions.size() % itemsPerPage) == 0) {
			pages = chatFunctions.size() / itemsPerPage;
		} else {
			pages = (chatFunctions.size() / itemsPerPage) + 1;
		}

		for (int i = 0; i < pages; i++) {
			GridView gridView = new GridView(context);
			final int index = i;
			// End index is clamped to the list size: with 10 items, page 1 covers items 8 to 10.
			int end = (index + 1) * itemsPerPage >= chatFunctions.size() ? chatFunctions.size() : (index + 1) * 8;
			final ChatFunctionAdapter adapter = new ChatFunctionAdapter(context, chatFunctions.subList(index * 8, end), funInflateListener);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(new ChatItemClickListener() {
				@Override
				public void onItemClicked(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					if (operationListener != null) {
						operationListener.onFunctionClick(arg1, chatFunctions.get(index * 8 + arg2));
						chatFunctions.get(arg2 + index * 8).setNewFlag(false);
						adapter.notifyDataSetChanged();
					}
				}
			});

			gridView.setNumColumns(defaultNumColumns);
			gridView.setBackgroundColor(Color.alpha(0));// 去除默认黑色背景
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gridView.setCacheColorHint(0);
			gridView.setPadding(5, 0, 5, 0);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 隐藏系统默认点击颜色
			gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			gridView.setGravity(Gravity.CENTER);

			views.add(gridView);

			// 底部指示器
			ImageView imageView = new ImageView(context);
			// One indicator per grid page, with the first switched to selected below.
			imageView.setBackgroundResource(R.drawable.wellebex_chat_point_nor);

			LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			marginLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_chat_small_spacing);
			marginLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_chat_small_spacing);
			marginLayoutParams.width = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_chat_small_spacing);
			marginLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_chat_small_spacing);

			indicatorLayout.addView(imageView, marginLayoutParams);

			if (i == 0) {
				imageView.setBackgroundResource(R.drawable.wellebex_chat_point_sel);
			}

			pageIndicators.add(imageView);
		}

		int layoutHeight = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_chat_base_layout_height);
		fullPanelHeight = getResources().getDimensionPixelSize(R.dimen.wellebex_dimen_chat_more_layout_height);
		// Same height rule as setFunctionViewpager, using the item count: more items than columns
		// uses the full height.
		if (chatFunctions.size() > defaultNumColumns) {
			// 显示2排图标
			panelHeight = fullPanelHeight;
		} else {
			panelHeight = layoutHeight;
		}

		// Indicators appear only when the items fill more than one page: 9 items at 8 per page
		// shows them, 8 does not.
		if (chatFunctions.size() > itemsPerPage) {
			indicatorLayout.setVisibility(View.VISIBLE);
		} else {
			indicatorLayout.setVisibility(View.GONE);
		}
		// The panel takes the chosen height now, before any panel type change sets it again.
		moreLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, panelHeight));
		setViewpagerAdapter(views);
	}

	/** 设置一行显示的item数量，默认为4 */
	public void setDefaultNumColumns(int defaultNumColumns) {
		// Read when grids are built and in the height check, so it must be set before
		// setFunctionData.
		this.defaultNumColumns = defaultNumColumns;
	}

	/** 设置几行，默认为2 */
	public void setDefaultNumRows(int defaultNumRows) {
		this.defaultNumRows = defaultNumRows;
	}

	/** 设置其它功能加载监听回调 */
	public void setOnChatFunInflatListener(ChatFunInflateListener funInflateListener) {
		// Passed to each page adapter that setFunctionData creates, so it must be set before that
		// call.
		this.funInflateListener = funInflateListener;
	}

}
