package cn.evlarel.changzhouhao.common.utils.glide;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * The image address handed to Glide by GlideUtils.
 */
public class MyGlideUrl extends GlideUrl {

    public MyGlideUrl(String url) {
        super(url);
    }
}
