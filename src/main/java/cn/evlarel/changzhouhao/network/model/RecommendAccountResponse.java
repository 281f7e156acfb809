/*
 * Wraps a reply whose data array holds MediaAccountData entries.
 */
package cn.evlarel.changzhouhao.network.model;

import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;

import java.util.List;

public class RecommendAccountResponse {

    public List<MediaAccountData> data;
}
