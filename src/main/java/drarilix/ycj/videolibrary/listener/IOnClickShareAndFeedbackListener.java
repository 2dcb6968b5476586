/*
 * Callbacks that let a caller react to share and feedback clicks.
 */
package drarilix.ycj.videolibrary.listener;

public interface IOnClickShareAndFeedbackListener {
    /**
     * 点击分享
     */
    void clickShare();

    /**
     * 点击反馈
     */
    void clickFeedback();
}
