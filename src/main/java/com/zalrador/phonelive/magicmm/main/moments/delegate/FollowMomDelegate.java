package com.zalrador.phonelive.magicmm.main.moments.delegate;

/**
 * Follow list (关注): moments of the users followed, videos and pictures (type 2, video flag -1).
 */
public class FollowMomDelegate extends BaseFollowAndTalkDelegate {

    @Override
    protected int getType() {
        return 2;
    }

    @Override
    protected int getIsVideo() {
        return -1;
    }
}
