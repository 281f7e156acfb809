/*
 * Single callback through which a request reports its progress as an int.
 */
package cn.evlarel.changzhouhao.common.utils.glide;

/**
 * 自定义请求进度监听接口
 */
public interface ProgressListener {

    void onProgress(int progress);
}
