/*
 * Binds route rows, each showing the road text followed by its share as a percentage.
 */
package com.tortetix.sgch.module.cost.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.cost.bean.CostRoadBean;

import java.util.List;

import app.util2.TextHelper;

public class CostEstimateResultRoadAdapter extends BaseQuickAdapter<CostRoadBean, BaseViewHolder> {


    public CostEstimateResultRoadAdapter(int layoutResId, List<CostRoadBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CostRoadBean costRoadBean) {
        // The road text and ratio are joined with nothing between them, then a literal percent
        // sign is added. Example: "A" and "30" give "A30%", and a null ratio gives "A%".
        baseViewHolder.setText(R.id.tvRoute,String.format("%s%s%%", TextHelper.trimOrEmpty(costRoadBean.getLd()),
                TextHelper.trimOrEmpty(costRoadBean.getRatio())));
    }
}
