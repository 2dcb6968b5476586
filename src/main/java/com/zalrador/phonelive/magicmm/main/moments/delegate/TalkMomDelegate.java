/*
 * Follow-and-talk delegate variant that supplies type 0 and an isVideo value of 1 to its base
 * class.
 */
package com.zalrador.phonelive.magicmm.main.moments.delegate;

public class TalkMomDelegate extends BaseFollowAndTalkDelegate {

    @Override
    protected int getType() {
        return 0;
    }

    @Override
    protected int getIsVideo() {
        return 1;
    }
}
