package com.tortetix.sgch.core.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetix.sgch.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 首页附近的临近电台消息提示框
 */
public class HomeNearStationPopupWindow extends BasePopupWindow {

    public StationActionListener listener;

    public HomeNearStationPopupWindow(Context context, StationActionListener listener) {
        super(context);
        setContentView(R.layout.pop_home_near_station);
        // The click handlers read listener when a click happens, not when they are wired. Setting
        // it after setContentView works as long as it is non-null by then.
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        tvConfirm.setOnClickListener(this::onConfirmClick);
        ivClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * Throws if listener is null.
     */
    public final void onConfirmClick(View view){
        listener.onConfirm();
    }

    public final void onCloseClick(View view){
        listener.onClose();
    }

    public interface StationActionListener {
        void onConfirm();
        void onClose();
    }

}
