/*
 * Binds car-model rows showing the trimmed name and description. The horizontal line is shown only
 * on the last row, which is found by comparing the row position with the size of modelList.
 */
package com.tortetix.sgch.module.cost.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.cost.bean.CostCarModelBean;

import java.util.List;

import app.util2.TextHelper;

public class CarModuleAskAdapter extends BaseQuickAdapter<CostCarModelBean, BaseViewHolder> {
    /**
     * Used only for its size to find the last row. convert reads it, so it must be assigned before
     * any row is bound.
     */
    public List modelList;//model数据源

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CostCarModelBean costCarModelBean) {
        baseViewHolder.setText(R.id.modelTag,TextHelper.trimOrEmpty(costCarModelBean.getName()));
        baseViewHolder.setText(R.id.modelAttribute,TextHelper.trimOrEmpty(costCarModelBean.getDescribe()));
        //最后一项显示，其余隐藏
        if (baseViewHolder.getAbsoluteAdapterPosition()==modelList.size()-1){

            // Example: with 3 models, only position 2 shows the line. The other rows set it to
            // gone, so it takes no space.
            baseViewHolder.setVisible(R.id.viewLineHorizontal,true);
        }else {
            //隐藏
            baseViewHolder.setGone(R.id.viewLineHorizontal,true);

        }

    }

    /**
     * The base class receives layout id 0 and no data.
     */
    protected CarModuleAskAdapter() {
        super(0);
    }
}
