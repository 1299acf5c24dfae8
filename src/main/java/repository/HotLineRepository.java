package repository;

import com.tortetix.sgch.module.hotline.bean.HotLineBean;

import callback.ResultCallback;
import result.SuccessCallback;

/**
 * The hotline directory for callers that only act on a loaded result.
 */
public class HotLineRepository {

    private final DataLoader loader = new DataLoader();

    /**
     * Hands the directory to the callback once loaded; a failed load calls nothing.
     */
    public void loadHotLines(final SuccessCallback<HotLineBean.DataDTO> callback) {
        loader.loadHotLine(new ResultCallback<HotLineBean.DataDTO>() {
            @Override
            public void onSuccess(HotLineBean.DataDTO data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
