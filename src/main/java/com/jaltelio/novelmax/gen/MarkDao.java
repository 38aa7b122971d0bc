/*
 * greenDAO calls these overrides to map Mark objects onto rows of MARK. bindValues fills insert
 * and update statements, readKey and readEntity read cursor rows, and updateKeyAfterInsert writes
 * the new row id back to the object. The two bindValues versions do the same work, one for
 * greenDAO's statement and one for the platform's. The column order in createTable, the bind
 * indices and the cursor offsets must all agree.
 */
package com.jaltelio.novelmax.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaltelio.novelmax.netdata.Mark;

import app.db.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The greenDAO access class of table MARK (bookmarks), keyed by the mark's creation time.
 */
public class MarkDao extends AbstractDao<Mark, Long> {
    public static final String TABLENAME = "MARK";

    /**
     * Ordinal i is read at offset + i and bound at index i + 1.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, true marks the primary key, and the last argument
         * names the column.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property BookName = new Property(1, String.class, "bookName", false, "BOOK_NAME");
        public static final Property ChapterIndex = new Property(2, int.class, "chapterIndex", false, "CHAPTER_INDEX");
        public static final Property ChapterName = new Property(3, String.class, "chapterName", false, "CHAPTER_NAME");
        public static final Property BookContent = new Property(4, String.class, "bookContent", false, "BOOK_CONTENT");
    }

    public MarkDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating a table that already exists does nothing; without it,
        // creating it a second time fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // An INTEGER PRIMARY KEY column is SQLite's row id, so an insert that binds no id gets a
        // new one.
        db.execSQL("CREATE TABLE " + constraint + "\"MARK\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BOOK_NAME\" TEXT," + // 1: bookName
                "\"CHAPTER_INDEX\" INTEGER NOT NULL ," + // 2: chapterIndex
                "\"CHAPTER_NAME\" TEXT," + // 3: chapterName
                "\"BOOK_CONTENT\" TEXT);"); // 4: bookContent
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARK\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Mark entity) {
        // clearBindings first sets every parameter to null. A field skipped because it is null is
        // then stored as NULL rather than keeping the last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
        // chapterIndex is a primitive, so it is always bound, which matches its NOT NULL column.
        stmt.bindLong(3, entity.getChapterIndex());
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(4, chapterName);
        }
        String bookContent = entity.getBookContent();
        if (bookContent != null) {
            stmt.bindString(5, bookContent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Mark entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
        stmt.bindLong(3, entity.getChapterIndex());
        String chapterName = entity.getChapterName();
        if (chapterName != null) {
            stmt.bindString(4, chapterName);
        }
        String bookContent = entity.getBookContent();
        if (bookContent != null) {
            stmt.bindString(5, bookContent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; it is 0 unless other columns
        // come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Mark readEntity(Cursor cursor, int offset) {
        // The arguments follow the Mark constructor's order, which must match the column ordinals;
        // a NULL text or id column gives null.
        return new Mark(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookName
                cursor.getInt(offset + 2), // chapterIndex
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chapterName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)); // bookContent
    }

    @Override
    public void readEntity(Cursor cursor, Mark entity, int offset) {
        // Fills an existing Mark in place from the row, overwriting every field instead of making
        // a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChapterIndex(cursor.getInt(offset + 2));
        entity.setChapterName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBookContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Mark entity, long rowId) {
        // The row id from the insert becomes the entity's id, so a Mark saved with a null id has
        // one afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Mark entity) {
        // Accepts a null entity, unlike hasKey, which reads the id directly.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Mark entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
