/*
 * Lays out and draws text so that a line breaks at whichever character would overflow the width
 * rather than at word boundaries, while honouring foreground colour, absolute size and background
 * colour spans. onMeasure turns the width spec into viewWidth, then measureContentHeight walks the
 * text one character at a time, records each line's character range and height in lineInfoList and
 * returns the content height. onDraw replays those stored lines, so a measure pass has to come
 * before drawing. Spanned text is drawn segment by segment with a second paint set up for each
 * span, plain text line by line, and the last permitted line gets "..." when lines are cut off.
 * With lineBreakByChar false, or when the custom drawing throws, the stock TextView behaviour is
 * used.
 */
package com.wellebex.multimedia.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.wellebex.multimedia.R;

import java.util.ArrayList;

/**
 * 说明 ：按字符换行并支持跨度格式的文本控件
 */
public class ComposingTextView extends AppCompatTextView {
	/**
	 * 是否按字符换行
	 */
	private boolean isLineBreakByChar = true;
	/**
	 * Lines from the last measureContentHeight call, in text order; the draw methods read them
	 * without measuring again, so they are only as current as the last measure pass.
	 */
	private ArrayList<LineInfo> lineInfoList = new ArrayList<LineInfo>();

	/**
	 * Kept so onMeasure can ask an Activity's window for the display width when the width spec is
	 * unspecified.
	 */
	private Context context;
	/**
	 * Main paint for unstyled text; measuring changes its text size per character, so drawing
	 * resets it first.
	 */
	private TextPaint paint;
	/**
	 * Created lazily by getSpanPaint and reconfigured for every span, so its colour and size are
	 * whatever the last span set.
	 */
	private TextPaint spanPaint;
	private DisplayMetrics displayMetrics;
	/**
	 * Its length, 3, also caps how many characters are trimmed to make room for it.
	 */
	final private String ellipsizeText = "...";
	/**
	 * Width chosen in onMeasure; drawLineText compares against it to decide whether the ellipsis
	 * fits.
	 */
	private int viewWidth;

	public ComposingTextView(Context context) {
		super(context);
		init(context, null);
	}

	public ComposingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ComposingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	/**
	 * The attribute is read only when attributes are given, so the code-only constructor keeps the
	 * default of true.
	 */
	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ComposingTextView);
			isLineBreakByChar = typedArray.getBoolean(R.styleable.ComposingTextView_lineBreakByChar,true);//默认是按字换行
			typedArray.recycle();
		}
		
		this.context = context;
		paint = createTextPaint();
		// 在构造方法中获得像素单位
		displayMetrics = new DisplayMetrics();
	}

	/**
	 * 创建一个画笔
	 * 
	 * @return TextPaint
	 */
	private TextPaint createTextPaint() {
		// Copies the settings of the TextView's own paint, so typeface and size carry over, then
		// applies the default text colour.
		TextPaint textPaint = new TextPaint();
		textPaint.set(getPaint());
		textPaint.setColor(getDefaultColor());
		return textPaint;
	}

	/**
	 * 取这个TextView字体的默认颜色
	 * 
	 * @return int
	 */
	private int getDefaultColor() {
		// Only the default colour of the state list is used, so state-dependent colours such as
		// pressed or disabled are not applied in the custom drawing.
		ColorStateList colors = getTextColors();
		return colors.getDefaultColor();
	}

	/**
	 * 重置画笔的默认值
	 * 
	 * @param paint
	 */
	private void resetToDefaultPaint(Paint paint) {
		if (paint == null) {
			return;
		}
		paint.setTextSize(getTextSize());
		paint.setColor(getDefaultColor());
	}

	/**
	 * 重置文字画笔的设置
	 * 
	 * @param textColor
	 *            字体的颜色
	 * @param textsize
	 *            字体的大小
	 */
	private void resetSpannedPaint(int textColor, float textsize) {
		// Only spanPaint changes; paint keeps the defaults for the plain text between spans.
		Paint spanPaint = getSpanPaint();
		spanPaint.setColor(textColor);
		spanPaint.setTextSize(textsize);
	}

	/**
	 * 获取跨度为文字的画笔
	 * 
	 * @return TextPaint
	 */
	private TextPaint getSpanPaint() {
		if (spanPaint == null) {
			spanPaint = createTextPaint();
		}
		return spanPaint;
	}

	/**
	 * 复杂文本的绘制
	 * 
	 * @param canvas
	 */
	private void drawSpannedText(Canvas canvas) {
		// A line with no spans is drawn in one call; otherwise its background rectangles are
		// painted first so the glyphs land on top, then the line is split into plain and styled
		// segments drawn left to right. totalHeight carries the baseline between lines, 0 meaning
		// the first line. Example: line [0,10) with a ForegroundColorSpan over [3,6) draws 0 to 3
		// with paint, 3 to 6 in the span colour, then 6 to 10 with paint, each segment starting
		// where bounds.right says the previous one ended.
		CharSequence text = getText();
		Rect bounds = new Rect();
		float totalHeight = 0;
		float paddingLeft = getCompoundPaddingLeft();
		// The cast holds because drawComposingText only calls this for Spanned text.
		Spanned spannedText = (Spanned) text;

		// Stops at maxLines even though lineInfoList may hold more lines.
		int lineCount = getCanDrawLineCount();
		resetToDefaultPaint(paint);

		for (int i = 0; i < lineCount; i++) {
			// x position within the line, advanced by the width of each drawn segment.
			float paddingLeftTemp = paddingLeft;

			LineInfo lineInfo = lineInfoList.get(i);
			int lineStart = lineInfo.start;
			int lineEnd = lineInfo.end;

			CharacterStyle[] characterStyles = spannedText.getSpans(lineStart, lineEnd, CharacterStyle.class);
			int characterStylesLen = characterStyles.length;

			// 没有跨度格式化的，直接输出
			if (characterStylesLen == 0) {
				totalHeight = drawLineText(canvas, paint, text, lineInfo, lineStart, lineEnd, paddingLeftTemp, totalHeight, bounds);
				continue;
			}
			// 绘制文字背景
			drawBackgroundSpans(canvas, spannedText, characterStyles, lineInfo, totalHeight);

			// 当前绘制到的位置
			int currentDrawIndex = lineStart;
			// 下一段文字的起始位置
			int nextSpanStart = 0;

			// Holds the next-line baseline returned by the last segment drawn on this line, used
			// when no plain text follows the last span.
			float normalTextHeight = 0;
			for (int j = 0; j < characterStylesLen; j++) {
				CharacterStyle item = characterStyles[j];

				int spanStart = spannedText.getSpanStart(item);
				// A -1 result, given when a later span of the same type starts earlier, is caught
				// by the next check as ending before the line.
				int maxSpanEnd = getSpanEndIndex(spannedText, characterStyles, item, j);

				// 该跨度格式的结尾处小于当前行的起始
				if (maxSpanEnd < lineStart) {
					continue;
				}

				// 跨度格式的起始处小于行的起始位置，设置为行的起始位置
				if (spanStart < lineStart) {
					spanStart = lineStart;
				}

				// Only these two span types change the segment's paint; any other CharacterStyle,
				// including a background span handled above, draws with the defaults.
				if (item instanceof AbsoluteSizeSpan) {
					AbsoluteSizeSpan sizeSpan = (AbsoluteSizeSpan) item;
					resetSpannedPaint(getDefaultColor(), sizeSpan.getSize());
				} else if (item instanceof ForegroundColorSpan) {
					ForegroundColorSpan colorSpan = (ForegroundColorSpan) item;
					resetSpannedPaint(colorSpan.getForegroundColor(), getTextSize());
				} else {
					resetToDefaultPaint(getSpanPaint());
				}

				// If text before the span is still undrawn it goes out plain; otherwise the span
				// starts where drawing stopped, so overlapping spans never draw the same
				// characters twice.
				if (currentDrawIndex < spanStart) {
					// 起始位置小于跨度格式的起始位置，输出中间普通文字
					drawLineText(canvas, paint, text, lineInfo, currentDrawIndex, spanStart, paddingLeftTemp, totalHeight, bounds);
					// 计算出下一段文字的X轴位置
					paddingLeftTemp += bounds.right;
				} else {
					// 起始位置直接等于跨度格式的起始位置
					spanStart = currentDrawIndex;
				}

				// Clips the span to this line and to the start of the next same-type span.
				int lineSpanEnd = Math.min(lineEnd, maxSpanEnd);

				// 跨度格式的起始位置超过了跨度格式的结尾处，跳过该跨度
				if (spanStart > lineSpanEnd) {
					// 设置下一个位置点
					currentDrawIndex = spanStart;
					continue;
				}

				// 命中跨度格式的新文字输出
				normalTextHeight = drawLineText(canvas, getSpanPaint(), text, lineInfo, spanStart, lineSpanEnd, paddingLeftTemp, totalHeight, bounds);
				// bounds.right is the segment width truncated to whole pixels.
				paddingLeftTemp += bounds.right;

				// 设置下一个绘制的位置
				currentDrawIndex = lineSpanEnd;

				// 看看一下个跨度格式是否和当前的有间隔间隔，如果有，则要输出中间还没有的点
				if (j < characterStylesLen - 1) {
					CharacterStyle nextCharacterStyle = characterStyles[j + 1];
					nextSpanStart = spannedText.getSpanStart(nextCharacterStyle);

					// 当前绘制的位置小于下一个文字的起始位置
					if (currentDrawIndex < nextSpanStart) {
						// 输出一段普通文字
						normalTextHeight = drawLineText(canvas, paint, text, lineInfo, currentDrawIndex, nextSpanStart, paddingLeftTemp, totalHeight, bounds);
						paddingLeftTemp += bounds.right;

						// 设置下一个绘制的位置
						currentDrawIndex = nextSpanStart;
					}
				}
			}

			// 输出最后一段普通文字
			if (currentDrawIndex < lineEnd) {
				// The trailing plain segment supplies the next line's baseline.
				totalHeight = drawLineText(canvas, paint, text, lineInfo, currentDrawIndex, lineEnd, paddingLeftTemp, totalHeight, bounds);
			} else {
				// 设置下一行的Y轴位置
				totalHeight = normalTextHeight;
			}
		}
	}

	/**
	 * 获取跨度格式区间的结尾：后面同类型的跨度在其结尾前开始时，以其中最小的开头为结尾；
	 * 后面同类型跨度的开头早于当前跨度的开头时返回-1
	 * 
	 * @param spanStyle
	 *            格式的内容
	 * @param characterStyles
	 *            格式的数组
	 * @param characterStyle
	 *            跨度格式
	 * @param currentIndex
	 *            当前跨度格式所在characterStyles数组的位置
	 * @return int
	 */
	private int getSpanEndIndex(Spanned spanStyle, CharacterStyle[] characterStyles, CharacterStyle characterStyle, int currentIndex) {
		// Example: a ForegroundColorSpan [2,10) followed in the array by another
		// ForegroundColorSpan [5,8) gives 5, so the first colours only 2 to 4; a later one at
		// [1,4) gives -1. Spans of other classes never shorten the range, and only spans after
		// currentIndex are compared, so the result depends on the order getSpans returned.
		int styleEnd = spanStyle.getSpanEnd(characterStyle);
		int maxSpanEnd = styleEnd;
		int styleStart = spanStyle.getSpanStart(characterStyle);

		for (int i = currentIndex + 1, len = characterStyles.length; i < len; i++) {
			CharacterStyle item = characterStyles[i];
			if (item.getClass() != characterStyle.getClass()) {// 类型不相同
				continue;
			}
			int spanStart = spanStyle.getSpanStart(item);

			// 相同类型的Span,起始小于当前的，则表示这一行不应该显示这个Span
			if (spanStart < styleStart) {
				return -1;
			}

			if (spanStart < styleEnd && spanStart < maxSpanEnd) {
				maxSpanEnd = spanStart;
			}
		}
		return maxSpanEnd;
	}

	/**
	 * 获取该区间内最大的字体大小
	 * 
	 * @param lineStart
	 * @param lineEnd
	 * @return float
	 */
	private float getLineTextSize(int lineStart, int lineEnd) {
		// measureContentHeight calls this per character, so line height follows the biggest glyph;
		// a plain CharSequence gives the view's size.
		float textSize = getTextSize();
		CharSequence text = getText();
		if (text instanceof Spanned) {
			CharacterStyle[] characterStyles = ((Spanned) text).getSpans(lineStart, lineEnd, CharacterStyle.class);
			for (int i = 0; i < characterStyles.length; i++) {
				CharacterStyle characterStyle = characterStyles[i];
				if (characterStyle instanceof AbsoluteSizeSpan) {
					AbsoluteSizeSpan sizeSpan = (AbsoluteSizeSpan) characterStyle;
					textSize = Math.max(textSize, sizeSpan.getSize());
				}
			}
		}
		return textSize;
	}

	/**
	 * One laid-out line: lineIndex counts from 1, start is inclusive and end exclusive in the
	 * text, and height is the tallest character height (descent minus ascent) measured on the
	 * line.
	 */
	class LineInfo {
		LineInfo(int lineIndex, int lineStart, int lineEnd, float lineHeight) {
			this.lineIndex = lineIndex;
			this.start = lineStart;
			this.end = lineEnd;
			this.height = lineHeight;
		}

		int lineIndex;
		int start;
		int end;
		float height;
	}

	/**
	 * 文字背景
	 * 
	 * @param canvas
	 * @param spannedText
	 * @param characterStyles
	 * @param lineInfo
	 * @param lineTop
	 */
	private void drawBackgroundSpans(Canvas canvas, Spanned spannedText, CharacterStyle[] characterStyles, LineInfo lineInfo, float lineTop) {
		// A fresh fill paint, so background colours leave both text paints untouched.
		Paint paint = new Paint();
		paint.setStyle(Style.FILL);

		for (int j = 0, len = characterStyles.length; j < len; j++) {
			CharacterStyle item = characterStyles[j];

			if (item instanceof BackgroundColorSpan) {
				BackgroundColorSpan backgroundColorSpan = (BackgroundColorSpan) item;

				drawBackgroundSpan(canvas, paint, spannedText, characterStyles, j, lineInfo, backgroundColorSpan, lineTop);
			}
		}
	}

	/**
	 * 绘制文字背景
	 * 
	 * @param canvas
	 * @param paint
	 * @param spanStyle
	 * @param characterStyles
	 * @param currentIndex
	 * @param lineInfo
	 * @param backgroundColorSpan
	 * @param lineTop
	 */
	private void drawBackgroundSpan(Canvas canvas, Paint paint, Spanned spanStyle, CharacterStyle[] characterStyles, int currentIndex,
			LineInfo lineInfo, BackgroundColorSpan backgroundColorSpan, float lineTop) {
		// Clips the span to the line, measures its left offset and width, and fills a rectangle of
		// the line's full height behind it.
		int spanStart = spanStyle.getSpanStart(backgroundColorSpan);
		int spanEnd = getSpanEndIndex(spanStyle, characterStyles, backgroundColorSpan, currentIndex);
		// 当前的背景不需要显示
		if (spanEnd < spanStart) {
			return;
		}

		paint.setColor(backgroundColorSpan.getBackgroundColor());

		int backgroundStart = Math.max(spanStart, lineInfo.start);
		int backgroundEnd = Math.min(spanEnd, lineInfo.end);

		// The x offsets are measured with the shared span paint from the start of the line, after
		// the left padding the text is drawn from.
		float backgroundLeft = getCompoundPaddingLeft() + getSpanPaint().measureText(spanStyle, lineInfo.start, backgroundStart);
		float backgroundWidth = getSpanPaint().measureText(spanStyle, backgroundStart, backgroundEnd);

		float centerBaseline = getCenterBaseline(lineInfo.height);
		if (lineTop == 0) {
			// 表示从第一行开始，与drawLineText相同
			lineTop += getCompoundPaddingTop() + centerBaseline;
		}

		// lineTop arrives as the running baseline from drawSpannedText, 0 on the first line;
		// subtracting the centre baseline gives the top of the line box.
		lineTop = lineTop - centerBaseline;
		canvas.drawRect(backgroundLeft, lineTop, backgroundLeft + backgroundWidth, lineTop + lineInfo.height, paint);
	}

	/**
	 * 取单个字符的宽度
	 * 
	 * @param ch
	 * @param singleCharWidth
	 * @return float
	 */
	public float getSingleCharWidth(char ch, float[] singleCharWidth) {
		// Measures with paint at whatever size it holds, which measureContentHeight sets per
		// character; the caller's array is reused as the output buffer and needs at least one
		// slot.
		paint.getTextWidths(new char[] { ch }, 0, 1, singleCharWidth);
		return singleCharWidth[0];
	}

	/**
	 * 测量文字中心偏移量
	 * 
	 * @param height
	 * @return float
	 */
	public float getCenterBaseline(float height) {
		// Offset from a line box's top to the baseline that centres the font's top-to-bottom
		// extent in a box of the given height, from the view's own paint. Example: top -40 and
		// bottom 10 give 50 / 2 - 10 = 15, and height 50 returns 15 + 25 = 40.
		FontMetricsInt fontMetricsInt = getPaint().getFontMetricsInt();
		int baseline = (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - fontMetricsInt.bottom;
		return baseline + height / 2;
	}

	/**
	 * 输出一行纯文本内容
	 * 
	 * @param canvas
	 * @param paint
	 * @param text
	 * @param lineInfo
	 * @param start
	 * @param end
	 * @param paddingLeft
	 * @param yStart
	 * @param bounds
	 * @return float
	 */
	private float drawLineText(Canvas canvas, TextPaint paint, CharSequence text, LineInfo lineInfo, int start, int end, float paddingLeft,
			float yStart, Rect bounds) {
		// A yStart of 0 marks the first line, whose baseline is placed below the top padding; any
		// other yStart is used as the baseline as given. The return value is the baseline the
		// caller passes for the next line.
		float lineBaseline = yStart;
		if (lineBaseline == 0) {
			// 表示从第一行开始
			float centerBaseline = getCenterBaseline(lineInfo.height);
			lineBaseline += getCompoundPaddingTop() + centerBaseline;
		}
		float desiredWidth = paint.measureText(text, start, end);
		if (bounds != null) {
			// Hands the segment's width back to callers through bounds.right so they can advance
			// x.
			bounds.set(0, 0, (int) desiredWidth, 0);
		}

		int maxLines = getMaxLines();

		// 超过最大行数时在最后一行末尾绘制省略号
		boolean drawEllipsize = maxLines != 0 && (lineInfoList.size() > maxLines && maxLines == lineInfo.lineIndex) && end >= lineInfo.end;

		if (drawEllipsize) {
			float ellipsizeWidth = paint.measureText(ellipsizeText, 0, ellipsizeText.length());
			// If the segment plus the ellipsis still fits inside viewWidth, the whole segment is
			// drawn and the dots follow it.
			if (paddingLeft + desiredWidth + ellipsizeWidth < viewWidth) {
				canvas.drawText(text, start, end, paddingLeft, lineBaseline, paint);
			} else {
				if (lineInfo.end - lineInfo.start > ellipsizeText.length()) {
					// Otherwise 1 to 3 trailing characters are dropped to free the ellipsis width,
					// and desiredWidth is measured again so the dots start right after the
					// shortened text.
					int ellipsizeCharSpacingCount = getEllipsizeCharSpacingCount(text, paint, end, ellipsizeWidth, 1);
					int ellipsizeEnd = end - ellipsizeCharSpacingCount;
					canvas.drawText(text, start, ellipsizeEnd, paddingLeft, lineBaseline, paint);
					desiredWidth = paint.measureText(text, start, ellipsizeEnd);
				}
			}

			canvas.drawText(ellipsizeText, 0, ellipsizeText.length(), paddingLeft + desiredWidth, lineBaseline, paint);
		} else {
			canvas.drawText(text, start, end, paddingLeft, lineBaseline, paint);
		}

		return lineBaseline + (getLineSpacingExtra() + lineInfo.height);
	}

	/**
	 * 可绘制的行数
	 * 
	 * @return int
	 */
	private int getCanDrawLineCount() {
		// maxLines 0 counts as no limit; maxLines 2 with 5 stored lines draws 2.
		int maxLines = getMaxLines();
		int linesLen = lineInfoList.size();
		return maxLines != 0 ? Math.min(maxLines, linesLen) : linesLen;
	}

	/**
	 * 获取能放置省略号的字符数目
	 * 
	 * @param text
	 * @param paint
	 * @param end
	 * @param ellipsizeWidth
	 * @param val
	 * @return int
	 */
	private int getEllipsizeCharSpacingCount(CharSequence text, TextPaint paint, int end, float ellipsizeWidth, int val) {
		// Grows val from 1 while the last val characters are narrower than the ellipsis, stopping
		// at the ellipsis length or once val reaches end. Example: ellipsis width 24 with 10-pixel
		// characters goes 10 < 24 to 2, 20 < 24 to 3, the cap; with 30-pixel characters it stays
		// at 1.
		if (val == ellipsizeText.length() || !(end > val)) {
			return val;
		}
		float measureText = paint.measureText(text, end - val, end);
		if (measureText < ellipsizeWidth) {
			return getEllipsizeCharSpacingCount(text, paint, end, ellipsizeWidth, val + 1);
		} else {
			return val;
		}

	}

	/**
	 * 无复杂文本格式的纯文本的绘制
	 * 
	 * @param canvas
	 */
	private void drawStringText(Canvas canvas) {
		// Draws each stored line with the default paint, feeding each returned baseline into the
		// next call.
		float paddingLeft = getCompoundPaddingLeft();
		CharSequence text = getText();

		float totalHeight = 0;
		for (int i = 0; i < lineInfoList.size(); i++) {
			LineInfo info = lineInfoList.get(i);
			totalHeight = drawLineText(canvas, paint, text, info, info.start, info.end, paddingLeft, totalHeight, null);
		}
	}

	/**
	 * 按测量好的行信息绘制文字
	 * 
	 * @param canvas
	 */
	public void drawComposingText(Canvas canvas) {
		// With no stored lines, for example empty text or no measure pass yet, nothing is drawn.
		if (lineInfoList == null || lineInfoList.size() == 0) {
			return;
		}
		// Measuring leaves paint at the last character's text size, so it is restored before
		// drawing.
		resetToDefaultPaint(paint);

		CharSequence text = getText();
		if (text instanceof Spanned) {
			// 复杂文本输出
			drawSpannedText(canvas);
		} else {
			drawStringText(canvas);
		}
	}

	/**
	 * 测量换行后的内容高度
	 * 
	 * @param availableSpaceInWidth
	 * @return int
	 */
	private int measureContentHeight(int availableSpaceInWidth) {
		lineInfoList.clear();

		int height = 0;
		float lineSpace = getLineSpacingExtra();
		float maxHeight = 0;
		int currentWidth = 0;
		int lineCount = 0;
		int maxLines = getMaxLines();
		int lineStart = 0;
		int lineEnd = 0;

		height = getCompoundPaddingTop() + getCompoundPaddingBottom();
		float singleCharWidth[] = new float[1];

		// Measures the plain characters; span sizes come from getLineTextSize.
		char[] charArray = getText().toString().toCharArray();
		int len = charArray.length;
		int i = 0;

		for (; i < len; i++) {
			char ch = charArray[i];

			paint.setTextSize(getLineTextSize(i, i + 1));

			// 高度取定高和真实高度的最大值
			maxHeight = Math.max(maxHeight, measureTextHeight(paint));

			int lineWidth = (int) (currentWidth + getSingleCharWidth(ch, singleCharWidth));
			boolean isNewLine = false;
			if (lineWidth > availableSpaceInWidth && currentWidth > 0) {
				// 宽度已经超出了可使用空间，要换行；本行还空着时，过宽的字留在本行
				isNewLine = true;
			}
			// A newline ends its line but is counted inside it.
			boolean newLineByChar = ('\n' == ch);
			boolean isEndChar = false;// 是否是换行的最后一个字
			if (i == len - 1) {
				isEndChar = true;
			}

			if (isNewLine || isEndChar || newLineByChar) {
				lineCount++;
				if (isNewLine) {
					// 本行结束于当前字之前，下一轮重新测量当前字
					i--;
				}
				// 判断是否超过了最大行数
				if (maxLines == 0 || lineCount <= maxLines) {
					// 本行没有超过最大行数
					height += maxHeight;
					if (lineCount != 1) {
						// 不是第一行，算入行距
						height += lineSpace;
					}
				}
				// After the adjustment above, i + 1 is both the exclusive end of this line and the
				// start of the next one, where the loop's own increment resumes measuring. A
				// newline or the last character stays on this line.
				lineEnd = i + 1;
				lineInfoList.add(new LineInfo(lineCount, lineStart, lineEnd, maxHeight));

				lineStart = lineEnd;
				maxHeight = 0;
				currentWidth = 0;
				continue;
			}
			currentWidth = lineWidth;
		}

		// Enforces the minimum height; a result of 0 falls back to the measured height already
		// set.
		int minHeight = getMinHeight();
		if (height < minHeight) {
			height = minHeight;
		}
		if (height == 0) {
			height = getMeasuredHeight();
		}
		return height;
	}

	/**
	 * 获取文字的高度
	 * 
	 * @param paint
	 * @return float
	 */
	protected float measureTextHeight(TextPaint paint) {
		FontMetrics fontMetrics = paint.getFontMetrics();
		return fontMetrics.descent - fontMetrics.ascent;
	}

	/**
	 * 按字符换行时自行绘制文字，绘制失败时交给父类绘制
	 * 
	 * @param canvas
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// Any Throwable from the custom drawing makes the standard TextView draw instead.
		if (isLineBreakByChar) {
			try {
				drawComposingText(canvas);
			} catch (Throwable e) {
				super.onDraw(canvas);
			}
		} else {
			super.onDraw(canvas);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!isLineBreakByChar) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		int height = 0;
		switch (widthSpecMode) {
		case MeasureSpec.UNSPECIFIED:
			// With an unspecified width an Activity context supplies the display width; any other
			// context falls back to the spec size.
			if (context instanceof Activity) {
				WindowManager manager = ((Activity) context).getWindowManager();
				Display defaultDisplay = manager.getDefaultDisplay();
				defaultDisplay.getMetrics(displayMetrics);
				viewWidth = displayMetrics.widthPixels;
			} else {
				viewWidth = widthSpecSize;
			}
			break;
		case MeasureSpec.AT_MOST:
			viewWidth = widthSpecSize;
			break;
		case MeasureSpec.EXACTLY:
			viewWidth = widthSpecSize;
			break;
		}

		int maxWidth = getMaxWidth();
		if (maxWidth > 0) {
			viewWidth = Math.min(viewWidth, maxWidth);
		}
		
		// Runs even for an exact height because it refills lineInfoList, which onDraw relies on.
		int min = measureContentHeight(viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight());

		// 处理不同的高度模式
		switch (heightSpecMode) {
		// Unspecified and at-most heights take the content height; an exact height keeps the spec
		// size unless getMinHeight is larger.
		case MeasureSpec.UNSPECIFIED:
			height = min;
			break;
		case MeasureSpec.AT_MOST:
			height = min;
			break;
		case MeasureSpec.EXACTLY:
			height = Math.max(heightSpecSize, getMinHeight());
			break;
		}
		
		setMeasuredDimension(viewWidth, height);
	}

	public void setLineBreakByChar(boolean isLineBreakByChar) {
		this.isLineBreakByChar = isLineBreakByChar;
		// The lines are rebuilt by the next measure pass, which the layout request brings about.
		requestLayout();
		invalidate();
	}
}
