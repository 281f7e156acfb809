package cn.evlarel.changzhouhao.network.model;

import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import java.util.List;

//{
//        "data": [
//            {
//                "id": "WXmG",
//                    "type": "message",
//                    "short_cut": "",
//                    "action": "",
//                    "title": "今日起，寻乌县人民政府门户网站将推出施政报告意见征集栏目，欢迎大家提意见。",
//                    "description": "",
//                    "author_label": "贵阳市自然资源局",
//                    "url": "...",
//                    "hits": 0,
//                    "comments": 0,
//                    "like": 0,
//                    "created_at": "1688392859",
//                    "source": {
//                "uuid": "wemediaguiyangzrzyj",
//                        "type": "wemedia",
//                        "display_name": "贵阳市自然资源局",
//                        "avatar": "wemedia-avatar81",
//                        "author_label": "贵阳市自然资源局",
//                        "has_following": 1
//            },
//                "app_url_scheme": "...",
//                "is_liked": 0,
//                "attr_data": {}
//            },
//             {
//            "id": "WXmG",
//                    "type": "image",
//                    "short_cut": "",
//                    "action": "",
//                    "title": "世界尺度猫猫秃头生气了图集",
//                    "description": "",
//                    "author_label": "贵阳市自然资源局",
//                    "url": "http://127.0.0.1",
//                    "hits": 0,
//                    "comments": 0,
//                    "like": 0,
//                    "created_at": "1688392859",
//                    "source": {
//                "uuid": "wemediaguiyangzrzyj",
//                        "type": "wemedia",
//                        "display_name": "贵阳市自然资源局",
//                        "avatar": "wemedia-avatar81",
//                        "author_label": "贵阳市自然资源局",
//                        "has_following": 1
//            },
//                "app_url_scheme": "https://view?url=http://127.0.0.1&s_type=news&s_uuid=wemediaguiyangzrzyj&s_id=WXmG",
//                    "is_liked": 0,
//                    "attr_data": {
//                "images": [...]
//            }
//        }
//            ],
//        "meta": {
//        "pagination": {
//        "total": 498,
//                "count": 1,
//                "per_page": 10,
//                "current_page": 10,
//                "total_pages": 50,
//                "links": {
//            "next": "..."
//        },
//        "cursors": {
//        "before": "WXmV",
//                "next": ""
//            }
//        }
//    }
//}
//{
//        "id": "WXmG",
//        "type": "news",
//        "short_cut": "",
//        "action": "",
//        "title": "世界尺度猫猫秃头生气了图集",
//        "description": "",
//        "author_label": "贵阳市自然资源局",
//        "url": "...",
//        "hits": 0,
//        "comments": 0,
//        "like": 0,
//        "created_at": "1688392859",
//        "outside_share": true,
//        "source": {
//        "uuid": "wemediaguiyangzrzyj",
//        "type": "wemedia",
//        "display_name": "贵阳微",
//        "avatar": "wemedia-avatar81",
//        "author_label": "贵阳市自然资源局",
//        "has_following": 1
//        },
//        "app_url_scheme": "...",
//        "is_liked": 0,
//        "attr_data": {
//        "images": [...]
//        }
//        }

public class TimeLineResponse {

    /**
     * Per the sample, item "type" values include "message", "image" and "news". Type-specific
     * extras such as images sit under attr_data. created_at is Unix seconds carried as a string.
     */
    public List<TimeLineData> data;
    /**
     * Paging details live under meta.pagination, not on the item list.
     */
    public TimeLineMetaBean meta;

    public static class TimeLineMetaBean {
        /**
         * pagination : {"total":498,"count":1,"per_page":10,"current_page":10,"total_pages":50,"links":{"next":"..."},"cursors":{"before":"WXmV","next":""}}
         */

        public PaginationBean pagination;

        /**
         * Page-number pagination with cursor ids alongside. Field names are spelled exactly as the
         * JSON keys in the sample.
         */
        public static class PaginationBean {
            /**
             * total : 498
             * count : 1
             * per_page : 10
             * current_page : 10
             * total_pages : 50
             * links : {"next":"..."}
             * cursors : {"before":"WXmV","next":""}
             */

            public int total;
            public int count;
            public int per_page;
            /**
             * 1-based page index. In the sample, 10 of 50 pages has been reached.
             */
            public int current_page;
            /**
             * Equals total divided by per_page, rounded up. For example, 498 items at 10 per page
             * gives 50 pages.
             */
            public int total_pages;
            public Object links;
            public CursorsBean cursors;

            public static class LinksBean {
                /**
                 * next : ...
                 */

                public String next;
            }

            public static class CursorsBean {
                /**
                 * before : WXmV
                 * next :
                 */

                public String before;
                /**
                 * Cursors are short hash ids like the item ids. In the sample, next is empty while
                 * before is set.
                 */
                public String next;
            }
        }
    }
}
