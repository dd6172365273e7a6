/*
 * Robolectric tests for the system message screens and the feedback screen, run as the signed-in
 * user. Each test starts an activity, drives its views, and checks both what is shown and what the
 * backend data in api.data() now holds.
 */
package com.velriria.taobaoke.module.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.velriria.taobaoke.AppTest;
import com.velriria.taobaoke.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends AppTest {

    /** The system messages, newest first, and one opened in full. */
    @Test
    public void systemMessagesAndContent() {
        // Sign in first, since both screens load data for the current user.
        signIn();
        SystemMessageActivity messages = start(SystemMessageActivity.class);
        ListView list = messages.findViewById(R.id.systemMessage_list);
        List<String> rows = new ArrayList<>();
        // Each row is inflated through the adapter with no view to reuse, so the check covers
        // binding alone, not row recycling.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.systemMessage_title)).getText() + " "
                    + ((TextView) row.findViewById(R.id.systemMessage_time)).getText() + " "
                    + (row.findViewById(R.id.systemMessage_icon).getVisibility() == View.VISIBLE));
        }
        // Each string is "title time iconVisible": rows come newest first, and the icon shows on
        // the first and third rows but not the second.
        assertEquals(Arrays.asList("618活动预告 2024-06-12 10:00 true", "提现到账通知 2024-06-10 15:30 false",
                "欢迎来到省钱助手 2024-06-01 09:00 true"), rows);
        // The empty-list hint stays hidden once rows have loaded.
        assertEquals(View.GONE, messages.findViewById(R.id.systemMessage_emptyTips).getVisibility());
        // Clicking position 1 opens the second row, the withdrawal notice, in the content screen.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        SysMsgContentActivity content = follow(messages);
        assertEquals("提现到账通知", text(content, R.id.sysMsgContent_title));
        // The body is handed to the WebView as HTML with a base URL, so relative links resolve
        // against the backend.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) content.findViewById(R.id.sysMsgContent_webView)).getLastLoadDataWithBaseURL();
        assertEquals("http://backend.example/ <p>您申请的50.00元提现已到账，请注意查收。</p>", page.baseUrl + " " + page.data);
        click(content, R.id.sysMsgContent_back);
        assertTrue(content.isFinishing());
    }

    /** Feedback counts its characters, refuses an empty text and is stored on submit. */
    @Test
    public void feedback() {
        signIn();
        FeedbackActivity feedback = start(FeedbackActivity.class);
        // Submitting with nothing typed gives a toast and stores nothing.
        click(feedback, R.id.feedback_submit);
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.feedback_content, "希望多些京东商品");
        // The counter shows typed characters over the 400 limit; the typed text is 8 characters
        // long.
        assertEquals("8/400", text(feedback, R.id.feedback_count));
        click(feedback, R.id.feedback_submit);
        assertEquals("提交成功", toast());
        assertTrue(feedback.isFinishing());
        JSONObject stored = api.data().getJSONArray("feedback").getJSONObject(0);
        // The stored row carries uid 1, the signed-in user, together with the exact text.
        assertEquals("1 希望多些京东商品", stored.getString("uid") + " " + stored.getString("content"));
    }
}
