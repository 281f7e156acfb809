/*
 * Wraps the JSON reply whose data array holds DiscoveryData entries.
 */
package cn.evlarel.changzhouhao.network.model;

import cn.evlarel.changzhouhao.network.model.entitys.DiscoveryData;

import java.util.List;

public class DiscoveryResponse {

    public List<DiscoveryData> data;
}
