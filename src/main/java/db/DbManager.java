/*
 * Reuses BookStore's constructor with a different file name and keeps its own singleton under the
 * same rule: whenever QiDianApp.instance changes, the old helper is closed and a new store is
 * built.
 */
package db;

import com.jaltelio.novelmax.application.QiDianApp;

/**
 * The reading-history database: a separate file of the same schema, so history rows never reach
 * the shelf and clearing history leaves the shelf as it is.
 */
public class DbManager extends BookStore {
    private static DbManager instance;

    private DbManager() {
        super(QiDianApp.instance, "qd_history.db");
    }

    public static synchronized DbManager getInstance() {
        // This static field and its lock are separate from BookStore's, so each file has its own
        // instance.
        if (instance == null || instance.context != QiDianApp.instance) {
            if (instance != null) instance.helper.close();
            instance = new DbManager();
        }
        return instance;
    }
}
