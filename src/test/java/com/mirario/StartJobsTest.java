package com.mirario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;

import com.mirario.activity.GuideActivity;
import com.mirario.activity.LoginActivity;
import com.mirario.activity.MainActivity;
import com.mirario.activity.StartActivity;
import com.mirario.adapter.GuidePagerAdapter;
import com.mirario.util.AppHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start: maintenance check, first-launch guide, the main screen and its four tabs. */
public class StartJobsTest extends AppTestBase {

    @Test
    public void firstStartGoesThroughTheGuideToTheHomeTabWithTheServersData() {
        launch(StartActivity.class, null);
        GuideActivity guide = nextAfterTimers(GuideActivity.class);
        click(guide, R.id.tv_skip);
        MainActivity main = next(MainActivity.class);
        waitFor("the home tab's bids", () -> InvestJobsTest.homeRows(main).contains("新手专享"));
        // the guide is done: the next start goes straight on
        assertTrue(AppHelper.prefs.getInt("guided", 0) >= 200);
    }

    @Test
    public void guideShowsDoneOnlyOnItsLastPageAndDoneEndsIt() {
        launch(StartActivity.class, null);
        GuideActivity guide = nextAfterTimers(GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager);
        View done = null;
        for (int page = 0; page < 4; page++) {
            pager.setCurrentItem(page);
            idle();
            done = ((GuidePagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.btn_done);
            assertEquals("完成 on page " + (page + 1), page == 3, done.isShown());
        }
        click(done);
        next(MainActivity.class);
    }

    @Test
    public void eachTabOpensAndMeAsksForLoginWhileNobodyIsLoggedIn() {
        MainActivity main = startApp();
        TabHost tabs = (TabHost) main.findViewById(R.id.nav_host);
        waitFor("the home list", () -> !InvestJobsTest.homeRows(main).isEmpty());
        InvestJobsTest.investTab(main);
        tabs.setCurrentTab(2);
        idle();
        WebView find = (WebView) main.findViewById(R.id.webView);
        assertTrue(find.isShown());
        assertEquals(SettingsJobsTest.FIND_URL, shadowOf(find).getLastLoadedUrl());
        tabs.setCurrentTab(3);
        idle();
        next(LoginActivity.class);
        assertEquals("the tab stays where it was", 2, tabs.getCurrentTab());
    }
}
