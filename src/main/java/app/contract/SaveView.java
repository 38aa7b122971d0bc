/*
 * Extends BaseView, so a shelf screen can be attached through BasePresenterImpl.attachView.
 */
package app.contract;

import com.jaltelio.novelmax.netdata.QdBook;

import java.util.List;

import mvp.BaseView;

/**
 * The shelf screen.
 */
public interface SaveView extends BaseView {

    void showSaveList(List<QdBook> list);
}
