/*
 * Callback with a single method, called when an ad is clicked; it passes no data.
 */
package cn.evlarel.changzhouhao.module.home.verticalVideo;

public interface ControllerListener {
    void onAdClick ();
}
