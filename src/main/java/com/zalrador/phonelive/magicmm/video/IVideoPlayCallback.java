/*
 * Callbacks a video screen raises to open comment details, play a url at a position, report
 * purchase state and start full-screen album playback.
 */
package com.zalrador.phonelive.magicmm.video;

import com.zalrador.phonelive.magicmm.video.entity.AlbumEntity;

/**
 * 视频播放
 */

public interface IVideoPlayCallback {
	void lookCommentDetail(int position); //查看评论详情
	void videoPlay(String url,int position); //播放视频
	void isBuy(boolean isPay); //是否购买
	void allVideoDataCallback(AlbumEntity album);//满屏视频播放
}
