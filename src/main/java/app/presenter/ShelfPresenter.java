package app.presenter;

import com.jaltelio.novelmax.netdata.QdBook;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter2;
import app.contract.SaveLoader;
import app.contract.SaveView;
import app.util.MainHandler;

public class ShelfPresenter extends BasePresenter2<SaveView> implements SaveLoader {
    public List<QdBook> shelfBooks = new ArrayList<>();

    @Override
    public void detach() {
    }

    @Override
    public void loadShelf() {
        // kind 0 loads the books and passes them on together with this presenter.
        MainHandler.post(new ShelfLoadTask(this, 0));
    }

    @Override
    public void refreshShelf() {
        // kind 1 reloads, then shows the books in a second posted step.
        MainHandler.post(new ShelfLoadTask(this, 1));
    }

}
