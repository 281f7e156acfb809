package cn.evlarel.changzhouhao.network.model.entity;

/**
 * A saved page of a channel's list. Nothing reads one yet.
 */
public class NewsRecord {
}
