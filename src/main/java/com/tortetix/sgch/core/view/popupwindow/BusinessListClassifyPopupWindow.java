/*
 * Shows a list of business types in a popup that slides in from the top and slides back out. It
 * uses the city popup's own layout and row layout, so only the adapter and the data type differ
 * from BusinessListCityPopupWindow. The constructor builds a vertical list and passes row taps to
 * the caller's listener, which can read the chosen entry from lis by position.
 */
package com.tortetix.sgch.core.view.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.popupwindow.adapter.BusinessListTypePopupAdapter;
import com.tortetix.sgch.module.business.bean.BusinessTypeListBean;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class BusinessListClassifyPopupWindow extends BasePopupWindow {
    /**
     * The same list object that is given to the adapter, so a position from the click listener can
     * index into it.
     */
    public List<BusinessTypeListBean.DataDTO> lis;

    public BusinessListClassifyPopupWindow(Context context, List<BusinessTypeListBean.DataDTO> lis, OnItemClickListener listener) {
        super(context);
        this.lis = lis;
        // This reuses the city popup's layout, so any change to pop_business_list_city also
        // changes this popup, and the layout must keep the rv id.
        View view = createPopupById(R.layout.pop_business_list_city);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // BusinessListTypePopupAdapter binds each entry's trimmed name into tv_content of the
        // shared city row layout.
        BaseQuickAdapter<BusinessTypeListBean.DataDTO, BaseViewHolder> adapter = new BusinessListTypePopupAdapter(R.layout.recy_business_list_city_popup_item, lis);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(listener);
        // The listener is attached before the view is set, and handling the selection, including
        // dismissing, is left to the caller.
        setContentView(view);
    }

    /**
     * Keep these values in step with onCreateDismissAnimation and with the other list popups so they all match.
     */
    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(
                        new TranslationConfig().duration(300).from(Direction.TOP)
                )
                .toShow();
    }

    /**
     * This is the reverse of the show animation, sliding toward the top for 300 ms.
     */
    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(
                        new TranslationConfig().duration(300)
                                .to(Direction.TOP)
                )
                .toDismiss();
    }

}
