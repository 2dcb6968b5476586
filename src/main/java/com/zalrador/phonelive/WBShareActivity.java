/*
 * An empty subclass that takes all of its behavior from the Umeng Weibo share callback activity.
 */
package com.zalrador.phonelive;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
