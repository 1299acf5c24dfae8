/*
 * Binds product records to rows showing a thumbnail, the product name and the enterprise name. The
 * thumbnail is the first entry of the record's brief image list, loaded through the caller's
 * RequestManager. A null or empty list falls back to loading the ticket placeholder drawable, so
 * an image load is issued into the view on every bind.
 */
package com.tortetix.sgch.module.main.adapter;

import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.view.CornerAllImageView;
import com.tortetix.sgch.module.main.bean.CultureTourismListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.util2.TextHelper;

public class CultureTourismDriveAdapter extends BaseQuickAdapter<CultureTourismListBean.DataDTO.RecordsDTO, BaseViewHolder> {
    public RequestManager requestManager;
    public CultureTourismDriveAdapter(int layoutResId, @Nullable List<CultureTourismListBean.DataDTO.RecordsDTO> data,RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CultureTourismListBean.DataDTO.RecordsDTO record) {
        CornerAllImageView image = helper.getView(R.id.image);
        List<CultureTourismListBean.DataDTO.RecordsDTO.ProductBriefImageUrlsDTO> originImage = record.getProductBriefImageUrls();
        // Null and empty lists take the same placeholder path. For a list of three entries, only
        // get(0) is shown.
        if (originImage == null){
            ImageLoader.loadResource(requestManager, R.drawable.ic_ticket_placeholder, image);
        }else {
            if (!originImage.isEmpty()){
                CultureTourismListBean.DataDTO.RecordsDTO.ProductBriefImageUrlsDTO product = originImage.get(0);
                ImageLoader.loadUrlWithPlaceholder(requestManager, TextHelper.trimOrEmpty(product.getUrl()),image, R.drawable.ic_ticket_placeholder,true);
            }else {
                ImageLoader.loadResource(requestManager, R.drawable.ic_ticket_placeholder, image);
            }
        }
        // Both texts are set on every bind, so a recycled row shows only its current record's
        // names.
        helper.setText(R.id.title,TextHelper.trimOrEmpty(record.getProductName()));
        helper.setText(R.id.tv_business,TextHelper.trimOrEmpty(record.getEnterpriseName()));
    }
}
