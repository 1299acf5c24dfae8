/*
 * Shows a fixed block of road information text in a popup built from pop_road_static_info. The
 * constructor keeps the raw text in a field and puts the result of TextHelper.trimOrEmpty into
 * tv_static_content.
 */
package com.tortetix.sgch.core.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tortetix.sgch.R;

import razerdp.basepopup.BasePopupWindow;

import app.util2.TextHelper;

public class RoadStaticInfoPopUpWindow extends BasePopupWindow {
    public String text;

    public RoadStaticInfoPopUpWindow(Context context, String text){
        super(context);
        this.text = text;
        View view = createPopupById(R.layout.pop_road_static_info);
        TextView tvstaticText = view.findViewById(R.id.tv_static_content);
        // The view gets the processed value, while the field still holds the text exactly as it
        // was passed in.
        tvstaticText.setText(TextHelper.trimOrEmpty(text));
        setContentView(view);
    }
}
