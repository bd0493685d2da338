package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.roughike:bottom-bar's BottomBar (not served here). Shows one tab per &lt;tab&gt; of
 * the XML resource named by the layout attribute bb_tabXmlResource (attributes id, title, icon);
 * each tab is a TextView carrying the tab's id. The first tab starts selected.
 */
public class BottomBar extends LinearLayout {
    private static final int SELECTED = 0xFF1E88E5, NORMAL = 0xFF757575;

    private final List<TextView> tabs = new ArrayList<>();
    private int selected = -1;
    private OnTabSelectListener listener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("bb_tabXmlResource".equals(attrs.getAttributeName(i))) addTabs(attrs.getAttributeResourceValue(i, 0));
        }
        if (!tabs.isEmpty()) select(0);
    }

    private void addTabs(int xmlResource) {
        XmlResourceParser parser = getResources().getXml(xmlResource);
        try {
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) continue;
                final TextView tab = new TextView(getContext());
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    String name = parser.getAttributeName(i);
                    int res = parser.getAttributeResourceValue(i, 0);
                    if ("id".equals(name)) tab.setId(res);
                    else if ("title".equals(name)) tab.setText(res != 0 ? getResources().getText(res) : parser.getAttributeValue(i));
                    else if ("icon".equals(name)) tab.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
                }
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(0, 12, 0, 12);
                final int index = tabs.size();
                tab.setOnClickListener(v -> selectAndNotify(index));
                tabs.add(tab);
                addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        } catch (XmlPullParserException | IOException ex) {
            throw new IllegalStateException(ex);
        } finally {
            parser.close();
        }
    }

    private boolean select(int index) {
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).setTextColor(i == index ? SELECTED : NORMAL);
        boolean changed = index != selected;
        selected = index;
        return changed;
    }

    /** As a tap does: the listener hears of the tab when the selection changes. */
    private void selectAndNotify(int index) {
        if (select(index) && listener != null) listener.onTabSelected(tabs.get(index).getId());
    }

    public void selectTabWithId(int tabId) {
        for (int i = 0; i < tabs.size(); i++) if (tabs.get(i).getId() == tabId) selectAndNotify(i);
    }

    /** Also tells the new listener of the current selection, as the library does by default. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (selected >= 0) listener.onTabSelected(tabs.get(selected).getId());
    }
}
