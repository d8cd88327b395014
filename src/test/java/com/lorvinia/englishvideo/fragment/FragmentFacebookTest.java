/*
 * Opens MainActivity on page 2 and finds the FragmentFacebook instance, so each test can drive its
 * WebView through the Robolectric shadow and its refresh layout directly. The tests give the
 * fragment's own registered client, key and refresh listeners the events the engine or the user
 * would send. They then read loads, reloads and toasts.
 */
package com.lorvinia.englishvideo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import com.lorvinia.englishvideo.MainActivity;
import com.lorvinia.englishvideo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FragmentFacebookTest {
    FragmentFacebook facebook;
    ShadowWebView web;
    String url;

    @Before
    public void openTheTab() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Draining the looper lets the pager create the page-2 fragment and its view before the
        // search below.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentFacebook) facebook = (FragmentFacebook) fragment;
        }
        web = shadowOf(facebook.webView);
        // The expected address is read from resources, so the tests follow whatever facebook_url
        // holds.
        url = activity.getString(R.string.facebook_url);
    }

    @Test
    public void loadsThePageWithTheSpinnerFollowingIt() {
        assertEquals(url, web.getLastLoadedUrl());
        WebViewClient client = web.getWebViewClient();
        client.onPageStarted(facebook.webView, url, null);
        assertTrue(facebook.swipeRefreshLayout.isRefreshing());
        client.onPageFinished(facebook.webView, url);
        assertFalse(facebook.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void loadErrorShowsNoConnectionAndABlankPage() {
        web.getWebViewClient().onReceivedError(facebook.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // After the error the fragment loads about:blank, so the failed page is not left on
        // screen.
        assertEquals("about:blank", web.getLastLoadedUrl());
    }

    // The WebView engine and the pull gesture are the host's: the test calls the listeners that
    // the fragment registered, as they would.
    @Test
    public void backStepsThroughTheHistory() {
        // The key listener has no getter, so it is read from View's private ListenerInfo. These
        // field names are the framework's internal ones.
        View.OnKeyListener keys = ReflectionHelpers.getField(
                ReflectionHelpers.getField(facebook.webView, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With no history the listener returns false, which leaves the back press to the activity.
        assertFalse(keys.onKey(facebook.webView, KeyEvent.KEYCODE_BACK, back));
        web.setCanGoBack(true);
        assertTrue(keys.onKey(facebook.webView, KeyEvent.KEYCODE_BACK, back));
        // Once the page can go back, the listener returns true, consuming the press after exactly
        // one goBack.
        assertEquals(1, web.getGoBackInvocations());
        // The same press's key-up goes back no further.
        keys.onKey(facebook.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
    }

    @Test
    public void pullToRefreshReloadsAfterThreeSeconds() {
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(facebook.swipeRefreshLayout, "mListener");
        facebook.swipeRefreshLayout.setRefreshing(true);
        // Calling onRefresh directly takes the place of the pull gesture, with refreshing already
        // set as the layout would have it.
        refresh.onRefresh();
        // 2.9 s of looper time shows no reload yet. 200 ms more, 3.1 s in all, passes the 3 s
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(0, web.getReloadInvocations());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, web.getReloadInvocations());
        // The delayed reload also clears the spinner.
        assertFalse(facebook.swipeRefreshLayout.isRefreshing());
    }
}
