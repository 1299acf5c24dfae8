/*
 * Binds nearby goods records to rows showing loading and receipt places, price, remark and the
 * distance from the current position to the loading point. The caller keeps dataList and the
 * current latitude and longitude fields up to date. convert reads them on every bind to compute
 * the distance and to hide the divider under the last row.
 */
package com.tortetix.sgch.module.main.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.main.bean.NearbyGoodsBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.util2.CommonUtils;
import util.LogUtils;
import app.util2.TextHelper;

@SuppressLint("SetTextI18n")
public class MainOrderAdapter extends BaseQuickAdapter<NearbyGoodsBean.DataBean, BaseViewHolder> {
    /**
     * Only its size is read, to detect the last row, so it must hold as many entries as the
     * adapter shows.
     */
    public List dataList;
    /**
     * Origin point for the distance on each row, assigned from outside and read at bind time
     * together with currentLongitude.
     */
    public double currentLatitude;
    public double currentLongitude;

    @Override
    public void convert(@NotNull BaseViewHolder helper, NearbyGoodsBean.DataBean item) {
        // A place longer than 8 characters is cut, so "ABCDEFGHIJ" shows as "ABCDEFGH...". An
        // 8-character place is shown whole.
        if(TextHelper.trimOrEmpty(item.getLoadingPlace()).length() > 8){
            helper.setText(R.id.tv_start,TextHelper.trimOrEmpty(item.getLoadingPlace()).substring(0,8)+"...");
        }else{
            helper.setText(R.id.tv_start,TextHelper.trimOrEmpty(item.getLoadingPlace()));
        }

        if(TextHelper.trimOrEmpty(item.getGoodsReceiptPlace()).length() > 8){
            helper.setText(R.id.tv_end,TextHelper.trimOrEmpty(item.getGoodsReceiptPlace()).substring(0,8)+"...");
        }else{
            helper.setText(R.id.tv_end,TextHelper.trimOrEmpty(item.getGoodsReceiptPlace()));
        }

        // A blank price hides the price caption, yet tv_price is still set and then shows just
        // "￥".
        if(TextHelper.isBlank(item.getPrice())){
            helper.setGone(R.id.tv_price_text, true);
        }else{
            helper.setGone(R.id.tv_price_text, false);
        }
        helper.setText(R.id.tv_price,"￥" + TextHelper.trimOrEmpty(item.getPrice()));

        helper.setText(R.id.tv_goods_weight,TextHelper.trimOrEmpty(item.getRemark()));

        // Coordinates are stored as "longitude,latitude"
        String loadingCoordinate = item.getLoadingPlaceCoordinate();
        // Cleared first so a recycled row shows no distance when the coordinate is blank, has one
        // part or fails to parse.
        helper.setText(R.id.tv_distance, "");
        if (!TextHelper.isBlank(loadingCoordinate)) {
            // The limit -1 keeps trailing empty fields. "113.26," gives two parts, fails in
            // parseDouble and lands in the catch with the distance left empty. "113.26" gives one
            // part and is skipped.
            String[] coords = loadingCoordinate.split(",", -1);
            if (coords.length >= 2) {
                try {
                    double fromLat = currentLatitude;
                    double fromLng = currentLongitude;
                    // Index 1 is latitude and index 0 is longitude, so "113.26,23.13" gives toLat
                    // 23.13 and toLng 113.26.
                    double toLat = Double.parseDouble(coords[1]);
                    double toLng = Double.parseDouble(coords[0]);
                    helper.setText(R.id.tv_distance, "距离" + CommonUtils.formatDistanceKm(fromLat, fromLng, toLat, toLng));
                } catch (NumberFormatException e) {
                    LogUtils.logChunkedWithTag("MainOrderAdapter", "invalid loadingCoordinate: " + loadingCoordinate);
                }
            }
        }
        // With 5 items, position 4 hides the divider view with GONE. Every other position shows it
        // again, because a recycled row may have had it hidden.
        if (helper.getAbsoluteAdapterPosition() == dataList.size() - 1){
            helper.setGone(R.id.view,true);
        }else {
            helper.setVisible(R.id.view,true);
        }
    }

    /**
     * Passes layout id 0 to the base adapter. The constructor is protected, so only this package
     * or a subclass can create one.
     */
    protected MainOrderAdapter() {
        super(0);
    }
}
