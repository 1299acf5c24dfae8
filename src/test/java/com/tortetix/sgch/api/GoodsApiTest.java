/*
 * Each test starts a fresh LocalApiServer on a JSON resource, points HttpManager at it through its
 * API property and initialises the singleton again, then calls one api class with an Answer as its
 * callback. Answer.await drives the main looper until that callback fires, and the test then
 * checks the parsed bean, the failure text or the thread the callback ran on. After each test the
 * server is stopped and the property cleared. A test that swaps servers partway through repeats
 * the same three setup steps, as httpErrorGivesTheCallersFailureText does.
 */
package com.tortetix.sgch.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.tortetix.sgch.module.business.bean.GoodsDetailsBean;
import com.tortetix.sgch.module.business.bean.GoodsManageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Path;
import java.nio.file.Paths;

import app.net.HttpManager;
import business.api.GoodsDetailsApi;
import business.api.GoodsManageApi;
import callback.ResultCallback;
import localapi.LocalApiServer;

/**
 * The api classes over HttpManager against the local API server: the request goes out to the
 * address the sgch.api setting names, the answer is parsed into the bean, and the caller's callback
 * gets it on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsApiTest {

    /**
     * Replaced by httpErrorGivesTheCallersFailureText; tearDown stops whichever server is current
     * at the end.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = LocalApiServer.start(resource("/api/goods.json"));
        System.setProperty(HttpManager.API_PROPERTY, server.baseUrl());
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(HttpManager.API_PROPERTY);
    }

    @Test
    public void goodsListIsFilteredByMerchantAndPaged() throws Exception {
        Answer answer = new Answer();
        // Three goods match and there are two to a page, so there are 2 pages and page 2 holds
        // only the third, g3.
        new GoodsManageApi().getGoodsManageList("m1", 0, 2, 2, answer);
        answer.await();

        GoodsManageBean.DataDTO page = (GoodsManageBean.DataDTO) answer.data;
        assertEquals(2, page.getCurrent());
        assertEquals(3, page.getTotal());
        assertEquals(2, page.getPages());
        assertEquals(1, page.getRecords().size());
        assertEquals("g3", page.getRecords().get(0).getId());
        // The callback must run on the main looper's thread, not on the thread that did the HTTP
        // call.
        assertEquals(Looper.getMainLooper().getThread(), answer.thread);
    }

    @Test
    public void goodsDetailsAreLookedUpById() throws Exception {
        Answer answer = new Answer();
        new GoodsDetailsApi().getGoodsDetails("g2", answer);
        answer.await();

        GoodsDetailsBean.DataDTO goods = (GoodsDetailsBean.DataDTO) answer.data;
        assertEquals("套餐B", goods.getName());
        assertEquals("38", goods.getAgreementPrice());
    }

    @Test
    public void unknownGoodsGiveTheServersMessage() throws Exception {
        Answer answer = new Answer();
        new GoodsDetailsApi().getGoodsDetails("g9", answer);
        answer.await();

        // The server's own error message reaches onFailure unchanged, and onSuccess is never
        // called.
        assertNull(answer.data);
        assertEquals("no record with id g9", answer.failure);
    }

    @Test
    public void httpErrorGivesTheCallersFailureText() throws Exception {
        // On empty.json the failure text is the api class's own fixed text, not a message from the
        // server.
        server.stop();
        server = LocalApiServer.start(resource("/api/empty.json"));
        System.setProperty(HttpManager.API_PROPERTY, server.baseUrl());
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication());

        Answer answer = new Answer();
        new GoodsDetailsApi().getGoodsDetails("g2", answer);
        answer.await();

        assertEquals("获取商品详情失败", answer.failure);
    }

    private static Path resource(String name) throws Exception {
        // If the resource is missing, getResource returns null and this line throws a
        // NullPointerException.
        return Paths.get(GoodsApiTest.class.getResource(name).toURI());
    }

    /** What the caller's callback received, and on which thread. */
    private static class Answer implements ResultCallback<Object> {
        /**
         * These three fields are written by the callback and read by the test only after await has
         * seen done.
         */
        Object data;
        String failure;
        Thread thread;
        private boolean done;

        @Override
        public void onSuccess(Object data) {
            this.data = data;
            finish();
        }

        @Override
        public void onFailure(String message) {
            this.failure = message;
            finish();
        }

        private void finish() {
            thread = Thread.currentThread();
            done = true;
        }

        /** Runs the main looper until the answer arrives (at most 5 s). */
        void await() throws InterruptedException {
            // 250 passes at a 20 ms sleep each come to about 5 s of real time. Each pass idles the
            // main looper so the posted callback can run.
            for (int i = 0; i < 250 && !done; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            if (!done) {
                throw new AssertionError("no answer within 5 s");
            }
        }
    }
}
