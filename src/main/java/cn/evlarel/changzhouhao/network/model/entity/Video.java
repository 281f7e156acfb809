package cn.evlarel.changzhouhao.network.model.entity;

/**
 * One video stream of a VideoModel. Nothing reads its fields yet.
 */
public class Video {
}
