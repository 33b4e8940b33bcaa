/*
 * Launches MainActivity under Robolectric, checks that its bridge WebView loaded the local origin,
 * then posts a WebView plugin call and expects the returned JavaScript to contain the server base
 * path.
 */
package com.tormelor.spotlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.getcapacitor.MessageHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsAndAnswersPluginCall() throws Exception {
        var webView = shadowOf(Robolectric.setupActivity(MainActivity.class).getBridge().getWebView());
        assertEquals("https://localhost", webView.getLastLoadedUrl());
        ((MessageHandler) webView.getJavascriptInterface("androidBridge"))
                .postMessage("{callbackId:1,pluginId:WebView,methodName:getServerBasePath}");
        Thread.sleep(500);
        // Running the main looper's queued tasks lets the reply JavaScript be evaluated before the
        // last assertion reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(webView.getLastEvaluatedJavascript().contains("\"path\":\"public\""));
    }
}
