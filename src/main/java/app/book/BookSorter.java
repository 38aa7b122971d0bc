package app.book;

import android.text.TextUtils;

import com.jaltelio.novelmax.gen.QdBookDao;
import com.jaltelio.novelmax.netdata.QdBook;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import db.DbManager;

public class BookSorter {

    public static List<QdBook> getSortedBooks() {
        List<QdBook> orderDesc = DbManager.getInstance().bookDao.queryBuilder().orderDesc(QdBookDao.Properties.ReadTime).list();
        // The query already orders by ReadTime, but this re-sort places rows that lack a readTime
        // by their topTime.
        Collections.sort(orderDesc, new BookSorter.ReadTimeComparator());
        return orderDesc;
    }

    public static class ReadTimeComparator implements Comparator {

        /**
         * Newest first, because obj2 is compared to obj. readTime strings compare
         * lexicographically, so they must share one sortable format. Rows without a readTime go
         * before the rest when they have a topTime and after them otherwise.
         */
        @Override
        public int compare(Object obj, Object obj2) {
            QdBook qdBook = (QdBook) obj;
            String str = ((QdBook) obj2).readTime;
            if (str != null) {
                String str2 = qdBook.readTime;
                if (str2 != null) {
                    return str.compareTo(str2);
                }
            }
            int rank = qdBook.readTime != null ? 1 : !TextUtils.isEmpty(qdBook.topTime) ? 0 : 2;
            int rank2 = str != null ? 1 : !TextUtils.isEmpty(((QdBook) obj2).topTime) ? 0 : 2;
            return Integer.compare(rank, rank2);
        }
    }

}
