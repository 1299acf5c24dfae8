/*
 * Shows a list of business cities in a popup that slides down from the top and slides back up when
 * dismissed. The constructor inflates the popup layout, puts the given list into a vertical
 * RecyclerView through BusinessListCityPopupAdapter, and forwards row taps to the caller's
 * listener. The caller can use the tapped position to pick the entry from the same list kept in
 * lis.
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
import com.tortetix.sgch.core.view.popupwindow.adapter.BusinessListCityPopupAdapter;
import com.tortetix.sgch.module.business.bean.BusinessCityBean;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.Direction;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class BusinessListCityPopupWindow extends BasePopupWindow {
    /**
     * The same list object that the adapter was built with, so a clicked position from the
     * listener indexes straight into it.
     */
    public List<BusinessCityBean.DataDTO> lis;

    public BusinessListCityPopupWindow(Context context, List<BusinessCityBean.DataDTO> lis, OnItemClickListener listener) {
        super(context);
        this.lis = lis;
        View view = createPopupById(R.layout.pop_business_list_city);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The item layout is the city row layout, and each row shows the trimmed name of one
        // entry.
        BaseQuickAdapter<BusinessCityBean.DataDTO, BaseViewHolder> adapter = new BusinessListCityPopupAdapter(R.layout.recy_business_list_city_popup_item, lis);
        rv.setAdapter(adapter);
        // Item clicks go straight to the caller's listener, so picking a city and closing the
        // popup are up to the caller.
        adapter.setOnItemClickListener(listener);
        // The content view is set only after the adapter and listener are attached, so the popup
        // never holds a half-built list.
        setContentView(view);
    }

    /**
     * Both animation methods use 300 and Direction.TOP. Change them together so the pair stays matched.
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
     * This builds the reverse of the show animation with toDismiss.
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
