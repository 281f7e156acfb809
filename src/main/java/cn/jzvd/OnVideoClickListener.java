package cn.jzvd;

/**
 * The interface On video click listener.
 *
 * @description 视频点击Listener
 */
public interface OnVideoClickListener {

    /**
     * Invoked when a click on the video should start playback.
     */
    void onVideoClickToStart();
}
