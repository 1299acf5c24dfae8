/*
 * Binds ticket product records to rows with a thumbnail, product and enterprise names, and a price
 * block. The thumbnail is the first brief image, or the ticket placeholder when the list is null
 * or empty. The price block holds a struck-through market price, the exclusive price and a
 * discount label. Prices and the discount are formatted with Locale.CHINA, and every view is set
 * on each bind because rows are recycled.
 */
package com.tortetix.sgch.module.main.adapter;

import android.graphics.Paint;
import android.widget.TextView;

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
import java.util.Locale;

import app.util2.TextHelper;

public class CultureTourismElectronicTicketsAdapter extends BaseQuickAdapter<CultureTourismListBean.DataDTO.RecordsDTO, BaseViewHolder> {
    public RequestManager requestManager;

    public CultureTourismElectronicTicketsAdapter(int layoutResId, @Nullable List<CultureTourismListBean.DataDTO.RecordsDTO> data,RequestManager requestManager) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }
    @Override
    public void convert(@NotNull BaseViewHolder helper, CultureTourismListBean.DataDTO.RecordsDTO record) {
        CornerAllImageView image = helper.getView(R.id.image);
        List<CultureTourismListBean.DataDTO.RecordsDTO.ProductBriefImageUrlsDTO> originImage = record.getProductBriefImageUrls();
        // A null list and an empty list both load the placeholder resource; otherwise only the URL
        // at index 0 is used.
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

        helper.setText(R.id.title,TextHelper.trimOrEmpty(record.getProductName()));
        helper.setText(R.id.tv_business,TextHelper.trimOrEmpty(record.getEnterpriseName()));
        TextView original =  helper.getView(R.id.tv_original);
        // A market price of "128" becomes "¥128". The flag on the next line is OR-ed onto the
        // existing paint flags, so other flags stay set, and repeating it on a recycled view
        // changes nothing.
        original.setText(String.format(Locale.CHINA,"¥%s",TextHelper.trimOrEmpty(record.getMarketPrice())));
        original.setPaintFlags(original.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The exclusive price is converted with String.valueOf before trimming, so it shows
        // exactly as that conversion prints it.
        helper.setText(R.id.tv_new_price,TextHelper.trimOrEmpty(String.valueOf(record.getExclusivePrice())));
        // A discount value of "8.5" is shown as "8.5折".
        helper.setText(R.id.tv_rate,String.format(Locale.CHINA,"%s折",TextHelper.trimOrEmpty(record.getDiscounts())));

    }
}
