/*
 * Maps LocalTxtRule objects to the LOCAL_TXT_RULE table for greenDAO, keyed by the text NAME
 * column. Columns 0 to 3 (NAME, RULE, SERIAL_NUMBER, ENABLE) keep one order in createTable,
 * Properties, both readEntity methods and both bindValues methods. ENABLE holds a three-state
 * Boolean in an INTEGER column: true is written as 1, false as 0 and null as SQL NULL. On reading,
 * any nonzero value becomes true.
 */
package com.jaltelio.novelmax.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaltelio.novelmax.apputils.nativebooks.LocalTxtRule;

import app.db.AppDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * =========================================================================
 * 类的用途（Purpose）
 * =========================================================================
 *
 * LocalTxtRuleDao：表 LOCAL_TXT_RULE 的 GreenDao 访问类，主键为 name（NAME 列）。
 *
 * =========================================================================
 */


public class LocalTxtRuleDao extends AbstractDao {
    public static final String TABLENAME = "LOCAL_TXT_RULE";

    public LocalTxtRuleDao(DaoConfig daoConfig, AppDaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder sb = new StringBuilder("CREATE TABLE ");
        sb.append(ifNotExists ? "IF NOT EXISTS " : "");
        // SQLite has no boolean type, so ENABLE is declared INTEGER. Only NAME is NOT NULL.
        sb.append("\"LOCAL_TXT_RULE\" (\"NAME\" TEXT PRIMARY KEY NOT NULL ,\"RULE\" TEXT,\"SERIAL_NUMBER\" INTEGER,\"ENABLE\" INTEGER);");
        db.execSQL(sb.toString());
    }

    public static void dropTable(Database db, boolean ifExists) {
        StringBuilder sb = new StringBuilder("DROP TABLE ");
        sb.append(ifExists ? "IF EXISTS " : "");
        sb.append("\"LOCAL_TXT_RULE\"");
        db.execSQL(sb.toString());
    }

    @Override
    public Object getKey(Object obj) {
        LocalTxtRule localTxtRule = (LocalTxtRule) obj;
        // A null rule yields a null key.
        if (localTxtRule != null) {
            return localTxtRule.getName();
        }
        return null;
    }

    @Override
    public Object updateKeyAfterInsert(Object obj, long rowId) {
        // rowId is ignored; the key is the name already on the entity.
        return ((LocalTxtRule) obj).getName();
    }

    @Override
    public boolean hasKey(Object obj) {
        // A rule with a null name counts as keyless.
        return ((LocalTxtRule) obj).getName() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        String name;
        // Only the key column at offset + 0 is read.
        int nameIndex = offset + 0;
        if (cursor.isNull(nameIndex)) {
            name = null;
        } else {
            name = cursor.getString(nameIndex);
        }
        return name;
    }

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        String name;
        String rule;
        Integer serialNumber;
        Boolean enable;
        int nameIndex = offset + 0;
        if (cursor.isNull(nameIndex)) {
            name = null;
        } else {
            name = cursor.getString(nameIndex);
        }
        int ruleIndex = offset + 1;
        if (cursor.isNull(ruleIndex)) {
            rule = null;
        } else {
            rule = cursor.getString(ruleIndex);
        }
        int serialNumberIndex = offset + 2;
        if (cursor.isNull(serialNumberIndex)) {
            serialNumber = null;
        } else {
            // Boxed so a NULL SERIAL_NUMBER stays null instead of becoming 0.
            serialNumber = Integer.valueOf(cursor.getInt(serialNumberIndex));
        }
        int enableIndex = offset + 3;
        if (cursor.isNull(enableIndex)) {
            enable = null;
        } else {
            // Any nonzero stored value reads as true: 1 or 2 gives true and 0 gives false. NULL
            // was already handled above and stays null.
            enable = Boolean.valueOf(cursor.getShort(enableIndex) != 0);
        }
        // Arguments follow the column order.
        return new LocalTxtRule(name, rule, serialNumber, enable);
    }

    @Override
    public void readEntity(Cursor cursor, Object obj, int offset) {
        String name;
        String rule;
        Integer serialNumber;
        Boolean enable;
        // Refills an existing instance. Every setter runs, so NULL columns reset the matching
        // fields to null.
        LocalTxtRule localTxtRule = (LocalTxtRule) obj;
        int nameIndex = offset + 0;
        if (cursor.isNull(nameIndex)) {
            name = null;
        } else {
            name = cursor.getString(nameIndex);
        }
        localTxtRule.setName(name);
        int ruleIndex = offset + 1;
        if (cursor.isNull(ruleIndex)) {
            rule = null;
        } else {
            rule = cursor.getString(ruleIndex);
        }
        localTxtRule.setRule(rule);
        int serialNumberIndex = offset + 2;
        if (cursor.isNull(serialNumberIndex)) {
            serialNumber = null;
        } else {
            serialNumber = Integer.valueOf(cursor.getInt(serialNumberIndex));
        }
        localTxtRule.setSerialNumber(serialNumber);
        int enableIndex = offset + 3;
        if (cursor.isNull(enableIndex)) {
            enable = null;
        } else {
            // Same nonzero-is-true rule as the two-argument readEntity.
            enable = Boolean.valueOf(cursor.getShort(enableIndex) != 0);
        }
        localTxtRule.setEnable(enable);
    }

    @Override
    public void bindValues(SQLiteStatement sqliteStatement, Object obj) {
        LocalTxtRule localTxtRule = (LocalTxtRule) obj;
        // The statement is reused, so clearing first makes each skipped null field bind as NULL
        // rather than as the previous rule's value.
        sqliteStatement.clearBindings();
        String name = localTxtRule.getName();
        if (name != null) {
            sqliteStatement.bindString(1, name);
        }
        String rule = localTxtRule.getRule();
        if (rule != null) {
            sqliteStatement.bindString(2, rule);
        }
        Integer serialNumber = localTxtRule.getSerialNumber();
        if (serialNumber != null) {
            sqliteStatement.bindLong(3, serialNumber.intValue());
        }
        Boolean enable = localTxtRule.getEnable();
        if (enable != null) {
            // Stores true as 1 and false as 0, the form the read side decodes with getShort.
            sqliteStatement.bindLong(4, enable.booleanValue() ? 1L : 0L);
        }
    }

    @Override
    public void bindValues(DatabaseStatement databaseStatement, Object obj) {
        LocalTxtRule localTxtRule = (LocalTxtRule) obj;
        // Same order and encoding as the SQLiteStatement version; the two must stay in step.
        databaseStatement.clearBindings();
        String name = localTxtRule.getName();
        if (name != null) {
            databaseStatement.bindString(1, name);
        }
        String rule = localTxtRule.getRule();
        if (rule != null) {
            databaseStatement.bindString(2, rule);
        }
        Integer serialNumber = localTxtRule.getSerialNumber();
        if (serialNumber != null) {
            databaseStatement.bindLong(3, serialNumber.intValue());
        }
        Boolean enable = localTxtRule.getEnable();
        if (enable != null) {
            databaseStatement.bindLong(4, enable.booleanValue() ? 1L : 0L);
        }
    }

    public static class Properties {
        /**
         * Ordinals match the cursor offsets; Name is the only property marked as primary key.
         */
        public static final Property Name = new Property(0, String.class, "name", true, "NAME");
        public static final Property Rule = new Property(1, String.class, "rule", false, "RULE");
        public static final Property SerialNumber = new Property(2, Integer.class, "serialNumber", false, "SERIAL_NUMBER");
        public static final Property Enable = new Property(3, Boolean.class, "enable", false, "ENABLE");
    }
}
