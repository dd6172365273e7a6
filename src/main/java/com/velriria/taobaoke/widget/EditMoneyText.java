/*
 * Passes the text through toMoney after every change and writes the result back only when it
 * differs. The replace fires afterTextChanged again, but the second pass finds the text already
 * unchanged, so the cycle stops there.
 */
package com.velriria.taobaoke.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An input for an amount of money: digits and one point with at most two decimals ("12.345" becomes
 * "12.34", ".5" becomes "0.5").
 */
public class EditMoneyText extends EditText {

    public EditMoneyText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String money = toMoney(text);
                if (!money.equals(text)) s.replace(0, s.length(), money);
            }
        });
    }

    static String toMoney(String text) {
        StringBuilder sb = new StringBuilder();
        int point = -1;
        for (char c : text.toCharArray()) {
            // Only the first point is kept and later points are dropped: "1.2.3" becomes "1.23".
            if (c == '.' && point < 0) {
                if (sb.length() == 0) sb.append('0');
                // point holds the index of '.', so sb.length() - point counts the point plus its
                // decimals. A digit is accepted while that count is at most 2: for "12.345", point
                // is 2, '3' gives 1, '4' gives 2, and '5' would give 3, so it is dropped. Any
                // other character is dropped as well.
                point = sb.length();
                sb.append(c);
            } else if (c >= '0' && c <= '9' && (point < 0 || sb.length() - point <= 2)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
