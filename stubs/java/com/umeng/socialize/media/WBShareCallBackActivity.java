/*
 * Stand-in for the Umeng share SDK (not served by any registry): the activity the Weibo client
 * returns a share result to. No Weibo client is reachable in this build, so there is no result
 * to hand on: it closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
