/*
 * Binds selectable car-model rows with the trimmed name and description, and shows a check mark
 * when the model's check flag is set.
 */
package com.tortetix.sgch.module.cost.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.cost.bean.CostCarModelBean;

import java.util.List;

import app.util2.TextHelper;

public class ChooseCarModelAdapter extends BaseQuickAdapter<CostCarModelBean, BaseViewHolder> {



    /**
     * The list is passed straight to the base adapter as its data.
     */
    public ChooseCarModelAdapter(int layoutType,List modelList){
        super(layoutType,modelList);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CostCarModelBean costCarModelBean) {
        baseViewHolder.setText(R.id.carName,TextHelper.trimOrEmpty(costCarModelBean.getName()));
        baseViewHolder.setText(R.id.carDesc,TextHelper.trimOrEmpty(costCarModelBean.getDescribe()));
        // Passing false to setVisible makes the mark invisible but keeps its space, so checked and
        // unchecked rows keep the same layout.
        if (costCarModelBean.isCheck()){
            //显示对号
            baseViewHolder.setVisible(R.id.checkimg,true);
        }else {
            //不显示
            baseViewHolder.setVisible(R.id.checkimg,false);
        }
    }
}
