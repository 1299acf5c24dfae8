/*
 * Walks the message centre under Robolectric against a local server fixture: the bell on the Home
 * tab opens the category list, a category opens its messages, and each message leads to its text,
 * a web page or a screen the server names. Opening an unread message is checked both on the
 * screen's records and in the server's stored records. A second test shows the bell asking
 * logged-out users to log in and the server returning only the logged-in user's messages.
 */
package com.tortetix.sgch.module.notice;

import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.cost.activity.CostCalculationActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.notice.activity.NoticeChildActivity;
import com.tortetix.sgch.module.notice.activity.NoticeContentActivity;
import com.tortetix.sgch.module.notice.activity.NoticeMainActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localapi.LocalApiServer;

/**
 * The message centre from the Home tab's bell, for the logged-in user: the categories with
 * their newest message, a category's messages, and each message's action (its text, a page, or a
 * screen the server names); opening an unread message marks it read.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeCentreJobTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // Every test gets a new server loaded with the notice fixture.
        server = AppTestSupport.startServer("/api/j-notice.json");
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void bellShowsTheUsersCategoriesMessagesAndTheirActions() throws Exception {
        // The first account owns the messages checked below.
        AppTestSupport.logIn(server, "13800000001");
        NoticeMainActivity centre = openCentre();
        // The first visit offers the notification settings.
        centre.notificationDialog.findViewById(R.id.confirmButton).performClick();
        Intent settings = AppTestSupport.nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());

        waitFor(() -> centre.binding.recyclerView.getChildCount() == 2);
        // Each row reads title|content|time|unread count; the second category has no visible
        // unread count, so its row has three parts.
        assertEquals(List.of("系统消息|今日24时起油价下调|2024-05-03 09:00|2", "路况消息|京沪高速K418施工|2024-05-02 08:00"),
                rows(centre.binding.recyclerView, R.id.title_text, R.id.content_text, R.id.time_text, R.id.unread_text));

        centre.binding.recyclerView.getChildAt(0).performClick();
        NoticeChildActivity messages = AppTestSupport.openNext(NoticeChildActivity.class);
        RecyclerView list = messages.binding.listLayout.recyclerView;
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("系统消息", messages.binding.titleBar.tvTitle.getText().toString());
        // The title bar and the list are laid out, and the bar is the shorter of the two.
        assertTrue(messages.binding.titleBar.rlTitle.getHeight() < list.getHeight());
        // "•" marks a visible unread dot; the third message shows none.
        assertEquals(List.of("实名认证通过|您的实名认证已通过|•", "油价调整|今日24时起油价下调|•", "五一出行指南|点击查看"),
                rows(list, R.id.title_text, R.id.content_text, R.id.unread_view));

        list.getChildAt(0).performClick();
        NoticeContentActivity content = AppTestSupport.openNext(NoticeContentActivity.class);
        assertEquals("尊敬的用户，您的实名认证已于5月1日通过审核。", content.binding.tvContent.getText().toString());
        assertTrue(content.binding.tvContent.getHeight() > 0);
        // Opening the first message marks it read on the screen's record, and then in the server's
        // record.
        waitFor(() -> messages.records.get(0).getIsRead() == 1);
        assertEquals("1", message("t1").getAsJsonObject().get("isRead").getAsString());

        list.getChildAt(1).performClick();
        // The named screen, given the message's parameters: the estimate with its entry station set.
        CostCalculationActivity cost = AppTestSupport.openNext(CostCalculationActivity.class);
        TextView entry = cost.findViewById(R.id.tvCcStartStation);
        waitFor(() -> entry.length() > 0);
        assertEquals("济南东收费站", entry.getText().toString());
        // The entry field shows the station's name and keeps its code as the tag.
        assertEquals("3701001", entry.getTag());

        list.getChildAt(2).performClick();
        // The third message opens a page, resolved against the server's base URL.
        Intent page = AppTestSupport.nextStarted();
        assertEquals(WebLinkActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/h5/guide.html", page.getStringExtra(WebLinkActivity.EXTRA_URL));
    }

    /** Logged out, the bell asks to log in first; the server keeps one user's messages from another. */
    @Test
    public void bellAsksToLogInAndEachUserSeesOnlyTheirOwn() throws Exception {
        MainNewActivity main = AppTestSupport.startMainScreen();
        // Logged out, the bell only starts the login choice screen.
        main.homeFragment.binding.noticeLayout.performClick();
        assertEquals(LoginChooseActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        // Nothing else is started after the login screen.
        assertNull(AppTestSupport.nextStarted());

        // The second account sees one category with one message, and not the first account's.
        AppTestSupport.logIn(server, "13800000002");
        NoticeMainActivity centre = openCentre();
        waitFor(() -> centre.binding.recyclerView.getChildCount() == 1);
        centre.binding.recyclerView.getChildAt(0).performClick();
        NoticeChildActivity messages = AppTestSupport.openNext(NoticeChildActivity.class);
        waitFor(() -> messages.records.size() == 1);
        assertEquals("别人的消息", messages.records.get(0).getTitle());
    }

    /**
     * Starts the Home screen and taps its bell; the caller must have logged in already.
     */
    private NoticeMainActivity openCentre() throws Exception {
        MainNewActivity main = AppTestSupport.startMainScreen();
        main.homeFragment.binding.noticeLayout.performClick();
        return AppTestSupport.openNext(NoticeMainActivity.class);
    }

    /**
     * Looks up the server's stored record for a message by its template ID; returns null when none
     * matches.
     */
    private JsonElement message(String templateId) {
        for (JsonElement record : server.recordsOf("/message/api/appMessage/getMessageByCategoryCodeAndUserId")) {
            if (templateId.equals(record.getAsJsonObject().get("templateId").getAsString())) {
                return record;
            }
        }
        return null;
    }

    /** Each row's visible texts, "•" for a visible view that is not a text. */
    private static List<String> rows(RecyclerView list, int... ids) {
        // One string per laid-out row, in order.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            for (int id : ids) {
                View view = list.getChildAt(i).findViewById(id);
                // Hidden views are skipped, so a row with a hidden unread view yields fewer parts,
                // e.g. "五一出行指南|点击查看".
                if (view.getVisibility() == View.VISIBLE) {
                    shown.add(view instanceof TextView ? ((TextView) view).getText().toString() : "•");
                }
            }
            // Parts are joined with "|", in the order the IDs are given.
            rows.add(String.join("|", shown));
        }
        return rows;
    }
}
