package com.wellebex.ui.textview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自定义的TextView控件，主要作用是处理一些格式效果
 *
 * @see MaskFormatter
 * @see IdCardFormatter
 */
public class CustomTextView extends TextView {

    private static final String TAG = CustomTextView.class.getSimpleName();

    /**
     * Raw value from the last setPhoneText, setIdCardText or setHtmlText call, before masking or
     * HTML parsing. getText returns it. Plain setText calls leave it unchanged.
     */
    private CharSequence text;
    private enum ContentType {TEXT, HTML, PHONE, IDCARD}

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 应用新的summary，适用于设置的summary是String型的，比如银行预留手机号，身份证等
     *
     * @param summary   新的摘要
     * @param setStar   真实摘要中是否设置*
     * @param setSpace  是否显示分割符
     * @param is18      身份证18位号码的分段方式
     * @param contentType 内容类型
     */

    private void applyText(CharSequence summary, boolean setStar, boolean setSpace, Boolean is18, ContentType contentType) {
        // The raw value is stored before formatting, so getText still returns the unmasked value.
        // Null or empty input, or any formatter exception, skips formatting. The finally block
        // then shows the input as given.
        try {
            text = (summary == null) ? "" : summary;
            if (summary == null || summary.length() == 0) {
                throw new Exception("Text Is Null");
            }
            if(contentType == ContentType.PHONE){
                summary = PhoneFormatter.format(summary, setStar, setSpace);
            } else if(contentType == ContentType.IDCARD){
                summary = IdCardFormatter.format(summary, setStar, setSpace, is18);
            }
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            super.setText(summary);
        }
    }

    /**
     * 获取原始值
     * @return
     */
    @Override
    public CharSequence getText(){
        // This is null only until one of this class's setters runs. Until then, text set through
        // TextView itself is returned.
        if(this.text != null){
            return this.text;
        }
        return super.getText();
    }

    /**
     * 设置HTML文本
     *
     * @param text
     */
    public void setHtmlText(CharSequence text) {
        // Without handlers the one-argument fromHtml is used. The three-argument form runs as soon
        // as either handler is given.
        setHtmlText(text, null, null);
    }

    public void setHtmlText(CharSequence text, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        // Null becomes empty, so the raw field is never null after this call and the empty check
        // below fires.
        if(text == null){
            text = "";
        }
        try {
            this.text = text;
            if (text == null || text.length() == 0) {
                throw new Exception("Text Is Null");
            }

            /* 预处理网页中的HTML代码 */
            String desc = String.valueOf(text)
                    .replaceAll("<br>", "<br/>")
                    .replaceAll("\\n", "<br/>")
                    .replaceAll("\\r", "")
                    .replaceAll("</p>", "")
                    .replaceAll("<p>", "&nbsp;&nbsp;&nbsp;&nbsp;")//段落文本首行缩进
                    .replaceAll("    ", "&nbsp;&nbsp;&nbsp;&nbsp;");//段落文本首行缩进

            // fromHtml collapses plain whitespace, so desc turns line breaks into <br/>, and
            // paragraph starts and four-space runs into four &nbsp;. For example, "<p>A\nB</p>"
            // becomes four &nbsp; followed by "A<br/>B".
            if (imageGetter == null && tagHandler == null) {
                text = Html.fromHtml(desc);
            } else {
                text = Html.fromHtml(desc, imageGetter, tagHandler);
            }
        } catch (Exception e) {
            String msg = e.getMessage();
        } finally {
            super.setText(text);
        }
    }

    /**
     * 设置身份证号码，默认中间不隐藏，分段显示为true
     * @param cardId
     */
    public void setIdCardText(CharSequence cardId){
        // Defaults along this chain are setStar false, setSpace true and is18 true.
        setIdCardText(cardId, false);
    }

    /**
     *
     * 设置身份证号码，默认分段显示为true
     * @param cardId
     */
    public void setIdCardText(CharSequence cardId, boolean setStar){
        setIdCardText(cardId, setStar, true);
    }

    /**
     * 设置身份证号码，18位号码默认按6-4-4-4分段
     * @param cardId
     * @param setStar
     * @param setSpace
     */
    public void setIdCardText(CharSequence cardId, boolean setStar, boolean setSpace){
        setIdCardText(cardId, setStar, setSpace, true);
    }

    /**
     * 设置手机号比如：158****1234
     * @param phone
     * @param setStar 中间位是否显示星号
     */
    public void setPhoneText(CharSequence phone, boolean setStar) {
        setPhoneText(phone, setStar, true);
    }

    /**
     * 设置手机号，默认中间不隐藏，分段显示为true
     * @param phone
     */
    public void setPhoneText(CharSequence phone) {
        setPhoneText(phone, false);
    }

    /**
     * 设置手机号
     * @param phone
     * @param setStar 设置星号
     * @param setSpace 是否分段显示
     */
    public void setPhoneText(CharSequence phone, boolean setStar, boolean setSpace){
        applyText(phone, setStar, setSpace, null, ContentType.PHONE);
    }

    /**
     * 设置身份证号码
     * @param cardId
     * @param setStar
     * @param setSpace
     * @param is18 18位号码为true时按6-4-4-4分段，否则按8-2-4-4分段
     */
    public void setIdCardText(CharSequence cardId, boolean setStar, boolean setSpace, boolean is18){
        applyText(cardId, setStar, setSpace, is18, ContentType.IDCARD);
    }


}
