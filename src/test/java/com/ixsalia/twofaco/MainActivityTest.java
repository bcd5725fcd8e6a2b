/*
 * Robolectric test that launching the main activity loads the bridge's web view at the localhost
 * address and that an index page exists in the assets under the local server's base path.
 */
package com.ixsalia.twofaco;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchShowsTheWebApp() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("http://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        // Opening the asset throws IOException when the index page is absent, which fails the
        // test; the stream is closed right away because only its existence matters.
        activity.getAssets().open(activity.getBridge().getLocalServer().getBasePath() + "/index.html").close();
    }
}
