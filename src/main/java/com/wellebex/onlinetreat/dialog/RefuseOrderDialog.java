/*
 * Presents refusal reasons in a titled selection dialog and reports the chosen SysParamEntity
 * together with its text. toTexts turns the reasons into labels in list order, so the status
 * reported back indexes the same list.
 */
package com.wellebex.onlinetreat.dialog;

import android.content.Context;

import com.wellebex.bridge.callback.ResultListener;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.onlinetreat.R;

import java.util.List;

/**
 * 拒绝接诊：从服务端给出的原因中选择一项。
 */
public class RefuseOrderDialog extends SelectionDialog {

    public interface OnReasonSelectedListener {
        /** reason为原因文字 */
        void onReasonSelected(SysParamEntity entity, String reason);
    }

    public RefuseOrderDialog(Context context, final List<SysParamEntity> reasons, final OnReasonSelectedListener listener) {
        // status is treated as the tapped item's index. For reasons [A, B], tapping B gives
        // reasons.get(1) with B's text. Both reasons and listener must be non-null.
        super(context, context.getString(R.string.wellebex_onlinetreat_chat_top_tip_btn), toTexts(reasons), new ResultListener() {
            @Override
            public void onResult(String data, int status) {
                listener.onReasonSelected(reasons.get(status), data);
            }
        });
    }

    private static String[] toTexts(List<SysParamEntity> reasons) {
        String[] texts = new String[reasons.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = reasons.get(i).getEnumText();
        }
        return texts;
    }
}
