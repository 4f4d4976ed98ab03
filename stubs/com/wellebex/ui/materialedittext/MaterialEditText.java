// Stand-in for the repackaged MaterialEditText library; the app uses it as a plain EditText.
package com.wellebex.ui.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MaterialEditText extends EditText {

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
