package com.mivavia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A payment password entry: a row of boxes, one per digit, each showing a dot once its digit is
 * typed. The digits go into a hidden EditText that covers the row, so a tap on the row opens the
 * number keyboard.
 */
public class PayPwdEditText extends RelativeLayout {

    public interface OnTextInputListener {
        /**
         * Called on every change; isComplete is true once all digits are typed.
         */
        void onInput(String text, boolean isComplete);
    }

    private EditText editText;
    private TextView[] boxes;
    private int pwdLength;
    private OnTextInputListener listener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        int box = Math.round(48 * getResources().getDisplayMetrics().density);
        initStyle(0, 6, 1, android.R.color.darker_gray, android.R.color.black, 30, box);
    }

    /**
     * Builds the row, empty. Colours and the background are resource ids (0: no background).
     *
     * @param splitLineWidth width in pixels of the line between two boxes
     * @param pwdSize        size in pixels of the dot shown for a typed digit
     * @param boxSize        width and height in pixels of each box
     */
    public void initStyle(int bgRes, int pwdLength, float splitLineWidth, int splitLineColor, int pwdColor, int pwdSize, int boxSize) {
        removeAllViews();
        this.pwdLength = pwdLength;
        LinearLayout row = new LinearLayout(getContext());
        row.setId(View.generateViewId());
        if (bgRes != 0) row.setBackgroundResource(bgRes);
        boxes = new TextView[pwdLength];
        for (int i = 0; i < pwdLength; i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), splitLineColor));
                row.addView(line, new LinearLayout.LayoutParams(Math.max(1, Math.round(splitLineWidth)), boxSize));
            }
            boxes[i] = new TextView(getContext());
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(ContextCompat.getColor(getContext(), pwdColor));
            boxes[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, pwdSize);
            row.addView(boxes[i], new LinearLayout.LayoutParams(boxSize, boxSize));
        }
        LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rowParams.addRule(CENTER_IN_PARENT);

        editText = new EditText(getContext());
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        LayoutParams editParams = new LayoutParams(0, 0);
        editParams.addRule(ALIGN_LEFT, row.getId());
        editParams.addRule(ALIGN_TOP, row.getId());
        editParams.addRule(ALIGN_RIGHT, row.getId());
        editParams.addRule(ALIGN_BOTTOM, row.getId());
        addView(editText, editParams);
        // The row is drawn over the edit text and, not being clickable, lets taps through to it.
        addView(row, rowParams);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < boxes.length; i++) boxes[i].setText(i < s.length() ? "●" : "");
                if (listener != null) listener.onInput(s.toString(), s.length() == PayPwdEditText.this.pwdLength);
            }
        });
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getPwdText() {
        return editText.getText().toString();
    }
}
