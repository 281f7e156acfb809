package cn.evlarel.changzhouhao.network.model.entitys;

/**
 * A saved page of a channel's list. Nothing reads one yet.
 */
public class TimeLineListRecord {
}
