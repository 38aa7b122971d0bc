/*
 * Callback interface with one method that receives a loaded QdBook instance.
 */
package app.callback;

import com.jaltelio.novelmax.netdata.QdBook;

/**
 * 起点小说信息回调
 * */
public interface QdBookListener {
    void onQdBookLoaded(QdBook bean);
}
