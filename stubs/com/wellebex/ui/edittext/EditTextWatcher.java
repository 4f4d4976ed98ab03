// Stand-in for the repackaged EditText watcher: removes characters outside the Basic
// Multilingual Plane (emoji and the like, which the server's text columns do not take) as they
// are typed or pasted.
package com.wellebex.ui.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextWatcher implements TextWatcher {

    public EditTextWatcher(EditText editText) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each delete calls the watchers again, which remove the next one.
        for (int i = 0; i < s.length(); i++) {
            if (Character.isSurrogate(s.charAt(i))) {
                s.delete(i, i + 1);
                return;
            }
        }
    }
}
