// Stand-in for the repackaged custom EditText: an EditText that reports its text after each
// change. The app names the listener two ways; OnAfterTextChangedListener hands on to
// AfterTextChangedListener (it is a class, so untyped lambdas still pick the interface).
package com.wellebex.ui.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomEditText extends EditText {

    public interface AfterTextChangedListener {
        void afterTextChanged(String text);
    }

    public static abstract class OnAfterTextChangedListener implements AfterTextChangedListener {
        public void onAfterTextChanged(String text) {
        }

        @Override
        public void afterTextChanged(String text) {
            onAfterTextChanged(text);
        }
    }

    private AfterTextChangedListener listener;

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.afterTextChanged(s.toString());
            }
        });
    }

    public void setAfterTextChangedListener(AfterTextChangedListener listener) {
        this.listener = listener;
    }
}
