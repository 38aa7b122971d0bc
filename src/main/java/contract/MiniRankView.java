/*
 * A single callback delivers the whole ranking at once; it has no paging or error path.
 */
package contract;

import com.jaltelio.novelmax.netdata.minirank.MiniRankList;

/**
 * The ranking screen: its top three and the rest of the list.
 */
public interface MiniRankView {

    void showRankList(MiniRankList miniRankList);
}
