package com.hariofspades.incdeclibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for IncDec's IncDecImageButton (com.hariofspades, not served here): child 0 is the
 * left button, child 1 the value, child 2 the right button. By default the left one decrements and
 * the right one increments by the step, within setupValues' bounds. Long press is not modelled.
 */
public class IncDecImageButton extends LinearLayout {
    public static final int TYPE_INTEGER = 1;
    public static final int DECREMENT = 1, INCREMENT = 2;

    public interface OnValueChangeListener {
        void onValueChange(IncDecImageButton view, float oldValue, float newValue);
    }

    private final Button left, right;
    private final TextView text;
    private int leftAction = DECREMENT, rightAction = INCREMENT;
    private boolean integer;
    private float value, min = -Float.MAX_VALUE, max = Float.MAX_VALUE, step = 1;
    private OnValueChangeListener listener;

    public IncDecImageButton(Context context) {
        this(context, null);
    }

    public IncDecImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new Button(context);
        text = new TextView(context);
        right = new Button(context);
        text.setGravity(Gravity.CENTER);
        text.setMinEms(2);
        left.setOnClickListener(v -> change(leftAction));
        right.setOnClickListener(v -> change(rightAction));
        addView(left);
        addView(text);
        addView(right);
        show();
    }

    /** Orientation of the row, how the value is shown, and what the left and right buttons do. */
    public void setConfiguration(int orientation, int type, int leftAction, int rightAction) {
        setOrientation(orientation);
        integer = type == TYPE_INTEGER;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        show();
    }

    public void setupValues(float min, float max, float step, float start) {
        this.min = min;
        this.max = max;
        this.step = step;
        value = start;
        show();
    }

    public void enableLongPress(boolean left, boolean right, int interval) {
    }

    /** Sets the value without calling the listener. */
    public void setValue(float value) {
        this.value = value;
        show();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private void change(int action) {
        float old = value;
        value = Math.max(min, Math.min(max, value + (action == INCREMENT ? step : -step)));
        show();
        if (value != old && listener != null) listener.onValueChange(this, old, value);
    }

    private void show() {
        left.setText(leftAction == INCREMENT ? "+" : "\u2212");
        right.setText(rightAction == INCREMENT ? "+" : "\u2212");
        text.setText(integer ? String.valueOf((int) value) : String.valueOf(value));
    }
}
