package cn.evlarel.changzhouhao.network.model;

import cn.evlarel.changzhouhao.network.model.entitys.TheOtherHomePageData;

import java.util.List;

/**
 * data : ...
 */
//{
//        "id": 4276,
//        "title": "贵阳官方微博客户端-“贵阳风”正式上线~",
//        "source": "贵阳微",
//        "created_at": "1674547410",
//        "is_favorite": true,
//        "is_like": true,
//        "like_count": 1,
//        "dislike_count": 0,
//        "comment_count": 1,
//        "media_account": {
//        "uuid": "75mw64",
//        "media_name": "贵阳微",
//        "school_name": "",
//        "avatar": "81",
//        "mobile": "...",
//        "nickname": "贵阳微",
//        "display_name": "贵阳微",
//        "weixin_number": "",
//        "status": "normal",
//        "role": "user_24"
//        },
//        "desc": "虽然我们目前非常小",
//                "images": []
//        }

public class TheOtherHomePageResponse {

    /**
     * Per the sample, each item carries like, comment and favorite state plus its owning media
     * account.
     */
    public List<TheOtherHomePageData> data;
}
