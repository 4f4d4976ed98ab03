/*
 * Stores entity objects in SQLite, one table per class as described by Table. Saves, updates,
 * deletes and queries first call createTableIfNotExist, which runs CREATE TABLE IF NOT EXISTS once
 * per class and records the class in checkedTables; dropTable removes that record. Writes turn
 * each field into text through toValues. Reads match result columns to fields by name in read, and
 * setValue converts SQLite longs and doubles to each field's type.
 */
package com.wellebex.core.db.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.wellebex.core.db.table.Table;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 基于SQLite的简单实体存取：每个实体类一张表（见Table），首次使用时建表。
 * 实体需有无参构造方法。
 */
public class DbUtils {

	public interface DbUpgradeListener {
		void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
	}

	private final SQLiteDatabase database;
	/**
	 * Records only which classes have had their CREATE statement run on this connection, not
	 * whether each table still exists.
	 */
	private final Set<Class<?>> checkedTables = Collections.synchronizedSet(new HashSet<Class<?>>());
	/**
	 * False by default, so saveAll commits each row on its own unless configAllowTransaction(true)
	 * is called.
	 */
	private boolean allowTransaction;

	private DbUtils(SQLiteDatabase database) {
		this.database = database;
	}

	/** 应用私有目录下的数据库，版本升高时回调listener（新建的数据库不回调） */
	public static DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
		SQLiteDatabase db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
		int oldVersion = db.getVersion();
		if (oldVersion != dbVersion) {
			// A stored version of 0 marks a newly created file, so the listener is skipped for it.
			// Only inequality is checked, so a lower dbVersion also calls onUpgrade; for example,
			// stored 2 and requested 3 calls onUpgrade(db, 2, 3), then sets the version to 3.
			if (oldVersion != 0 && listener != null) {
				listener.onUpgrade(db, oldVersion, dbVersion);
			}
			db.setVersion(dbVersion);
		}
		return new DbUtils(db);
	}

	/** 指定目录下的数据库 */
	public static DbUtils create(Context context, String dbDir, String dbName) {
		// This overload never reads or sets the schema version.
		return new DbUtils(SQLiteDatabase.openOrCreateDatabase(new File(dbDir, dbName), null));
	}

	/** saveAll是否在一个事务中执行 */
	public void configAllowTransaction(boolean allowTransaction) {
		this.allowTransaction = allowTransaction;
	}

	public void save(Object entity) {
		insert(entity);
	}

	/** 保存并把生成的自增主键写回实体 */
	public void saveBindingId(Object entity) {
		long rowId = insert(entity);
		Table table = Table.get(entity.getClass());
		if (rowId != -1 && table.isAutoId()) {
			setValue(table.getId(), entity, rowId);
		}
	}

	public void saveAll(List<?> entities) {
		if (entities == null) {
			return;
		}
		if (allowTransaction) {
			database.beginTransaction();
		}
		// A failed insert returns -1 rather than throwing, so the loop goes on. Only a thrown
		// exception skips setTransactionSuccessful, and then endTransaction rolls back the whole
		// batch.
		try {
			for (Object entity : entities) {
				insert(entity);
			}
			if (allowTransaction) {
				database.setTransactionSuccessful();
			}
		} finally {
			if (allowTransaction) {
				database.endTransaction();
			}
		}
	}

	/** 按主键更新全部列 */
	public void update(Object entity) {
		Table table = createTableIfNotExist(entity.getClass());
		Field id = table.getId();
		// Every mapped column, the key included, is rewritten from the entity's current fields;
		// the row is matched on the key value as text.
		database.update(table.getTableName(), toValues(table, entity), id.getName() + " = ?",
				new String[]{String.valueOf(getValue(id, entity))});
	}

	public void delete(Class<?> entityType, WhereBuilder where) {
		Table table = createTableIfNotExist(entityType);
		// A null clause makes SQLite delete every row, and deleteAll relies on this.
		database.delete(table.getTableName(), where == null ? null : where.toSql(), where == null ? null : where.getArgs());
	}

	public void deleteAll(Class<?> entityType) {
		delete(entityType, null);
	}

	public void dropTable(Class<?> entityType) {
		Table table = Table.get(entityType);
		database.execSQL("DROP TABLE IF EXISTS " + table.getTableName());
		// Clearing both marks makes the next save or query create the table again.
		checkedTables.remove(entityType);
		table.setCheckDatabase(false);
	}

	public <T> List<T> findAll(Selector selector) {
		return query(selector, null);
	}

	public <T> T findFirst(Selector selector) {
		List<T> list = query(selector, 1);
		return list.isEmpty() ? null : list.get(0);
	}

	/** 执行查询语句，按列名把每行填入entityType的实例；tables为语句用到的实体表，不存在时先建表 */
	public <T> List<T> findAll(String sql, Class<T> entityType, Class<?>... tables) {
		// Only the listed classes get tables created; the raw SQL runs unchanged, with no bind
		// arguments.
		for (Class<?> type : tables) {
			createTableIfNotExist(type);
		}
		return read(database.rawQuery(sql, null), entityType);
	}

	public void execNonQuery(String sql) {
		database.execSQL(sql);
	}

	public Cursor execQuery(String sql) {
		return database.rawQuery(sql, null);
	}

	private <T> List<T> query(Selector selector, Integer limit) {
		createTableIfNotExist(selector.getEntityType());
		@SuppressWarnings("unchecked")
		Class<T> type = (Class<T>) selector.getEntityType();
		return read(database.rawQuery(selector.toSql(limit), selector.getArgs()), type);
	}

	private Table createTableIfNotExist(Class<?> entityType) {
		Table table = Table.get(entityType);
		// The check and the add are separate steps, so two threads may both build the statement;
		// IF NOT EXISTS makes the second run harmless.
		if (!checkedTables.contains(entityType)) {
			StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table.getTableName()).append(" (");
			boolean first = true;
			for (Field f : table.getColumns().values()) {
				sb.append(first ? "" : ", ").append('"').append(f.getName()).append("\" ").append(Table.sqlType(f.getType()));
				if (f == table.getId()) {
					sb.append(table.isAutoId() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
				}
				first = false;
			}
			database.execSQL(sb.append(')').toString());
			checkedTables.add(entityType);
			table.setCheckDatabase(true);
		}
		return table;
	}

	private long insert(Object entity) {
		Table table = createTableIfNotExist(entity.getClass());
		ContentValues values = toValues(table, entity);
		Object id = table.getId() == null ? null : values.get(table.getId().getName());
		// toValues stores everything as text, so an unset numeric key shows up as the string 0.
		// Removing it lets SQLite assign the next rowid, while a key such as 7 is inserted as
		// given.
		if (table.isAutoId() && (id == null || "0".equals(id))) {
			values.remove(table.getId().getName());
		}
		return database.insert(table.getTableName(), null, values);
	}

	private static ContentValues toValues(Table table, Object entity) {
		ContentValues values = new ContentValues();
		for (Map.Entry<String, Field> e : table.getColumns().entrySet()) {
			Object value = getValue(e.getValue(), entity);
			if (value == null) {
				values.putNull(e.getKey());
			} else if (value instanceof Boolean) {
				// Booleans are written as 1 or 0, so read can bring them back through setValue's
				// number branch.
				values.put(e.getKey(), (Boolean) value ? "1" : "0");
			} else {
				values.put(e.getKey(), value.toString());
			}
		}
		return values;
	}

	private static <T> List<T> read(Cursor cursor, Class<T> entityType) {
		List<T> list = new ArrayList<T>();
		// A null cursor yields an empty list rather than an error.
		if (cursor == null) {
			return list;
		}
		try {
			Map<String, Field> columns = Table.get(entityType).getColumns();
			while (cursor.moveToNext()) {
				java.lang.reflect.Constructor<T> constructor = entityType.getDeclaredConstructor();
				// setAccessible lets a private no-argument constructor be used; the constructor is
				// looked up again for each row.
				constructor.setAccessible(true);
				T entity = constructor.newInstance();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					Field f = columns.get(cursor.getColumnName(i));
					// SQL NULL leaves the field at its constructor default, and result columns
					// with no matching field are ignored.
					if (f != null && !cursor.isNull(i)) {
						Class<?> type = f.getType();
						setValue(f, entity, type == String.class ? cursor.getString(i)
								: "REAL".equals(Table.sqlType(type)) ? (Object) cursor.getDouble(i) : (Object) cursor.getLong(i));
					}
				}
				list.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			// Reflection failures, such as a missing no-argument constructor, come out as
			// IllegalStateException, and the cursor is still closed in finally.
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return list;
	}

	private static Object getValue(Field f, Object entity) {
		try {
			return f.get(entity);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** 把数据库读出的long/double/String按字段类型写入 */
	private static void setValue(Field f, Object entity, Object value) {
		Class<?> type = f.getType();
		// Only numbers are converted; a String is set as it is. For example, a Long 3 read for an
		// int field becomes Integer 3, which Field.set accepts, while a double field keeps its
		// Double.
		if (value instanceof Number) {
			Number n = (Number) value;
			if (type == int.class || type == Integer.class) {
				value = n.intValue();
			} else if (type == long.class || type == Long.class) {
				value = n.longValue();
			} else if (type == short.class || type == Short.class) {
				value = n.shortValue();
			} else if (type == byte.class || type == Byte.class) {
				value = n.byteValue();
			} else if (type == boolean.class || type == Boolean.class) {
				// Any non-zero number counts as true.
				value = n.longValue() != 0;
			} else if (type == float.class || type == Float.class) {
				value = n.floatValue();
			}
		}
		try {
			f.set(entity, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
