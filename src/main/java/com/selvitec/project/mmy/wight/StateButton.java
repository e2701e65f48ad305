/*
 * Gives a button a default rounded look unless the layout sets its own background. The
 * three-argument constructor checks the XML attributes, and only when android:background is
 * missing does it install a state list of three shapes built by shape() and set white text. A
 * button made in code passes null attributes, so it always gets this look.
 */
package com.selvitec.project.mmy.wight;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Rounded button coloured by its state: theme red, darker while pressed, grey when disabled.
 * A background set in the layout is kept.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        boolean hasBackground = attrs != null
                && attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") != null;
        if (!hasBackground) {
            // The corner radius is 4 dp converted to pixels, so at density 2.0 it is 8 px.
            float radius = 4 * context.getResources().getDisplayMetrics().density;
            StateListDrawable states = new StateListDrawable();
            // A StateListDrawable uses the first entry whose states match. So the disabled entry
            // must come before pressed, which makes a disabled button grey even while pressed. The
            // empty set, which matches everything, must come last.
            states.addState(new int[]{-android.R.attr.state_enabled}, shape(0xFFCCCCCC, radius));
            states.addState(new int[]{android.R.attr.state_pressed}, shape(0xFFC94359, radius));
            states.addState(new int[]{}, shape(0xFFE8546B, radius));
            setBackground(states);
            setTextColor(0xFFFFFFFF);
        }
    }

    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(radius);
        return d;
    }
}
