/*
 * Sets its input rules once in the constructor and relays every edit, typed or set from code, to
 * the single listener given through setOnTextChangeListener.
 */
package com.caltetro.sdk.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 短信验证码输入框：只收数字，输满 CODE_LENGTH 位即为完成
 */
public class CodeEditText extends AppCompatEditText {

    public static final int CODE_LENGTH = 6;

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isComplete);
    }

    private OnTextChangeListener onTextChangeListener;

    /**
     * The only constructor takes an AttributeSet, so the view is made from a layout.
     */
    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Replaces any filters the layout set and cuts typed or pasted text at 6 characters, so
        // isComplete can turn true only at exactly 6.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangeListener != null) {
                    // The listener is read at each change, so one set later still gets later edits
                    // and with none nothing is reported; typing a sixth digit gives ("123456",
                    // true), deleting one gives ("12345", false).
                    onTextChangeListener.onTextChange(s.toString(), s.length() == CODE_LENGTH);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.onTextChangeListener = listener;
    }
}
