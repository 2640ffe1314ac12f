/*
 * Launches WebViewActivity with a WEBURL extra and checks that this URL was loaded. It then feeds
 * the activity's WebViewClient a finished page whose title is 用户服务协议 and checks that the title bar
 * shows it.
 */
package com.obveria.examquestions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.obveria.examquestions.activity.webview.WebViewActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J20: plain web page with the page's title. */
public class WebViewTest extends AppTestBase {

    @Test
    public void loadsUrlAndTakesPageTitle() {
        String url = server.getBaseUrl() + "/page/agreement";
        WebViewActivity web = launch(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("WEBURL", url));
        WebView view = web.findViewById(R.id.webview_webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        // Robolectric loads no page: report it finished as a WebView that read its <title> would.
        WebView loaded = new WebView(web) {
            @Override
            public String getTitle() {
                return "用户服务协议";
            }
        };
        // Passing the subclass rather than the activity's own view is what makes getTitle return
        // the fixed title.
        shadowOf(view).getWebViewClient().onPageFinished(loaded, url);
        assertEquals("用户服务协议", ((TextView) web.findViewById(R.id.title_bar_title)).getText().toString());
    }
}
