/*
 * A TextView that applies a Roboto typeface obtained from FontCache as soon as it is constructed.
 * Built from code, it always gets the regular file. Inflated from XML, it reads the standard
 * textStyle attribute and an optional customFont attribute. The custom font file wins only when
 * the style is normal; any other style gets the Roboto file for that style.
 */
package com.elravio.agent.views.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.elravio.agent.R;

public class CustomTextView extends TextView {

    /**
     * Namespace used to read the platform textStyle attribute straight from the raw AttributeSet.
     */
    private final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android";

    public CustomTextView(Context context) {
        super(context);
        applyCustomFont(context, "font/Roboto-Regular.ttf");
    }

    public CustomTextView(Context context, AttributeSet attr) {
        super(context, attr);
        applyCustomFont(context, attr);
    }

    public CustomTextView(Context context, AttributeSet attr, int defaultStyle) {
        super(context, attr, defaultStyle);
        applyCustomFont(context, attr);
    }

    public void applyCustomFont(Context context, String namafile) {
        Typeface customFont = FontCache.getTypeface(namafile, context);
        setTypeface(customFont);
    }

    /**
     * textStyle comes back as the raw flag value, with NORMAL when it is absent. For example,
     * textStyle="bold" with a customFont set still ends up with the bold Roboto file, because the
     * custom font is applied only for NORMAL.
     */
    public void applyCustomFont(Context context, AttributeSet attrs) {
        int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", Typeface.NORMAL);
        Typeface customFont = selectTypeface(context, textStyle);
        // The TypedArray is recycled once, after either branch has run, so both paths release it.
        TypedArray temp = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTextView, 0, 0);
        String customFontFileName = temp.getString(R.styleable.CustomTextView_customFont);
        if (customFontFileName != null && textStyle == Typeface.NORMAL) {
            applyCustomFont(context, customFontFileName);
        } else {
            setTypeface(customFont);
        }
        temp.recycle();
    }

    /**
     * Maps BOLD, ITALIC and BOLD_ITALIC to their files. NORMAL and any other value fall to the
     * regular file.
     */
    private Typeface selectTypeface(Context context, int textStyle) {
        Typeface typeface;
        switch (textStyle) {
            case Typeface.BOLD: // bold
                typeface = FontCache.getTypeface("font/Roboto-Bold.ttf", context);
                break;
            case Typeface.ITALIC: // italic
                typeface = FontCache.getTypeface("font/Roboto-Italic.ttf", context);
                break;
            case Typeface.BOLD_ITALIC: // bold italic
                typeface = FontCache.getTypeface("font/Roboto-BoldItalic.ttf", context);
                break;
            case Typeface.NORMAL: // regular
            default:
                typeface = FontCache.getTypeface("font/Roboto-Regular.ttf", context);
                break;
        }
        return typeface;
    }
}
