// Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework, not served here): a small replacement written from the app's callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A year-month picker shown as a bottom dialog: cancel and confirm above two wheels (year, month)
 * limited to the range; confirm reports the year and month (no leading zero, e.g. "2021", "3").
 */
public class DatePicker {
    public static final int YEAR_MONTH = 1;

    public interface OnYearMonthPickListener {
        void onDatePicked(String year, String month);
    }

    private final Activity activity;
    private int startYear = 2000, startMonth = 1, endYear = 2100, endMonth = 12;
    private int selectedYear, selectedMonth;
    private int textSize = 16;
    private int textColor = Color.BLACK, dividerColor = Color.LTGRAY, topLineColor = Color.LTGRAY;
    private int cancelTextColor = Color.BLACK, submitTextColor = Color.BLACK;
    private OnYearMonthPickListener listener;
    private NumberPicker yearWheel, monthWheel;

    public DatePicker(Activity activity, int mode) {
        // Any mode other than YEAR_MONTH throws in this stub, whereas AndroidPicker's DatePicker
        // also builds year-month-day and month-day pickers.
        if (mode != YEAR_MONTH) throw new IllegalArgumentException("only YEAR_MONTH is supported");
        this.activity = activity;
    }

    public void setRangeStart(int year, int month) { startYear = year; startMonth = month; }

    public void setRangeEnd(int year, int month) { endYear = year; endMonth = month; }

    public void setSelectedItem(int year, int month) { selectedYear = year; selectedMonth = month; }

    public void setTextSize(int sp) { textSize = sp; }

    public void setTextColor(int color) { textColor = color; }

    public void setDividerColor(int color) { dividerColor = color; }

    public void setTopLineColor(int color) { topLineColor = color; }

    public void setCancelTextColor(int color) { cancelTextColor = color; }

    public void setSubmitTextColor(int color) { submitTextColor = color; }

    public void setOnDatePickListener(OnYearMonthPickListener listener) { this.listener = listener; }

    public void show() {
        Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消", cancelTextColor);
        TextView submit = button("确定", submitTextColor);
        View gap = new View(activity);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        root.addView(line(topLineColor), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(activity);
        yearWheel = wheel("%d年");
        monthWheel = wheel("%d月");
        wheels.addView(yearWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(line(dividerColor), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        wheels.addView(monthWheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels);

        int year = Math.max(startYear, Math.min(endYear, selectedYear));
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        yearWheel.setValue(year);
        updateMonths(year, selectedMonth);
        yearWheel.setOnValueChangedListener((p, oldVal, newVal) -> updateMonths(newVal, monthWheel.getValue()));

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            updateMonths(yearWheel.getValue(), monthWheel.getValue());
            if (listener != null) {
                listener.onDatePicked(String.valueOf(yearWheel.getValue()), String.valueOf(monthWheel.getValue()));
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /** Months of the given year that lie in the range, keeping the wanted month where possible. */
    private void updateMonths(int year, int wanted) {
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setMinValue(min);
        monthWheel.setMaxValue(Math.max(min, max));
        monthWheel.setValue(Math.max(min, Math.min(max, wanted)));
    }

    private NumberPicker wheel(String format) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setFormatter(v -> String.format(format, v));
        // Below API 29 the text colour and text size set on the picker do not reach the wheels in
        // this stub, because NumberPicker only offers those setters from API 29 on;
        // AndroidPicker's own wheels apply them on every Android version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        return view;
    }

    private View line(int color) {
        View view = new View(activity);
        view.setBackgroundColor(color);
        return view;
    }
}
