package repository;

import app.net.ApiUrls;
import callback.ResultCallback;

/**
 * The goods of the points shop.
 */
public class ScoreShopRepository {

    private final MileMainRepository mall = new MileMainRepository();

    /**
     * Loads one page of the shop's goods and hands over the answer text as it came.
     */
    public void fetchGoods(int currentPage, int size, ResultCallback callback) {
        mall.fetchPage(ApiUrls.mallGoodsList, currentPage, size, callback);
    }
}
