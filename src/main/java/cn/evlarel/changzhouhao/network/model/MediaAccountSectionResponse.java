/*
 * Wraps a reply whose data array lists MediaAccountData entries.
 */
package cn.evlarel.changzhouhao.network.model;

import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;

import java.util.List;

public class MediaAccountSectionResponse {

    public List<MediaAccountData> data;
}
