package repository;

import callback.ResultCallback;

/**
 * The goods of the points shop.
 */
public class ScoreShopRepository {

    /**
     * The app names no endpoint for the shop's goods, so no page can be loaded: every request ends
     * in onFailure.
     */
    public void fetchGoods(int currentPage, int size, ResultCallback callback) {
        callback.onFailure("暂无数据");
    }
}
